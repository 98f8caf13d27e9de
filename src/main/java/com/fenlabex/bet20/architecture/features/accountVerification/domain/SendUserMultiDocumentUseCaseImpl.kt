/*
 * Uploads several user files in one repository call and maps the result to UserDocuments. Each
 * item gets a locale id made of its list index followed by the input locale id.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import com.fenlabex.bet20.architecture.features.accountVerification.data.AccountVerificationRepository
import com.fenlabex.bet20.architecture.features.accountVerification.domain.model.SendDocumentsData
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.getCurrentDate
import com.fenlabex.network.model.response.accountVerification.UserDocumentItem
import com.fenlabex.network.model.response.accountVerification.UserDocuments
import com.fenlabex.network.retrofit.ApiResult

import java.util.Date

class SendUserMultiDocumentUseCaseImpl(
    private val repository: AccountVerificationRepository,
    ) : SendUserMultiDocumentUseCase {
    override suspend fun execute(input: SendDocumentsData): UserDocuments {
        return when (val response = repository.sendUserMultiDocument(input.userFiles)) {
            is ApiResult.Error -> {
                // On error, each input file becomes a local item with its index as id, its name,
                // ERROR status, the current date and a prefixed locale id; index 2 with locale id
                // "abc" gives "2abc".
                UserDocuments(
                    items = input.userFiles.files.mapIndexed { index, file ->
                        UserDocumentItem(
                            index,
                            file.name,
                            VerificationStatus.ERROR.id,
                            null,
                            Date().getCurrentDate(),
                            "$index${input.localeId}"
                        )
                    }.toMutableList()
                )
            }

            is ApiResult.Success -> {
                // On success, the server items keep their fields and order, and only the locale id
                // is replaced with the index-prefixed form, so items in one batch get different
                // locale ids.
                UserDocuments(
                    items = response.value.items.mapIndexed { index, file ->
                        file.copy(
                            localeId = "$index${input.localeId}"
                        )
                    }.toMutableList()
                )
            }
        }
    }
}
