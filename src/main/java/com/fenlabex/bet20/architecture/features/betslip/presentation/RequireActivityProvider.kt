/*
 * Producer of the fragment's host activity; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
