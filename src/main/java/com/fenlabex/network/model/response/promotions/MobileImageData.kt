/*
 * Has the same two nullable fields as ImageData but is a separate, non-interchangeable type.
 */
package com.fenlabex.network.model.response.promotions

data class MobileImageData(
    val original: String?,
    val webp: String?
)
