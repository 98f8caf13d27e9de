/*
 * Submits a migration request through the repository and turns the ApiResult into a MigrationState
 * for the caller. Success maps straight to Success. Errors are split by type: server text goes
 * through AppTranslationsManager, and a local string resource is the fallback.
 */
package com.fenlabex.bet20.architecture.features.migration.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository
import com.fenlabex.network.model.request.migration.MigrationRequest
import com.fenlabex.network.retrofit.ApiResult

class CompleteMigrationUseCaseImpl(
    private val migrationRepository: MigrationRepository,
    private val appTranslationsManager: AppTranslationsManager,
    private val resourceProvider: ResourceProvider,
) : CompleteMigrationUseCase {

    override suspend fun execute(input: MigrationRequest): MigrationState {
        return when (val result =
            migrationRepository.completeMigration(input)) {
            is ApiResult.Success -> MigrationState.Success
            is ApiResult.Error -> {
                when (result.type) {
                    ApiResult.Error.Type.REQUEST -> {
                        MigrationState.FieldsError(
                            HashMap(result.hashMap?.mapValues {
                                appTranslationsManager.translate(it.value, true)
                            } ?: hashMapOf())
                        )
                    }

                    // Only FORBIDDEN surfaces the translated server message; any other error type
                    // ignores the server text.
                    ApiResult.Error.Type.FORBIDDEN -> {
                        MigrationState.BaseError(
                            appTranslationsManager.translate(result.message, true)
                        )
                    }

                    else -> MigrationState.BaseError(
                        resourceProvider.getString(R.string.wrongData1)
                    )
                }
            }
        }
    }
}
