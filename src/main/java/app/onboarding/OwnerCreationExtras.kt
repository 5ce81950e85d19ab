/*
 * Returns the owner's default creation extras when it provides a default view model factory, else
 * CreationExtras.Empty; the lazy owner is resolved on the first call.
 */
package app.onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras =
        if (owner.value is HasDefaultViewModelProviderFactory)
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
}
