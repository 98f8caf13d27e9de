/*
 * A custom LinearLayout shows a new-password field and a repeat field, and colors checklist rows
 * and field borders from ValidationsProvider results. setData fills both fields and attaches text
 * watchers that send both current values to onPasswordChange and recheck in neutral gray while
 * typing. It also attaches focus listeners that recheck when a field loses focus. setError forces
 * both checks in the error color. checkNew and checkRepeat read the live text from binding on
 * every call, so they can run in any order once the view is built.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.setColorToText
import com.fenlabex.bet20.architecture.core.view.utils.setTextInputLayoutHintColor
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.inflateSelf
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PasswordData
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.databinding.ItemRegistrationPasswordBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the provider below can be injected without constructor arguments;
 * both constructors build the same view tree and background watchers.
 */
class PasswordModel : LinearLayout, KoinComponent {
    /**
     * Koin's inject is lazy, so the provider is resolved on the first check, not at construction.
     */
    private val validationsProvider: ValidationsProvider by inject()
    internal val binding: ItemRegistrationPasswordBinding
    /**
     * Keeps the watcher returned by doOnTextChanged so the next setData can remove it; without
     * removal, each rebind would stack another listener and call onPasswordChange several times
     * per keystroke.
     */
    private var newPasswordWatcher: TextWatcher? = null
    private var repeatPasswordWatcher: TextWatcher? = null

    constructor(context: Context) : super(context) {
        // Inflation must come before bind, because bind looks up the child views inside this
        // layout.
        inflateSelf(R.layout.item_registration_password)
        binding = ItemRegistrationPasswordBinding.bind(this)

        binding.newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text always resets to the plain border. Non-empty text switches to the filled
            // background only while the field has focus, so setText on an unfocused field leaves
            // the current background as it is.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.newPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                } else if (binding.newPasswordEditText.hasFocus()) {
                    binding.newPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill)
                }
            }
        })

        binding.repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.repeatPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                } else if (binding.repeatPasswordEditText.hasFocus()) {
                    binding.repeatPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill)
                }
            }
        })
    }

    /**
     * Same setup for inflation from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_registration_password)
        binding = ItemRegistrationPasswordBinding.bind(this)

        binding.newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.newPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                } else if (binding.newPasswordEditText.hasFocus()) {
                    binding.newPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill)
                }
            }
        })

        binding.repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.repeatPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                } else if (binding.repeatPasswordEditText.hasFocus()) {
                    binding.repeatPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill)
                }
            }
        })
    }

    /**
     * Rechecks both fields in salmon with the error border. A field that passes its checks still
     * gets the plain border and white rows.
     */
    fun setError() {
        checkNew(
            errorColor = R.color.salmon,
            borderColor = R.drawable.bg_textinputlayout_border_error
        )

        checkRepeat(
            errorColor = R.color.salmon,
            borderColor = R.drawable.bg_textinputlayout_border_error
        )
    }

    fun setData(passwordData: PasswordData) {
        // Old watchers are removed before setText, and the new ones are attached after it, so
        // filling the fields never triggers onPasswordChange.
        newPasswordWatcher?.let { binding.newPasswordEditText.removeTextChangedListener(it) }
        repeatPasswordWatcher?.let { binding.repeatPasswordEditText.removeTextChangedListener(it) }
        if (passwordData.passwordEnabled) {
            visibility = View.VISIBLE
            binding.newPasswordEditText.setText(passwordData.newPassword)
            binding.repeatPasswordEditText.setText(passwordData.repeatPassword)
            // The repeat watcher is attached only when the password section is enabled.
            repeatPasswordWatcher = binding.repeatPasswordEditText.doOnTextChanged { text, _, _, _ ->
                passwordData.onPasswordChange?.invoke(
                    binding.newPasswordEditText.text.toString(),
                    text.toString()
                )
                // While typing, failures show in neutral gray instead of the error color.
                checkRepeat(
                    errorColor = R.color.dtGrayFont,
                    borderColor = R.drawable.bg_textinputlayout_border
                )
                // The hint is white for an empty field and gray once text is present.
                binding.repeatPasswordInputContainer.setTextInputLayoutHintColor(
                    if (text?.isEmpty() == true) R.color.dtWhite else R.color.dtGrayFont
                )
            }
        } else {
            // Hidden fields keep their earlier text, and the focus listeners and new-password
            // watcher below are still set.
            visibility = View.GONE
        }

        // Repeat
        binding.repeatPasswordEditText.setOnFocusChangeListener { v, _ ->
            if (v.hasFocus().not()) {
                // Leaving the repeat field shows a mismatch in salmon with the error border.
                checkRepeat(
                    errorColor = R.color.salmon,
                    borderColor = R.drawable.bg_textinputlayout_border_error
                )
            }
        }

        // new
        newPasswordWatcher = binding.newPasswordEditText.doOnTextChanged { text, _, _, _ ->

            passwordData.onPasswordChange?.invoke(
                text.toString(),
                binding.repeatPasswordEditText.text.toString()
            )

            // Editing the new password also rechecks the repeat field, since the match result
            // depends on both texts.
            checkNew(
                errorColor = R.color.dtGrayFont,
                borderColor = R.drawable.bg_textinputlayout_border
            )

            checkRepeat(
                errorColor = R.color.dtGrayFont,
                borderColor = R.drawable.bg_textinputlayout_border
            )

            binding.newPasswordInputContainer.setTextInputLayoutHintColor(
                if (text?.isEmpty() == true) R.color.dtWhite else R.color.dtGrayFont
            )
        }
        // Rechecks the new password when the field loses focus.
        binding.newPasswordEditText.setOnFocusChangeListener { v, _ ->
            if (v.hasFocus().not()) {
                checkNew(
                    errorColor = R.color.dtGrayFont,
                    borderColor = R.drawable.bg_textinputlayout_border_error
                )
            }
        }
    }

    /**
     * The match check compares the new and repeat texts through fourthPasswordConditionValid. On
     * success it sets the plain border and a white fourthMust row; otherwise it uses the caller's
     * color and background.
     */
    private fun checkRepeat(@ColorRes errorColor: Int, @DrawableRes borderColor: Int) {
        val firstPassword = binding.newPasswordEditText.text.toString()
        val secondPassword = binding.repeatPasswordEditText.text.toString()

        val passwordRepeatResult =
            validationsProvider.fourthPasswordConditionValid(firstPassword, secondPassword)
        if (passwordRepeatResult is ValidationResult.Success) {
            binding.repeatPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
            binding.fourthMust.setTextColor(
                ContextCompat.getColor(
                    binding.fourthMust.context,
                    R.color.dtWhite
                )
            )
        } else {
            binding.fourthMust.setTextColor(ContextCompat.getColor(binding.fourthMust.context, errorColor))
            binding.repeatPasswordInputContainer.setBackgroundResource(borderColor)
        }
    }

    private fun checkNew(@ColorRes errorColor: Int, @DrawableRes borderColor: Int) {

        // Each of the three rules is checked separately on the current new-password text, and each
        // result colors its own row.
        val validation = validationsProvider.firstPasswordConditionValid(
            binding.newPasswordEditText.text.toString()
        ) is ValidationResult.Success


        val allDigits = validationsProvider.secondPasswordConditionValid(
            binding.newPasswordEditText.text.toString()
        ) is ValidationResult.Success

        val passwordLengthValid = validationsProvider.thirdPasswordConditionValid(
            binding.newPasswordEditText.text.toString()
        ) is ValidationResult.Success

        // Example: if only the first rule passes, firstMust turns white, secondMust and thirdMust
        // take errorColor, and the border becomes borderColor.
        binding.firstMust.setColorToText(if (validation) R.color.dtWhite else errorColor)
        binding.secondMust.setColorToText(if (allDigits) R.color.dtWhite else errorColor)
        binding.thirdMust.setColorToText(if (passwordLengthValid) R.color.dtWhite else errorColor)

        // These two conditions are complementary, so exactly one background is applied on each
        // call.
        if (!validation || !allDigits || !passwordLengthValid) {
            binding.newPasswordInputContainer.setBackgroundResource(borderColor)
        }

        if (validation && allDigits && passwordLengthValid) {
            binding.newPasswordInputContainer.setBackgroundResource(R.drawable.bg_textinputlayout_border)
        }
    }

}
