/*
 * Epoxy view that makes the placeholder match both the parent's width and height. setData passes
 * the model straight to updateData on the shared base.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class PlaceHolderModelMH : BasePlaceHolder {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @ModelProp
    fun setData(mode: PlaceHolderModel) {
        updateData(mode)
    }
}
