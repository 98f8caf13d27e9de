/*
 * Asks the repository to reset the user's unwatched document count, taking no input and returning
 * nothing.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository

class ResetUserUnwatchedDocumentsCountUseCaseImpl(
    private val accountVerificationRepository: AccountVerificationRepository,
) : ResetUserUnwatchedDocumentsCountUseCase {
    override suspend fun execute(input: Unit) {
        // Any exception from the repository call is caught and dropped, so callers never see a
        // failure.
        runCatching {
            accountVerificationRepository.resetUserUnwatchedDocumentsCount()
        }
    }
}
