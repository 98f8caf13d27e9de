/*
 * Fakes the fingerprint sensor for Robolectric tests. ShadowCryptoBiometricPrompt sits between the
 * app's prompt and Robolectric's ShadowBiometricPrompt, and the three helper functions drive
 * whichever prompt is showing. Each helper first waits on the main looper until a prompt is
 * current. It then reports one outcome (a success, a rejected finger or the user's cancel) through
 * ShadowBiometricPrompt's static session calls, which reach the callback this shadow wrapped.
 * Last, it gives the looper a second so the app's callback code runs before the test goes on.
 */
package com.fenlabex.bet20

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric's BiometricPrompt shadow, whose success result carries no CryptoObject: this one hands
 * back the prompt's own CryptoObject (the cipher the app built), as a phone's prompt returns it.
 * Tests that touch the sensor name it in `@Config(shadows = ...)`.
 */
@Implements(BiometricPrompt::class)
class ShadowCryptoBiometricPrompt : ShadowBiometricPrompt() {
    /**
     * Hands the call to Robolectric's shadow with a wrapping callback, so only the success result
     * differs. The crypto parameter is captured here and reused when that result is built.
     */
    @Implementation
    override fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback,
    ) = super.authenticate(crypto, cancel, executor, object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
            callback.onAuthenticationSucceeded(
                ReflectionHelpers.callConstructor(
                    BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                    ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
                )
            )

        // Errors reach the app's callback unchanged, so cancelPrompt's user-cancel code arrives as
        // sent.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = callback.onAuthenticationError(errorCode, errString)

        // A finger that is not recognised is forwarded as is, and the prompt's session is not
        // ended here.
        override fun onAuthenticationFailed() = callback.onAuthenticationFailed()
    })
}

/** Waits for the biometric prompt to ask for a finger, then touches the sensor with the enrolled one. */
fun touchSensor() {
    // The session can be answered only once a prompt is current, and the app may open it only
    // after its own work has run on the looper.
    runLooperUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    // The condition is never met, so this only lets queued work run for the 1_000 limit, letting
    // the app handle the outcome before the caller continues.
    runLooperUntil(1_000) { false }
}

/** Waits for the biometric prompt, then touches the sensor with a finger it does not know (the prompt stays open). */
fun touchSensorWithAnotherFinger() {
    runLooperUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
    ShadowBiometricPrompt.failCurrentSessionOnce()
    runLooperUntil(1_000) { false }
}

/** Waits for the biometric prompt, then dismisses it, as the person who closes it does. */
fun cancelPrompt() {
    runLooperUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
    runLooperUntil(1_000) { false }
}
