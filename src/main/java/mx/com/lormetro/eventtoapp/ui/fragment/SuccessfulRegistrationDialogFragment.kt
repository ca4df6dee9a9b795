/*
 * Shows a non-cancelable dialog with a custom layout that closes itself two seconds after showing
 * and then notifies the host through Listener. onAttach requires the host context to implement
 * Listener. The companion show does nothing if the fragment manager has already saved its state.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.R

class SuccessfulRegistrationDialogFragment : AppCompatDialogFragment() {

    private lateinit var listener: Listener

    interface Listener {

        fun onDialogDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as Listener
        } catch (cce: ClassCastException) {
            throw ClassCastException("$context must implement Listener")
        }
    }

    fun showAllowingStateLoss(fm: FragmentManager, tag: String) {
        if (fm.isStateSaved) return
        show(fm, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return MaterialDialog(requireContext())
            .customView(R.layout.dialog_successful_registration)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first, and then neither the dismissal nor the listener call
            // happens.
            delay(2000)
            dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        listener.onDialogDismiss()
    }

    companion object {

        private const val TAG = "SuccessfulRegistrationDialogFragment"

        fun show(fm: FragmentManager) {
            SuccessfulRegistrationDialogFragment().showAllowingStateLoss(fm, TAG)
        }
    }
}
