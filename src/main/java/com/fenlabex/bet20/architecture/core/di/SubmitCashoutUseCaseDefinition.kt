/*
 * Wires SubmitCashoutUseCaseImpl for Koin from the my-bets remote repository, the translations
 * manager and the resource provider held in the resolving scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCase
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returning the SubmitCashoutUseCase interface keeps callers tied to it rather than to the Impl
 * class.
 */
internal object SubmitCashoutUseCaseDefinition :
    Function2<Scope, ParametersHolder, SubmitCashoutUseCase> {
    /**
     * Each call builds a new SubmitCashoutUseCaseImpl, and any dependency missing from the scope
     * makes Koin throw at this point.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SubmitCashoutUseCase = SubmitCashoutUseCaseImpl(
        scope.get(MyBetsRemoteRepository::class, null, null),
        scope.get(AppTranslationsManager::class, null, null),
        scope.get(ResourceProvider::class, null, null),
    )
}
