/*
 * Assembles ChangePasswordUseCaseImpl from four Koin-resolved collaborators: the change-password
 * repository, the user token manager, the settings use case and a resource provider.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.changePassword.data.ChangePasswordRepository
import com.fenlabex.bet20.architecture.features.changePassword.domain.ChangePasswordUseCase
import com.fenlabex.bet20.architecture.features.changePassword.domain.ChangePasswordUseCaseImpl
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.network.domain.provider.UserTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Each get throws when the use case is resolved if its type has no loaded definition, so all four
 * providing modules must be registered with this one.
 */
internal val ChangePasswordUseCaseDefinition: Scope.(ParametersHolder) -> ChangePasswordUseCase = {
    ChangePasswordUseCaseImpl(
        changePasswordRepository = get<ChangePasswordRepository>(),
        userTokenManager = get<UserTokenManager>(),
        settingsUseCase = get<SettingsUseCase>(),
        resourceProvider = get<ResourceProvider>()
    )
}

internal val changePasswordUseCaseModule = module {
    // factory: a new use case per request, though the repository it wraps is the single from
    // changePasswordRepositoryModule.
    factory { ChangePasswordUseCaseDefinition(this, it) }
}
