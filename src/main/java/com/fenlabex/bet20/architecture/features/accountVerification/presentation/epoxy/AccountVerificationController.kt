/*
 * Turns an OperationStatus into Epoxy rows for the document verification list. On success it adds
 * an upload row first, then one document row per user document wired to the constructor callbacks,
 * and a placeholder if there are none. On loading it adds only skeleton rows. Any other status
 * builds nothing, so the list is empty. Callbacks are optional and handed to the models as they
 * are, including when null.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelWHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.features.accountVerification.domain.OperationStatus
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserItem

class AccountVerificationController(
    private val clickedDocumentItem: (() -> Unit)? = null,
    private val clickedChooseFile: (() -> Unit)? = null,
    private val clickedCancelLoading: (() -> Unit)? = null,
    private val clickedTrash: ((docId: Int?, locale: String?) -> Unit)? = null,
    private val clickedRefresh: (() -> Unit)? = null
): TypedEpoxyController<OperationStatus>() {

    override fun buildModels(operationStatus: OperationStatus) {
        when (operationStatus) {
            is OperationStatus.Success -> {
                UploadDocumentsEpoxyModelModel_()
                    .id("UPLOAD_DOCUMENTS_ID")
                    .clickUploadAction(clickedChooseFile)
                    .addTo(this)

                // Each document gets its own UserItem carrying its id and localeId together with
                // the shared trash callback, so that callback can be told which document was
                // trashed.
                operationStatus.userDocuments.forEach { userDocument ->

                    val trashPair = UserItem(
                        id = userDocument.id,
                        localId = userDocument.localeId,
                        action = clickedTrash
                    )


                    // The key uses the server id as text when present and falls back to localeId
                    // otherwise. For example, id 42 gives "42", while a null id with localeId "a1"
                    // gives "a1". Keys must stay unique within one build.
                    DocumentItemModel_()
                        .id("documentItem", userDocument.id?.toString() ?: userDocument.localeId)
                        .title(userDocument.uploadName)
                        .updateAt(userDocument.updatedAt)
                        .status(userDocument.status)
                        .isShowAnimation(userDocument.showLoading)
                        .clickDocumentItem(clickedDocumentItem)
                        .clickRemoveCircle(clickedCancelLoading)
                        .clickRefreshIcon(clickedRefresh)
                        .clickTrashIcon(trashPair)
                        .clickQuestionIcon(userDocument.rejectReason)
                        .addTo(this)
                }

                // Checked after the loop, so the upload row still appears above the placeholder
                // when the list is empty.
                if (operationStatus.userDocuments.isEmpty()) {
                    PlaceHolderModelWHModel_()
                        .id("PLACEHOLDER_EMPTY")
                        .data(PlaceHolderModel(PlaceHoldersUIData.ACCOUNT_VERIFICATION_PLACEHOLDER))
                        .addTo(this)
                }
            }
            is OperationStatus.Loading -> {
                // Eleven skeleton rows are shown while loading, each with its index as id.
                repeat(COUNT_LOADERS_VIEW) {
                    LoaderDocumentItemModel_()
                        .id(it)
                        .addTo(this)
                }
            }
            else -> {

            }
        }
    }

}

private const val COUNT_LOADERS_VIEW = 11
