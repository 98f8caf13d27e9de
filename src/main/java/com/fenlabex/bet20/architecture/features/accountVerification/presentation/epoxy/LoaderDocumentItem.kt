/*
 * Shows a loading row for the verification list. Each constructor inflates view_loader_prematch
 * into this view and binds it as ViewLoaderDocumentItemBinding. It then starts the loaderView
 * animation, so the animation plays as soon as the view is created and needs no call from the
 * caller.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ViewLoaderDocumentItemBinding

class LoaderDocumentItem : ConstraintLayout {

    private val viewBinding: ViewLoaderDocumentItemBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.view_loader_prematch)
        viewBinding = ViewLoaderDocumentItemBinding.bind(this)
        viewBinding.loaderView.playAnimation()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflateSelf(R.layout.view_loader_prematch)
        viewBinding = ViewLoaderDocumentItemBinding.bind(this)
        viewBinding.loaderView.playAnimation()
    }

}
