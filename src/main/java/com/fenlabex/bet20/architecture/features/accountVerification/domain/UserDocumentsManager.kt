/*
 * Declares operations to load, delete and upload user documents. None of the suspend calls returns
 * data, and state is exposed through userDocumentsFlow as OperationStatus values.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles

import kotlinx.coroutines.flow.Flow

interface UserDocumentsManager {
    suspend fun loadDocument()
    suspend fun deleteDocumentById(documentId: Int)
    suspend fun deleteDocumentByLocalId(localDocumentId: String)
    /**
     * Takes no id, unlike the other two delete operations.
     */
    suspend fun deleteDocumentByLocaleAddedDocument()
    suspend fun sendUserMultiDocument(userFiles: RequestUserFiles)
    suspend fun sendUserDocument(userFile: RequestUserFile)
    val userDocumentsFlow: Flow<OperationStatus>
}
