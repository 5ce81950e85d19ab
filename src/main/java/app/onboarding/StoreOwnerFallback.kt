/*
 * Always hands back the fragment it was built with, as a producer.
 */
package app.onboarding

import androidx.fragment.app.Fragment

class StoreOwnerFallback(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
