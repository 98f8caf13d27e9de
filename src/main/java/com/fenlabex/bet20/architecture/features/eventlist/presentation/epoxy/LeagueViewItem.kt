/*
 * Displays a league header row with the league name and a logo loaded through ImageViewUtils. Each
 * constructor inflates and binds the layout, and setStaticData copies a LeagueStaticData value
 * into the views.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import coil.transform.RoundedCornersTransformation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.EventLeagueItemViewBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeagueViewItem : LinearLayout,
        KoinComponent {

    /**
     * Resolved lazily from Koin on first use, which the KoinComponent interface allows here.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    private val binding: EventLeagueItemViewBinding

    constructor(context: Context) :
            super(context) {
        inflateSelf(this, R.layout.event_league_item_view)
        binding = EventLeagueItemViewBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.event_league_item_view)
        binding = EventLeagueItemViewBinding.bind(this)
    }

    fun setStaticData(data: EventListPresentationData.LeagueStaticData) {
        binding.leagueTextView.text = data.leagueText
        // The image URL is turned into a string before loading, whatever its declared type.
        val url = data.leagueImageUrl.toString()
        // The earth icon is passed as both the default and the error icon, and the placeholder is
        // passed for loading. The Coil transformation rounds the corners with a radius of 12
        // pixels.
        imageViewUtils.loadPngOrSvgImage(
                url = url,
                imageView = binding.leagueImageView,
                transformations = RoundedCornersTransformation(12f),
                defaultPlaceholderIcon = R.drawable.ic_earth,
                errorIcon = R.drawable.ic_earth,
                loadingPlaceholderIcon = R.drawable.ic_placeholder
        )
    }
}
