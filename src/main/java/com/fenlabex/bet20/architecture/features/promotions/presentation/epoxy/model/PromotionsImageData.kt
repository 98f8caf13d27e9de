/*
 * Wraps a single image url, which may be null.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

data class PromotionsImageData(
    val imageUrl: String?
)
