/*
 * A placeholder row that inflates the promotions loader layout into itself and starts its
 * animation as soon as it is built, whichever constructor is used.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ViewLoaderPromotionsBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoaderPromotionItem : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.view_loader_promotions)
        // The binding is a val with no initializer, so each constructor has to assign it before it
        // is used.
        viewBinding = ViewLoaderPromotionsBinding.bind(this)
        // This class starts playback only here, at construction.
        viewBinding.loaderView.playAnimation()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        inflateSelf(R.layout.view_loader_promotions)
        viewBinding = ViewLoaderPromotionsBinding.bind(this)
        viewBinding.loaderView.playAnimation()
    }

    private val viewBinding: ViewLoaderPromotionsBinding
}
