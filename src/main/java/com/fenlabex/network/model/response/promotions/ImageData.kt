/*
 * Holds one image as two nullable strings, original and webp, each possibly absent.
 */
package com.fenlabex.network.model.response.promotions

data class ImageData(
    val original: String?,
    val webp: String?
)
