/*
 * Shows a lobby promo banner from a LobbyBannerData. The constructor inflates the layout and binds
 * it to this view. setData fills the texts and picks one of two image slots, and setClickAction
 * sends taps on the whole banner to a given lambda.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemLobbyDefaultBannerBinding

class LobbyBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ItemLobbyDefaultBannerBinding

    init {
        inflateSelf(R.layout.item_lobby_default_banner)
        binding = ItemLobbyDefaultBannerBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * The drawable goes into either the full-width image or the right-side image, and the other
     * slot is set GONE. A reused view therefore does not keep the image slot from earlier data.
     */
    fun setData(data: LobbyBannerData) = with(binding) {
        bannerHeader.setText(data.headerResource)
        bannerLabel.setText(data.labelResource)
        if (data.isFullBannerImage) {
            rightSideBannerImg.visibility = View.GONE
            fullBannerImg.visibility = View.VISIBLE
            fullBannerImg.setImageDrawable(
                ContextCompat.getDrawable(context, data.imageResource)
            )
        } else {
            rightSideBannerImg.visibility = View.VISIBLE
            fullBannerImg.visibility = View.GONE
            rightSideBannerImg.setImageDrawable(
                ContextCompat.getDrawable(context, data.imageResource)
            )
        }
        badgeNewImage.visibility = if (data.isActiveBadgeNew) View.VISIBLE else View.GONE
    }

    /**
     * The lambda is read only when the click happens, so a null action still installs a listener
     * that does nothing.
     */
    fun setClickAction(action: (() -> Unit)?) = binding.root.setOnClickListener { action?.invoke() }

    /**
     * The text fields hold string resource ids and the image holds a drawable id, not literal
     * content. Both flags default to false, which gives a right-side image and a hidden badge.
     */
    data class LobbyBannerData(
        @StringRes val headerResource: Int,
        @StringRes val labelResource: Int,
        @DrawableRes val imageResource: Int,
        val isFullBannerImage: Boolean = false,
        val isActiveBadgeNew: Boolean = false
    )
}
