/*
 * A loading-placeholder row view: on construction it inflates the league loader layout into
 * itself, binds it, and starts the loader animation at once, so it needs no setters from a model.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemLoaderLeagueBinding

class LeagueLoaderItemEpoxyModel : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Property initializers run after the super constructor and before the init block below, so
     * the binding already exists when the animation is started.
     */
    private val binding = inflateSelf(R.layout.item_loader_league).run(ItemLoaderLeagueBinding::bind)

    init {
        with(binding) {
            loaderView.playAnimation()
        }
    }
}
