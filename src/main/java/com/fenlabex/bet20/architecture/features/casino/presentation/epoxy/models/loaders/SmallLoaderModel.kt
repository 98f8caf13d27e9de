/*
 * Self-inflating loader view for small casino game rows. It has no model properties, so it does
 * its work at construction: both constructors inflate view_loader_casino_games and start every
 * LoaderView found.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SmallLoaderModel : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.view_loader_casino_games).run {
            // Animations start once per view instance rather than once per bind, because this view
            // has no bind hook.
            getViewsByType(LoaderView::class.java).forEach { it.playAnimation() }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateSelf(R.layout.view_loader_casino_games).run {
            getViewsByType(LoaderView::class.java).forEach { it.playAnimation() }
        }
    }
}
