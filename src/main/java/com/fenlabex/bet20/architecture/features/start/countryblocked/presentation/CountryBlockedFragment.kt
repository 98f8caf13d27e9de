/*
 * Backs the fragment_country_blocked layout, whose guest button changes with the host activity.
 * The auth button opens StartActivity and finishes the current host. The guest button's label and
 * action both check whether the host is HomeActivity: inside it, the button navigates to the
 * lobby; elsewhere, it opens HomeActivity.
 */
package com.fenlabex.bet20.architecture.features.start.countryblocked.presentation

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentCountryBlockedBinding

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CountryBlockedFragment : BaseFragment(R.layout.fragment_country_blocked) {

    private val binding: FragmentCountryBlockedBinding by viewBinding()

    /**
     * Koin resolves this lazily, so requireParentFragment is called only when the guest button is
     * pressed inside HomeActivity.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.authButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.authButton.setOnClickListener {
            openActivity(StartActivity::class.java, null)
            // Finishing the host takes it off the back stack, so Back from StartActivity does not
            // return to this screen.
            activity?.finish()
        }
        binding.guestButton.setText(
            if (requireActivity() is HomeActivity) R.string.continueAsGuest else R.string.enterAsGuest
        )
        binding.guestButton.setOnClickListener {

            if (requireActivity() is HomeActivity) {
                navigationUtil.navigateToLobbyFragment()
            } else {
                openActivity(HomeActivity::class.java)
                finish()
            }
        }
    }

}
