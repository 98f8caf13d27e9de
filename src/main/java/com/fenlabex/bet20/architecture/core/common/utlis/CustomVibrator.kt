/*
 * Plays short haptic feedback for the four effect values through an Android Vibrator, and does
 * nothing unless the system haptic-feedback setting equals 1. vibrate turns each effect into
 * either a one-shot of fixed length and amplitude or a timing array, then uses VibrationEffect on
 * Android O and later and the older duration or pattern calls below it.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.annotation.RequiresApi

class CustomVibrator(private val vibrator: Vibrator, context: Context) {

    /**
     * Read once when the object is built, so turning the system setting on or off later does not
     * change this instance.
     */
    private val isHapticEnabled: Boolean = Settings.System.getInt(
        context.contentResolver,
        Settings.System.HAPTIC_FEEDBACK_ENABLED
    ) == 1

    fun vibrate(vibrationEffect: CustomVibrationEffect) {
        if (!isHapticEnabled) return
        when (vibrationEffect) {
            CustomVibrationEffect.LIGHT -> {
                // A 25 ms pulse. Amplitude 50 on the 1–255 scale only applies on O and later;
                // older devices get the duration alone.
                makeVibration(25, 50)
            }
            CustomVibrationEffect.RIGID -> {
                makeVibration(25, 100)
            }
            CustomVibrationEffect.FAILURE -> {
                // Timings alternate between off and on, starting with a 0 ms delay: three 30 ms
                // pulses with 100 ms gaps, then a 60 ms pulse. A repeat index of -1 plays it once.
                val pattern = longArrayOf(0, 30, 100, 30, 100, 30, 100, 60)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val effect = VibrationEffect.createWaveform(pattern, -1)
                    makeVibration(effect)
                } else {
                    @Suppress("DEPRECATION")
                    makeVibration(pattern)
                }
            }
            CustomVibrationEffect.SUCCESS -> {
                // A 30 ms pulse, a 100 ms gap, then a 50 ms pulse, played once.
                val pattern = longArrayOf(0, 30, 100, 50)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val effect = VibrationEffect.createWaveform(pattern, -1)
                    makeVibration(effect)
                } else {
                    @Suppress("DEPRECATION")
                    makeVibration(pattern)
                }
            }
            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    private fun makeVibration(milliseconds: Long, amplitude: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds,
                    amplitude
                )
            )
        } else {
            vibrator.vibrate(milliseconds)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeVibration(effect: VibrationEffect) {
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(effect)
        }
    }

    @Suppress("DEPRECATION")
    private fun makeVibration(timings: LongArray) {
        // Only reached below O. A repeat index of -1 means the pattern is not looped.
        vibrator.vibrate(timings, -1)
    }

}
