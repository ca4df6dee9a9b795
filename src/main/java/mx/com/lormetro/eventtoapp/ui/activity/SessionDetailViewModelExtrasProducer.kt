/*
 * Supplies CreationExtras for a ViewModel. It uses the given producer when one was passed and
 * falls back to the activity's default extras when the producer is null.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SessionDetailViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { extrasProducerInvoke -> extrasProducerInvoke.invoke() } ?: activity.defaultViewModelCreationExtras
    }
}
