/*
 * Returns the activity's default ViewModel factory each time it is invoked, acting as a
 * factory-producer lambda.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SessionDetailDefaultFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
