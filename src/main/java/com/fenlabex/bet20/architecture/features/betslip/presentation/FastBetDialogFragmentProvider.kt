/*
 * Producer that returns the same fragment it was built with on every call.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment

class FastBetDialogFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
