/*
 * A form field that shows either a tappable action row or an editable text input, picked by
 * whether the field model carries a click callback, and checks the entered value through the
 * injected ValidationsProvider. setData has to run first: it stores the model that every later
 * method reads for the id, the limits and the callback, and it attaches the text and focus
 * listeners. Typing writes each change back into the model's text and checks length and characters
 * as the user types. Losing focus runs the wider checks, and validateWithExistingText runs them on
 * demand. setError and setNormalBorder record the outcome in uiState, so the border can be redrawn
 * when focus returns.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel
import com.fenlabex.bet20.databinding.FieldUserInfoBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates FieldUserInfoBinding into itself and gets ValidationsProvider through Koin, so a Koin
 * context must be started before the provider is first used.
 */
class UserInfoFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    /**
     * The last border outcome, kept so that a focus gain can show the same error message again or
     * the normal border.
     */
    sealed class UiState {
        object Usual : UiState()
        class Error(val errorString: String?) : UiState()
    }

    /**
     * Null until setData runs; isVisible, getFieldText and the border helpers then act as if there
     * were no click callback.
     */
    private var data: UserInfoFieldModel.UsualField? = null
    private val binding: FieldUserInfoBinding =
        FieldUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved lazily on first access, which is the first validation call.
     */
    private val validationsProvider: ValidationsProvider by inject()
    private var uiState: UiState = UiState.Usual

    /**
     * Disables only the inner input and dims the whole view to a quarter of full opacity when
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.inputText.isEnabled = enabled
        binding.root.alpha = if (enabled) 1f else 0.25f
    }

    /**
     * For "birthday" and "currency", the label filled in action mode takes priority when it is not
     * empty; otherwise the editable input's text is returned.
     */
    fun getFieldText(): String {
        if (data?.id == "birthday" || data?.id == "currency") {
            if (binding.text.text.isNotEmpty()) {
                return binding.text.text.toString()
            }
        }

        return binding.inputText.text.toString()
    }

    /**
     * Returns false before setData has supplied a model.
     */
    fun isVisible(): Boolean {
        return data?.isVisible ?: false
    }

    /**
     * Action mode is chosen when onClick is set, and input mode otherwise; the two holders are
     * shown or hidden to match.
     */
    fun setData(data: UserInfoFieldModel.UsualField) {
        setEnabled(data.isEnabled)

        this.data = data
        var fieldText: String? = data.text

        // An empty starting value is marked with the yellow border; this.data is already set, so
        // the helper picks the right holder.
        if (fieldText.isNullOrEmpty()) {
            setYellowBolder()
        }

        // The input type changes only when the model provides one; otherwise the layout's own type
        // stays.
        data.inputType?.let { binding.inputText.inputType = it }

        if (data.onClick != null) {
            binding.actionHolder.setOnTouchListener(ListenersUtil.onTouch())
            // The callback receives the field id, so one handler can serve several fields.
            binding.actionHolder.setOnClickListener { data.onClick!!.invoke(data.id) }
            binding.inputHolder.visibility = GONE
            binding.actionHolder.visibility = VISIBLE

            // With no value only the hint shows; with a value the hint moves to upperHint above
            // the displayed text.
            if (fieldText.isNullOrEmpty()) {
                binding.hint.visibility = VISIBLE
                binding.textHolder.visibility = GONE
                binding.hint.setText(data.hint)
            } else {
                binding.textHolder.visibility = VISIBLE
                binding.hint.visibility = GONE
                binding.upperHint.setText(data.hint)
                binding.text.text = data.text
                binding.actionHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border)
                setNormalBorder()
            }

        } else {
            val textInputLayout = TextInputLayout(context)
            val editText = TextInputEditText(textInputLayout.context)
            textInputLayout.hint = context.getString(data.hint)
            fieldText = data.text
            editText.setText(fieldText)

            binding.actionHolder.visibility = GONE
            binding.inputHolder.visibility = VISIBLE

            // The hint and text reach the bound input after a 100 ms delay on the main thread. By
            // then the listeners below are attached, so this setText runs onTextChanged, which
            // saves the text into the model and validates it.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binding.inputLayout.hint = context.getString(data.hint)
                binding.inputText.setText(data.text)
            }

            applyOnTextChange(data)
            applyOnFocusChange(data)
        }
    }

    /**
     * Live validation on every edit. The branches are checked in order and the first match wins:
     * empty, then too long, then bad characters, then the normal border.
     */
    private fun applyOnTextChange(data: UserInfoFieldModel.UsualField) {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s


                // Saved before validation, so the model's text always matches what was typed, even
                // when the value is invalid.
                saveInput(text.toString(), data)


                val maxLengthResult =
                    validationsProvider.maxLengthValid(text.toString(), data.maxLength)
                val charactersResult =
                    validationsProvider.charactersValid(
                        text.toString(),
                        data.allowSpecialCharacters,
                        data.id
                    )
                // An empty field keeps the plain border while being edited and turns yellow when
                // it is emptied without focus.
                if (text?.isEmpty() == true) {
                    if (binding.inputText.hasFocus()) {
                        setNormalBorder()
                    } else {
                        setYellowBolder()
                    }
                } else if (maxLengthResult is ValidationResult.Error) {
                    // Drops the last character. With maxLength 10 and 11 typed characters, it
                    // keeps 10. This setText runs the watcher again at once with 10 characters,
                    // which can reset the border; the setError call below runs after that and
                    // wins.
                    binding.inputText.setText(
                        text.toString().substring(0, text.toString().length - 1)
                    )
                    // Moves the cursor to the end, because setText otherwise puts it back at the
                    // start.
                    binding.inputText.setSelection(binding.inputText.length())
                    setError(maxLengthResult.error)
                } else if (charactersResult is ValidationResult.Error) {
                    setError(charactersResult.error)
                } else if (binding.inputText.hasFocus()
                    || (data.id == "country" && text.toString().isNotEmpty())
                    || (data.id == "currency" && text.toString().isNotEmpty())
                ) {
                    // The normal border is restored while focused, or for non-empty "country" or
                    // "currency" values.
                    setNormalBorder()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Returning false lets the keyboard action go through its default handling.
        binding.inputText.setOnEditorActionListener { _, _, _ ->
            false
        }
    }

    /**
     * Returns true when a check fails or no model is set, and false when the value passes. The
     * first failing check, in the order below, sets its message.
     */
    fun validateWithExistingText(id: String): Boolean {
        var canContinue = false

        data?.let { data ->
            val text = if ((id == "birthday" || id == "currency") && binding.text.text.toString().isNotEmpty()) {
                binding.text.text.toString()
            } else {
                binding.inputText.text.toString()
            }

            val minLengthResult = validationsProvider.minLengthValid(text, data.minLength)
            val notOnlyNumbersResult =
                validationsProvider.notOnlyNumbersValid(text, data.onlyNumbersForbidden)
            val notOnlyLettersResult =
                validationsProvider.notOnlyLettersValid(text, data.onlyLettersForbidden)
            // Uses notFieldIsBlank, while the focus listener uses notOnlySpacesValid for the same
            // position in the chain.
            val notOnlySpacesResult = validationsProvider.notFieldIsBlank(text)
            val charactersResult =
                validationsProvider.charactersValid(text, data.allowSpecialCharacters, data.id)

            // The empty check reads the model's text, which saveInput keeps in step with typing in
            // input mode, rather than the local text.
            val notEmptyResult = validationsProvider.notEmptyValid(data.text)
            if (notEmptyResult is ValidationResult.Error) {
                setError(notEmptyResult.error)
                canContinue = true
            } else if (minLengthResult is ValidationResult.Error) {
                setError(minLengthResult.error)
                canContinue = true
            } else if (notOnlyNumbersResult is ValidationResult.Error) {
                setError(notOnlyNumbersResult.error)
                canContinue = true
            } else if (notOnlyLettersResult is ValidationResult.Error) {
                setError(notOnlyLettersResult.error)
                canContinue = true
            } else if (charactersResult is ValidationResult.Error) {
                setError(charactersResult.error)
                canContinue = true
            } else if (notOnlySpacesResult is ValidationResult.Error) {
                setError(notOnlySpacesResult.error)
                canContinue = true
            } else {
                if (id == "email") {
                    val validationResult = validationsProvider.emailValid(text)
                    if (validationResult is ValidationResult.Error) {
                        canContinue = true
                        setError(validationResult.error)
                    } else if (validationResult is ValidationResult.Success) {
                        setNormalBorder()
                    } else {
                        // An email result that is neither Error nor Success is still counted as a
                        // failure.
                        canContinue = true
                    }
                } else {
                    setNormalBorder()
                }
            }
        }

        if (data == null) {
            canContinue = true
        }

        return canContinue
    }

    /**
     * When focus is lost, it runs the same chain as validateWithExistingText, but with no empty
     * check and no return value. When focus is gained, it redraws whatever uiState last recorded.
     */
    private fun applyOnFocusChange(data: UserInfoFieldModel.UsualField) {
        binding.inputText.setOnFocusChangeListener { v, _ ->
            if (!v.hasFocus()) {
                val text = binding.inputText.text.toString()
                val minLengthResult = validationsProvider.minLengthValid(text, data.minLength)
                val notOnlyNumbersResult =
                    validationsProvider.notOnlyNumbersValid(text, data.onlyNumbersForbidden)
                val notOnlyLettersResult =
                    validationsProvider.notOnlyLettersValid(text, data.onlyLettersForbidden)
                val notOnlySpacesResult = validationsProvider.notOnlySpacesValid(text)
                val charactersResult =
                    validationsProvider.charactersValid(text, data.allowSpecialCharacters, data.id)

                if (minLengthResult is ValidationResult.Error) {
                    setError(minLengthResult.error)
                } else if (notOnlyNumbersResult is ValidationResult.Error) {
                    setError(notOnlyNumbersResult.error)
                } else if (notOnlyLettersResult is ValidationResult.Error) {
                    setError(notOnlyLettersResult.error)
                } else if (charactersResult is ValidationResult.Error) {
                    setError(charactersResult.error)
                } else if (notOnlySpacesResult is ValidationResult.Error) {
                    setError(notOnlySpacesResult.error)
                } else if (data.id == "email") {
                    val validationResult = validationsProvider.emailValid(text)
                    if (validationResult is ValidationResult.Error) {
                        setError(validationResult.error)
                    }
                } else {
                    setNormalBorder()
                }
            } else {
                when (val state = uiState) {
                    is UiState.Usual -> setNormalBorder()
                    is UiState.Error -> setError(state.errorString)
                }
            }
        }
    }

    /**
     * Changes only the background; uiState and any visible error text stay as they are.
     */
    private fun setYellowBolder() {
        if (data?.onClick != null) {
            binding.actionHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border_yellow)
        } else {
            binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_yellow)
        }
    }

    /**
     * Clears the error text and sets uiState to Usual, so a later focus gain will not show the
     * error again.
     */
    private fun setNormalBorder() {
        uiState = UiState.Usual
        binding.inputError.visibility = GONE
        binding.inputError.text = ""
        if (data?.onClick != null) {
            binding.actionHolder.setBackgroundResource(
                R.drawable.bg_textinputlayout_border
            )
        } else {
            binding.inputLayout.setBackgroundResource(
                R.drawable.bg_textinputlayout_border
            )
        }
    }

    /**
     * Public, so callers can show errors that come from outside, such as server messages; the
     * holder that is tinted follows the current mode.
     */
    fun setError(error: String?) {
        uiState = UiState.Error(error)
        binding.inputError.visibility = VISIBLE
        binding.inputError.text = error


        if (data?.onClick != null) {
            binding.actionHolder.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
        } else {
            binding.inputLayout.setBackgroundResource(
                R.drawable.bg_textinputlayout_border_error
            )
        }
    }

    private fun changeHintColor(view: UserInfoFieldView, colorIdRes: Int) {
        view.binding.inputLayout.setTextInputLayoutHintColor(view.context, colorIdRes)
    }

    /**
     * The hint turns white when the value is empty and grey when it fits maxLength or has no
     * limit. A value longer than maxLength leaves the color unchanged. The limit comes from the
     * parameter, but the text is stored into this.data.
     */
    private fun saveInput(input: String, data: UserInfoFieldModel.UsualField) {
        this.data?.text = input
        when {
            input.isEmpty() -> {
                changeHintColor(this, R.color.dtWhite)
            }

            data.maxLength == null -> {
                changeHintColor(this, R.color.dtGrayFont)
            }

            input.length <= data.maxLength -> {
                changeHintColor(this, R.color.dtGrayFont)
            }
        }
    }

    /**
     * Sets only the default hint color, applied as a single-color state list.
     */
    private fun TextInputLayout.setTextInputLayoutHintColor(context: Context, colorIdRes: Int) {
        defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorIdRes))
    }
}
