/*
 * Wraps a single Long amount as a balance bet limit value.
 */
package com.fenlabex.network.model.request.registration

data class BalanceBetLimit (
    val amount : Long,
)
