/*
 * Loads document types from a use case, rewrites each name and placeholder through the
 * translations manager, and publishes the list on a LiveData. It also sends a migration request
 * and publishes the resulting MigrationState. Field definitions for the migration form are built
 * once, when the object is constructed. A screen observes documentTypes and migrationState, then
 * calls getDocumentTypes and completeMigration to fill them; both LiveData objects are created on
 * first access.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.migration.domain.CompleteMigrationUseCase
import com.fenlabex.bet20.architecture.features.migration.domain.LoadDocumentTypesUseCase
import com.fenlabex.bet20.architecture.features.migration.domain.MigrationState
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.request.migration.MigrationRequest
import com.fenlabex.network.model.response.migration.DocumentType
import com.fenlabex.network.retrofit.ApiResult

import kotlinx.coroutines.launch

class MigrationViewModel(
    private val getDocumentTypesUseCase: LoadDocumentTypesUseCase,
    private val completeMigrationUseCase: CompleteMigrationUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val validationsProvider: ValidationsProvider,
    private val dispatchers: AppDispatchers,
    resourceProvider: ResourceProvider,
) : BaseArcViewModel() {

    val documentTypes: MutableLiveData<List<DocumentType>> by lazy { MutableLiveData() }

    val migrationState: MutableLiveData<MigrationState> by lazy { MutableLiveData() }

    var selectedType: DocumentType? = null

    fun validations(): ValidationsProvider {
        return validationsProvider
    }

    fun completeMigration(migrationRequest: MigrationRequest) {
        coroutineScope.launch {
            // postValue rather than setValue lets the result be published from whatever thread the
            // coroutine resumes on; the UI receives it on the main thread.
            migrationState.postValue(completeMigrationUseCase.execute(migrationRequest))
        }
    }

    fun getDocumentTypes() {
        io(dispatchers.io) {
            // runCatching turns any thrown exception into null, so a failed load posts nothing and
            // documentTypes keeps its previous value.
            runCatching {
                getDocumentTypesUseCase.execute(Unit)
            }.getOrNull()
                ?.let { documentTypes ->
                    if (documentTypes is ApiResult.Success)
                        documentTypes.value.other.map {
                            // A new DocumentType is built with the same id and translated strings.
                            // For example, an id of 2 and the name "Passport" become id 2 with
                            // translate("Passport", true) as the name.
                            DocumentType(
                                id = it.id,
                                name = appTranslationsManager.translate(it.name, true),
                                placeholder = appTranslationsManager.translate(it.placeholder, true)
                            )
                        }.also { this@MigrationViewModel.documentTypes.postValue(it) }
                }
        }
    }

    /**
     * Entries are keyed by the same string as their id, so a field can be looked up by its id. The
     * hints are resolved through the resource provider once, at construction.
     */
    val filedData = hashMapOf(
        "email" to RegistrationFieldModel(
            id = "email",
            hint = resourceProvider.getString(R.string.email_address),
            isPreFilledField = true,
            maxLines = 1,
            inputType = 32,
            fieldType = 1,
        ),
        "street" to RegistrationFieldModel(
            id = "street",
            hint = resourceProvider.getString(R.string.residence_address),
            maxLines = 1,
            fieldType = 1,
        ),
        "type of document" to RegistrationFieldModel(
            id = "type of document",
            isSelectableField = true,
            hint = resourceProvider.getString(R.string.type_of_document),
            onClick = {},
            maxLines = 1,
            fieldType = 2,
        ),
        "docNumber" to RegistrationFieldModel(
            id = "docNumber",
            hint = resourceProvider.getString(R.string.document_number),
            maxLength = 100,
            minLength = 3,
            maxLines = 1,
            fieldType = 1,
        ),
    )
}
