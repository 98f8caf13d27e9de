/*
 * A LinearLayout inflates the registration step layout into itself and marks which of two
 * registration steps is current by swapping the drawable of its registrationStep image. Callers
 * register a tap handler through initialize and change the image with selectFirstStep or
 * selectSecondStep.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ItemRegistrationStepBinding

class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private val binding = ItemRegistrationStepBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Calling this again replaces the earlier listener. With null, the root still takes taps but
     * does nothing.
     */
    fun initialize(onStepClick: (() -> Unit)? = null) {
        binding.root.setOnClickListener {
            onStepClick?.invoke()
        }
    }

    fun selectFirstStep() {
        binding.registrationStep.setImageDrawable(
            ContextCompat.getDrawable(binding.registrationStep.context,
                R.drawable.ic_step_one)
        )
    }

    fun selectSecondStep() {
        binding.registrationStep.setImageDrawable(
            ContextCompat.getDrawable(binding.registrationStep.context,
                R.drawable.ic_step_two)
        )
    }
}
