/*
 * Draws a group header row for Epoxy with a title and a plus/cross toggle icon for its markets. A
 * click passes the market specifiers to the animateMarkets callback held in ShownMarkets. A
 * separate prop picks the icon from isMarketsShown: plus when markets are hidden, cross when
 * shown. When isNeedAnimation is set, the icon turns 45 degrees over 300 ms, and only at the end
 * does it swap its drawable, reset rotation and call clearMarkets. Otherwise the drawable from
 * ShownMarkets.image is set at once.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.ShownMarkets
import com.fenlabex.bet20.databinding.ItemFullEventGroupEpoxyBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, baseModelClass = TitleComparable::class)
class TitleEpoxyModel : ConstraintLayout {
    private val viewBinding: ItemFullEventGroupEpoxyBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_full_event_group_epoxy)
        viewBinding = ItemFullEventGroupEpoxyBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_full_event_group_epoxy)
        viewBinding = ItemFullEventGroupEpoxyBinding.bind(this)
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        viewBinding.titleTextView.text = title
    }

    /**
     * DoNotHash leaves ShownMarkets out of the model's equals and hashCode, so a change to it
     * alone does not mark the model as changed. The click lambda captures the shownMarkets of the
     * latest bind.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun marketShownClick(shownMarkets: ShownMarkets) {
        viewBinding.root.setOnClickListener {
            // A null marketSpecifiers becomes an empty list, and a null animateMarkets makes the
            // click do nothing.
            shownMarkets.animateMarkets?.invoke(shownMarkets.marketSpecifiers.orEmpty())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun setAnimateShownMarketButton(shownMarkets: ShownMarkets) {
        when (shownMarkets.isMarketsShown) {
            false -> makePlus(shownMarkets)
            true -> makeCross(shownMarkets)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun makePlus(shownMarkets: ShownMarkets) {
        when (shownMarkets.isNeedAnimation) {
            false -> {
                // Without animation the icon comes from shownMarkets.image, not from the fixed
                // plus drawable used after a turn.
                viewBinding.isMarketsShown.setBackgroundResource(shownMarkets.image)
            }
            true -> {
                // The turn is relative to the current rotation: from 0 it ends at 45, and from 20
                // (mid-turn) it ends at 65.
                val animator = ObjectAnimator.ofFloat(
                    viewBinding.isMarketsShown,
                    "rotation",
                    viewBinding.isMarketsShown.rotation + 45
                ) // Поворот на 45 градусов
                animator.interpolator = LinearInterpolator() // Линейная интерполяция для равномерной анимации
                animator.duration = 300 // Длительность вращения (мс)
                animator.start() // Запуск анимации

                // Only onAnimationEnd does work. ObjectAnimator also calls it after a cancel, so a
                // cancelled turn still swaps the icon and calls clearMarkets.
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Код выполняется при начале анимации
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.isMarketsShown.setBackgroundResource(R.drawable.ic_plus_full_event)
                        // Resetting rotation to 0 after the swap leaves the new icon upright, so
                        // the next turn starts again from 0.
                        viewBinding.isMarketsShown.rotation = 0f
                        shownMarkets.clearMarkets?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Код выполняется, если анимация была отменена
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // Код выполняется при повторении анимации (если анимация зациклена)
                    }

                })
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun makeCross(shownMarkets: ShownMarkets) {
        when (shownMarkets.isNeedAnimation) {
            false -> {
                viewBinding.isMarketsShown.setBackgroundResource(shownMarkets.image)
            }
            true -> {
                // Mirrors makePlus with a turn of minus 45 degrees (0 ends at -45) and ends on the
                // cross drawable.
                val animator = ObjectAnimator.ofFloat(
                    viewBinding.isMarketsShown,
                    "rotation",
                    viewBinding.isMarketsShown.rotation - 45
                ) // Поворот на -45 градусов
                animator.interpolator = LinearInterpolator() // Линейная интерполяция для равномерной анимации
                animator.duration = 300 // Длительность вращения (мс)
                animator.start() // Запуск анимации

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Код выполняется при начале анимации
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.isMarketsShown.setBackgroundResource(R.drawable.ic_cross_full_event)
                        viewBinding.isMarketsShown.rotation = 0f
                        shownMarkets.clearMarkets?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Код выполняется, если анимация была отменена
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // Код выполняется при повторении анимации (если анимация зациклена)
                    }

                })

            }
        }
    }
}
