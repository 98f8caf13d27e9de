/*
 * Response wrapper holding the DocumentType entries listed under the "other" key.
 */
package com.fenlabex.network.model.response.migration

data class DocumentTypesResponse(
    val other: List<DocumentType>
)
