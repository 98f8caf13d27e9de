package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepository
import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Sport menu repository definition wrapping an API resolved from the scope by type.
 */
internal object SportMenuRepositoryDefinition : Function2<Scope, ParametersHolder, SportMenuRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportMenuRepository {
        // The API must be registered in this scope, or resolution fails on first request.
        return SportMenuRepositoryImpl(
            sportMenuApi = scope.get()
        )
    }
}
