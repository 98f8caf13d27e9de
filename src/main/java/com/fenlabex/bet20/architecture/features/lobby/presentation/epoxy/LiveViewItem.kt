/*
 * A ConstraintLayout list item that shows a live-events banner drawn with Compose inside
 * liveItemBanner. The setLiveData prop turns a NumberOfSports into an EventBannerData, and setData
 * sets it as the banner's Compose content. While the data is null, a loader plays and the banner
 * is made invisible. When the view is recycled, the banner's composition is disposed, and a later
 * bind sets new content.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.OnViewRecycled
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.databinding.ItemHomelobbyLiveBannerItemBinding
import com.fenlabex.core_ui.presentation.components.items.LiveBannerItem
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme

class LiveViewItem : ConstraintLayout {

    /**
     * Both constructors repeat the same setup, so any change to one must be made in the other too.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_homelobby_live_banner_item)

        val binding = ItemHomelobbyLiveBannerItemBinding.bind(this)
        this.binding = binding
        this.binding.liveItemBanner.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_homelobby_live_banner_item)

        val binding = ItemHomelobbyLiveBannerItemBinding.bind(this)
        this.binding = binding
        this.binding.liveItemBanner.setOnTouchListener(ListenersUtil.onTouch())
    }

    private lateinit var binding: ItemHomelobbyLiveBannerItemBinding

    @ModelProp
    fun setLiveData(data: NumberOfSports?) {
        data?.let {
            // The content is set before the loader is stopped, so the banner has something to show
            // once it is made visible.
            setData(
                data = EventBannerData(
                    title = R.string.live,
                    eventsCount = data.count,
                    sports = data.sports,
                )
            )
            binding.loader.cancelAnimation()
            binding.loader.isGone = true
            binding.liveItemBanner.isVisible = true
        } ?: run {
            binding.loader.isVisible = true
            binding.loader.playAnimation()
            // Invisible rather than gone, so the banner keeps its space in the layout while the
            // loader runs.
            binding.liveItemBanner.isInvisible = true
        }
    }

    @ModelProp
    fun setLiveClickAction(action: (() -> Unit)?) {
        binding.liveItemBanner.setOnClickListener {
            action?.invoke()
        }
    }

    @OnViewRecycled
    fun clear() {
        // This drops the composition on recycle; the next setData call builds it again with
        // setContent.
        binding.liveItemBanner.disposeComposition()
    }

    fun setData(data: EventBannerData) {
        // All sports are counted, not only the five shown: 8 sports give 5 icons and "+3". With 5
        // or fewer, otherSports is empty. An id of 12 becomes the icon path "/sports/12.webp".
        val count = data.sports.size
        binding.liveItemBanner.setContent {
            SoftLabTheme {
                // At most five sport icons are shown; the remainder is summarized as "+N".
                LiveBannerItem(
                    title = context.getString(data.title),
                    subTitle = context.getString(R.string.event_count, data.eventsCount),
                    iconsPaths = data.sports
                        .take(5)
                        .map { "/sports/$it.webp" },
                    otherSports = if (count > 5) "+${count - 5}" else ""
                )
            }
        }
    }
}
