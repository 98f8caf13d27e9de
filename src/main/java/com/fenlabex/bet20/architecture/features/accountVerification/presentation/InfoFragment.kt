/*
 * Shows an info screen whose only setup is its custom action bar. Once the view exists, the bar
 * gets a title from a string resource and a back action that pops the navigation stack. It also
 * gets the height from getStatusBarHeight().
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.databinding.FragmentInfoBinding

class InfoFragment : BaseFragment(R.layout.fragment_info) {

    private val binding: FragmentInfoBinding by viewBinding(FragmentInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate, because the view-binding delegate needs the
        // inflated view.
        initializeActionBar()
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.info).toString(),
            onBackClicked = { findNavController().popBackStack() },
            statusBarHeight = getStatusBarHeight(),
        )
    }
}
