/*
 * Creates MyBetsUseCase for Koin by resolving its ten collaborators from the calling scope,
 * passing them straight to the concrete class. They range from the remote repository, socket data
 * store and market use case to prefs, user id manager and dispatchers.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets.MyBetsUseCase
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.MyBetUIMapper
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyBetsUseCaseDefinition : Function2<Scope, ParametersHolder, MyBetsUseCase> {
    /**
     * Arguments are passed by position, so adding or reordering a MyBetsUseCase constructor
     * parameter needs the same change here. ParametersHolder is not read, and a missing
     * registration for any of the ten types makes Koin throw during construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyBetsUseCase = MyBetsUseCase(
        scope.get(MyBetsRemoteRepository::class, null, null),
        scope.get(AppLanguageManager::class, null, null),
        scope.get(AppTranslationsManager::class, null, null),
        scope.get(MarketUseCase::class, null, null),
        scope.get(ResourceProvider::class, null, null),
        scope.get(MyBetUIMapper::class, null, null),
        scope.get(AppPrefs::class, null, null),
        scope.get(SocketDataStore::class, null, null),
        scope.get(UserIdManager::class, null, null),
        scope.get(AppDispatchers::class, null, null),
    )
}
