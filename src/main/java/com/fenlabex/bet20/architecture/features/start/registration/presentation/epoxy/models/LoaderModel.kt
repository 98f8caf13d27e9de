/*
 * A frame-layout view whose only content is the item_registration_loader layout, which both
 * constructors inflate into it. It holds no state or methods of its own.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf

class LoaderModel : FrameLayout {
    constructor(context: Context) : super(context) { inflateSelf(this, R.layout.item_registration_loader) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { inflateSelf(this, R.layout.item_registration_loader) }
}
