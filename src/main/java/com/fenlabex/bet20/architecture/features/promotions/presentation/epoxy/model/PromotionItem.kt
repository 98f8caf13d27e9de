/*
 * Holds a promotion's id, name and url, plus an optional callback that receives the item itself.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

data class PromotionItem(
    val id: String,
    val promotionName: String,
    val url: String,
    val action: ((PromotionItem) -> Unit)? = null
)
