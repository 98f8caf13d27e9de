/*
 * Keeps the user's verification documents in one state flow that starts as Loading and is replaced
 * by a fresh Success list on each change. Loading emits whatever the load use case returns, while
 * deletions and uploads read the current value, rebuild the list and emit it again. An upload
 * first shows a LOADING placeholder tagged with a random UUID, then awaits the send use case and
 * swaps that placeholder for the server's data. If the current value is not Success, each edit
 * starts from an empty list.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentData
import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentsData
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.getCurrentDate
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.response.accountVerification.UserDocument
import com.fenlabex.network.model.response.accountVerification.UserDocuments
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserDocumentsManagerImpl(
    private val loadUserDocumentsUseCase: LoadUserDocumentsUseCase,
    private val sendUserDocumentUseCase: SendUserDocumentUseCase,
    private val sendUserMultiDocumentUseCase: SendUserMultiDocumentUseCase
) : UserDocumentsManager {

    /**
     * Stays Loading until loadDocument or an edit emits a Success value.
     */
    private val _userDocumentsFlow: MutableStateFlow<OperationStatus> =
        MutableStateFlow(OperationStatus.Loading)

    override val userDocumentsFlow: Flow<OperationStatus>
        get() = _userDocumentsFlow

    /**
     * Replaces the whole state with the use case result, so any placeholders still on screen are
     * dropped.
     */
    override suspend fun loadDocument() {
        _userDocumentsFlow.emit(loadUserDocumentsUseCase.execute(Unit))
    }

    /**
     * Only edits local state; placeholders have a null id, so they never match and are kept.
     */
    override suspend fun deleteDocumentById(documentId: Int) {
        getDocuments(_userDocumentsFlow.value).filter { it.id != documentId }
            .let { _userDocumentsFlow.emit(OperationStatus.Success(it)) }
    }

    override suspend fun deleteDocumentByLocalId(localDocumentId: String) {
        getDocuments(_userDocumentsFlow.value).filter { it.localeId != localDocumentId }
            .let { _userDocumentsFlow.emit(OperationStatus.Success(it)) }
    }

    override suspend fun deleteDocumentByLocaleAddedDocument() {
        getDocuments(_userDocumentsFlow.value).filter { !it.localAddedDocument }
            .let { _userDocumentsFlow.emit(OperationStatus.Success(it)) }
    }

    /**
     * Placeholder for a pending upload: no server id, spinner on, stamped with the current date.
     */
    private fun createDocument(uploadName: String, localeId: String) = UserDocumentDomain(
        id = null,
        uploadName = uploadName,
        status = VerificationStatus.LOADING,
        updatedAt = Date().getCurrentDate(),
        showLoading = true,
        rejectReason = null,
        localeId = localeId
    )

    private suspend fun createDocumentAndAddToFlowToFirstPosition(
        uploadName: String, localeId: String
    ) {
        // getDocuments returns a new mutable copy, so inserting at index 0 leaves the list inside
        // the previous Success value untouched.
        getDocuments(_userDocumentsFlow.value).let {
            it.add(0, createDocument(uploadName, localeId))
            _userDocumentsFlow.emit(OperationStatus.Success(it))
        }
    }

    /**
     * If the response or its item is null, the placeholder still stops loading, with a null id and
     * updatedAt and status PENDING; rejectReason and localeId are kept.
     */
    private suspend fun updateDocumentData(localeId: String, sentDocument: UserDocument?) {
        getDocuments(_userDocumentsFlow.value)
            .map {
                // Only the placeholder with this upload's UUID changes; if it was deleted while
                // the request ran, the list is emitted unchanged.
                if (it.localeId == localeId) {
                    it.copy(
                        id = sentDocument?.item?.id,
                        status = VerificationStatus.fromValue(sentDocument?.item?.status
                            ?: VerificationStatus.PENDING.id),
                        updatedAt = sentDocument?.item?.updatedAt,
                        showLoading = false,
                    )
                } else it
            }.let {
                _userDocumentsFlow.emit(OperationStatus.Success(it))
            }
    }

    // Locally added documents carry the position-prefixed id given in createDocuments
    private suspend fun updateDocumentsData(localeId: String, sentDocument: UserDocuments?) {
        // The index is the file position read from the placeholder's id prefix, so it does not
        // depend on where the placeholder sits in the current list; it then picks the server item.
        getDocuments(_userDocumentsFlow.value)
            .map { userDocumentDomain ->
                val index = userDocumentDomain.localeId?.takeIf { it.endsWith(localeId) }
                    ?.removeSuffix(localeId)?.toIntOrNull()
                // Example: with UUID "abc", a placeholder "2abc" gives index 2 and takes items[2];
                // server documents whose ids lack the suffix give null and stay as they are.
                if (index != null) {
                    userDocumentDomain.copy(
                        id = sentDocument?.items?.get(index)?.id,
                        status = VerificationStatus.fromValue(sentDocument?.items?.get(index)?.status
                            ?: VerificationStatus.PENDING.id),
                        updatedAt = sentDocument?.items?.get(index)?.updatedAt,
                        showLoading = false,
                        rejectReason = sentDocument?.items?.get(index)?.rejectReason,
                        localeId = sentDocument?.items?.get(index)?.localeId
                    )
                } else userDocumentDomain
            }.let { _userDocumentsFlow.emit(OperationStatus.Success(it)) }
    }

    /**
     * Example: two files and UUID "u" give local ids "0u" and "1u", each with the name of its own
     * file.
     */
    private fun createDocuments(userFiles: RequestUserFiles, localeId: String) =
        userFiles.files.mapIndexed { index, userFile ->
            UserDocumentDomain(
                id = null,
                uploadName = userFile.name,
                status = VerificationStatus.LOADING,
                updatedAt = Date().getCurrentDate(),
                showLoading = true,
                rejectReason = null,
                localeId = "$index$localeId"
            )
        }

    /**
     * A fresh UUID ties the placeholder to the response, and the placeholder is emitted before the
     * network call so it shows at once.
     */
    override suspend fun sendUserDocument(userFile: RequestUserFile) {
        val localeId = UUID.randomUUID().toString()

        createDocumentAndAddToFlowToFirstPosition(userFile.file.name, localeId)

        sendUserDocumentUseCase.execute(SendDocumentData(userFile, localeId))
            .let { updateDocumentData(localeId, it) }
    }

    override suspend fun sendUserMultiDocument(userFiles: RequestUserFiles) {
        val localeId = UUID.randomUUID().toString()

        // New placeholders go before the existing documents, in file order.
        createDocuments(userFiles, localeId)
            .plus(getDocuments(_userDocumentsFlow.value))
            .let { _userDocumentsFlow.emit(OperationStatus.Success(it)) }

        // The response is matched back to the placeholders by the position prefix, not by the
        // order of the list.
        sendUserMultiDocumentUseCase.execute(SendDocumentsData(userFiles, localeId))
            .let { updateDocumentsData(localeId, it) }
    }

    /**
     * Any state other than Success, such as Loading, gives an empty list, so a delete before the
     * first load emits Success with no documents.
     */
    private fun getDocuments(status: OperationStatus): MutableList<UserDocumentDomain> {
        if (status is OperationStatus.Success) return status.userDocuments.toMutableList()

        return mutableListOf()
    }
}
