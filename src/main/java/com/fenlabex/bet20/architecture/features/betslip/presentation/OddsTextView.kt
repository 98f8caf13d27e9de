/*
 * Shows a coefficient string in one of two stacked text views. updateOddStatus picks the gradient
 * view for a flagged rise or fall and the plain view otherwise, while pause forces the plain view
 * and greys it out. updateOddStatus resets the alpha that pause lowers, so calling it after pause
 * restores full opacity.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel.Odd.OddStatus
import com.fenlabex.bet20.databinding.ViewOddsTextViewBinding

/**
 * Coefficient of the bet menu (view_odds_text_view): a rise or fall is shown in its status colour
 * with the gradient text, an unchanged value in the plain text view.
 */
class OddsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewOddsTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateOddStatus(oddStatus: OddStatus, oddStrValue: String, animationRequired: Boolean = true) {
        binding.textView.alpha = 1f
        // Both views always get the text, so whichever one is made visible next already shows the
        // current value.
        binding.textView.text = oddStrValue
        binding.gradientTextView.text = oddStrValue
        // The gradient view is used only for NEW_MORE and OLD_MORE with animationRequired true.
        // USUAL, NEW_NULL and NOT_THE_SAME, or any status with animationRequired false, fall back
        // to the plain white text.
        val changed = animationRequired && (oddStatus == OddStatus.NEW_MORE || oddStatus == OddStatus.OLD_MORE)
        binding.gradientTextView.visibility = if (changed) View.VISIBLE else View.GONE
        binding.textView.visibility = if (changed) View.GONE else View.VISIBLE
        if (changed) {
            binding.gradientTextView.setTextColor(ContextCompat.getColor(context, oddStatus.color ?: R.color.dtWhite))
        } else {
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
        }
    }

    /**
     * A paused selection keeps its value but is shown greyed out.
     */
    fun pause() {
        binding.gradientTextView.visibility = View.GONE
        binding.textView.visibility = View.VISIBLE
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.dtGrayFont))
        binding.textView.alpha = 0.5f
    }
}
