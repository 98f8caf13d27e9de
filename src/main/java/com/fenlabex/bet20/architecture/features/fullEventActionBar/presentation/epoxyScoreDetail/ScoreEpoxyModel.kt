/*
 * Custom horizontal layout for one score cell that inflates item_score_detail into itself. Its
 * setters match the attributes the controller sets on the generated model, and they fill a title
 * and two team fields.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ItemScoreDetailBinding

@SuppressLint("DrawAllocation")
class ScoreEpoxyModel : LinearLayout {

    /**
     * Assigned in both constructors after inflation, since binding needs the inflated children.
     */
    private val viewBinding : ItemScoreDetailBinding

    /**
     * Both constructors inflate and bind the same way, so code and XML creation give the same
     * children.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_score_detail)
        viewBinding = ItemScoreDetailBinding.bind(this)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateSelf(R.layout.item_score_detail)
        viewBinding = ItemScoreDetailBinding.bind(this)
    }

    fun setTitle(text : CharSequence) {
        viewBinding.title.text = text
    }

    fun setBackgroundToFirstTeam(backgroundId : Int) {
        viewBinding.firstTeam.setBackgroundResource(backgroundId)
    }

    fun setBackgroundToSecondTeam(backgroundId : Int) {
        viewBinding.secondTeam.setBackgroundResource(backgroundId)

    }

    fun setFirstTeamText(text : CharSequence) {
        viewBinding.firstTeam.text = text
    }
    fun setSecondTeamText(text : CharSequence) {
        viewBinding.secondTeam.text = text
    }
    /**
     * colorId is a color resource id resolved through resources, not a raw color value.
     */
    fun setTextColorToFirstTeam(colorId : Int) {
        viewBinding.firstTeam.setTextColor(resources.getColor(colorId))
    }

    fun setTextColorToSecondTeam(colorId : Int) {
        viewBinding.secondTeam.setTextColor(resources.getColor(colorId))
    }
}
