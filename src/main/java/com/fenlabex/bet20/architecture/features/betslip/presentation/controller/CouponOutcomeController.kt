/*
 * Epoxy controller that renders a 16x16 spacer and then one outcome row per presentation model.
 * Each row's selection, separator, disabling and animation flags are adjusted for single or multi
 * coupon mode, taken from params.isMulti.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.controller

import com.airbnb.epoxy.Typed2EpoxyController
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.betslip.presentation.OutcomeViewItemModel_
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel

class CouponOutcomeController : Typed2EpoxyController<List<OutcomePresentationModel>, CouponOutcomeParams>() {

    override fun buildModels(presentationModel: List<OutcomePresentationModel>, params: CouponOutcomeParams) {
        val isMulti = params.isMulti

        // The spacer always comes first, under a fixed id.
        UniversalMarginViewItemModel_()
            .id(EMPTY_ITEM_ID)
            .paddingWithDp(null)
            .size(UniversalMarginViewItem.ViewSize(16, 16))
            .addTo(this)

        // Row ids come from list positions, so Epoxy matches rows by index rather than by outcome.
        presentationModel.forEachIndexed { index, model ->
            OutcomeViewItemModel_().id(ITEM_ID, index.toLong())
                .staticData(model.staticData)
                .itemChosen(if (isMulti.not()) {
                    // In single mode the chosen flag is forced to false while the animation plays.
                    // In multi mode it is null, for example one unchecked row with isPlayAnimation
                    // false gives false in single mode and null in multi mode.
                    if (model.isPlayAnimation) false else model.isChecked
                } else null)
                .time(model.time)
                .score(model.score)
                .isSeparatorVisible(isMulti and (index != 0))
                .disableView(model.isDisableView and isMulti.not())
                .isPlayAnimation(model.isPlayAnimation and isMulti.not())
                .isHadToAccept(model.isHadToAccept)
                .odd(model.odd to isMulti)
                .outcomeStatus(model.outcomeStatus)
                .acceptAction(model.onAccept)
                .deleteAction(model.onDelete)
                .clickAction(model.onClick)
                .isNeedTouch(model.isNeedTouchEffect)
                .addTo(this)
        }
    }

    companion object {
        private const val ITEM_ID = "ID"
        private const val EMPTY_ITEM_ID = "empty_space"
    }
}
