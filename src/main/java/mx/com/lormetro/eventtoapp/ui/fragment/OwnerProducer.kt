/*
 * Casts the producer's result to ViewModelStoreOwner; a null or any other type throws.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
