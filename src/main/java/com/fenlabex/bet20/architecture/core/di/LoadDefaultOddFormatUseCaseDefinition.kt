/*
 * Binds LoadDefaultOddFormatUseCase to its Impl, which gets AppPrefs and UserConfigurationManager,
 * both resolved by Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.login.domain.LoadDefaultOddFormatUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoadDefaultOddFormatUseCaseImpl
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Typed as the interface, so callers inject LoadDefaultOddFormatUseCase; the ParametersHolder is
 * not read.
 */
internal val LoadDefaultOddFormatUseCaseDefinition: Scope.(ParametersHolder) -> LoadDefaultOddFormatUseCase = {
    LoadDefaultOddFormatUseCaseImpl(
        appPrefs = get<AppPrefs>(),
        userConfigurationManager = get<UserConfigurationManager>()
    )
}

internal val loadDefaultOddFormatUseCaseModule = module {
    // factory: every request builds a new instance.
    factory { LoadDefaultOddFormatUseCaseDefinition(this, it) }
}
