/*
 * Open base class holding an optional API error code, which is null unless a subclass passes one.
 */
package com.fenlabex.network.model.response

open class BaseApiResponseParent(
    val apiErrorCode: Int? = null
)
