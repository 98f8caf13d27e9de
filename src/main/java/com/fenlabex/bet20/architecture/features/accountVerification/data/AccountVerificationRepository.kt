/*
 * Declares the suspend calls the verification feature uses to load, upload and count documents and
 * to reset the unwatched count. Each call except the reset returns an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.data

import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.response.accountVerification.UserDocument
import com.fenlabex.network.model.response.accountVerification.UserDocuments
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import com.fenlabex.network.retrofit.ApiResult

/**
 * Declares the contract that the use cases depend on, so the network layer can be swapped out
 * behind it.
 */
interface AccountVerificationRepository {
    suspend fun loadUserDocuments(): ApiResult<UserDocuments>
    suspend fun sendUserDocument(userFile: RequestUserFile): ApiResult<UserDocument>
    suspend fun sendUserMultiDocument(userFiles: RequestUserFiles): ApiResult<UserDocuments>
    suspend fun loadUserUnwatchedDocumentsCount(): ApiResult<UserUnwatchedDocument>
    suspend fun resetUserUnwatchedDocumentsCount()
}
