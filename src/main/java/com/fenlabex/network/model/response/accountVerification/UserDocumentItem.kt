/*
 * Describes one uploaded document; every field except the integer status may be null.
 */
package com.fenlabex.network.model.response.accountVerification

data class UserDocumentItem(
    val id: Int?,
    val uploadName: String?,
    val status: Int,
    val rejectReason: String?,
    val updatedAt: String?,
    val localeId: String? = ""
)
