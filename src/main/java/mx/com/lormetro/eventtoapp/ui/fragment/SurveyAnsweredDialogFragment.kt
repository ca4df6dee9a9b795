/*
 * Shows a dialog with a custom layout that closes itself two seconds after it is created and then
 * tells the hosting context the survey was submitted. The host must implement Listener, which
 * onAttach checks. onDetach clears the reference, so no callback reaches a detached host.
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

class SurveyAnsweredDialogFragment : AppCompatDialogFragment() {

    private var listener: Listener? = null

    interface Listener {
        fun onSurveySubmitted()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement Listener fails here on attach.
            listener = context as Listener
        } catch (ex: ClassCastException) {
            throw ClassCastException("$context must implement SurveyListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close it, so the timer closes it.
        isCancelable = false
        // lifecycleScope is cancelled when the fragment is destroyed, which stops the pending
        // dismissal.
        lifecycleScope.launch {
            delay(2000L)
            dismissAllowingStateLoss()
        }

        return MaterialDialog(requireContext())
                .customView(R.layout.dialog_survey_answered)
    }

    override fun onDetach() {
        super.onDetach()

        this.listener = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Runs after the timer's dismissal. It is skipped once the listener is null.
        listener?.onSurveySubmitted()
    }

    companion object {

        private const val TAG = "SurveyAnsweredDialogFragment"

        fun show(fm: FragmentManager) {
            val dialogFragment = SurveyAnsweredDialogFragment()
            dialogFragment.show(fm, TAG)
        }
    }
}
