/*
 * Open base for responses that may carry an API error code, which is null by default.
 */
package com.fenlabex.bet20.architecture.core.network

open class BaseResponseParent(val apiErrorCode: Int? = null)
