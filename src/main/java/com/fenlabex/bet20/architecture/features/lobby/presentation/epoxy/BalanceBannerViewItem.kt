/*
 * A FrameLayout list item that shows a balance string with a banner tap and a deposit-button tap,
 * each wired to a lambda. Each constructor inflates the same layout, binds it and puts the shared
 * touch listener from ListenersUtil on the banner and the button. While the balance is null, a
 * looping loader plays in its place.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemHomelobbyUserBalanceBannerBinding

class BalanceBannerViewItem : FrameLayout {

    /**
     * Both constructors repeat the same setup, so any change to one must be made in the other too.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_homelobby_user_balance_banner)

        val binding = ItemHomelobbyUserBalanceBannerBinding.bind(this)
        this.binding = binding
        this.binding.depositButton.setOnTouchListener(ListenersUtil.onTouch())
        this.binding.balanceBanner.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_homelobby_user_balance_banner)

        val binding = ItemHomelobbyUserBalanceBannerBinding.bind(this)
        this.binding = binding
        this.binding.depositButton.setOnTouchListener(ListenersUtil.onTouch())
        this.binding.balanceBanner.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * Assigned in either constructor before any model prop setter can run, so the setters may read
     * it without a check.
     */
    private lateinit var binding: ItemHomelobbyUserBalanceBannerBinding

    @ModelProp
    fun setData(data: String?) {
        // Null means the balance is still loading, so the loader is shown and played; a value
        // stops and hides the loader before the text is set.
        data?.let {
            binding.loaderView.cancelAnimation()
            binding.loaderView.isGone = true
            binding.balanceTextView.text = data
        } ?: run {
            binding.loaderView.playAnimation()
            binding.loaderView.isVisible = true
        }
    }

    @ModelProp
    fun setClickRootAction(action: (() -> Unit)?) {
        // A listener is set even for a null action; a tap then does nothing.
        binding.balanceBanner.setOnClickListener {
            action?.invoke()
        }
    }

    @ModelProp
    fun setClickDepositAction(action: (() -> Unit)?) {
        binding.depositButton.setOnClickListener {
            action?.invoke()
        }
    }
}
