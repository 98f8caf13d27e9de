/*
 * Lobby banner that shows a localized title, an event count, up to five sport icons and a "+N"
 * counter for the rest, with a looping loader in its place while data is missing. setSportData is
 * the entry point for sport counts: it wraps them in EventBannerData with a fixed title and
 * background and passes them to setData, which fills every child view from that record. Loader and
 * banner visibility are switched together, so exactly one of them shows.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.databinding.ItemHomelobbySportBannerItemBinding

class SportViewItem : ConstraintLayout {

    /**
     * Each constructor inflates the layout into this view and binds it before anything else,
     * because binding has no initializer and every later method reads it.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_homelobby_sport_banner_item)
        binding = ItemHomelobbySportBannerItemBinding.bind(this)

        // The touch listener from ListenersUtil is attached once here, and setSportClickAction
        // later adds the click listener to the same banner view.
        binding.banner.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_homelobby_sport_banner_item)
        binding = ItemHomelobbySportBannerItemBinding.bind(this)

        binding.banner.setOnTouchListener(ListenersUtil.onTouch())
    }

    private val binding: ItemHomelobbySportBannerItemBinding

    /**
     * A null argument means the data is still loading, so the loader plays and the banner turns
     * INVISIBLE. INVISIBLE keeps the banner's space in the layout, so nothing shifts when it
     * appears. Non-null data fills the banner first, then stops the loader animation before hiding
     * it.
     */
    fun setSportData(data: NumberOfSports?) =
        data?.let {
            setData(
                data = EventBannerData(
                    title = R.string.sport,
                    eventsCount = it.count,
                    sports = it.sports,
                    background = R.drawable.bg_prematch_banner_background
                )
            )

            binding.loader.cancelAnimation()
            binding.loader.visibility = GONE
            binding.banner.visibility = VISIBLE
        } ?: run {
            binding.loader.visibility = VISIBLE
            binding.loader.playAnimation()
            binding.banner.visibility = INVISIBLE
        }

    /**
     * A listener is installed even for a null action, so the banner stays clickable but a click
     * does nothing.
     */
    fun setSportClickAction(action: (() -> Unit)?) = binding.banner.setOnClickListener { action?.invoke() }

    /**
     * Icons without a sport are hidden and the "+N" text is cleared when there are five or fewer
     * sports, so a reused view bound to a shorter list drops its earlier icons and counter.
     */
    fun setData(data: EventBannerData) {
        val sportCount = data.sports.size

        binding.title.setText(data.title)
        binding.subtitle.setText(context.getString(R.string.event_count, data.eventsCount))

        // Worked example: seven sports show icons 1 to 5 and "+2", while three sports show icons 1
        // to 3, hide icons 4 and 5 and leave the counter empty. Each shown icon loads
        // sports/<id>.webp from assets and is tinted white.
        binding.sportIcon1.visibility = if (sportCount > 0) VISIBLE else GONE
        if (sportCount > 0) {
            with(binding.sportIcon1) {
                setAssetsImage("sports/${data.sports[0]}.webp")
                setImageColor(R.color.dtWhite)
            }
        }
        binding.sportIcon2.visibility = if (sportCount > 1) VISIBLE else GONE
        if (sportCount > 1) {
            with(binding.sportIcon2) {
                setAssetsImage("sports/${data.sports[1]}.webp")
                setImageColor(R.color.dtWhite)
            }
        }
        binding.sportIcon3.visibility = if (sportCount > 2) VISIBLE else GONE
        if (sportCount > 2) {
            with(binding.sportIcon3) {
                setAssetsImage("sports/${data.sports[2]}.webp")
                setImageColor(R.color.dtWhite)
            }
        }
        binding.sportIcon4.visibility = if (sportCount > 3) VISIBLE else GONE
        if (sportCount > 3) {
            with(binding.sportIcon4) {
                setAssetsImage("sports/${data.sports[3]}.webp")
                setImageColor(R.color.dtWhite)
            }
        }
        binding.sportIcon5.visibility = if (sportCount > 4) VISIBLE else GONE
        if (sportCount > 4) {
            with(binding.sportIcon5) {
                setAssetsImage("sports/${data.sports[4]}.webp")
                setImageColor(R.color.dtWhite)
            }
        }
        // Sports beyond the five icons are shown as a "+N" counter
        binding.otherSportsCount.text = if (sportCount > 5) "+${sportCount - 5}" else ""

        binding.banner.setBackgroundResource(data.background)

        // Backgrounds other than the prematch one get colored outline shadows, which only API 28
        // and later support, so older versions drop the elevation instead. setSportData always
        // passes the prematch background, so that path takes the first branch.
        if (data.background == R.drawable.bg_prematch_banner_background) {
            binding.banner.elevation = 0f
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                binding.banner.outlineAmbientShadowColor = context.getColor(R.color.dtLive60)
                binding.banner.outlineSpotShadowColor = context.getColor(R.color.dtLive60)
            } else {
                binding.banner.elevation = 0f
            }
        }
    }

    /**
     * Data passed to setData. title is a string resource and background a drawable resource.
     * sports holds the sport ids used to build icon asset paths, and only the first five of them
     * become icons.
     */
    data class EventBannerData(
        val title: Int,
        val eventsCount: Int,
        val sports: List<Long>,
        val background: Int
    )
}
