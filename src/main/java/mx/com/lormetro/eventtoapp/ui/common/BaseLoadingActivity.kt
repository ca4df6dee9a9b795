/*
 * Base activity that links a view model's snackbar and spinner LiveData to the screen. Both are
 * observed in onCreate through requireModel, which must already return a model when super.onCreate
 * runs.
 */
package mx.com.lormetro.eventtoapp.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.util.getView
import mx.com.lormetro.eventtoapp.util.snackbar

abstract class BaseLoadingActivity : AppCompatActivity() {

    abstract fun requireModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = requireModel()

        model.snackbar.observe(this) {
            // A message is consumed only once a content view exists. It is then marked as shown,
            // and after that the onHandleError hook runs.
            if (it != null && getView() != null) {
                snackbar(it)
                model.onSnackbarShown()
                onHandleError()
            }
        }

        model.spinner.observe(this) {
            if (it != null) {
                // Screens without a view of this id ignore spinner changes.
                findViewById<ProgressBar?>(R.id.progressBar)?.apply {
                    visibility = if (it == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    open fun onHandleError() {

    }
}
