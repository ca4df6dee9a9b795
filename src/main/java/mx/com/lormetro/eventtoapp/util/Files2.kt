package mx.com.lormetro.eventtoapp.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * Photo files for the gallery uploads. All of it does disk work, so it is called off the main
 * thread.
 */
object Files2 {

    private const val JPEG_QUALITY = 80

    /**
     * An empty file for the camera to write into, under a folder the FileProvider shares.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File.createTempFile("JPEG_${System.currentTimeMillis()}_", ".jpg", storageDir)
    }

    /**
     * Copies the picked content into the app's files; null when it cannot be opened.
     */
    @Throws(IOException::class)
    fun writeUriToInternalStorage(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("IMG_", ".jpg", context.filesDir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * A JPEG copy scaled under 1024 px and turned upright by BitmapUtils, in the cache. The
     * original is returned when it cannot be decoded.
     */
    fun compressImage(context: Context, file: File): File {
        val bitmap = try {
            BitmapUtils.decodeSampledBitmapFromFile(file)
        } catch (e: IOException) {
            null
        } ?: return file
        val compressed = File.createTempFile("IMG_", ".jpg", context.cacheDir)
        compressed.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        bitmap.recycle()
        return compressed
    }
}
