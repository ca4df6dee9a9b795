/*
 * Picks the view-model factory. It uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise the given fragment's default. The lazy owner
 * is resolved on the first call.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            owner as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
