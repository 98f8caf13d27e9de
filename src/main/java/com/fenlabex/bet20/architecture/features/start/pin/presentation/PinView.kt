/*
 * A four-digit PIN keypad view that either checks a typed PIN or creates one by asking for it
 * twice, and reports the outcome to a callback as a PinResult. Digit taps append to inputPin and
 * redraw four indicator dots. Half a second after the fourth digit, onPinFullyEntered chooses
 * between a check, the first round of creation, or the compare step. initialize must run before
 * anything animates, because it fills indicatorList, which animateStep reads. While a result is
 * pending, a coroutine moves a white dot across the indicators until endAnimationJob cancels it
 * and clears both PIN buffers.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.core.content.res.ResourcesCompat
import com.fenlabex.bet20.PIN_ANIMATION_DELAY
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.start.pin.data.PinResult
import com.fenlabex.bet20.databinding.ViewPinBinding
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Колбэк с результатом ввода pin-кода
    private var onPinEntered: ((PinResult) -> Unit)? = null

    /**
     * Inflating with attachToRoot set to true adds the layout's views directly as children of this
     * LinearLayout.
     */
    private val binding: ViewPinBinding = ViewPinBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The list index equals the digit, so numbers[3] is number3 and a tap on it appends "3".
     */
    private val numbers: List<TextView>
    /**
     * Holds the digits typed in the current round, at most four. enteredPin keeps the first entry
     * during creation; while it is empty, the first round is still open.
     */
    private var inputPin: String = ""
    private var enteredPin: String = ""
    /**
     * This counter is reset as soon as it reaches 1, so each mismatch during creation restarts the
     * whole create flow.
     */
    private var incorrectInRow = 0
    private var isCheckPin: Boolean = true
    private var changePinMode: Boolean = false  // Флаг для сценария смены PIN-кода

    init {
        numbers = listOf(
            binding.number0, binding.number1, binding.number2, binding.number3, binding.number4,
            binding.number5, binding.number6, binding.number7, binding.number8, binding.number9
        )
        for (i in numbers.indices) {
            // The touch listener only swaps the pressed background and returns false, so the click
            // listener set next still receives the tap.
            additionalPressedHandling(numbers[i])
            numbers[i].setOnClickListener { onNumberClicked(i) }
        }
        binding.eraseButton.setOnClickListener { onEraseClicked() }
    }

    /**
     * Инициализация компонента для проверки или создания pin-кода.
     * При включённой биометрии для проверки pin-кода выводится кнопка Biometric,
     * но только если устройство подходящее (проверка выполняется через biometricLoginAllowed()).
     */
    fun initialize(
        isCheckPin: Boolean,
        onPinEntered: (PinResult) -> Unit,
        changePin: Boolean = false,
        biometricsEnabled: Boolean = false,
        onBiometricAuth: (() -> Unit)? = null
    ) {
        this.isCheckPin = isCheckPin
        this.onPinEntered = onPinEntered
        this.changePinMode = changePin

        if (!isCheckPin) binding.header.setText(R.string.createPin)
        else binding.header.setText(R.string.enterPin)

        // Биометрия доступна только для проверки pin-кода и если устройство поддерживает биометрию
        if (biometricsEnabled && biometricLoginAllowed() && !changePin && isCheckPin && onBiometricAuth != null) {
            binding.biometricButton.visibility = View.VISIBLE
            binding.biometricButton.setOnClickListener {
                // Taps are ignored once four digits are typed, while the PIN result is pending.
                if (inputPin.length < 4) {
                    onBiometricAuth()
                }
            }
            onBiometricAuth()
        } else {
            binding.biometricButton.visibility = View.GONE
        }
        // indicatorList is lateinit, so an animation step before initialize would throw
        // UninitializedPropertyAccessException.
        indicatorList = mutableListOf(
            binding.enterIndicator1, binding.enterIndicator2,
            binding.enterIndicator3, binding.enterIndicator4
        )
    }

    fun hideBiometricButton() {
        binding.biometricButton.visibility = View.GONE
    }

    private fun onPinFullyEntered() {
        if (isCheckPin) {
            startAnimationJob()
            onPinEntered?.invoke(PinResult.Check(inputPin))
        } else if (enteredPin.isEmpty()) {
            binding.header.setText(R.string.repeatPin)
            enteredPin = inputPin
            inputPin = ""
            refreshEnterIndicators()
        } else {
            if (inputPin == enteredPin) {
                // In change mode, Create is reported without starting the dot animation.
                if (!changePinMode) startAnimationJob()
                onPinEntered?.invoke(PinResult.Create(inputPin))
            } else {
                onIncorrectForCreatePin()
            }
        }
    }

    fun startChangePin() {
        // Passing false cancels the animation and clears both buffers without shaking. The refresh
        // below then empties the dots, so the next four digits form the first round of the new
        // PIN.
        endAnimationJob(false)
        binding.header.setText(R.string.createPin)
        isCheckPin = false // переключаемся в режим создания PIN
        inputPin = ""
        refreshEnterIndicators()
    }

    private fun onNumberClicked(number: Int) {
        if (inputPin.length < 4) {
            inputPin += number
            refreshEnterIndicators()
            if (inputPin.length == 4) {
                // The length is checked again after the delay. If the user erases a digit within
                // 500 ms, the check sees 3 and nothing is submitted.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    if (inputPin.length == 4) onPinFullyEntered()
                }
            }
        }
    }

    private fun additionalPressedHandling(textView: TextView) {
        textView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundResource(R.drawable.bg_circle_pressed)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.setBackgroundResource(R.drawable.bg_circle_gray20)
                }
            }
            // Returning false leaves the event unconsumed, so normal click handling still runs.
            false
        }
    }

    /**
     * incorrectInRow starts at 0 and reaches 1 here, so the branch below runs on this call: it
     * shakes the dots and drops the first entry as well.
     */
    fun onIncorrectForCreatePin() {
        incorrectInRow++
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        binding.indicatorsContainer.startAnimation(shakeAnimation)
        inputPin = ""
        refreshEnterIndicators()
        if (incorrectInRow == 1) {
            incorrectInRow = 0
            binding.header.setText(R.string.createPin)
            inputPin = ""
            enteredPin = ""
            refreshEnterIndicators()
        }
    }

    fun onIncorrectForEnterPin(isLastAttempt: Boolean) {
        // INVISIBLE rather than GONE keeps the text's space, so the layout does not jump between
        // attempts.
        binding.lastTryText.visibility = if (isLastAttempt) View.VISIBLE else View.INVISIBLE
        resetPinState()
    }

    private fun resetPinState() {
        inputPin = ""
        refreshEnterIndicators()
    }

    // Проверка доступности биометрии на устройстве
    fun biometricLoginAllowed(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Only strong biometrics count. Missing hardware or no enrolled biometrics returns a code
        // other than BIOMETRIC_SUCCESS, giving false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun onAuthenticationSucceeded(cipher: Cipher) {
        startAnimationJob()
        // The cipher from the caller's biometric prompt is passed through unchanged in the result.
        onPinEntered?.invoke(PinResult.BiometricSuccess(cipher))
    }

    private fun onEraseClicked() {
        if (inputPin.isNotEmpty()) {
            // Drops the last digit: "274" becomes "27". With an empty input, nothing happens.
            inputPin = inputPin.substring(0, inputPin.length - 1)
            refreshEnterIndicators()
        }
    }

    private fun refreshEnterIndicators() {
        // Dot k is filled when at least k digits are typed. For "27", dots 1 and 2 are filled and
        // dots 3 and 4 stay empty.
        binding.enterIndicator1.background =
            if (inputPin.isNotEmpty()) ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
            else ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_unentered, null)
        binding.enterIndicator2.background =
            if (inputPin.length > 1) ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
            else ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_unentered, null)
        binding.enterIndicator3.background =
            if (inputPin.length > 2) ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
            else ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_unentered, null)
        binding.enterIndicator4.background =
            if (inputPin.length > 3) ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
            else ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_unentered, null)
    }

    private var animationJob: Job? = null
    private var currentIndicator = 0
    private lateinit var indicatorList: List<ImageView>

    private fun startAnimationJob() {
        // The loop never ends on its own. Only cancel() in endAnimationJob stops it, each turn
        // waiting PIN_ANIMATION_DELAY before one step.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // The biometric button is disabled while the animation runs, and endAnimationJob()
                // enables it again afterwards.
                binding.biometricButton.isEnabled = false
                delay(PIN_ANIMATION_DELAY)
                animateStep()
            }
        }
    }

    /**
     * With asError, the dots shake and clear to empty. Otherwise all four stay filled.
     * currentIndicator is not reset, so a later animation resumes at the dot where it stopped.
     */
    fun endAnimationJob(asError: Boolean = true) {
        animationJob?.cancel()
        binding.biometricButton.isEnabled = true
        inputPin = ""
        enteredPin = ""
        if (asError) {
            val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
            binding.indicatorsContainer.startAnimation(shakeAnimation)
            refreshEnterIndicators()
        } else fillAllDots()
    }

    private fun animateStep() {
        fillAllDots()
        // First all dots are filled, then the current one turns white, so exactly one white dot
        // shows per step.
        indicatorList[currentIndicator].background = ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_white, null)
        // The index wraps after the last dot: 0, 1, 2, 3, then back to 0.
        currentIndicator++
        if (currentIndicator == indicatorList.size) currentIndicator = 0
    }

    private fun fillAllDots() {
        binding.enterIndicator1.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
        binding.enterIndicator2.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
        binding.enterIndicator3.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
        binding.enterIndicator4.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_pin_circle_entered, null)
    }
}
