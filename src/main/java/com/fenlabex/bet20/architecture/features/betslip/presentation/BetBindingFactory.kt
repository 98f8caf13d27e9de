/*
 * Builds the bet fragment's view binding from the root view the fragment already has.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment

import com.fenlabex.bet20.databinding.FragmentBetBinding

internal class BetBindingFactory : (Fragment) -> FragmentBetBinding {
    override fun invoke(fragment: Fragment): FragmentBetBinding {
        // requireView throws if this runs while the fragment has no view.
        return FragmentBetBinding.bind(fragment.requireView())
    }
}
