/*
 * Describes one dropdown entry that displays as its name; a non-null subfield marks it as having a
 * submenu.
 */
package mx.com.lormetro.eventtoapp.data.model

data class DropdownMenu(
        val id: Long,
        val name: String,
        val subfield: RemoteConfigField? = null
) {

        fun hasSubMenu(): Boolean {
                return subfield != null
        }

        override fun toString(): String {
                return name
        }

}
