/*
 * Screen for changing the PIN, where one PIN view reports each finished entry through a single
 * callback and the fragment sends it to the view model. A Check result is verified first; on
 * success startChangePin moves the view on, and the Create result that follows is saved before
 * popping back. A failed check shows an error on the view, and the logout path calls logOut, opens
 * StartActivity and finishes. Both the save path and the action bar's back arrow leave the screen
 * through the same navigation helper.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.start.pin.data.PinResult
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentChangePinBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangePinFragment : BaseFragment(R.layout.fragment_change_pin) {

    /**
     * The delegate binds to the fragment's view, so the binding is only usable between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(FragmentChangePinBinding::bind)
    /**
     * Koin's viewModel delegate scopes the PinViewModel to this fragment, so the check and save
     * calls share one instance for the screen's lifetime.
     */
    private val model by viewModel<PinViewModel>()
    /**
     * This resolves lazily on first use, so requireParentFragment runs only then and throws if
     * this fragment has no parent fragment.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeActionBar()

        with(binding.pinView) {
            // The view calls this for each finished PIN: Create saves a new PIN, Check verifies
            // the current one. Create passes isCreatePin false (a change), the view changePin true.
            initialize(
                isCheckPin = true,
                onPinEntered = { pinResult ->
                    when (pinResult) {
                        is PinResult.Create -> model.savePin(
                            pinCode = pinResult.pinCode,
                            isCreatePin = false,
                            onError = { binding.pinView.onIncorrectForCreatePin() },
                            onSuccessPinCreate = { navigationUtil.popBackStack() },
                        )

                        is PinResult.Check -> model.checkPinCode(
                            pinCode = pinResult.pinCode,
                            onError = { _, showTryButton ->
                                binding.pinView.endAnimationJob(true)
                                binding.pinView.onIncorrectForEnterPin(showTryButton)
                            },
                            onLogout = {
                                model.logOut()
                                openActivity(StartActivity::class.java)
                                finish()
                            },
                            onSuccessCheckPin = { binding.pinView.startChangePin() },
                            isChangePin = true,
                        )
                        // changePin = true keeps the biometric button hidden, so none arrives here.
                        is PinResult.BiometricSuccess -> Unit
                    }
                },
                changePin = true
            )
        }
    }

    /**
     * The title comes from the changePin string, back pops the same back stack as a successful
     * save, and the status bar height comes from getStatusBarHeight.
     */
    private fun initializeActionBar() {
        with(binding.actionBar) {
            init(
                title = resources.getText(R.string.changePin).toString(),
                onBackClicked = { navigationUtil.popBackStack() },
                statusBarHeight = getStatusBarHeight(),
            )
        }
    }

}
