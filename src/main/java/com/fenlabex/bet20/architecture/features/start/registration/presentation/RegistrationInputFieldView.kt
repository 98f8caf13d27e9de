/*
 * A single text field for a multi-step registration form, inflated from a view binding, that
 * checks its input while typing, when focus leaves, and when validate is called. setUp must run
 * before any text change or validate call, because it sets the lateinit name and attaches the
 * text, focus and editor-action listeners. Every check writes its message into the shared error
 * field and returns false; onNoError clears that message and showError displays it. Text that fits
 * within maxLength is passed to the listener under name when saveInput is set, and scrollAction
 * lets the host scroll to this field.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewInputFieldBinding
import java.util.regex.Pattern

class RegistrationInputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface OnFieldChangeListener {
        fun onChange(key: String, value: String?)
    }

    val binding: ViewInputFieldBinding

    lateinit var name: String
    var listener: OnFieldChangeListener? = null
    /**
     * validate checks this field only when the step passed in equals this value.
     */
    var step = 1
    /**
     * Message from the most recent failing check, read by showError in the listeners and in
     * validate.
     */
    private var error = ""

    private var minLength: Int = 0
    private var maxLength: Int? = null

    /**
     * While false, validate returns true without running any check.
     */
    var allowValidation = false

    private var saveInput = false

    private var allowSpecialCharacters = false
    private var onlyNumbersForbidden = false
    private var onlyLettersForbidden = false

    private var scrollAction: (() -> Unit)? = null

    val inputText get() = binding.inputText

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewInputFieldBinding.inflate(inflater, this, true)
    }

    fun setUp(
        name: String,
        step: Int,
        hint: String,
        maxLength: Int? = null,
        saveInput: Boolean = false,
        inputType: Int? = null,
        minLength: Int? = null,
        allowSpecialCharacters: Boolean = false,
        onlyNumbersForbidden: Boolean = false,
        onlyLettersForbidden: Boolean = false
    ) {
        this.name = name
        this.step = step
        this.allowSpecialCharacters = allowSpecialCharacters
        this.onlyNumbersForbidden = onlyNumbersForbidden
        this.onlyLettersForbidden = onlyLettersForbidden

        this.saveInput = saveInput
        this.maxLength = maxLength
        binding.inputLayout.hint = hint

        inputType?.let { binding.inputText.inputType = it }

        minLength?.let { this.minLength = it}

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                saveInput(s.toString())
                // maxLengthValid runs first because it may shorten the text, and the && stops
                // there, so charactersValid never runs on over-long input; errors here never
                // scroll.
                if (maxLengthValid(s.toString()) && charactersValid(s.toString())) onNoError()
                else showError(error, false)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Validate the field when it loses focus
        binding.inputText.setOnFocusChangeListener { view, hasFocus ->
            if (!view.hasFocus()) {
                // Only length, number, letter and character rules apply on focus loss, so an empty
                // field passes here when minLength is 0.
                val s = binding.inputText.text.toString()
                if (minLengthValid(s) && notOnlyNumbersValid(s) && notOnlyLettersValid(s) &&
                    charactersValid(s)) onNoError()
                else showError(error, false)
            }
        }

        binding.inputText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> this.scrollAction?.let { it() }
                else -> {
                }
            }
            // Returning false leaves the IME action to its default handling after scrolling.
            false
        }

    }

    /**
     * The first failing check sets the message, so order decides what the user sees: empty input
     * with minLength 3 shows cantBeEmpty, not the minimum-length message.
     */
    fun validate(step: Int): Boolean {
        if (this.step != step) return true
        if (!allowValidation) return true
        val s = binding.inputText.text.toString()
        val isValid = notEmptyValid(s) && minLengthValid(s) && emailValid(s) &&
            charactersValid(s) && notOnlyNumbersValid(s) && notOnlyLettersValid(s)
        if (isValid) onNoError()
        else showError(error)
        return isValid
    }

    /**
     * When input is longer than maxLength no branch matches, so neither the listener nor the hint
     * colour changes for that over-long text.
     */
    private fun saveInput(input: String) {
        fun doOnChange() {
            if (saveInput) listener?.onChange(name, input)
        }

        fun changeHintColor(color: Int) {
            binding.inputLayout.setTextInputLayoutHintColor(context, color)
        }

        when {
            input.isEmpty() -> {
                doOnChange()
                changeHintColor(R.color.dtWhite)
            }

            maxLength == null -> {
                doOnChange()
                changeHintColor(R.color.dtGrayFont)
            }

            input.length <= maxLength!! -> {
                doOnChange()
                changeHintColor(R.color.dtGrayFont)
            }
        }
    }

    private fun maxLengthValid(input: String): Boolean {
        maxLength?.let {
            // Only the last character is removed, and setText re-enters onTextChanged, so trimming
            // recurses: with maxLength 5, "abcdefg" becomes "abcdef" and then "abcde".
            if (input.length > maxLength!!) {
                binding.inputText.setText(input.substring(0, input.length - 1))
                binding.inputText.setSelection(binding.inputText.length())
                // The error is set after setText, because the nested onTextChanged call may
                // already have run onNoError and cleared it.
                error = context.getString(R.string.maximumLength) + " $maxLength"
                return false
            }
        }
        return true
    }

    private fun charactersValid(input: String): Boolean {
        if (allowSpecialCharacters) return true

        // \p{Alnum} without flags matches only ASCII letters and digits, so "John-Paul" passes
        // here and "O'Neil" fails.
        val pattern = "[\\p{Alnum}\\s-]*"

        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(input).matches()

        // Compared with the other patterns, this one also lists '#', ',' and '/'.
        val pattern1 = "[a-zA-Z0-9\\s-#,/]*"
        val compiledPattern1 = Pattern.compile(pattern1)
        val matcher1 = compiledPattern1.matcher(input).matches()

        val pattern2 = "[a-zA-Z0-9\\s-]*"
        val compiledPattern2 = Pattern.compile(pattern2)
        val matcher2 = compiledPattern2.matcher(input).matches()

        // For street, input that fails matcher but passes matcher1 is accepted; input that fails
        // both gets enteringSpecialCharacters and falls through to the final return false.
        if (name == "street") {
            when {
                !matcher -> {
                    error = if (!matcher1) {
                        context.getString(R.string.enteringSpecialCharacters)
                    } else {
                        return true
                    }
                }

                !matcher2 -> {
                    error = context.getString(R.string.mustContainEither)
                }

                else -> return true
                }
        } else if(name == "postcode") {
            // Postcodes only have to match pattern2, the ASCII letters, digits, whitespace and
            // hyphen set.
            if(!matcher2){
                error = context.getString(R.string.mustContainEither)
                return false
            }
            return true
        }else {
            return if (matcher)
                true
            else {
                error = context.getString(R.string.mustContainEither)
                false
            }
        }
        // Reached only through a street branch that has just set an error.
        return false
    }

    /**
     * minLength starts at 0, so this passes unless setUp supplied a value.
     */
    private fun minLengthValid(input: String): Boolean {
        if (input.length < minLength) {
            error = context.getString(R.string.minimumLength) + " $minLength"
            return false
        }
        return true
    }

    private fun notOnlyNumbersValid(input: String): Boolean {
        if (onlyNumbersForbidden) {
            // "+" needs at least one digit, so empty input does not count as only numbers.
            val pattern = "[0-9]+"
            if (Pattern.compile(pattern).matcher(input).matches()) {
                error = context.getString(R.string.onlyNumbersForbidden)
                return false
            }
        }
        return true
    }

    private fun notOnlyLettersValid(input: String): Boolean {
        if (onlyLettersForbidden) {
            // "*" also matches the empty string, so when this rule is on, both "" and "abc" fail
            // and "abc1" passes.
            val pattern = "[a-zA-Z]*"
            if (Pattern.compile(pattern).matcher(input).matches()) {
                error = context.getString(R.string.onlyLettersForbidden)
                return false
            }
        }
        return true
    }

    private fun notEmptyValid(input: String): Boolean {
        if (input.isEmpty()) {
            error = context.getString(R.string.cantBeEmpty)
            return false
        }
        return true
    }

    private fun emailValid(input: String): Boolean {
        // Only the field named "email" goes through the platform email pattern.
        if ((name == "email") && !Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            error = context.getString(R.string.emailNotValid)
            return false
        }
        return true
    }

    private fun onNoError() {
        binding.inputError.visibility = GONE
        binding.inputError.text = ""
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
        error = ""
    }

    fun initializeScrollingFeature(
        scrollAction: (() -> Unit)? = null
    ) {
        this.scrollAction = scrollAction
    }

    /**
     * The message line is hidden when error is empty, but the border still switches to the error
     * drawable.
     */
    fun showError(error: String, allowScroll: Boolean = true) {
        binding.inputError.visibility = if (error.isNotEmpty()) VISIBLE else GONE
        binding.inputError.text = error
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)

        // Scroll to this field unless the caller disabled it
        if (allowScroll && this.scrollAction != null) this.scrollAction!!()
    }

    /**
     * Setting the text goes through the TextWatcher, so after setUp it notifies the listener and
     * runs the typing checks.
     */
    fun setText(text: String) {
        binding.inputLayout.setTextInputLayoutHintColor(context, R.color.dtGrayFont)
        binding.inputText.setText(text)
    }

    fun getText(): String = binding.inputText.text.toString()

    /**
     * The field stops taking focus and long clicks, and acts as a button with touch dimming.
     */
    fun setClickListener(listener: OnClickListener) {
        binding.inputText.setOnTouchListener(onTouch())
        binding.inputText.setOnClickListener(listener)
        binding.inputText.isFocusable = false
        binding.inputText.isLongClickable = false
    }

    private fun onTouch(): OnTouchListener {
        return OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_MOVE ||
                motionEvent.action == MotionEvent.ACTION_DOWN
            ) {
                view.alpha = 0.7f
                binding.inputLayout.alpha = 0.7f
            } else if (
                motionEvent.action == MotionEvent.ACTION_CANCEL ||
                motionEvent.action == MotionEvent.ACTION_UP
            ) {
                view.alpha = 1f
                binding.inputLayout.alpha = 1f
            }
            // Returning false lets the click listener still receive the touch sequence.
            false
        }
    }

    /**
     * The hint colour is applied as a single-colour ColorStateList, so the hint looks the same in
     * every state.
     */
    private fun TextInputLayout.setTextInputLayoutHintColor(context: Context, colorIdRes: Int) {
        val hintColor: Int = ContextCompat.getColor(context, colorIdRes)
        defaultHintTextColor = ColorStateList.valueOf(hintColor)
    }

}
