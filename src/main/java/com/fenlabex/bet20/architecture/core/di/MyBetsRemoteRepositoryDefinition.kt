/*
 * Koin definition that creates MyBetsRepositoryImpl over the unqualified MyBetsApi binding and
 * hands it out under the MyBetsRemoteRepository type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRepositoryImpl
import com.fenlabex.network.api.myBets.MyBetsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds MyBetsRepositoryImpl as MyBetsRemoteRepository; the cashout, share-link and my-bets use
 * cases resolve it by this interface type.
 */
internal object MyBetsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, MyBetsRemoteRepository> {
    /**
     * A missing MyBetsApi definition makes this call throw, and every use case that needs the
     * repository then fails with it.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyBetsRemoteRepository = MyBetsRepositoryImpl(
        scope.get(MyBetsApi::class, null, null),
    )
}
