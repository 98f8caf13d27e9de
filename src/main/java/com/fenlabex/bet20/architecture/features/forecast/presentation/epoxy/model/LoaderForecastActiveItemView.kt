/*
 * Placeholder row for the active-forecast list: the layout is attached to this LinearLayout, bound
 * once, and seven loader views start animating at construction, so no call is needed after
 * creating it.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.LoaderForecastActiveItemViewBinding

class LoaderForecastActiveItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: LoaderForecastActiveItemViewBinding

    init {
        inflateSelf(this, R.layout.loader_forecast_active_item_view)

        // Binding must come after inflation, because bind looks up the child views by id inside
        // this view.
        binding = LoaderForecastActiveItemViewBinding.bind(this)

        binding.loaderView1.playAnimation()
        binding.loaderView2.playAnimation()
        binding.loaderView3.playAnimation()
        binding.loaderView4.playAnimation()
        binding.loaderView5.playAnimation()
        binding.loaderView6.playAnimation()
        binding.loaderView7.playAnimation()
    }
}
