/*
 * Drives the registration screen. It builds extra form fields from the view model's config
 * settings and pre-fills values from the launching intent's extras. When the accept button is
 * tapped, it checks the input in a fixed order and passes it to RegisterViewModel.registerUser.
 * Observers on the register and termsAndConditions LiveData react to results: true shows the
 * success dialog, and a non-blank link makes the terms text clickable. Extra fields are kept in
 * creation order in extraFormFields, and the click handler reads them back in that order.
 * Dismissing the success dialog clears the task and opens EventsActivity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks

import dev.chrisbanes.insetter.applyInsetter

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.DropdownMenu
import mx.com.lormetro.eventtoapp.data.viewmodel.RegisterViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityRegisterBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.SuccessfulRegistrationDialogFragment
import mx.com.lormetro.eventtoapp.ui.widget.EventtoDropdownMenu
import mx.com.lormetro.eventtoapp.ui.widget.SingleLineTextField
import mx.com.lormetro.eventtoapp.util.getSafeString
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.isValidEmail
import mx.com.lormetro.eventtoapp.util.isValidPassword
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

class RegisterActivity : BaseLoadingActivity(), SuccessfulRegistrationDialogFragment.Listener {

    /**
     * Gives BaseLoadingActivity the same lazily created view model this screen observes.
     */
    override fun requireModel(): RegisterViewModel = viewModel

    private lateinit var binding: ActivityRegisterBinding
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Holds only the views built from config fields, in the order they were added. The accept
     * handler turns each one into fieldName/value pairs for registerUser.
     */
    private val extraFormFields: MutableList<View> = mutableListOf()

    /**
     * Re-enables the accept button, which the click handler disables right after calling
     * registerUser, so the user can submit again.
     */
    override fun onHandleError() {
        binding.btnAccept.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // Adds the navigation-bar inset as a bottom margin on the root container.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // Only a true value reacts; false or repeated false emissions leave the screen unchanged.
        viewModel.register.observe(this) { userHasRegistered ->
            if (userHasRegistered) {
                SuccessfulRegistrationDialogFragment.show(supportFragmentManager)
            }
        }

        viewModel.termsAndConditions.observe(this) { tosLink ->
            if (tosLink.isNotBlankOrEmpty()) {

                val tosUri = Uri.parse(tosLink)

                // The Link matches the terms_and_conditions string inside tvTermsConditions.
                // applyLinks below gives that text the color, font and click handler. The !!
                // throws if the font resource cannot be loaded.
                val tosLinkStyle = Link(getString(R.string.terms_and_conditions))
                    .setTextColor(ContextCompat.getColor(this, R.color.register_tos_link_color))
                    .setTypeface(ResourcesCompat.getFont(this, R.font.gotham_medium)!!)
                    .setOnClickListener {
                        // The Custom Tab shows the page title and uses colorPrimary for its
                        // toolbar.
                        val builder = CustomTabsIntent.Builder().apply {
                            setShowTitle(true)
                            setDefaultColorSchemeParams(
                                CustomTabColorSchemeParams.Builder().apply {
                                    setToolbarColor(
                                        ContextCompat.getColor(
                                            this@RegisterActivity,
                                            R.color.colorPrimary
                                        )
                                    )
                                }.build()
                            )
                        }

                        val customTabsIntent = builder.build()

                        try {
                            customTabsIntent.launchUrl(this, tosUri)
                        } catch (e: ActivityNotFoundException) {
                            // fallback to a regular Intent.
                            startActivity(Intent(Intent.ACTION_VIEW, tosUri))
                        }
                    }

                binding.tvTermsConditions.applyLinks(tosLinkStyle)
            }
        }

        // distinctUntilChanged drops an emission equal to the previous one, so an identical config
        // list does not add its views a second time. A null list adds nothing.
        viewModel.getConfigSettings(this).distinctUntilChanged().observe(this) { configFields ->

            configFields ?: return@observe

            configFields.forEach { field ->
                when (field.type) {
                    // 1: single line text, 2: multi line text
                    1, 2 -> {
                        // Types 1 and 2 both become a SingleLineTextField, and only type 2
                        // switches to multi-line. The when has no else branch, so any other type
                        // is skipped and never sent.
                        val textField = SingleLineTextField(this)
                        textField.fieldName = field.fieldName
                        textField.hint = field.name
                        textField.isRequired = field.isRequired

                        if (field.type == 2) {
                            textField.enableMultiLine()
                        }

                        binding.layoutFormContainer.addView(textField)

                        extraFormFields.add(textField)
                    }

                    // 3: dropdown menu
                    3 -> {
                        // The TypeToken keeps the generic List<DropdownMenu> type so Gson can
                        // parse the JSON string in field.dropdownMenu. Malformed JSON makes
                        // fromJson throw inside this observer.
                        val dropdownMenuListType = object : TypeToken<List<DropdownMenu>>() { }.type
                        val dropdownMenuList: List<DropdownMenu> = Gson().fromJson(field.dropdownMenu, dropdownMenuListType)
                        val dropdownMenu = EventtoDropdownMenu(this)
                        dropdownMenu.hint = field.name
                        dropdownMenu.isRequired = field.isRequired
                        dropdownMenu.items = dropdownMenuList
                        dropdownMenu.fieldName = field.fieldName

                        binding.layoutFormContainer.addView(dropdownMenu)

                        extraFormFields.add(dropdownMenu)
                    }
                }
            }
        }

        // This local shadows the activity's intent property and holds only its extras. The accept
        // listener is attached inside this block, so when there are no extras the button gets no
        // click handler here.
        val intent = intent.extras

        if (intent != null) {
            binding.etName.setText(intent.getSafeString("user_name"))
            binding.etLastName.setText(intent.getSafeString("user_last_name"))

            val socialEmail = intent.getSafeString("user_email")
            val socialId = intent.getSafeString("social_id")
            val socialToken = intent.getSafeString("social_token")
            // 1 is the app's own (email and password) login
            val loginType = intent.getInt("login_type", 1)

            // A social email fills the email field. For any login type other than 1, the field is
            // also hidden but keeps the value that is later sent. For example, login_type 2 with
            // an email gives a hidden, filled field.
            if (socialEmail.isNotBlankOrEmpty()) {
                binding.etEmail.setText(socialEmail)

                if (loginType != 1) {
                    binding.tilEmail.visibility = View.GONE
                }
            }

            val isEventtoLogin = loginType == 1

            // Password fields are made visible only for loginType 1. For other types their
            // visibility is left as the layout sets it.
            if (isEventtoLogin) {
                binding.tilPassword.visibility = View.VISIBLE
                binding.tilPasswordConfirmation.visibility = View.VISIBLE
            }

            binding.btnAccept.setOnClickListener {
                if (binding.checkAcceptTos.isChecked) {
                    val name = binding.etName.getSafeText()
                    val lastName = binding.etLastName.getSafeText()
                    val email = binding.etEmail.getSafeText()

                    // An empty email is allowed here for social logins only, but the format check
                    // below still runs for every login type.
                    val requiredFieldsAreValid = !isEventtoLogin || email.isNotBlankOrEmpty()

                    if (!name.isNotBlankOrEmpty() || !lastName.isNotBlankOrEmpty() || !requiredFieldsAreValid) {
                        snackbar(R.string.error_fill_required_fields)
                        return@setOnClickListener
                    }

                    val password = binding.etPassword.getSafeText()
                    val confirmPassword = binding.etPasswordConfirmation.getSafeText()

                    if (!email.isValidEmail()) {
                        this@RegisterActivity.snackbar(R.string.invalid_email_address)
                        return@setOnClickListener
                    }

                    // The password format rule applies only to loginType 1. Social logins skip it.
                    if (!password.isValidPassword() && loginType == 1) {
                        snackbar(R.string.error_password_format, 0, 3)
                        return@setOnClickListener
                    }

                    val formFields = arrayListOf<Pair<String, String>>()

                    // Fields are checked in order, and the first invalid one stops the submit with
                    // its hint in the form_required_field message. An earlier field's pair may
                    // already be in formFields, but nothing is sent.
                    extraFormFields.forEach { view ->
                        if (view is SingleLineTextField) {
                            if (view.isValid()) {
                                formFields.add(view.fieldName to view.value)
                            } else {
                                val message = getString(R.string.form_required_field, view.hint)
                                snackbar(message)
                                return@setOnClickListener
                            }
                        } else if (view is EventtoDropdownMenu) {
                            if (view.isValid()) {
                                // A dropdown with a sub menu needs a sub selection and then adds
                                // two pairs: the main id under fieldName and the sub id under
                                // subFieldName. A missing sub selection reports the sub menu's
                                // hint.
                                if (view.hasSubMenu()) {
                                    if (view.subDropdownMenuId.isNotBlankOrEmpty()) {
                                        formFields.add(view.fieldName to view.mainDropdownMenuId)
                                        formFields.add(view.subFieldName to view.subDropdownMenuId)
                                    } else {
                                        val message = getString(R.string.form_required_field, view.subMenuDropdownLayout.hint)
                                        snackbar(message)
                                        return@setOnClickListener
                                    }
                                } else {
                                    formFields.add(view.fieldName to view.mainDropdownMenuId)
                                }
                            } else {
                                val message = getString(R.string.form_required_field, view.hint)
                                snackbar(message)
                                return@setOnClickListener
                            }
                        }
                    }

                    // && binds tighter than ||, so this reads (non-blank password and loginType 1)
                    // or not loginType 1. With loginType 1 and both fields empty, the passwords
                    // match but error_password_min_length is shown. For social logins, an empty
                    // matching pair passes.
                    if (password == confirmPassword) {
                        if (password.isNotBlankOrEmpty() && isEventtoLogin || !isEventtoLogin) {
                            viewModel.registerUser(
                                this,
                                name,
                                lastName,
                                email,
                                password,
                                loginType,
                                socialId,
                                socialToken,
                                formFields
                            )

                            // Disabled after the request starts so repeated taps do not send
                            // duplicate registrations. onHandleError turns it back on.
                            binding.btnAccept.isEnabled = false
                        } else {
                            snackbar(R.string.error_password_min_length)
                        }
                    } else {
                        snackbar(R.string.error_password_no_match)
                    }
                } else {
                    snackbar(R.string.accept_data_usage)
                }
            }
        }

        // Both calls run once per onCreate, after every observer and the click handler above are
        // set up.
        viewModel.syncRemoteConfig(this)
        viewModel.getTermsAndConditionsLink(this)
    }

    /**
     * The Intent is built before finishAffinity, which finishes this activity and those below it
     * in the task with the same affinity. EventsActivity then starts, so Back does not return to
     * registration.
     */
    override fun onDialogDismiss() {
        val i = Intent(this, EventsActivity::class.java)
        finishAffinity()
        startActivity(i)
    }

}
