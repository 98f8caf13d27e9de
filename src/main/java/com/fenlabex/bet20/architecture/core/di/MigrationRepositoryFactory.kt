/*
 * Bottom of the migration chain: builds MigrationRepositoryImpl over MigrationApi, passed under
 * the parameter name service. LoadDocumentTypesUseCaseFactory then resolves this repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository
import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepositoryImpl
import com.fenlabex.network.api.migration.MigrationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrationRepositoryFactory : (Scope, ParametersHolder) -> MigrationRepository {
    /**
     * A MigrationApi binding must be reachable from the scope for this to resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrationRepository =
        MigrationRepositoryImpl(
            service = scope.get<MigrationApi>()
        )
}
