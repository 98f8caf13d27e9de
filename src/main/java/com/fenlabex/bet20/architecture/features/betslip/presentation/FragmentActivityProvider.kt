/*
 * Supplies the fragment's host activity lazily, at the moment it is requested.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // requireActivity throws if the fragment is not attached when this is called.
        return fragment.requireActivity()
    }
}
