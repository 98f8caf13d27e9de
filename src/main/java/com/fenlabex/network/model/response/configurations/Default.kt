/*
 * Pairs a non-null type string with a non-null integer index.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep

@Keep
data class Default(
    val type: String,
    val index: Int
)
