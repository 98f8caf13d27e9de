/*
 * Plain reply shape with a required status and code and optional message fields.
 */
package com.fenlabex.bet20.architecture.core.network

data class DefaultResponse(val status: String, val code: Int, val messages: List<String>?, val message: String? = null)
