/*
 * Supplies the creation extras for a view model: the owner's default extras when it has a default
 * factory, otherwise the empty set. The lazy owner is resolved on the first call.
 */
package app.onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LifecycleCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = if (owner.value is HasDefaultViewModelProviderFactory)
        (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    else
        CreationExtras.Empty
}
