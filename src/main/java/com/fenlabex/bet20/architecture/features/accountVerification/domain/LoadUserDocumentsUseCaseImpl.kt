/*
 * Loads the user's documents through the repository and turns the API result into an
 * OperationStatus holding domain documents or an Error.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.network.retrofit.ApiResult

class LoadUserDocumentsUseCaseImpl(
    private val repository: AccountVerificationRepository
) : LoadUserDocumentsUseCase {

    /**
     * Documents are returned in the order the API lists them, with showLoading set to false for
     * each one.
     */
    override suspend fun execute(input: Unit): OperationStatus {
        return when (val result = repository.loadUserDocuments()) {
            is ApiResult.Success -> {
                OperationStatus.Success(
                    userDocuments = result.value.items.map { userDocument ->
                        UserDocumentDomain(
                            id = userDocument.id,
                            uploadName = userDocument.uploadName.orEmpty(),
                            status = when (userDocument.status) {
                                // Codes 0 and 3 both map to PENDING; any other unlisted code, such
                                // as 5 or -1, gives ERROR.
                                0 -> VerificationStatus.PENDING
                                1 -> VerificationStatus.APPROVED
                                2 -> VerificationStatus.REJECTED
                                3 -> VerificationStatus.PENDING
                                else -> VerificationStatus.ERROR
                            },
                            updatedAt = userDocument.updatedAt,
                            rejectReason = userDocument.rejectReason,
                            showLoading = false
                        )
                    }
                )
            }
            is ApiResult.Error -> {
                // Any API failure becomes the same Error object, without the error detail.
                OperationStatus.Error
            }
        }
    }
}
