/*
 * A send/resend button that, once pressed, hides the keyboard and shows a seconds countdown in
 * place of its icon, then re-enables itself unless isValidationSuccess was set in the meantime.
 * setClickListener wires a press to startWaiting followed by the caller's action. startWaiting
 * stores the seconds in timer, sets isResend, switches to the waiting look and starts a
 * CountDownTimer. Ticks decrement timer and print it, and onFinish resets timer and picks the
 * enabled or disabled look. enableSendBtnState does nothing while timer is non-zero, so this
 * shared counter gates re-enabling.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.ViewTimerButtonBinding

class TimerButton : FrameLayout {

    private val binding: ViewTimerButtonBinding = ViewTimerButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Seconds left in the current wait, where 0 means no wait is running, which enableSendBtnState
     * requires before it enables anything.
     */
    private var timer = 0
    var isValidationSuccess = false
    /**
     * Set by the first wait, and from then on the icons switch to their resend variants.
     */
    var isResend = false

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setClickListener(action: (() -> Unit)?, waitingTimer: Int) {
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
        binding.root.setOnClickListener {
            startWaiting(waitingTimer)
            action?.invoke()
        }
    }

    fun startWaiting(waitingTimer: Int) {
        hideKeyboard()
        timer = waitingTimer
        isResend = true
        waitingSendBtnState()
        startTimer()
    }

    private fun hideKeyboard() {
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    private fun startTimer() {
        // Runs for timer seconds and ticks once a second, so a waitingTimer of 30 gives a 30000 ms
        // timer. Each tick lowers timer and shows it as ":29", ":28" and so on.
        object : CountDownTimer(timer * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resendButton.isEnabled = false
                timer--
                binding.waitingTextView.text = ":$timer"
            }

            override fun onFinish() {
                onFinishBtnState()
            }
        }.start()
    }

    fun onFinishBtnState() {
        binding.imageViewSend.visibility = View.VISIBLE
        binding.waitingTextView.visibility = View.GONE

        // Reset to 0 before the state change, so enableSendBtnState enables the button whatever
        // count the ticks left (late ticks are skipped, leaving it above 0), and so can a later call.
        timer = 0
        // dont enable button if validation success
        if (!isValidationSuccess) enableSendBtnState() else disableSendBtnState()
    }

    fun disableSendBtnState() {
        binding.resendButton.isEnabled = false
        binding.resendButton.setBackgroundResource(R.drawable.bg_button_disabled)
        binding.imageViewSend.setImageResource(
            if (isResend) R.drawable.ic_resend_email_gray else R.drawable.ic_send_email_gray
        )
    }

    fun enableSendBtnState() {
        if (timer == 0) {
            binding.resendButton.isEnabled = true
            binding.resendButton.setBackgroundResource(R.drawable.bg_green_selector_btn)
            binding.imageViewSend.setImageResource(
                if (isResend) R.drawable.ic_resend_email else R.drawable.ic_send_email
            )
        }
    }

    /**
     * Leaves isEnabled untouched, so the button is only disabled once the first tick runs.
     */
    fun waitingSendBtnState() {
        binding.imageViewSend.visibility = View.GONE
        binding.waitingTextView.visibility = View.VISIBLE
        binding.resendButton.setBackgroundResource(R.drawable.bg_button_disabled)
    }
}
