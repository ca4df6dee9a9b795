/*
 * Base fragment that shows a view model's snackbar messages and switches the host activity's
 * progress bar. It observes with the view lifecycle, so observers are added again each time the
 * view is recreated.
 */
package mx.com.lormetro.eventtoapp.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel

abstract class BaseLoadingFragment : Fragment() {

    /**
     * This is read once in onViewCreated, so a subclass must set it to false before then to keep
     * away from the shared spinner.
     */
    open var showSpinner = true

    abstract fun requireModel(): BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = requireModel()

        model.snackbar.observe(viewLifecycleOwner) {
            if (it != null) {
                // The message stays unconsumed when the fragment has no view, so onSnackbarShown
                // and onHandleError run only after it is shown.
                this@BaseLoadingFragment.view?.let { v ->
                    Snackbar.make(v, it, Snackbar.LENGTH_SHORT).show()
                    model.onSnackbarShown()
                    onHandleError()
                }
            }
        }

        if (showSpinner) {
            model.spinner.observe(viewLifecycleOwner) {
                if (it != null) {
                    // The progress bar belongs to the activity, so the lookup gives null when the
                    // fragment is detached.
                    activity?.findViewById<ProgressBar?>(R.id.progressBar)?.apply {
                        visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    open fun onHandleError() {

    }
}
