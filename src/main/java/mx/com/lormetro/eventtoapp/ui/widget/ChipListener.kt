package mx.com.lormetro.eventtoapp.ui.widget

/**
 * Told when the user selects or deselects a chip of a [ChipCloud]; index is the chip's position.
 */
interface ChipListener {
    fun chipSelected(index: Int)
    fun chipDeselected(index: Int)
}
