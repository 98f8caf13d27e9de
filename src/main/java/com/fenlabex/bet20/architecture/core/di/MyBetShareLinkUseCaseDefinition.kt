/*
 * Koin definition that builds MyBetShareLinkUseCase around the unqualified MyBetsRemoteRepository
 * binding; a module receives it as a function object.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_share.domain.usecase.MyBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MyBetShareLinkUseCase shares the MyBetsRemoteRepository binding with the other my-bets use
 * cases.
 */
internal object MyBetShareLinkUseCaseDefinition :
    Function2<Scope, ParametersHolder, MyBetShareLinkUseCase> {
    /**
     * The parameters holder is never read, so any values a caller passes at resolution are
     * dropped.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyBetShareLinkUseCase = MyBetShareLinkUseCase(
        scope.get(MyBetsRemoteRepository::class, null, null),
    )
}
