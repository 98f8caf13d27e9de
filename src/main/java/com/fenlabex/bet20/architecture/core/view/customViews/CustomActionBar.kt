/*
 * An action bar view that inflates its layout into itself and is configured mainly through init.
 * init sets the title, an optional subtitle, the back or close icon, the balance and info
 * handlers, and makes the bar tall enough to include the status bar. After that, updateBalance,
 * setMenuIcon and setMenuItemClickListener adjust the balance label and the menu button. A menu
 * button click is routed to the nested OnMenuItemClickListener.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.px
import com.fenlabex.bet20.databinding.ActionbarCustomBinding

class CustomActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    val binding = ActionbarCustomBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        iconAsCross: Boolean = false,
        title: String,
        onBackClicked: (() -> Unit)? = null,
        onBalanceClicked: (() -> Unit)? = null,
        onInfoClicked: (() -> Unit)? = null,
        subTitle: String? = null,
        statusBarHeight: Int
    ) {
        binding.titleTextView.text = title
        // The subtitle and the info icon are only ever made visible here. A later call with null
        // leaves them as they were.
        subTitle?.let {
            binding.subtitleTextView.isVisible = true
            binding.subtitleTextView.text = it
        }
        // This only swaps the drawable. The icon is shown only when onBackClicked is non-null.
        if (iconAsCross) {
            binding.backImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close))
        }
        // The holder's visibility is left to updateBalance. Here it only gets touch feedback and
        // the click handler.
        onBalanceClicked?.let {
            binding.balanceLabelHolder.setOnTouchListener(ListenersUtil.onTouch())
            binding.balanceLabelHolder.setOnClickListener { onBalanceClicked() }
        }
        if (onBackClicked != null) {
            binding.backImageView.isVisible = true
            binding.backImageView.setOnTouchListener(ListenersUtil.onTouch())
            binding.backImageView.setOnClickListener { onBackClicked() }
        } else {
            binding.backImageView.isGone = true
            // With the back icon gone, the title gets the padding2x dimension as left padding.
            binding.titleTextView.setPadding(resources.getDimension(R.dimen.padding2x).toInt(), 0, 0, 0)
        }
        onInfoClicked?.let {
            binding.icInfo.isVisible = true
            binding.icInfo.setOnClickListener { onInfoClicked() }
        }
        // The guideline and height include the status bar, e.g. a status bar of 24 px gives 24 +
        // 56.px.
        binding.statusBarLine.setGuidelineBegin(statusBarHeight)
        binding.root.layoutParams.height = statusBarHeight + 56.px

    }

    fun setMenuItemClickListener(listener: OnMenuItemClickListener) {
        binding.menuItem.setOnClickListener { listener.onMenuItemCLick() }
    }

    fun setMenuIcon(iconId: Int) {
        binding.menuItem.setImageResource(iconId)
        binding.menuItem.isVisible = true
    }

    /**
     * A null balance hides the holder. The label is still set to null, which a TextView displays
     * as empty text.
     */
    fun updateBalance(balance: String?) {
        binding.balanceLabelHolder.isVisible = balance != null
        binding.balanceLabel.text = balance
    }

    interface OnMenuItemClickListener {
        fun onMenuItemCLick()
    }
}
