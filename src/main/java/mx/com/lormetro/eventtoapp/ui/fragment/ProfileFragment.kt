/*
 * Shows the user's profile and the account actions around it. onViewCreated observes the stored
 * user from ProfileViewModel and fills in the name, email, extra fields and QR image. It then
 * starts fetchUser and syncRemoteConfig. Pull-to-refresh calls fetchUser again, and the spinner
 * stops when fecthUser emits or onHandleError runs. The calendar switch reads and writes prefs
 * directly. The send-info and delete-account dialogs share one layout and pass their input to the
 * view model, whose sendInformation and deleteAccount results show a snackbar or go to login.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.ExtraFormField
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.ProfileViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentProfileBinding
import mx.com.lormetro.eventtoapp.ui.activity.ChangePasswordActivity
import mx.com.lormetro.eventtoapp.ui.activity.EditProfileActivity
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.BitmapWorkerTaskLoader
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.goToLogin
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.isValidEmail
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.snackbar
import mx.com.lormetro.eventtoapp.util.startActivity

class ProfileFragment : BaseLoadingFragment() {

    private var binding: FragmentProfileBinding by autoCleared()
    val model: ProfileViewModel by viewModels()

    /**
     * BaseLoadingFragment reaches this screen's view model through this override.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Observed with viewLifecycleOwner, so the observer ends with the view. A null or empty
        // list leaves the views as they were. The two button listeners are set again on every
        // emission, so they always use the latest stored email.
        model.getUser(context).observe(viewLifecycleOwner) { users ->
            val user = users?.firstOrNull() ?: return@observe
            binding.tvProfileUserName.text = getString(R.string.format_space, user.name, user.lastName)
            binding.tvProfileEmail.text = user.email
            // The store keeps the extra fields only as JSON.
            val extraFields: List<ExtraFormField>? =
                Gson().fromJson(user.extraFormFieldsJson, object : TypeToken<List<ExtraFormField>>() {}.type)
            // A null result from Gson becomes an empty list, so the text is then blank. Each field
            // takes its own line: a field named "a" with value "1" is shown as "a: 1".
            binding.extraInfoTextview.text = extraFields.orEmpty().joinToString("\n") { "${it.name}: ${it.value}" }
            // The QR loader starts only for a non-blank code; otherwise the image view keeps
            // whatever it had.
            if (user.qr.isNotBlankOrEmpty()) showQr(user.qr)

            binding.btnSendInfo.setOnClickListener { showSendInfoDialog(user.email) }
            binding.btnDeleteAccount.setOnClickListener { showDeleteAccountDialog(user.email) }
        }

        with(binding.switchFavourites) {
            // Set before the listener is attached, so showing the stored value writes nothing.
            isChecked = context.prefs().addEventsCalendar
            // Every user toggle is written straight to prefs; nothing else needs saving.
            setOnCheckedChangeListener { _, isChecked -> context.prefs().addEventsCalendar = isChecked }
        }

        // Only an email login (type 1) has a password to change.
        val hasPassword = context.prefs().loginType == 1
        // The divider is hidden together with the button, so no stray separator is left for social
        // logins.
        binding.btnChangePassword.isVisible = hasPassword
        binding.dividerChangePassword.isVisible = hasPassword

        binding.btnEditProfile.setOnClickListener { startActivity<EditProfileActivity>() }
        binding.btnChangePassword.setOnClickListener { startActivity<ChangePasswordActivity>() }

        binding.swipeRefreshProfile.setOnRefreshListener { model.fetchUser(requireContext()) }
        // Any emission ends the spinner, whatever its value.
        model.fecthUser.observe(viewLifecycleOwner) { binding.swipeRefreshProfile.isRefreshing = false }

        // Only a true result shows the snackbar; false is ignored here.
        model.sendInformation.observe(viewLifecycleOwner) { sent -> if (sent) snackbar(R.string.send_info_sent) }
        // A true result leaves the account screen and opens login.
        model.deleteAccount.observe(viewLifecycleOwner) { deleted -> if (deleted) goToLogin() }
        model.navigateToLoginAction.observe(
            viewLifecycleOwner, EventObserver(AuthErrorSnackbar(binding.root, this))
        )

        // Runs on every view creation, so returning to this screen reloads the user.
        model.fetchUser(context)
        // EditProfileActivity builds its extra fields from the stored remote config.
        model.syncRemoteConfig(context)
    }

    /**
     * Stops the spinner here too, since on the normal path it stops only when fecthUser emits.
     */
    override fun onHandleError() {
        binding.swipeRefreshProfile.isRefreshing = false
    }

    /**
     * A new loader each time, so the bitmap goes to the current view and code.
     */
    private fun showQr(code: String) {
        // restartLoader with id 0 drops any earlier loader under that id, and forceLoad starts the
        // new one at once. The callbacks ignore the result; the loader is given
        // binding.ivProfileQr itself.
        LoaderManager.getInstance(this).restartLoader(0, null, object : LoaderManager.LoaderCallbacks<Bitmap?> {
            override fun onCreateLoader(id: Int, args: Bundle?) =
                BitmapWorkerTaskLoader(code, binding.ivProfileQr, requireContext())

            override fun onLoadFinished(loader: Loader<Bitmap?>, data: Bitmap?) {}

            override fun onLoaderReset(loader: Loader<Bitmap?>) {}
        }).forceLoad()
    }

    private fun showSendInfoDialog(email: String) {
        // The positive button reads element only when clicked. So whatever EmailTextWatcher has
        // stored there by then is sent, not necessarily the first email.
        val emailToSend = Ref.ObjectRef<String>().apply { element = email }
        val dialog = MaterialDialog(requireContext())
            .title(R.string.send_info_title)
            .message(R.string.send_info_content)
            .customView(R.layout.dialog_delete_account)
            .negativeButton(R.string.cancel)
            .positiveButton(R.string.btn_send) {
                model.sendInformation(requireContext(), emailToSend.element)
            }
        val view = dialog.getCustomView()
        // The same layout as the delete dialog, without the delete-only checkbox.
        requireViewById<AppCompatCheckBox>(view, R.id.check_send_info_to_email).isVisible = false
        val tilEmail = requireViewById<TextInputLayout>(view, R.id.til_email)
        requireViewById<AppCompatEditText>(view, R.id.et_email).apply {
            setText(email)
            addTextChangedListener(EmailTextWatcher(emailToSend, tilEmail, dialog, this@ProfileFragment))
        }
        // The starting state follows the prefilled address: with an invalid or blank email, Send
        // starts disabled.
        dialog.setActionButtonEnabled(WhichButton.POSITIVE, email.isValidEmail())
        dialog.show()
    }

    private fun showDeleteAccountDialog(email: String) {
        val context = requireContext()
        // noAutoDismiss keeps the dialog open after a button click. Cancel therefore dismisses it
        // explicitly, and after accept it stays up unless DeleteAccountDialogAction closes it.
        val dialog = MaterialDialog(context)
            .message(R.string.delete_account_content)
            .customView(R.layout.dialog_delete_account)
            .noAutoDismiss()
            .negativeButton(R.string.cancel) { it.dismiss() }
        val view = dialog.getCustomView()
        val etEmail = requireViewById<AppCompatEditText>(view, R.id.et_email).apply { setText(email) }
        // The positive action gets the checkbox, the email field, this fragment, the context and
        // the email layout, and reads the user's choices from them when clicked.
        dialog.positiveButton(
            R.string.accept,
            click = DeleteAccountDialogAction(
                requireViewById(view, R.id.check_send_info_to_email), etEmail, this, context,
                requireViewById(view, R.id.til_email)
            )
        ).show()
    }
}
