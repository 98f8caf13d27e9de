/*
 * Holds four image strings for a game: rectangular and square, each also in an x2 form.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName

data class CasinoGameImages(
    val rect: String,
    @SerializedName("rect_x2") val rectX2: String,
    val square: String,
    @SerializedName("square_x2") val squareX2: String
)
