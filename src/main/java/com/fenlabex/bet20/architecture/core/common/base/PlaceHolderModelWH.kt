/*
 * Epoxy view that matches the parent's width but wraps its height, unlike the MH variant. setData
 * passes the model straight to updateData.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PlaceHolderModelWH : BasePlaceHolder {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @ModelProp
    fun setData(mode: PlaceHolderModel) {
        updateData(mode)
    }
}
