/*
 * Shows a live countdown to a target timestamp in separate day, hour, minute and second fields.
 * setupCounter labels the four fields, stores the target and starts an inner CountDownTimer that
 * rewrites the values about once per second. The timer is cancelled when the view leaves the
 * window. When the view comes back, a new timer is built from the stored target, so the remaining
 * time is measured again from the clock rather than resumed. Attaching restarts nothing until
 * setupCounter has created a timer.
 */
package com.fenlabex.bet20.architecture.core.view.customViews.events

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewCounterBinding
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewCounterBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Target time in epoch milliseconds, kept so a reattach can measure the remaining time again;
     * it stays 0 until setupCounter runs.
     */
    private var counterTimestamp = 0L

    fun setupCounter(timestamp: Long) {
        binding.dayField.nameTextView.setText(R.string.day)
        binding.hourField.nameTextView.setText(R.string.hour)
        binding.minField.nameTextView.text =
            context.getString(R.string.min)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                .plus(".")
        binding.secField.nameTextView.setText(R.string.sec)

        counterTimestamp = timestamp
        // Remaining time from now; it is zero or negative when the target has already passed.
        val durationMillis = timestamp - Date().time
        // A new timer is created and started on every call, and the previous one is stopped
        // here, so only one timer updates the fields.
        countDownTimer?.cancel()
        countDownTimer = PreMatchCounter(durationMillis, 1000)
        countDownTimer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A timer exists only after setupCounter, so a view that was never set up shows no
        // countdown after attaching.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = PreMatchCounter(counterTimestamp - Date().time, 1000).also { it.start() }
        }
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    inner class PreMatchCounter(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Days are not capped, so padStart only ensures at least two digits; 120 days shows as
            // 120.
            binding.dayField.valueTextView.text =
                "${TimeUnit.MILLISECONDS.toDays(millisUntilFinished)}".padStart(2, '0')

            // Each field removes the larger units already shown. For 90,061,000 ms that gives 1
            // day, then 25 hours minus 24 = 1 hour, 1501 minutes minus 1500 = 1 minute, and 90061
            // seconds minus 90060 = 1 second.
            binding.hourField.valueTextView.text =
                "${
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                            TimeUnit.DAYS.toHours(
                                TimeUnit.MILLISECONDS.toDays(
                                    millisUntilFinished
                                )
                            )
                }".padStart(2, '0')

            binding.minField.valueTextView.text =
                "${
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    millisUntilFinished
                                )
                            )
                }".padStart(2, '0')

            binding.secField.valueTextView.text =
                "${
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                }".padStart(2, '0')
        }

        override fun onFinish() {

        }
    }
}
