/*
 * Carries only a personal code, the one required value in this body.
 */
package com.fenlabex.network.model.request.smartId

data class SmartIdSessionRequestBody(
    val personalCode: String
)
