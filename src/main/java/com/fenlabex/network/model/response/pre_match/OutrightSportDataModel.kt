/*
 * A summary of an outright sport; only alias is optional and defaults to null.
 */
package com.fenlabex.network.model.response.pre_match

data class OutrightSportDataModel(
    val id: Long,
    val name: String,
    val alias: String? = null,
    val countEvents: Int
)
