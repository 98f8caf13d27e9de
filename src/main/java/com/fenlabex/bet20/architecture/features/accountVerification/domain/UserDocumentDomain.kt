/*
 * Holds one document's display state: server fields, local upload flags, loading progress, and a
 * locale id that defaults to empty.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

data class UserDocumentDomain(
    val id: Int?,
    val uploadName: String,
    val status: VerificationStatus,
    val updatedAt: String?,
    val showLoading: Boolean,
    val rejectReason: String?,
    val localAddedDocument: Boolean = false,
    val loadingProgress: Int = 0,
    val localeId: String? = ""
)
