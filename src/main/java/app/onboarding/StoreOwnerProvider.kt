/*
 * A producer that returns the same fragment on every call.
 */
package app.onboarding

import androidx.fragment.app.Fragment

class StoreOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
