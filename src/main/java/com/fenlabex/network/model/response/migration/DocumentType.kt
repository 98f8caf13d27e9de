/*
 * Data model for a document type, with numeric id, name and placeholder text.
 */
package com.fenlabex.network.model.response.migration

data class DocumentType(
    val id: Int,
    val name: String,
    val placeholder: String
)
