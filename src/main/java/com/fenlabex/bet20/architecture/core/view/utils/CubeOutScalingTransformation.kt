/*
 * Page transformer that turns each ViewPager2 page around its edge nearest the centre page.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

private const val deltaY = 0.5f

open class CubeOutScalingTransformation : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.pivotX =
            if (position < 0f) view.width.toFloat()
            else 0f
        view.pivotY = view.height * deltaY

        // Rotation is 45 degrees per page of offset, so position -0.5 gives -22.5 degrees.
        view.rotationY = position * 45f
    }
}
