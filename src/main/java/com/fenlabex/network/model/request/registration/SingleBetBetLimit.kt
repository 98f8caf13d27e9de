/*
 * Carries a single bet limit as one Long amount, with no period field.
 */
package com.fenlabex.network.model.request.registration

data class SingleBetBetLimit(
    val amount: Long
)
