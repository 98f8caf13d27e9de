/*
 * Shows the screen reached once registration is complete and sends the user onward. The
 * "asMigration" argument picks the mode. In migration mode the texts change, the later button is
 * hidden and the start button opens the migration flow. Otherwise both buttons lead to the lobby,
 * and the start button also asks for the deposit to open. Each exit checks whether the host
 * activity is HomeActivity: inside it, NavigationUtil moves within the parent fragment, and
 * elsewhere HomeActivity is started and the current screen finished.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentRegistrationCompleteBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RegistrationCompleteFragment : BaseFragment(R.layout.fragment_registration_complete) {

    private val binding by viewBinding(FragmentRegistrationCompleteBinding::bind)
    private val homeModel: HomeViewModel by sharedViewModel()
    private val customVibrator by inject<CustomVibrator>()
    /**
     * NavigationUtil is resolved lazily with requireParentFragment(), so this fragment must be
     * nested in a parent fragment by the first click, or the call throws.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle and a missing key both give false.
        val showSnack = arguments?.getBoolean("arg_show_success_snack") ?: false
        if (arguments?.getBoolean("asMigration") ?: false) {
            binding.title.setText(R.string.congratulations)
            binding.subTitle.setText(R.string.in_order_to_finish_migration)
            binding.startButton.setText(R.string.send_document)
            binding.laterButton.visibility = View.GONE
            binding.startButton.setOnTouchListener(ListenersUtil.onTouch())
            binding.startButton.setOnClickListener {
                navigationUtil.navigateToMigration()
            }
        } else {
            binding.startButton.setOnTouchListener(ListenersUtil.onTouch())
            binding.startButton.setOnClickListener {
                if (activity is HomeActivity) {
                    // The request is stored on the activity-shared HomeViewModel before
                    // navigating, so the lobby can read it when it loads.
                    homeModel.openDepositOnLoad = true
                    navigationUtil.navigateToLobbyFragment()
                } else {
                    // Outside HomeActivity the same request travels as an "openDeposit" extra
                    // instead of through the view model.
                    val bundle = Bundle().apply { putBoolean("openDeposit", true) }
                    openActivity(HomeActivity::class.java, bundle)
                    finish()
                }
            }

            binding.laterButton.setOnTouchListener(ListenersUtil.onTouch())
            binding.laterButton.setOnClickListener {
                if (activity is HomeActivity) {
                    navigationUtil.navigateToLobbyFragment()
                } else {
                    openActivity(HomeActivity::class.java)
                    finish()
                }
            }
        }

        // The snack is shown in both modes, after the listeners are set.
        if (showSnack) {
            showSuccessBalloonSnack(R.string.successfullySelectedKeyboardType)
        }
    }
}
