/*
 * Screen-level state: Success carries Int tab labels and PromotionItemFragment instances, while
 * Error and Loading carry no data.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.models

import com.fenlabex.bet20.architecture.features.promotions.presentation.PromotionItemFragment

sealed class PromotionsScreenState() {

    data class Success(
        val tabLabels: List<Int>,
        val fragmentList: List<PromotionItemFragment>
    ) : PromotionsScreenState()

    object Error : PromotionsScreenState()
    object Loading : PromotionsScreenState()

}
