/*
 * Holds two non-null integer resend timers, one for phone and one for mail.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep

@Keep
data class ResendTimers(
    val phone: Int,
    val mail: Int,
)
