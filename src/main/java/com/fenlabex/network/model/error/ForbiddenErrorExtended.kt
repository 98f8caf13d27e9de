/*
 * Wraps a nullable code together with nullable nested details in data.
 */
package com.fenlabex.network.model.error

data class ForbiddenErrorExtended(
    val code: Int?,
    val data: ForbiddenErrorExtendedData?
)
