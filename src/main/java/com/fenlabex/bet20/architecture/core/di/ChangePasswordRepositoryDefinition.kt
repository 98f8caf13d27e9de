/*
 * Binds ChangePasswordRepository to ChangePasswordRepositoryImpl, built around the
 * ChangePasswordApi that Koin resolves.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.changePassword.data.ChangePasswordRepository
import com.fenlabex.bet20.architecture.features.changePassword.data.ChangePasswordRepositoryImpl
import com.fenlabex.network.api.changePassword.ChangePasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The declared type is the interface, so consumers must request ChangePasswordRepository, not the
 * Impl.
 */
internal val ChangePasswordRepositoryDefinition: Scope.(ParametersHolder) -> ChangePasswordRepository = {
    ChangePasswordRepositoryImpl(
        api = get<ChangePasswordApi>()
    )
}

internal val changePasswordRepositoryModule = module {
    // single: one repository per Koin container, created on first request.
    single { ChangePasswordRepositoryDefinition(this, it) }
}
