/*
 * Implements the repository by passing each call straight to the account verification API. Every
 * call except the reset is wrapped in handleRequest, which turns the raw response into an
 * ApiResult for the use cases to match on.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.data

import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import com.fenlabex.network.model.request.accountVerification.RequestUserFile
import com.fenlabex.network.model.request.accountVerification.RequestUserFiles
import com.fenlabex.network.model.response.accountVerification.UserDocument
import com.fenlabex.network.model.response.accountVerification.UserDocuments
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class AccountVerificationRepositoryImpl(
    private val api: AccountVerificationApi
) : AccountVerificationRepository {

    /**
     * The repository adds no mapping or caching, so the use cases receive whatever handleRequest
     * builds from the API call.
     */
    override suspend fun loadUserDocuments(): ApiResult<UserDocuments> =
        handleRequest { api.loadUserDocuments() }

    override suspend fun sendUserDocument(userFile: RequestUserFile): ApiResult<UserDocument> =
        handleRequest { api.sendUserDocument(userFile) }

    override suspend fun sendUserMultiDocument(userFiles: RequestUserFiles): ApiResult<UserDocuments> =
        handleRequest { api.sendUserMultiDocument(userFiles) }

    override suspend fun loadUserUnwatchedDocumentsCount(): ApiResult<UserUnwatchedDocument> =
        handleRequest { api.loadUserUnwatchedDocumentsCount() }

    /**
     * This call is not wrapped in handleRequest and returns Unit, so callers get no ApiResult
     * telling them whether the reset worked.
     */
    override suspend fun resetUserUnwatchedDocumentsCount() {
        api.resetUserUnwatchedDocumentsCount()
    }
}
