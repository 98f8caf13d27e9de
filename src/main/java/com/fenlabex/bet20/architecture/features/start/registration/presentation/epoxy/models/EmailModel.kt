/*
 * A LinearLayout shows an email input and, when EmailData enables it, a numeric confirmation-code
 * field with a send button. The init block ties the email border to text and focus changes.
 * setData detaches the watchers from the previous call, fills the field, then takes either the
 * plain email path or the email-plus-code path, so rebinding does not stack listeners. Checks come
 * from an injected ValidationsProvider. setEmailError and setEmailCodeError push caller-supplied
 * error text into the matching field.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.setTextInputLayoutHintColor
import com.fenlabex.bet20.architecture.features.start.registration.data.models.EmailData
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.databinding.ViewEmailConfirmFieldBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmailModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle), KoinComponent {

    private val binding = ViewEmailConfirmFieldBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Koin's inject is lazy, so the provider is resolved on first use, not at construction.
     */
    private val validationsProvider by inject<ValidationsProvider>()
    /**
     * These hold the listeners added by the last setData so the next call can detach them; they
     * stay null until a code path assigns them.
     */
    private var emailWatcher: TextWatcher? = null
    private var emailCodeWatcher: TextWatcher? = null

    init {
        binding.emailInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text restores the plain border. Non-empty text switches to the filled border
            // only while focused; otherwise the background is left unchanged.
            override fun afterTextChanged(s: Editable?) {
                when {
                    s.isNullOrEmpty() -> {
                        binding.emailInputHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                    }

                    binding.emailInputText.hasFocus() -> {
                        binding.emailInputHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill)
                    }
                }
            }
        })

        // Losing focus always restores the plain border, even over an error border or existing
        // text.
        binding.emailInputText.setOnFocusChangeListener { v, _ ->
            if (!v.hasFocus()) {
                binding.emailInputHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border)
            }
        }
    }

    fun setData(data: EmailData) {
        // Old watchers must go first, or the setText below would fire callbacks bound to the
        // previous EmailData.
        emailWatcher?.let { binding.emailInputText.removeTextChangedListener(it) }
        emailCodeWatcher?.let { binding.emailCodeView.inputText.removeTextChangedListener(it) }
        if (data.isEmailEnabled) {
            visibility = View.VISIBLE
            with(binding) {
                emailCodeView.root.visibility = View.VISIBLE
                // No new watcher is attached yet, so filling the field here does not call
                // onEmailChanged.
                emailInputText.setText(data.email)
                when {
                    data.isEmailCodeEnabled -> {
                        // The send button state is set from the initial email because no watcher
                        // has run for it.
                        emailValidationCheck(data.email ?: "")
                        emailWithSendBtn(data)
                        emailCodeField(data)
                    }

                    else -> {
                        emailField(data)
                    }
                }
            }

        } else {
            visibility = View.GONE
        }
    }

    override fun clearFocus() {
        super.clearFocus()
        binding.emailInputText.clearFocus()
    }

    /**
     * Each call adds a text listener; setData removes the one added by an earlier call.
     */
    private fun emailCodeField(data: EmailData) {
        with(binding.emailCodeView) {
            // doOnTextChanged returns the TextWatcher it adds, which is kept so setData can remove
            // it.
            emailCodeWatcher = inputText.doOnTextChanged { s, _, _, _ ->
                val text = s.toString()

                if (inputText.hasFocus()) {
                    // Only edits made while the code field is focused are reported to the caller.
                    data.emailCodeChanged?.invoke(text)
                }

                // An Error for the limit of 6 makes the branch below drop the last character. That
                // setText re-runs this watcher with the shorter text.
                val lengthEmailCode = validationsProvider.maxLengthValid(text, 6)

                binding.emailCodeView.inputLayout.setTextInputLayoutHintColor(
                    if (text.length > 6 && text.isEmpty()) {
                        R.color.dtWhite
                    } else {
                        R.color.dtGrayFont
                    }
                )

                when (lengthEmailCode) {
                    is ValidationResult.Error -> {
                        // Drop the last typed character when the code is too long
                        val input = s.toString()
                        inputText.setText(input.substring(0, input.length - 1))
                        inputText.setSelection(inputText.length())

                        setEmailCodeError(lengthEmailCode.error)
                    }

                    else -> {
                        // Error text and border are reset only while focused, so changes made
                        // without focus leave an error from setEmailCodeError visible.
                        if (inputText.hasFocus()) {
                            inputError.text = ""
                            inputError.isVisible = false
                            inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null, empty or provider-rejected email disables the send button, and anything else enables
     * it. isValidationSuccess is written alongside each state.
     */
    private fun emailValidationCheck(s: String?) {
        if (validationsProvider.emailValid(s) is ValidationResult.Error || s.isNullOrEmpty()) {
            binding.sendButton.isValidationSuccess = true
            binding.sendButton.disableSendBtnState()
        } else {
            binding.sendButton.isValidationSuccess = false
            binding.sendButton.enableSendBtnState()
        }
    }

    private fun emailWithSendBtn(data: EmailData) {
        with(binding) {
            sendButton.isVisible = true
            emailCodeView.root.visibility = View.VISIBLE
            emailCodeView.inputLayout.setHint(R.string.confirmationCode)
            emailCodeView.inputText.inputType = InputType.TYPE_CLASS_NUMBER

            emailWatcher = emailInputText.doOnTextChanged { s, _, _, _ ->
                setEmailInputBackground(s.toString())

                data.onEmailChanged?.invoke(s.toString())

                // Any email edit clears the resend flag before the button state is recomputed.
                binding.sendButton.isResend = false
                emailValidationCheck(s.toString())
            }

            // The send callback and timer from EmailData are passed to the button together.
            sendButton.setClickListener(data.onSendButtonClick, data.timer)
        }
    }

    private fun emailField(data: EmailData) {
        with(binding) {
            emailCodeView.root.visibility = View.GONE
            sendButton.visibility = View.GONE

            emailWatcher = emailInputText.doOnTextChanged { s, _, _, _ ->
                setEmailInputBackground(s.toString())

                data.onEmailChanged?.invoke(s.toString())
            }
        }
    }

    /**
     * The next email edit hides this through setEmailInputBackground, and losing focus resets the
     * border.
     */
    fun setEmailError(error: String?) {
        with(binding) {
            emailInputHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
            inputEmailError.visibility = View.VISIBLE
            inputEmailError.text = error
        }
    }

    private fun setEmailInputBackground(email: String) {
        with(binding) {
            emailInputLayout.setTextInputLayoutHintColor(
                if (email.isNotEmpty() && hasFocus()) {
                    R.color.dtGrayFont
                } else {
                    R.color.dtWhite
                }
            )

            emailInputHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border)
            inputEmailError.visibility = View.GONE
        }
    }

    /**
     * Only a focused edit with a valid length in emailCodeField clears this error.
     */
    fun setEmailCodeError(error: String) {
        with(binding.emailCodeView) {
            inputError.visibility = View.VISIBLE
            inputError.text = error
            inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
        }
    }
}
