/*
 * Returns the same fragment, fixed at construction, on every call.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.fragment.app.Fragment

class MultibetFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    
    override fun invoke(): Fragment = fragment
}
