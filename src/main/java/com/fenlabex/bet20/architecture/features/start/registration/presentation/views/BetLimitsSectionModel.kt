/*
 * Registration form section for a bet limit: a tappable limit type box and an amount field whose
 * text is the currency symbol, a space and then digits. The constructors wire listeners through
 * init, and setData later fills the shared fields those listeners read. The first text watcher
 * guards the prefix and clears errors; the second strips the prefix, validates the amount and
 * hands it to doAfterTextChanged.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitType
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.databinding.ItemBetLimitsRegistrationBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BetLimitsSectionModel : ConstraintLayout, KoinComponent {
    private var onClickToTypeView: (() -> Unit)? = null

    /**
     * This is a placeholder until setData runs, and the watchers measure the prefix with its
     * currencySymbol.
     */
    private var currentBetLimit: BetLimitRegistrationModel = BetLimitRegistrationModel(0, "", "", "0", "€", 1, null, BetLimitType.WAGER_PER_PERIOD)

    /**
     * The no-op default lets afterTextChanged call it before setData without a null check.
     */
    private var doAfterTextChanged: ((String) -> Unit) = {}

    private val validationProvider : ValidationsProvider by inject()

    /**
     * Property initializers run before either constructor body, so binding already exists when
     * init runs; the apply step also limits the amount input's key listener to digits.
     */
    private val binding = run {
        inflateSelf(R.layout.item_bet_limits_registration)
        ItemBetLimitsRegistrationBinding.bind(this)
    }.apply {
        borderAroundLimitType.setOnTouchListener(ListenersUtil.onTouch())
        betLimitsAmountView.input.keyListener = DigitsKeyListener.getInstance("1234567890")
    }

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

    /**
     * Each call adds two more text watchers and replaces the click listener and the delegate; the
     * constructors call it once.
     */
    fun init() {
        binding.apply {
            // A tap first reports to onClickToTypeView, then hides any visible error and restores
            // the normal borders.
            borderAroundLimitType.setOnClickListener {
                onClickToTypeView?.invoke()

                if (inputError.isVisible) {
                    inputError.isVisible = false

                    changeFieldsBorder(R.drawable.bg_details_field)
                }
            }

            betLimitsAmountView.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // With "€" the threshold is 2. Deleting "€ 5" down to "€" gives length 1, and the
                // first character matches, so the text becomes "€ " with the cursor at the end.
                // That setText re-enters here with length 2 and stops.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Keep the "<currency> " prefix when the user deletes into it
                    if (!p0.isNullOrEmpty() && p0.length < currentBetLimit.currencySymbol.length+1) {
                        val string = p0.toString().substring(0, currentBetLimit.currencySymbol.length)

                        if (string == currentBetLimit.currencySymbol) {
                            betLimitsAmountView.input.setText(currentBetLimit.currencySymbol + " ")
                            betLimitsAmountView.input.setSelection(betLimitsAmountView.input.length())

                        }
                    }

                    // This runs before the second watcher's afterTextChanged, so an empty amount
                    // still ends with the error shown again.
                    if (inputError.isVisible) {
                        binding.inputError.isVisible = false
                        changeFieldsBorder(R.drawable.bg_details_field)
                    }
                }
            })

            // Keep the cursor out of the currency prefix
            betLimitsAmountView.input.accessibilityDelegate = object : View.AccessibilityDelegate() {
                // With "€", a selection start of 0 or 1 is moved to the end, while a start of 2 or
                // more stays where it is.
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)

                    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                        if (betLimitsAmountView.input.selectionStart < currentBetLimit.currencySymbol.length+1) betLimitsAmountView.input.setSelection(betLimitsAmountView.input.length())
                    }
                }
            }

            betLimitsAmountView.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // The amount is whatever follows "<symbol> ", so "€ 250" gives "250" and text
                // shorter than the prefix gives "". The amount is passed on even when validation
                // fails.
                override fun afterTextChanged(s: Editable?) {
                    val amount = if (s.toString().length < currentBetLimit.currencySymbol.length+1) ""
                    else s.toString().substring(currentBetLimit.currencySymbol.length+1, s.toString().length)

                    when(val validationResult = validationProvider.notEmptyValid(amount)) {
                        is ValidationResult.Error -> setError(validationResult.error)
                        is ValidationResult.Success -> {}
                    }
                    doAfterTextChanged.invoke(amount)
                }
            })
        }
    }

    /**
     * The fields are stored before any setText below, so the watchers it triggers already use the
     * new model and callback.
     */
    fun setData(currentBetLimit: BetLimitRegistrationModel, onClickToTypeView: (() -> Unit)?, doAfterTextChanged: ((String) -> Unit), needToDisableTypeSection: Boolean) {
        this.currentBetLimit = currentBetLimit

        this.onClickToTypeView = onClickToTypeView

        this.doAfterTextChanged = doAfterTextChanged

        binding.apply {
            if (limitTypeValue.text != currentBetLimit.shortName) limitTypeValue.text =
                currentBetLimit.shortName
            // The text is written only when it differs, because setText runs both watchers and
            // would call doAfterTextChanged again.
            if (betLimitsAmountView.input.text.toString() != "${currentBetLimit.currencySymbol} ${currentBetLimit.amount}") betLimitsAmountView.input.setText(
                "${currentBetLimit.currencySymbol} ${currentBetLimit.amount}"
            )

            // Disabling only dims the section and removes the touch listener; the click listener
            // set in init stays attached.
            if (needToDisableTypeSection) {
                limitTypeLabel.alpha = 0.5f
                limitTypeValue.alpha = 0.5f
                borderAroundLimitType.alpha = 0.5f
                borderAroundLimitType.setOnTouchListener(null)
            } else {
                limitTypeLabel.alpha = 1f
                limitTypeValue.alpha = 1f
                borderAroundLimitType.alpha = 1f
                borderAroundLimitType.setOnTouchListener(ListenersUtil.onTouch())
            }

        }
    }

    /**
     * The second watcher also calls this when the amount is empty; the error stays until the next
     * edit or a tap on the type box hides it.
     */
    fun setError(error: String) {
        binding.inputError.isVisible = true
        binding.inputError.text = error
        changeFieldsBorder(R.drawable.bg_textinputlayout_border_error)
    }

    /**
     * Both boxes get the same drawable, so the type box and the amount field show the same state.
     */
    private fun changeFieldsBorder(newDrawable: Int) {
        binding.apply {
            borderAroundLimitType.setBackgroundResource(newDrawable)
            betLimitsAmountView.inputLayout.setBackgroundResource(newDrawable)
        }
    }
}
