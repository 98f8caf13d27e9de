/*
 * Owner provider that returns the same fragment on every call, so view models are stored in that
 * fragment itself.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
