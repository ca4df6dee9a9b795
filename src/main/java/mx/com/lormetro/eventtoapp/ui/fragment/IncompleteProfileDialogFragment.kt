/*
 * Shows a Material alert dialog saying the profile is incomplete, with one button that opens
 * ProfileActivity and one that only closes the dialog. Callers go through the companion show,
 * which does nothing once the fragment manager has saved its state. Otherwise it removes any
 * dialog already added under the same tag before adding the new one.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mx.com.lormetro.eventtoapp.databinding.DialogIncompleteProfileBinding
import mx.com.lormetro.eventtoapp.ui.activity.ProfileActivity
import mx.com.lormetro.eventtoapp.util.autoCleared

class IncompleteProfileDialogFragment : AppCompatDialogFragment() {

    private var binding: DialogIncompleteProfileBinding by autoCleared()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogIncompleteProfileBinding.inflate(LayoutInflater.from(requireContext()))

        binding.goToProfileButton.setOnClickListener {
            val activity = requireActivity()
            activity.startActivity(Intent(activity, ProfileActivity::class.java))
            // Dismissing with state loss allowed avoids the exception a normal dismiss would throw
            // if the activity has already saved its state.
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    fun showAllowingStateLoss(fm: FragmentManager, tag: String) {
        // show commits a transaction that throws once state is saved, so in that case the dialog
        // is silently not shown.
        if (fm.isStateSaved) return
        show(fm, tag)
    }

    companion object {
        const val INCOMPLETE_PROFILE_DIALOG_TAG = "IncompleteProfileDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.isStateSaved) return
            // Drop any dialog already shown under this tag before showing a new one
            fragmentManager.findFragmentByTag(INCOMPLETE_PROFILE_DIALOG_TAG)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
            IncompleteProfileDialogFragment().showAllowingStateLoss(
                fragmentManager,
                INCOMPLETE_PROFILE_DIALOG_TAG,
            )
        }
    }
}
