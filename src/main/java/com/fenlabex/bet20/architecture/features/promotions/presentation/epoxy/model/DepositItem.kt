/*
 * Pairs a promo code with the callback that its copy button passes it to.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

data class DepositItem(
    val promocode: String,
    val action: ((String) -> Unit)? = null,
)
