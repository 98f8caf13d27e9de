/*
 * Hosts the start flow's navigation and routes incoming intents. On creation it stores a deep link
 * from a VIEW intent as pending, opens a push-supplied "url" extra in a browser, places the top
 * snack holder below the status bar, and navigates to login or registration when guest flags are
 * set. VIEW intents delivered later through onNewIntent go to the view model, which reports an
 * email-confirmation state (shown as a balloon snack) or a recovery token (which opens
 * forgot-password). The back key is intercepted and handled according to the current destination's
 * label.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.SHOW_TOKEN_INVALID
import com.fenlabex.bet20.SHOW_TOKEN_VALID
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.features.start.registration.presentation.RegistrationViewModel
import com.fenlabex.bet20.databinding.ActivityStartBinding
import com.fenlabex.core.domain.OperationStatus

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StartActivity :
    BaseActivity(R.layout.activity_start) {

    /**
     * Null until onCreate resolves it from the nav host fragment; onKeyDown uses safe calls, so a
     * null controller simply skips the pop.
     */
    private var navController: NavController? = null

    /**
     * Obtained through the androidx viewModels delegate rather than Koin; onKeyDown reads and
     * posts its registration state to step back through registration.
     */
    private val registrationModel by viewModels<RegistrationViewModel>()

    private val binding by viewBinding<ActivityStartBinding>()

    private val viewModel: StartActivityViewModel by viewModel()
    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()
    /**
     * The Koin lazy injection receives the nav host fragment as its parameter when first accessed,
     * so that access has to happen after the layout holding navHostFragment exists.
     */
    val navigationUtil: NavigationUtil by inject {
        parametersOf(supportFragmentManager.findFragmentById(R.id.navHostFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a deep link in the launching intent is saved as pending here; onNewIntent handles
        // later links immediately instead.
        if (intent?.action == Intent.ACTION_VIEW && intent?.data != null)
            viewModel.savePendingDeepLink(intent.data!!)

        supportActionBar?.hide()
        window.navigationBarColor = ContextCompat.getColor(this, R.color.dtEvent)

        // The cast throws if navHostFragment is absent or is not a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        internetText = binding.internetText

        // Runs before the guest-flag handling, so a push with a url opens the browser before any
        // guest navigation.
        receiveDataFromPushInBackground()

        (binding.topSnackHolder.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Offsets the holder by the status bar height plus 8 converted with toPix; reassigning
            // layoutParams applies the change.
            topMargin = getStatusBarHeight() + 8.toPix()
            binding.topSnackHolder.layoutParams = this
        }

        mainSnackHolder = binding.topSnackHolder
        onIntent(getIntent())
    }

    /**
     * Reads boolean extras, and getBoolean yields false for a missing key. If both flags are true,
     * login navigation runs first and registration second.
     */
    private fun onIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null && intent.extras != null && intent.extras!!.getBoolean("fromGuestSignIn")) {
            navigationUtil.navigateToLogin(continueAsGuest = true)
        }

        if ((intent != null && intent.extras != null && intent.extras!!.getBoolean("fromGuestSignUp"))) {
            navigationUtil.navigateToRegistration()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val action: String? = intent?.action
        val data: Uri? = intent?.data
        if (data != null && action == Intent.ACTION_VIEW) {
            viewModel.handleDeepLink(
                deepLink = data,
                onEmailConfirmationCode = ::handleConfirmationTokenState,
                onRecoverConfirmationToken = { navigationUtil.navigateToForgotPassword(it) }
            )
        }
    }

    /**
     * Token states other than the two constants show nothing.
     */
    private fun handleConfirmationTokenState(tokenState: Int) {
        when (tokenState) {
            SHOW_TOKEN_VALID ->
                showSuccessBalloonSnack(
                    R.string.emailConfirmed,
                    icon = BalloonSnack.BalloonIcon.EMAIL
                )

            SHOW_TOKEN_INVALID ->
                showErrorBalloonSnack(R.string.linkExpired)
        }
    }

    /**
     * Every back-key branch returns true, so default back handling never runs for this key. On
     * RegistrationFragment at step 3, posting a Success copy with screenSteps = 1 returns to the
     * first step, while step 1 pops the screen. If the state is null, nothing happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentFragment = navController?.currentDestination?.label
            if (currentFragment == "RegistrationFragment") {
                if (registrationModel.registrationStateLiveData.value != null) {
                    if (registrationModel.registrationPresentationModel?.screenSteps == 1) {
                        navController?.popBackStack()
                    } else {
                        // Return to the first registration step
                        registrationModel.registrationStateLiveData.postValue(
                            registrationModel.registrationPresentationModel?.let {
                                OperationStatus.Success(it.copy(screenSteps = 1))
                            }
                        )
                    }
                }
            } else if (currentFragment == "CountryBlockedFragment") {
                // Two pops remove the blocked screen and the entry beneath it.
                navController?.popBackStack()
                navController?.popBackStack()
            } else if (currentFragment == "ForgotPasswordFragment") {
                // An authenticated user returns to the PIN screen; everyone else returns to login.
                if (userAlreadyLoggedInManager.isAuth()) {
                    navigationUtil.navigateToPin()
                } else {
                    navigationUtil.navigateToLogin()
                }
            } else if (currentFragment == "LoginFragment") {
                showExitDialog()
            } else if (currentFragment == "PinFragment") {
                // The task is removed only if the view model invokes onFinished.
                viewModel.handlePinState(
                    onFinished = {
                        finishAndRemoveTask()
                    }
                )
            } else if (
                currentFragment == "AccountBlockedIdFragment" ||
                currentFragment == "RegistrationCompleteFragment" ||
                currentFragment == "KeyboardTypeFragment"
            ) {
                finishAndRemoveTask()
            } else if (currentFragment == "VerificationFragment") {
                navigationUtil.navigateToLogin()
            } else {
                // Any other label, including a missing destination, pops one entry.
                navController?.popBackStack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun receiveDataFromPushInBackground() {
        val bundle = intent.extras
        // Only a String stored under "url" is used; a missing key or another type is ignored.
        val url = bundle?.get("url")
        if (url is String) {
            openBrowser(url)
        }
    }

    private fun openBrowser(url: String) {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if ((scheme != "http" && scheme != "https") || uri.host.isNullOrEmpty()) return
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        startActivity(browserIntent)
    }
}
