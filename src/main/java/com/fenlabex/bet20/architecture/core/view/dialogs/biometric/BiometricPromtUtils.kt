/*
 * Shows biometric prompts from a Fragment, each tied to a Cipher through a CryptoObject. Each
 * public entry point wraps its caller's callbacks in a BiometricPrompt from
 * createBiometricsPrompt, then passes it to showAuthWithBiometricsOrConfirm. That function chooses
 * the cipher and prompt settings and starts authentication. showAuthWithBiometrics supplies bytes,
 * so a cipher is obtained from EncrypterBiometric, while showUseBiometricPrompt supplies a ready
 * cipher and also reports the outcome to onBiometricEnable.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.biometric

import android.content.Context
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenlabex.bet20.R
import com.fenlabex.secure.utils.EncrypterBiometric
import javax.crypto.Cipher

/**
 * The bytes are passed to EncrypterBiometric as the initialization vector, and
 * onBiometricChangedError is only ever invoked here with true.
 */
fun Fragment.showAuthWithBiometrics(
    bytes: ByteArray,
    onBiometricChangedError: (isSecondTry: Boolean) -> Unit,
    onAuthenticationSucceeded: (authenticationResult: BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthenticationError: (errorCode: Int, errString: CharSequence) -> Unit,
    onAuthenticationFailed: () -> Unit
) {
    val biometricsPrompt =
        createBiometricsPrompt(
            {
                onAuthenticationSucceeded(it)
            },
            { errorCode: Int, errString: CharSequence ->
                onAuthenticationError(
                    errorCode,
                    errString
                )
            },
            {
                onAuthenticationFailed()
            }
        )

    // Passing non-null bytes and a null cipher selects the EncrypterBiometric path and the
    // strong-only prompt settings.
    showAuthWithBiometricsOrConfirm(
        bytes,
        null,
        biometricsPrompt,
        { onBiometricChangedError(true) },
        R.string.verifyIdentity,
        R.string.unlockWithBiometrics,
        requireContext()
    )
}

fun Fragment.showUseBiometricPrompt(
    cipher: Cipher?,
    isFromBiometricError: Boolean,
    onAuthenticationSucceeded: (authenticationResult: BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthenticationError: (errorCode: Int, errString: CharSequence) -> Unit,
    onAuthenticationFailed: () -> Unit,
    onBiometricEnable: (isEnabled: Boolean, cipher: Cipher?) -> Unit
) {
    val biometricsPrompt =
        createBiometricsPrompt(
            {
                onAuthenticationSucceeded(it)
                // On success the cipher given by the caller is reported, not the one inside the
                // authentication result.
                onBiometricEnable(true, cipher)
            },
            { errorCode, errString ->
                onAuthenticationError(errorCode, errString)
                // Any authentication error is reported to onBiometricEnable as disabled with a
                // null cipher.
                onBiometricEnable(false, null)
            },
            {
                onAuthenticationFailed()
            }
        )

    showAuthWithBiometricsOrConfirm(
        null,
        cipher,
        biometricsPrompt,
        { },
        if(isFromBiometricError) R.string.place_finger_biometrics_title else R.string.confirm_finger_print_title,
        if(isFromBiometricError) R.string.system_biometrics_changed_sub else R.string.create_biometrics_login_sub,
        requireContext()
    )
}

private fun showAuthWithBiometricsOrConfirm(
    bytes: ByteArray?,
    cipher: Cipher?,
    biometricsPrompt: BiometricPrompt,
    onBiometricChangedError: () -> Unit,
    promptInfoTitleRes: Int,
    promptInfoSubtitleRes: Int,
    context: Context,
) {
    // Starts from the caller's cipher, which is replaced only when bytes are supplied.
    var tempCipher = cipher

    if (bytes != null)
        tempCipher = EncrypterBiometric.getInitializedCipherForDecryption(
            initializationVector = bytes,
            onBiometricChangedError = onBiometricChangedError
        )

    // With bytes, the prompt skips the explicit confirmation step and allows only BIOMETRIC_STRONG
    // authenticators; otherwise the builder's defaults apply.
    val promptInfo =
        if (bytes != null) BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(promptInfoTitleRes))
            .setSubtitle(context.getString(promptInfoSubtitleRes))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        else BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(promptInfoTitleRes))
            .setSubtitle(context.getString(promptInfoSubtitleRes))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()

    // When no cipher is available, nothing is shown and none of the callbacks fire, so callers get
    // no signal.
    if (tempCipher != null) {
        biometricsPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(tempCipher))
    }
}

private fun Fragment.createBiometricsPrompt(
    onAuthenticationSucceeded: (authenticationResult: BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthenticationError: (errorCode: Int, errString: CharSequence) -> Unit,
    onAuthenticationFailed: () -> Unit
): BiometricPrompt {
    // Each override calls the base implementation first and then forwards the same arguments to
    // the matching lambda.
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            onAuthenticationError(errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onAuthenticationSucceeded(result)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            onAuthenticationFailed()
        }
    }

    // Callbacks are delivered on the main thread, and requireContext throws if the fragment is not
    // attached to a context.
    return BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback)
}
