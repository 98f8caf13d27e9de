/*
 * Runs the splash screen's start-up routing. Each time the view model's network flow reports an
 * active state, the screen asks the view model to initialize, and then reacts to what it
 * publishes. A token check result sends the user to the pin or login screen. A successful load
 * checks, in order, for a different required package, then for a required update, and otherwise
 * reads the launch intent for confirmation or password-reset tokens. All observers are bound to
 * the view lifecycle, so they are registered in onViewCreated.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Koin's inject is lazy, so the parent fragment is resolved on first navigation, and
     * requireParentFragment throws if this fragment is not nested.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    companion object {
        /**
         * Passed to startImmediateUpdate so the update flow's activity result can be told apart
         * from other results.
         */
        const val REQUEST_CODE_UPDATE_IMMEDIATE = 7412
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
        networkStateObserver()
    }

    private fun networkStateObserver() {
        viewModel.networkStateFlow.onEach {
            // Every ACTIVE emission calls initialize, so regaining the network after losing it
            // runs initialization again.
            if (it == NetworkManager.NetworkState.ACTIVE) viewModel.initialize()
        }.repeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * The validity code from the token check is forwarded unchanged to whichever screen is chosen.
     */
    private fun tokenValid(isTokenValid: Int) = if (viewModel.isCanInputPin) {
        navigationUtil.navigateToPin(tokenValid = isTokenValid)
    } else {
        navigationUtil.navigateToLogin(tokenValid = isTokenValid)
    }

    private fun initModel() {
        viewModel.tokenResponse.observe(viewLifecycleOwner) { tokenValid(it) }
        viewModel.successfulLoad.observe(viewLifecycleOwner) {
            // The package redirect is checked first. For example, a required name "a.b" with an
            // installed name "a.c" opens the deprecated-app screen, while a blank or matching name
            // falls through.
            if (!viewModel.updatePackageRequired?.packageName.isNullOrBlank() && requireContext().packageName != viewModel.updatePackageRequired?.packageName) {
                navigationUtil.navigationDeprecatedAppFragment(viewModel.updatePackageRequired)
                return@observe
            }
            // A required update blocks deep-link handling and opens the update screen with the
            // download URL.
            if (viewModel.updateRequired) {
                navigationUtil.navigateToNeedUpdate(viewModel.downloadAppUrl)
            } else
                checkOnDeepLinks(requireActivity())
        }
        viewModel.errorMessageFlow.onEach { showErrorBalloonSnack(it.getText()) }
            .repeatOnLifecycle(viewLifecycleOwner)
    }

    @Throws(InstallException::class)
    private fun inAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // On any failure the error is logged and routing falls back to deep-link handling, so the
        // splash screen does not stall.
        appUpdateManager.requestUpdateFlow()
            .catch {
                Timber.e(it)
                checkOnDeepLinks(requireActivity())
            }
            .onEach {
                when (it) {
                    is AppUpdateResult.Available -> {
                        // An update is not started again while the status is INSTALLING.
                        if (!isInstallInProgress(it.updateInfo.installStatus())) it.startImmediateUpdate(
                            this,
                            REQUEST_CODE_UPDATE_IMMEDIATE
                        )
                    }
                    is AppUpdateResult.Downloaded -> {}
                    is AppUpdateResult.InProgress -> {}
                    AppUpdateResult.NotAvailable -> {
                        checkOnDeepLinks(requireActivity())
                    }
                }
            }
            .repeatOnLifecycle(viewLifecycleOwner)
    }

    // Takes the token from password-reset or confirmation links, otherwise opens pin or login
    private fun checkOnDeepLinks(activity: Activity) {

        // An empty string means no token was found in the link.
        var resetToken = ""
        var confirmToken = ""
        activity.intent?.data?.let {
            val deepLink = it.toString()
            if (deepLink.contains("confirmation"))
                // For example, ".../confirmation?token=abc&x=1" yields "abc". If "token=" is
                // absent, substringAfter returns the whole link.
                confirmToken = deepLink.substringAfter("token=").substringBefore(":").substringBefore("&")
            if (deepLink.contains("user/password/edit"))
                // The reset token ends at the first ':' or '&'.
                resetToken = deepLink.substringAfter("token=").substringBefore(":").substringBefore("&")
        }
        when{
            // A reset token takes precedence over a confirmation token when the link holds both.
            resetToken.isNotEmpty() -> navigationUtil.navigateToForgotPassword(resetToken)
            confirmToken.isNotEmpty() -> viewModel.confirmToken(confirmToken)
            viewModel.isCanInputPin -> navigationUtil.navigateToPin()
            else -> navigationUtil.navigateToLogin()
        }
    }

    private fun isInstallInProgress(installStatus: Int): Boolean = installStatus == InstallStatus.INSTALLING

}
