/*
 * Custom LinearLayout row for one registration field that switches between a text input and a
 * tap-to-pick action area according to its RegistrationFieldModel. updateData fills the views and
 * only then stores the model. After that, typing writes the text back into the model, reports it
 * through onSave and clears any error. data is nulled while updateData runs, so text set there is
 * not echoed back as user input.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.start.registration.data.models.FIELD_TYPE_ACTION
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.databinding.ViewInputFieldBinding

/**
 * One form field (view_input_field) driven by a RegistrationFieldModel: a text input, or for
 * FIELD_TYPE_ACTION a value the user picks by tapping (onClick with the field id).
 */
class FieldModel : LinearLayout {

    private val binding: ViewInputFieldBinding
    /**
     * Null until the first updateData and while it runs; onInputChanged ignores edits at those
     * times.
     */
    private var data: RegistrationFieldModel? = null

    /**
     * Current text of the input, read from the view rather than from data.
     */
    val input: String get() = binding.inputText.text.toString()

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.view_input_field)
        binding = ViewInputFieldBinding.bind(this)
        // The listener is set once per view and reaches the current field through data, so
        // rebinding needs no new listener.
        binding.inputText.doAfterTextChanged { onInputChanged(it.toString()) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.view_input_field)
        binding = ViewInputFieldBinding.bind(this)
        binding.inputText.doAfterTextChanged { onInputChanged(it.toString()) }
    }

    fun updateData(data: RegistrationFieldModel) {
        // Cleared first so that the setText below reaches onInputChanged while data is null and is
        // dropped.
        this.data = null
        val isAction = data.fieldType == FIELD_TYPE_ACTION
        binding.inputHolder.isVisible = !isAction
        binding.inputLayout.isVisible = !isAction
        binding.inputText.isVisible = !isAction
        binding.actionHolder.isVisible = isAction
        binding.textHolder.isVisible = isAction
        binding.text.isVisible = isAction
        binding.inputLayout.hint = data.hint
        binding.hint.text = data.hint
        binding.upperHint.text = data.hint
        // A null fieldDetails leaves the old details text in place but hides it.
        data.fieldDetails?.let { binding.inputDetails.setText(it) }
        binding.inputDetails.isVisible = data.fieldDetails != null
        if (isAction) {
            binding.text.text = data.text.orEmpty()
            binding.actionHolder.isEnabled = !data.actionDisabled
            binding.actionHolder.alpha = if (data.actionDisabled) 0.5f else 1f
            // The listener captures the data of this call, and a later updateData installs a new
            // one.
            binding.actionHolder.setOnClickListener { if (!data.actionDisabled) data.onClick?.invoke(data.id) }
        } else {
            // Each value that is present replaces the earlier setting; an absent one leaves
            // whatever an earlier updateData set on this view.
            data.maxLength?.let { binding.inputText.filters = arrayOf(InputFilter.LengthFilter(it)) }
            data.inputType?.let { binding.inputText.inputType = it }
            data.maxLines?.let { binding.inputText.maxLines = it }
            // Rewriting only when the text differs keeps the cursor where it is and avoids a
            // needless change callback.
            if (binding.inputText.text.toString() != data.text.orEmpty()) binding.inputText.setText(data.text.orEmpty())
        }
        (data.errorData.error as? String)?.let { setError(it) } ?: onNoError()
        // Stored only after every view is set; from here on, user edits reach this model.
        this.data = data
    }

    private fun onInputChanged(value: String) {
        val field = data ?: return
        // Writes into the model object itself, so a later updateData with the same object shows
        // the typed text.
        field.text = value
        field.onSave?.invoke(field.id, value)
        // Any edit clears a shown error until the next setError or updateData.
        onNoError()
    }

    fun setError(error: String) {
        // An empty message hides the error text but still draws the error border.
        binding.inputError.isVisible = error.isNotEmpty()
        binding.inputError.text = error
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_error)
    }

    fun onNoError() {
        binding.inputError.isVisible = false
        binding.inputError.text = ""
        binding.inputLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border)
    }
}
