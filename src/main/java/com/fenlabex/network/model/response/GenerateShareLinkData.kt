package com.fenlabex.network.model.response

/**
 * Carries a single Long bet id as its only value.
 */
data class GenerateShareLinkData(val betId: Long)
