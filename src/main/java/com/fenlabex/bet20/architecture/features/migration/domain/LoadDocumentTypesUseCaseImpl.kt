/*
 * Loads document types by delegating straight to MigrationRepository and returns its ApiResult
 * unchanged, with no error translation.
 */
package com.fenlabex.bet20.architecture.features.migration.domain

import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository

class LoadDocumentTypesUseCaseImpl(
    private val migrationRepository: MigrationRepository
) : LoadDocumentTypesUseCase {

    override suspend fun execute(input: Unit) =
        migrationRepository.getDocumentTypes()
}
