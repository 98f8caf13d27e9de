/*
 * Builds the single FirebaseTokenUseCase, giving it the Android Application as its context.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * androidApplication() throws unless Koin was started with an Android context registered.
 */
internal val FirebaseTokenUseCaseDefinition: Scope.(ParametersHolder) -> FirebaseTokenUseCase = {
    FirebaseTokenUseCase(
        context = androidApplication()
    )
}

internal val firebaseTokenUseCaseModule = module {
    single { FirebaseTokenUseCaseDefinition(this, it) }
}
