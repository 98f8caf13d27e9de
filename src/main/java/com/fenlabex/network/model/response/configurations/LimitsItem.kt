/*
 * Pairs display text with default amounts, held as Long values keyed by string.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep

@Keep
data class LimitsItem(
    val text: String,
    val defaultAmount: HashMap<String, Long>
)
