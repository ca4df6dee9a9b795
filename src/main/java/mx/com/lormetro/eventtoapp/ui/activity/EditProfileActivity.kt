/*
 * Edits the signed-in user's profile. It reads the lowest-id User and every RemoteConfigField row
 * from ObjectBox off the main thread, then fills the name fields and adds one dynamic input view
 * per config field, prefilled from the user's stored extra-field JSON. On save it checks the name
 * fields, then validates the dynamic views in the order they were added and collects name/value
 * pairs for UpdateProfileViewModel.updateUser. The save button is disabled while the request runs;
 * a non-null result closes the screen, onHandleError re-enables the button, and the login
 * navigation event sends the user back to LoginActivity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.Box
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.DropdownMenu
import mx.com.lormetro.eventtoapp.data.model.ExtraFormField
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.model.User_
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.UpdateProfileViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityEditProfileBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.widget.EventtoDropdownMenu
import mx.com.lormetro.eventtoapp.ui.widget.SingleLineTextField
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.showSnackbar
import mx.com.lormetro.eventtoapp.util.snackbar

class EditProfileActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityEditProfileBinding

    private val model: UpdateProfileViewModel by viewModels()

    /**
     * Holds each dynamic view in the same order it was added to extraFormFieldsWrapper, so
     * validation on save walks fields top to bottom. The save handler acts only on
     * SingleLineTextField and EventtoDropdownMenu entries.
     */
    private val extraFormFields: MutableList<View> = mutableListOf()

    /**
     * Hands this screen's UpdateProfileViewModel to BaseLoadingActivity.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // Adds a bottom margin equal to the navigation bar inset so the bottom of the layout is
        // not drawn under the system navigation bar.
        binding.root.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(
                    bottom = true
                )
            }
        }

        // Both ObjectBox reads run on Dispatchers.IO, and the views are built back on the main
        // thread. The save button is only made visible after every dynamic field exists, so a tap
        // cannot see a partly filled extraFormFields.
        lifecycleScope.launch {
            val user = withContext(Dispatchers.IO) {
                val userBox: Box<User> = (applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor()

                // Precondition: at least one User must be stored, because first() throws on an
                // empty result. Ordering by id picks the lowest id.
                userBox.query()
                    .order(User_.id)
                    .build()
                    .find()
                    .first()
            }

            // Fields are filled only when the stored value passes isNotBlankOrEmpty; otherwise the
            // layout's own text is left as is.
            if (user.name.isNotBlankOrEmpty()) {
                binding.etName.setText(user.name)
            }

            if (user.lastName.isNotBlankOrEmpty()) {
                binding.etLastName.setText(user.lastName)
            }

            // No sort order is given, so the dynamic fields appear in the order find() returns the
            // rows.
            val remoteConfigFields = withContext(Dispatchers.IO) {
                val eventBox: Box<RemoteConfigField> = (applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor()

                eventBox.query()
                    .build()
                    .find()
            }

            // Previously saved extra values, decoded from JSON into ExtraFormField objects; the
            // list stays empty when the JSON is blank, so every field then starts with no value.
            val extraFormFieldsValues: MutableList<ExtraFormField> = arrayListOf()
            if (user.extraFormFieldsJson.isNotBlankOrEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<List<ExtraFormField>>() {}.type
                val data: List<ExtraFormField> = gson.fromJson(user.extraFormFieldsJson, type)
                extraFormFieldsValues.addAll(data)
            }

            // Only types 1, 2 and 3 create a view; a field with any other type is skipped and is
            // neither shown nor sent on save.
            remoteConfigFields.forEach { field ->
                when (field.type) {
                    // Single-line (1) or multi-line (2) text field
                    1, 2 -> {
                        val singleLineTextField = SingleLineTextField(this@EditProfileActivity)
                        singleLineTextField.fieldName = field.fieldName
                        singleLineTextField.hint = field.name
                        singleLineTextField.isRequired = field.isRequired

                        // Matches a saved value by fieldName; when names repeat, the first entry
                        // wins, and with no match the field starts with an empty string.
                        val dataValue: ExtraFormField? = extraFormFieldsValues.firstOrNull {
                            it.fieldName == field.fieldName
                        }
                        val value: String = dataValue?.value ?: ""
                        singleLineTextField.value = value

                        // Type 2 uses the same view as type 1 and only switches it to multi-line
                        // input.
                        if (field.type == 2) {
                            singleLineTextField.enableMultiLine()
                        }

                        binding.extraFormFieldsWrapper.addView(singleLineTextField)
                        extraFormFields.add(singleLineTextField)
                    }

                    // Dropdown menu
                    3 -> {
                        val gson = Gson()
                        val type = object : TypeToken<List<DropdownMenu>>() {}.type

                        // Each dropdown's options come from the field's own dropdownMenu JSON
                        // string.
                        val data: List<DropdownMenu> = gson.fromJson(
                            field.dropdownMenu,
                            type
                        )

                        val eventtoDropdownMenu = EventtoDropdownMenu(this@EditProfileActivity)
                        eventtoDropdownMenu.hint = field.name
                        eventtoDropdownMenu.isRequired = field.isRequired
                        eventtoDropdownMenu.items = data
                        eventtoDropdownMenu.fieldName = field.fieldName
                        // The dropdown receives the whole saved list as well as its single
                        // matching entry; defaultItem is null when nothing matches.
                        eventtoDropdownMenu.userData = extraFormFieldsValues

                        val dataValue: ExtraFormField? = extraFormFieldsValues.firstOrNull {
                            it.fieldName == field.fieldName
                        }
                        eventtoDropdownMenu.defaultItem = dataValue

                        binding.extraFormFieldsWrapper.addView(eventtoDropdownMenu)
                        extraFormFields.add(eventtoDropdownMenu)
                    }
                }
            }

            binding.btnSaveProfile.visibility = View.VISIBLE
            binding.btnSaveProfile.setOnClickListener {
                // Check name and last name
                val name: String = binding.etName.getSafeText()
                val lastName: String = binding.etLastName.getSafeText()

                // The whole condition is true whenever either name is empty. For example, name
                // "Ana" with an empty last name is rejected here before any dynamic field is
                // checked.
                if (name.isEmpty() && lastName.isEmpty() || name.isEmpty() || lastName.isEmpty()) {
                    snackbar(R.string.missing_required_fields)
                    return@setOnClickListener
                }

                // Validate dynamic fields
                val formUserData: MutableList<Pair<String, String>> = mutableListOf()
                // Validation stops at the first invalid field and shows a snackbar with that
                // field's hint; in that case nothing is sent and the button stays enabled.
                for (field in extraFormFields) {
                    when (field) {
                        is SingleLineTextField -> {
                            if (field.isValid()) {
                                formUserData.add(
                                    Pair(
                                        field.fieldName,
                                        field.value
                                    )
                                )
                            } else {
                                val message = getString(
                                    R.string.form_required_field,
                                    field.hint
                                )
                                snackbar(message)
                                return@setOnClickListener
                            }
                        }

                        is EventtoDropdownMenu -> {
                            if (field.isValid()) {
                                // A dropdown with a submenu adds two pairs: the main id under
                                // fieldName and the sub id under subFieldName. If no sub option is
                                // chosen, the save is blocked and the snackbar names the submenu's
                                // hint.
                                if (field.hasSubMenu()) {
                                    if (field.subDropdownMenuId.isNotBlankOrEmpty()) {
                                        formUserData.add(
                                            Pair(
                                                field.fieldName,
                                                field.mainDropdownMenuId
                                            )
                                        )

                                        formUserData.add(
                                            Pair(
                                                field.subFieldName,
                                                field.subDropdownMenuId
                                            )
                                        )
                                    } else {
                                        val message = getString(
                                            R.string.form_required_field,
                                            field.subMenuDropdownLayout.hint
                                        )
                                        snackbar(message)
                                        return@setOnClickListener
                                    }
                                } else {
                                    formUserData.add(
                                        Pair(
                                            field.fieldName,
                                            field.mainDropdownMenuId
                                        )
                                    )
                                }
                            } else {
                                val message = getString(
                                    R.string.form_required_field,
                                    field.hint
                                )
                                snackbar(message)
                                return@setOnClickListener
                            }
                        }
                    }
                }

                // The email is the one loaded from ObjectBox and cannot be edited here; the login
                // type, social id and social token come from prefs.
                model.updateUser(
                    this@EditProfileActivity,
                    name,
                    lastName,
                    user.email,
                    this@EditProfileActivity.prefs().loginType,
                    this@EditProfileActivity.prefs().socialId,
                    this@EditProfileActivity.prefs().socialToken,
                    formUserData
                )

                // Disabled after the request is issued to stop repeated submissions; onHandleError
                // turns it back on when the request fails.
                binding.btnSaveProfile.isEnabled = false
            }
        }

        // A null response is ignored; any non-null response closes the screen.
        model.updateUser.observe(this) { response ->
            response ?: return@observe
            finish()
        }

        // On an authentication error, the snackbar waits until it is dismissed. It then clears
        // this task's activities with finishAffinity and opens LoginActivity.
        model.navigateToLoginAction.observe(this, EventObserver {
            binding.root.showSnackbar(
                R.string.authentication_error,
                onDismiss = {
                    val intent = Intent(this, LoginActivity::class.java)
                    finishAffinity()
                    startActivity(intent)
                }
            )
        })
    }

    /**
     * Re-enables saving after an error so the user can try again with the values still in the
     * form.
     */
    override fun onHandleError() {
        binding.btnSaveProfile.isEnabled = true
    }
}
