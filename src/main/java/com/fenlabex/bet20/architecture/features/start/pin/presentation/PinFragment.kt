/*
 * Runs the PIN screen, where the user creates a PIN, enters an existing one or unlocks with
 * biometrics. The pin view reports a PinResult that is routed to createPin, checkPin or
 * biometricPin, and each of these calls into PinViewModel. Every successful path ends in
 * successPinAuth, which starts the token refresh worker and opens the next screen. Errors arrive
 * through the model's authError LiveData and errorMessageFlow, and each one stops the pin view
 * animation. registrationType is read from the arguments at view creation and used again on
 * success.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.livechatinc.inappchat.ChatWindowUtils
import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.BANNED_BLOCKED_USER_UPLOAD
import com.fenlabex.bet20.R
import com.fenlabex.bet20.WRONG_CREDENTIALS
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.workers.startRefreshWorker
import com.fenlabex.bet20.architecture.core.view.dialogs.biometric.showAuthWithBiometrics
import com.fenlabex.bet20.architecture.core.view.dialogs.biometric.showUseBiometricPrompt
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.pin.data.PinResult
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.databinding.FragmentPinScreenBinding
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.preferences.data.LoginType
import com.fenlabex.userinfo.domain.user.domain.BanData
import javax.crypto.Cipher
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PinFragment : BaseFragment(R.layout.fragment_pin_screen) {
    private val binding by viewBinding(FragmentPinScreenBinding::bind)
    /**
     * Koin's inject is lazy, so requireParentFragment() runs on first use (verification or success
     * navigation), not at construction; it throws if this fragment has no parent fragment.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }
    private val model by viewModel<PinViewModel>()
    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * Null only when the fragment has no arguments; otherwise handleExtras sets it, 0 when the key
     * is absent.
     */
    private var registrationType: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observe and initializeUI, so registrationType is set before any success path
        // can read it.
        handleExtras()
        observe()
        // true puts the pin view in check mode; false means no PIN is stored yet, so the user
        // creates one.
        this.initializeUI(model.havePin())
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so callbacks stop when the view is destroyed. The animation
        // is ended before branching, so even unmatched error ids leave the pin view responsive.
        model.authError.observe(viewLifecycleOwner) { error ->
            binding.pinView.endAnimationJob()

            // Branches are tested in order, so the fixed codes above the ban set take precedence
            // if they also appear in allBanCodes.
            when (error.id) {
                // Session expired
                WRONG_CREDENTIALS -> {
                    // The flag travels as an intent extra to StartActivity through signOut.
                    val bundle = Bundle().apply { putBoolean("sessionExpired", true) }
                    signOut(bundle)
                }

                // Relogin required
                -23 -> {
                    // Same sign-out path as session expiry, but with a different extra key.
                    val bundle = Bundle().apply { putBoolean("reloginRequired", true) }
                    signOut(bundle)
                }

                // Account verification required
                AUTH_CONFIRMATION_CODE_EXPECTED -> {
                    // A null auth type becomes 0 via orZero.
                    navigateToVerification(error.verificationAuthType.orZero())
                }

                in allBanCodes -> {
                    // For BANNED_BLOCKED_USER_UPLOAD nothing happens beyond stopping the
                    // animation; every other ban code logs out and shows the ban.
                    if (error.id != BANNED_BLOCKED_USER_UPLOAD) {
                        model.logOut()
                        banUser(BanData(error.id))
                    }
                }
            }
        }

        // Shows the message, then stops the animation, for every emitted error.
        model.errorMessageFlow.onEach { error ->
            showErrorBalloonSnack(error.getText())
            binding.pinView.endAnimationJob()
        }.repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun initializeUI(isCheckPin: Boolean = false) {
        // In the biometric branch, a successful prompt hands its cipher back to the pin view
        // rather than calling biometricPin directly. A "biometric changed" error stores
        // isBiometricChangedError, which createPin and checkPin later pass to
        // showUseBiometricPrompt as isFromBiometricError.
        binding.pinView.initialize(
            isCheckPin = isCheckPin,
            onPinEntered = { pinResult ->
                when (pinResult) {
                    is PinResult.Create -> createPin(pinResult.pinCode)
                    is PinResult.Check -> checkPin(pinResult.pinCode)
                    is PinResult.BiometricSuccess -> biometricPin(pinResult.cipher)
                }
            },
            biometricsEnabled = model.isBiometricEnabled,
            onBiometricAuth = {
                model.authWithBiometrics { bytes ->
                    showAuthWithBiometrics(
                        bytes = bytes,
                        onBiometricChangedError = { permanent ->
                            model.isBiometricChangedError = permanent
                            showWarningBalloonSnack(R.string.biometrics_warning_message)
                            binding.pinView.hideBiometricButton()
                        },
                        onAuthenticationSucceeded = { result ->
                            result.cryptoObject?.cipher?.let { binding.pinView.onAuthenticationSucceeded(it) }
                        },
                        onAuthenticationError = { errorCode, errString ->
                            model.biometricPromptAuthError(
                                errorCode = errorCode,
                                onBiometricAuthError = {
                                    showWarningBalloonSnack(R.string.biometrics_permanent_locked_message)
                                    binding.pinView.hideBiometricButton()
                                }
                            )
                        },
                        onAuthenticationFailed = { /* Nothing required */ }
                    )
                }
            }
        )
        binding.signOutButton.setOnTouchListener(ListenersUtil.onTouch())
        // The sign-out button is hidden in create mode, when no PIN is stored yet.
        binding.signOutButton.isVisible = model.havePin()
        binding.signOutButton.setOnClickListener { signOut() }
    }

    private fun handleExtras() {
        // Bundle.getInt returns 0 for a missing key, hence the explicit 0 check below. Example: a
        // phone login id shows no snack, but any other non-zero id shows the confirmation-link
        // message.
        registrationType = arguments?.getInt("registrationType")
        if (registrationType != null && registrationType != 0 && registrationType != LoginType.TYPE_PHONE.loginTypeId) {
            showSuccessBalloonSnack(R.string.confirmationLinkSent)
        }
        // getBoolean defaults to false, so the warning shows only when the flag is explicitly
        // true.
        if (arguments?.getBoolean("update failed") == true)
            showWarningBalloonSnack(R.string.updateWasntComplete, icon = BalloonSnack.BalloonIcon.ALERT_TRIANGLE)
    }

    private fun navigateToVerification(verificationAuthType: Int) {
        // Unlike signOut and the ban path, this logs out with clearCredentials = false before
        // leaving for verification.
        model.logOut(clearCredentials = false)
        navigationUtil.navigateToVerification(
            beforeInputPin = false,
            verificationAuthType = verificationAuthType,
        )
    }

    /**
     * The button passes no bundle; the error observer passes one carrying a single flag.
     */
    private fun signOut(bundle: Bundle? = null) {
        model.logOut()
        amplitudeUtils.logoutEvent("enter_pin")
        // finishAffinity closes this task's activities first, so StartActivity opens as the only
        // screen.
        requireActivity().finishAffinity()
        val intent = Intent(requireContext(), StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        this.startActivity(intent)
    }

    /**
     * On failure the pin view resets for a new PIN. A prompt is shown only for the
     * OnBiometricEnable state. A prompt error goes to biometricPromptUseError, which may still
     * yield a token and finish login through successPinAuth.
     */
    private fun createPin(pinCode: String) {
        model.savePin(
            pinCode = pinCode,
            isCreatePin = true,
            onError = {
                binding.pinView.onIncorrectForCreatePin()
            },
            onSuccessPinCreate = ::successPinAuth,
            isBiometricAuthOnDevice = binding.pinView.biometricLoginAllowed(),
            initOnBiometricPrompt = { state ->
                if (state is BiometricState.OnBiometricEnable) {
                    showUseBiometricPrompt(
                        cipher = state.cipher,
                        isFromBiometricError = model.isBiometricChangedError,
                        onAuthenticationSucceeded = {
                            // Do nothing
                        },
                        onAuthenticationError = { errorCode, _ ->
                            model.biometricPromptUseError(errorCode) { token ->
                                successPinAuth(token)
                            }
                        },
                        onAuthenticationFailed = {
                            // Do nothing
                        },
                        onBiometricEnable = state.onBiometricEnable,
                    )
                }
            }
        )
    }

    /**
     * Shows the error animation first, then lets the pin view handle the signal. The isSignOut
     * value comes from the model. The biometric prompt handling matches createPin.
     */
    private fun checkPin(pinCode: String) {
        model.checkPinCode(
            pinCode = pinCode,
            onError = { _, isSignOut ->
                binding.pinView.endAnimationJob(asError = true)
                binding.pinView.onIncorrectForEnterPin(isSignOut)
            },
            onLogout = ::signOut,
            onSuccessCheckPin = ::successPinAuth,
            initOnBiometricPrompt = { state ->
                if (state is BiometricState.OnBiometricEnable) {
                    showUseBiometricPrompt(
                        cipher = state.cipher,
                        isFromBiometricError = model.isBiometricChangedError,
                        onAuthenticationSucceeded = {
                            // Do nothing
                        },
                        onAuthenticationError = { errorCode, _ ->
                            model.biometricPromptUseError(errorCode) { token ->
                                successPinAuth(token)
                            }
                        },
                        onAuthenticationFailed = {
                            // Do nothing
                        },
                        onBiometricEnable = state.onBiometricEnable,
                    )
                }
            }
        )
    }

    /**
     * The model reads the stored secret with the cipher from the prompt. On failure only the error
     * animation plays; on success the secret goes to login.
     */
    private fun biometricPin(cipher: Cipher) {
        model.getSecretByBiometric(
            cipher,
            { binding.pinView.endAnimationJob(asError = true) },
            ::login
        )
    }

    /**
     * Final step of the biometric path; on success it joins the common successPinAuth flow, and
     * onLogout runs signOut with no extras.
     */
    private fun login(secretPassword: String) {
        model.login(
            secretPassword = secretPassword,
            onSuccess = ::successPinAuth,
            onLogout = ::signOut
        )
    }

    /**
     * Shared end point for PIN creation, PIN check and biometric login; token is the value those
     * flows pass on.
     */
    private fun successPinAuth(token: String) {
        binding.pinView.endAnimationJob(asError = false)
        // Uses the application context so the worker is not tied to this fragment's lifetime.
        startRefreshWorker(token, model.userTokenManager, requireContext().applicationContext)
        ChatWindowUtils.clearSession(context)
        // The model handles navigation using registrationType and the "from resume" flag. The
        // trailing lambda opens HomeActivity.
        model.successPinAuth(
            registrationType = registrationType,
            navigationUtil = navigationUtil,
            activity = requireActivity(),
            argFromResume = arguments?.getBoolean("from resume") ?: false,
        ) {
            // Like getInt above, this is 0 when the key is missing, so it is non-null whenever
            // arguments exist and is then always forwarded.
            val isTokenValid = arguments?.getInt("token valid")
            val bundle = Bundle()
            if (isTokenValid != null) {
                bundle.putInt("token valid", isTokenValid)
            }
            openActivity(HomeActivity::class.java, bundle = bundle)
            // Finishes the host activity after HomeActivity is launched.
            finish()
        }
    }
}
