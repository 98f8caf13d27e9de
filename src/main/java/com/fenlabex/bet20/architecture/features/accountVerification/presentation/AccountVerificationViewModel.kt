/*
 * Connects two document managers to the screen. At construction it subscribes to the documents
 * flow and the unwatched-documents flow, and re-posts every emission into the matching LiveData.
 * The public commands only hand work to io and give the caller nothing to read. Any result of a
 * load, send or delete reaches the screen only through the flows that init collects. Both
 * collections run in coroutineScope and end with it.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.accountVerification.domain.OperationStatus
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserDocumentsManager
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserUnwatchedDocumentsManager
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountVerificationViewModel(
    private val userDocumentsManager: UserDocumentsManager,
    private val userUnwatchedDocumentsManager: UserUnwatchedDocumentsManager
) : BaseArcViewModel() {

    val userDocumentsLiveData: MutableLiveData<OperationStatus> by lazy { MutableLiveData() }
    val userUnwatchedDocumentsLiveData: MutableLiveData<UserUnwatchedDocument> by lazy { MutableLiveData() }

    /**
     * postValue is used because the flows may emit off the main thread. If several values arrive
     * before the main thread runs, LiveData keeps only the latest.
     */
    init {
        userDocumentsManager.userDocumentsFlow
            .onEach { userDocumentsLiveData.postValue(it) }
            .launchIn(coroutineScope)
        userUnwatchedDocumentsManager.getUserUnwatchedDocumentsFlow()
            .onEach { userUnwatchedDocumentsLiveData.postValue(it) }
            .launchIn(coroutineScope)
    }

    fun loadDocuments() = io { userDocumentsManager.loadDocument() }

    fun sendUserDocument(userFile: RequestUserFile) = io { userDocumentsManager.sendUserDocument(userFile) }

    fun sendUserMultiDocument(userFiles: RequestUserFiles) = io { userDocumentsManager.sendUserMultiDocument(userFiles) }

    /**
     * documentId takes priority when both ids are given. (5, "a") deletes by id 5, (null, "a")
     * deletes by local id "a", and (null, null) deletes nothing.
     */
    fun deleteDocument(documentId: Int?, localId: String?) = io {
        if (documentId != null) userDocumentsManager.deleteDocumentById(documentId)
        else localId?.let { userDocumentsManager.deleteDocumentByLocalId(it) }
    }

    fun getCountUserUnwatchedDocuments() = io { userUnwatchedDocumentsManager.loadUserDocumentsCount() }

    fun resetCountUserUnwatchedDocuments() = io { userUnwatchedDocumentsManager.resetUserDocumentsCount() }
}
