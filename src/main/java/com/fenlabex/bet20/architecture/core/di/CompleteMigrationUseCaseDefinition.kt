/*
 * Builds the migration-completion use case for Koin: when CompleteMigrationUseCase is resolved,
 * Koin calls invoke with the requesting scope, which supplies the migration repository,
 * translations manager and resource provider.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.migration.data.MigrationRepository
import com.fenlabex.bet20.architecture.features.migration.domain.CompleteMigrationUseCase
import com.fenlabex.bet20.architecture.features.migration.domain.CompleteMigrationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompleteMigrationUseCaseDefinition : Function2<Scope, ParametersHolder, CompleteMigrationUseCase> {
    /**
     * The parametersHolder is ignored; the concrete Impl is returned through the declared
     * CompleteMigrationUseCase type, and each scope.get throws if its type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CompleteMigrationUseCaseImpl(
            migrationRepository = scope.get<MigrationRepository>(),
            appTranslationsManager = scope.get<AppTranslationsManager>(),
            resourceProvider = scope.get<ResourceProvider>()
        )

}
