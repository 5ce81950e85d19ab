/*
 * Calls the producer on each invoke and casts the fragment it returns to ViewModelStoreOwner.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class StoreProviderFallback(private val ownerProducer: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
