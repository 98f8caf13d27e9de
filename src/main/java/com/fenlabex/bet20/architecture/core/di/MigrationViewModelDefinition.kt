/*
 * Creates a MigrationViewModel for Koin by resolving its six collaborators from the given scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.migration.presentation.MigrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrationViewModelDefinition : Function2<Scope, ParametersHolder, MigrationViewModel> {
    /**
     * Because the arguments are named, the order of these lines does not affect matching, but the
     * scope lookups still run top to bottom.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MigrationViewModel =
        MigrationViewModel(
            getDocumentTypesUseCase = scope.get(),
            completeMigrationUseCase = scope.get(),
            appTranslationsManager = scope.get(),
            validationsProvider = scope.get(),
            dispatchers = scope.get(),
            resourceProvider = scope.get()
        )
}
