/*
 * Models the loading, success and error states of a document request.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

sealed class OperationStatus {

    data class Success(val userDocuments: List<UserDocumentDomain>) : OperationStatus()

    object Error : OperationStatus()

    object Loading : OperationStatus()
}
