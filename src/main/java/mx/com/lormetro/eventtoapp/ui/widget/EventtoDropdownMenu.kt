/*
 * Builds a form dropdown with an optional second dropdown whose options depend on the first
 * choice, and records the chosen entries' ids as strings in mainDropdownMenuId and
 * subDropdownMenuId. The init block inflates the layout and wires the main click handler. The
 * items setter fills the main list, and the defaultItem setter restores a saved value by name.
 * Because defaultItem reads items and userData, both must be set before it. The sub dropdown's
 * visibility doubles as the hasSubMenu answer.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.DropdownMenu
import mx.com.lormetro.eventtoapp.data.model.ExtraFormField
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class EventtoDropdownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {
    var isRequired: Boolean = false

    var hint : String? = null
        set(value) {
            field = value
            // Looks the layout up on every set; the lookup resolves only after init has inflated
            // the children.
            val dropdownInputLayout = findViewById<TextInputLayout>(R.id.input_dropdown_layout)
            dropdownInputLayout.hint = value
        }

    var fieldName : String = ""
    var mainDropdownMenuId : String = ""
    var subFieldName : String = ""
    var subDropdownMenuId : String = ""

    var userData : List<ExtraFormField> = ArrayList()

    var defaultItem : ExtraFormField? = null
        set(value) {
            field = value
            inputDropdown.setText(value?.value, false)


            // Matches the saved value's text against entry names, not ids; with no match, the ids
            // and the sub dropdown are left as they were.
            val menu = items.firstOrNull {
                it.name == value?.value
            }

            if(menu != null) {
                mainDropdownMenuId = menu.id.toString()
                if(menu.hasSubMenu()) {
                    subMenuDropdownLayout.visibility = View.VISIBLE
                    subMenuDropdownLayout.hint = menu.subfield?.name
                    // These non-null assertions throw if an entry that reports a sub menu lacks a
                    // subfield name or option list.
                    subFieldName = menu.subfield?.fieldName!!
                    subMenuDropdown.setAdapter(
                        ArrayAdapter<DropdownMenu>(
                            context,
                            R.layout.item_input_dropdown,
                            menu.subfield!!.options!!
                        )
                    )

                    subMenuDropdown.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            val item = subMenuDropdown.adapter.getItem(position) as? DropdownMenu
                            if (item != null)
                                subDropdownMenuId = item.id.toString()
                        }

                    // The saved sub choice is found by the sub field's name in userData, then
                    // matched to an option by name; if no option matches, the sub dropdown keeps
                    // its text.
                    val userSubValue =
                        userData.firstOrNull { m -> m.fieldName == subFieldName }

                    val subMenu = menu.subfield?.options?.firstOrNull { d -> d.name == userSubValue?.value }
                    if(subMenu != null) {
                        subDropdownMenuId = subMenu.id.toString()
                        subMenuDropdown.setText(subMenu.name, false)
                    }
                }
            }
        }

    var items : List<DropdownMenu> = emptyList()
        set(value) {
            field = value

            // ArrayAdapter shows each entry through its toString; replacing the list does not
            // clear mainDropdownMenuId.
            val adapter = ArrayAdapter<DropdownMenu>(context, R.layout.item_input_dropdown, value)
            inputDropdown.setAdapter(adapter)
        }

    val inputDropdown : AutoCompleteTextView
    val subMenuDropdownLayout : TextInputLayout
    private val subMenuDropdown : AutoCompleteTextView

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.eventto_dropdown_menu_layout, this, true)

        inputDropdown = rootView.findViewById(R.id.input_dropdown)
        subMenuDropdownLayout = rootView.findViewById(R.id.input_submenu_dropdown_layout)
        subMenuDropdown = rootView.findViewById(R.id.input_submenu_dropdown)

        inputDropdown.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = inputDropdown.adapter.getItem(position) as? DropdownMenu
            if(item != null) {
                // Picking the same entry again keeps its sub-option.
                val sameEntry = mainDropdownMenuId == item.id.toString()
                mainDropdownMenuId = item.id.toString()
                if (item.hasSubMenu()) {
                    subMenuDropdownLayout.visibility = View.VISIBLE
                    subMenuDropdownLayout.hint = item.subfield?.name
                    subFieldName = item.subfield?.fieldName!!
                    if (!sameEntry) {
                        subMenuDropdown.setText("")
                        subDropdownMenuId = ""
                    }
                    subMenuDropdown.setAdapter(
                        ArrayAdapter<DropdownMenu>(
                            context,
                            R.layout.item_input_dropdown,
                            item.subfield?.options!!
                        )
                    )

                    subMenuDropdown.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            val item = subMenuDropdown.adapter.getItem(position) as? DropdownMenu
                            if (item != null)
                                subDropdownMenuId = item.id.toString()
                        }
                } else {
                    // An entry without a sub menu hides and clears the sub dropdown, so no stale
                    // sub id remains.
                    subMenuDropdownLayout.visibility = View.GONE
                    subMenuDropdown.setText("")
                    subDropdownMenuId = ""
                }
            }
        }

        orientation = VERTICAL
    }

    fun hasSubMenu() : Boolean {
        // Visibility is set only by the click handler and the defaultItem setter, so before either
        // runs this reflects the layout's initial state.
        return subMenuDropdownLayout.visibility == View.VISIBLE
    }

    fun isValid() : Boolean {
        // Only the main id is checked; a required sub choice left empty still passes.
        if(isRequired)
            return mainDropdownMenuId.isNotBlankOrEmpty()
        return true
    }
}
