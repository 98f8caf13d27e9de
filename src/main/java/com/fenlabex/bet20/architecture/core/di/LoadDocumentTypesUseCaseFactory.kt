/*
 * Creates the migration feature's document-types use case from the MigrationRepository in the
 * scope. That repository is built by MigrationRepositoryFactory, so both definitions must be
 * registered before this one can resolve.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository
import com.fenlabex.bet20.architecture.features.migration.domain.LoadDocumentTypesUseCase
import com.fenlabex.bet20.architecture.features.migration.domain.LoadDocumentTypesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadDocumentTypesUseCaseFactory : (Scope, ParametersHolder) -> LoadDocumentTypesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadDocumentTypesUseCase =
        LoadDocumentTypesUseCaseImpl(
            migrationRepository = scope.get<MigrationRepository>()
        )
}
