/*
 * Uploads a single user file through the repository and turns either outcome into a UserDocument
 * tagged with the caller's locale id.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentData
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.getCurrentDate
import com.fenlabex.network.model.response.accountVerification.UserDocument
import com.fenlabex.network.model.response.accountVerification.UserDocumentItem
import com.fenlabex.network.retrofit.ApiResult

import java.util.Date

class SendUserDocumentUseCaseImpl(
    private val repository: AccountVerificationRepository,
    ) : SendUserDocumentUseCase {
    override suspend fun execute(input: SendDocumentData): UserDocument {
        // On an error result, a local item is built instead, with null fields, the file's name,
        // ERROR status, the current date and the input locale id, so the failed upload can still
        // be listed.
        return when (val response = repository.sendUserDocument(input.userFile)) {
            is ApiResult.Error -> UserDocument(
                item = UserDocumentItem(
                    null,
                    input.userFile.file.name,
                    VerificationStatus.ERROR.id,
                    null,
                    Date().getCurrentDate(),
                    input.localeId
                )
            )

            is ApiResult.Success -> UserDocument(response.value.item?.copy(localeId = input.localeId))
        }
    }
}
