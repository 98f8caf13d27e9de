/*
 * Binds ViewFastBetBinding to a fragment's existing root view; requireView throws when the
 * fragment has no view yet or no longer has one.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenlabex.bet20.databinding.ViewFastBetBinding

class FastBetDialogBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return ViewFastBetBinding.bind(fragment.requireView())
    }
}
