/*
 * Placeholder row for the forecast history list, built like the active loader: inflation, then
 * binding, then a single loader view started in init.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.LoaderForecastHistoryItemViewBinding

class LoaderForecastHistoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LoaderForecastHistoryItemViewBinding

    init {
        inflateSelf(this, R.layout.loader_forecast_history_item_view)

        // Binding follows inflation so that loaderView1 is found among this view's children.
        binding = LoaderForecastHistoryItemViewBinding.bind(this)

        binding.loaderView1.playAnimation()
    }
}
