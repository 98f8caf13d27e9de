/*
 * Shows up to six sport icons, loaded from asset paths into a fixed row of ImageViews, plus a "+N"
 * label counting the paths that did not fit. Both constructors inflate the same layout and collect
 * the six views in order, so input index i maps to sportIcon i. setSportsIcons only turns views
 * on. hideSportsIcons turns off every icon and the label, so a caller reusing this view should
 * hide before setting a shorter list.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.databinding.ViewSportIconsBinding

/**
 * Must match the number of ImageViews collected in sportIconsList, because the overflow count is
 * computed from it.
 */
private const val MAX_ICONS_COUNT = 6

/**
 * Asset shown for any null entry in the input list.
 */
private const val DEF_SPORT_ICON_PATH = "sports/0.webp"

class SportIconsView : RelativeLayout {
    private val binding: ViewSportIconsBinding

    private var sportIconsList: List<ImageView> = emptyList()

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.view_sport_icons)
        binding = ViewSportIconsBinding.bind(this)
        sportIconsList = listOf(
            binding.sportIcon0,
            binding.sportIcon1,
            binding.sportIcon2,
            binding.sportIcon3,
            binding.sportIcon4,
            binding.sportIcon5
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateSelf(R.layout.view_sport_icons)
        binding = ViewSportIconsBinding.bind(this)

        sportIconsList = listOf(
            binding.sportIcon0,
            binding.sportIcon1,
            binding.sportIcon2,
            binding.sportIcon3,
            binding.sportIcon4,
            binding.sportIcon5
        )
    }

    fun setSportsIcons(sportIcons: List<String?>?) {
        sportIconsList.forEachIndexed { index, imageView ->
            if (sportIcons != null && sportIcons.isNotEmpty() && sportIcons.size > index) {
                imageView.visibility = VISIBLE
                val sportIconPath = sportIcons[index] ?: DEF_SPORT_ICON_PATH
                imageView.setAssetsImage(sportIconPath)
                imageView.setImageColor(R.color.dtWhite)
            }
        }

        // Example: nine paths show six icons, and the label reads the plus string followed by 3.
        // With six or fewer paths the label is not changed.
        if (sportIcons != null &&
            sportIcons.isNotEmpty() &&
            sportIcons.size - MAX_ICONS_COUNT > 0
        ) {
            binding.otherOutcomesCount.visibility = VISIBLE
            binding.otherOutcomesCount.text =
                context.getString(R.string.plus) + (sportIcons.size - MAX_ICONS_COUNT)
        }
    }

    fun hideSportsIcons() {
        sportIconsList.forEach { it.visibility = GONE }
        binding.otherOutcomesCount.visibility = GONE
    }
}
