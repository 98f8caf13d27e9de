/*
 * Koin definition that builds AuthRepositoryImpl, resolving both constructor arguments by type
 * from the same scope when the definition runs.
 */
package com.fenlabex.network.di

import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.network.api.auth.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AuthRepositoryDefinition: Scope.(ParametersHolder) -> AuthRepository =
    {
        AuthRepositoryImpl(get(), get())
    }
