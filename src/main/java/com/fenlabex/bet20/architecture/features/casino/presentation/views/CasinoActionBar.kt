/*
 * A toolbar view that inflates its layout into itself. It is set up through init, and later calls
 * to updateBalance change the balance text. init sets the title, the back icon and click handlers,
 * and how far the content sits below the status bar. updateBalance shows or hides the balance
 * section.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.ViewCasinoActionBarBinding

class CasinoActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewCasinoActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        iconAsCross: Boolean = false,
        title: Any,
        onBackClicked: () -> Unit,
        onBalanceClicked: (() -> Unit)? = null,
        statusBarHeight: Int
    ) {
        // An Int is treated as a string resource id and a String as literal text; any other type
        // leaves the title as inflated.
        when (title) {
            is Int -> binding.actionBarTitle.setText(title)
            is String -> binding.actionBarTitle.setText(title)
        }

        if (iconAsCross) {
            binding.actionBarIconBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close))
        }

        // Balance taps get handlers only when a callback is given; otherwise the holder keeps no
        // click listener here.
        onBalanceClicked?.let { nonNullOnBalanceClicked ->
            binding.balanceLabelHolder.setOnTouchListener(ListenersUtil.onTouch())
            binding.balanceLabelHolder.setOnClickListener { nonNullOnBalanceClicked() }
        }

        binding.actionBarIconBack.setOnTouchListener(ListenersUtil.onTouch())
        binding.actionBarIconBack.setOnClickListener {
            onBackClicked()
        }

        // The guideline starts statusBarHeight pixels from the top, so the bar's content sits
        // below that strip.
        binding.statusBarLine.setGuidelineBegin(statusBarHeight)
    }

    fun updateBalance(balance: String?) {
        // A null balance makes the holder GONE so it takes no space; any non-null value, even an
        // empty one, shows it.
        balance?.let {
            binding.balanceLabelHolder.isVisible = true
            binding.balanceLabel.text = it
        } ?: run {
            binding.balanceLabelHolder.isGone = true
        }
    }
}
