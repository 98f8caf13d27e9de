package com.fenlabex.network.utils

/**
 * Thrown-as-value cause of an ApiResult.Error built from an answer whose body reports a failure.
 */
class RequestException(message: String) : Exception(message)
