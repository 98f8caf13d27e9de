/*
 * Inflates one shared placeholder layout into a FrameLayout and fills it from a PlaceHolderModel.
 * The filled parts are up to two optional buttons, an animated image, a title and a subtitle.
 * Subclasses only add constructors and a property setter that forwards to updateData.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.inflateSelf
import com.fenlabex.bet20.databinding.ViewEpoxyPlaceHolderBinding

abstract class BasePlaceHolder : FrameLayout {
    /**
     * Bound in both constructors right after inflation, so updateData can always use it.
     */
    private val viewBinding: ViewEpoxyPlaceHolderBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.view_epoxy_place_holder)
        viewBinding = ViewEpoxyPlaceHolderBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.view_epoxy_place_holder)
        viewBinding = ViewEpoxyPlaceHolderBinding.bind(this)
    }

    /**
     * Every button is set on each call, so a reused view hides any button whose text is now null
     * instead of keeping the old one.
     */
    fun updateData(data: PlaceHolderModel){
        if(data.actionText != null){
            viewBinding.gotoButton.visibility = VISIBLE
            viewBinding.gotoButton.text = this.resources.getString(data.actionText)
            viewBinding.gotoButton.setOnTouchListener(ListenersUtil.onTouch())
            // A null action leaves the button visible, but clicking it does nothing.
            viewBinding.gotoButton.setOnClickListener {
                data.action?.invoke()
            }
        }else{
            viewBinding.gotoButton.visibility = GONE
        }
        if(data.secondaryActionText != null){
            viewBinding.secondaryButton.visibility = VISIBLE
            viewBinding.secondaryButton.text = this.resources.getString(data.secondaryActionText)
            viewBinding.secondaryButton.setOnTouchListener(ListenersUtil.onTouch())
            viewBinding.secondaryButton.setOnClickListener {
                data.secondaryAction?.invoke()
            }
        }else{
            viewBinding.secondaryButton.visibility = GONE
        }
        // If both descriptions are set, uiData.errorDescription is applied last and wins. If
        // neither is set, the subtitle keeps whatever text it had before.
        if(data.errorDescription != null){
            viewBinding.subTitle.text = data.errorDescription
        }
        viewBinding.errorImage.setAnimation(data.uiData.animRes)
        viewBinding.errorImage.playAnimation()
        viewBinding.title.setText(data.uiData.error)
        if(data.uiData.errorDescription != null){
            viewBinding.subTitle.setText(data.uiData.errorDescription)
        }
    }
}
