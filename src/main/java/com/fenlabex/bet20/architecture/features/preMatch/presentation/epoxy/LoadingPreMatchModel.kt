/*
 * A full-width loading row for the pre-match list that inflates its own layout, binds to it and
 * starts the loader animation as soon as it is built.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ViewLoaderPrematchBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoadingPreMatchModel : ConstraintLayout {
    private val viewBinding: ViewLoaderPrematchBinding

    /**
     * This runs after the super call of either constructor, so a context is ready. Binding must
     * follow inflation so it can find the child views.
     */
    init {
        inflateSelf(R.layout.view_loader_prematch)
        viewBinding = ViewLoaderPrematchBinding.bind(this)
        viewBinding.loaderView.playAnimation()
    }

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
