/*
 * Backs the fragment_account_blocked layout with two buttons: the additional button calls
 * openSupportWindow, and the main button navigates to account verification through NavigationUtil.
 * onViewCreated attaches the touch listeners first, then setUp adds the click listeners, so each
 * button ends up with both.
 */
package com.fenlabex.bet20.architecture.features.start.block

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.FragmentAccountBlockedBinding

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AccountBlockedIdFragment : BaseFragment(R.layout.fragment_account_blocked) {

    private val binding : FragmentAccountBlockedBinding by viewBinding()
    /**
     * Koin resolves this lazily on the first click of the main button, so requireParentFragment
     * runs only then and throws if the fragment has no parent at that moment.
     */
    private val navigationUtil : NavigationUtil by inject { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.additionalActionButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.mainActionButton.setOnTouchListener(ListenersUtil.onTouch())

        setUp()
    }

    private fun setUp() {
        binding.additionalActionButton.setOnClickListener { openSupportWindow() }
        binding.mainActionButton.setOnClickListener { navigationUtil.navigateToAccountVerificationFragment() }
    }
}
