/*
 * Request body pairing a numeric document type with a document number.
 */
package com.fenlabex.network.model.request.migration

data class GViveValidationRequest(
    val docTypeId: Int,
    val docNumber: String,
)
