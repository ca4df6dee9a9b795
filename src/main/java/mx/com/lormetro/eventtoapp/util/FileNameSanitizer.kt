package mx.com.lormetro.eventtoapp.util

/**
 * Makes a name safe to use as a file name.
 */
object FileNameSanitizer {

    private val INVALID_CHARS = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

    /**
     * Characters a file system rejects become "_"; a blank name becomes "documento".
     */
    fun sanitize(name: String): String = name.trim().replace(INVALID_CHARS, "_").ifBlank { "documento" }
}
