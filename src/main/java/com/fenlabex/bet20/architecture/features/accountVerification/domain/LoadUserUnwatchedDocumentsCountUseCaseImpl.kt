/*
 * Reads the unwatched document count from the repository and always returns a new
 * UserUnwatchedDocument holding just that count.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.network.model.response.accountVerification.ChangedDocumentCount
import com.fenlabex.network.model.response.accountVerification.UserUnwatchedDocument
import com.fenlabex.network.retrofit.ApiResult

class LoadUserUnwatchedDocumentsCountUseCaseImpl(
    private val accountVerificationRepository: AccountVerificationRepository
) : LoadUserUnwatchedDocumentsCountUseCase {

    override suspend fun execute(input: Unit): UserUnwatchedDocument {
        // The when picks the count from the API reply, or 0 on error.
        val count = when (val apiResult = accountVerificationRepository.loadUserUnwatchedDocumentsCount()) {
            is ApiResult.Success -> {
                apiResult.value.changedDocumentCount.count
            }
            is ApiResult.Error -> {
                // Because of this fallback, a failed request looks the same to callers as a real
                // count of zero.
                0
            }
        }
        return UserUnwatchedDocument(
            changedDocumentCount = ChangedDocumentCount(
                count = count
            )
        )
    }
}
