package mx.com.lormetro.eventtoapp.data.model

/**
 * Data class that represents a form field from the remote config.
 */
data class RemoteConfigField(
        var id: Long = 0,
        var name: String = "",
        var fieldName: String = "",
        var isRequired: Boolean = true,
        var type: Int = 0,
        var placeholder: String? = null,
        var options: List<DropdownMenu>? = null,
        var dropdownMenu: String? = null
)
