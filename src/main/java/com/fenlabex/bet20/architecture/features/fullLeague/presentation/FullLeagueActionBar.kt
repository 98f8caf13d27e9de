/*
 * Custom action bar for the league screen: it inflates its binding into itself and wires the back
 * button to pop the navigation back stack. setData fills the sport icon, league name and date
 * range from LeagueStaticData. It also passes the background URL to an injected ImageViewUtils
 * loader.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.databinding.FullLeagueCustomActionBarBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullLeagueActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    private var isImageLoaded = false
    private val binding =
        FullLeagueCustomActionBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved lazily from Koin on first access, which here is the first setData call.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    init {
        binding.backImageView.setOnClickListener {
            // findNavController searches up from this view, so the bar must sit inside a
            // navigation-hosted hierarchy or the click throws.
            findNavController().popBackStack()
        }
    }

    fun setData(data: LeagueStaticData) {
        binding.sportImageView.setAssetsImage(data.sportImage)
        binding.sportImageView.setImageColor(R.color.dtWhite)
        binding.leagueNameTextView.text = data.leagueName
        binding.dateDiapasonTextView.text = data.dateDiapason

        loadBackground(data.backgroundImage)
    }

    // The background image is loaded only once per view
    private fun loadBackground(url: String) {
        if (!isImageLoaded) {
            imageViewUtils.loadPngOrSvgImage(
                url = url,
                imageView = binding.sportImage,
                defaultPlaceholderIcon = R.drawable.bg_fullevent,
                errorIcon = R.drawable.bg_fullevent
            )
            // Set when the load is requested, not when it finishes, so later setData calls skip
            // loading even with a different URL.
            isImageLoaded = true
        }
    }
}
