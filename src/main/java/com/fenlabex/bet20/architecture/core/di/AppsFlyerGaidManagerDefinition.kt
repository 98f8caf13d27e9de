/*
 * Builds an AppsFlyerGaidManager for Koin from the save and get use cases and the dispatchers
 * found in the resolving scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.AppsFlyerGaidManagerImpl
import com.fenlabex.bet20.architecture.core.common.managers.GetAppsFlyerGaidUseCase
import com.fenlabex.bet20.architecture.core.common.managers.SaveAppsFlyerGaidUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 signature matches the shape of a Koin definition lambda, so the object can be
 * registered directly in its place.
 */
internal object AppsFlyerGaidManagerDefinition : Function2<Scope, ParametersHolder, AppsFlyerGaidManager> {
    /**
     * The parameters argument is never read, and the constructor arguments are positional, so
     * their order must match the AppsFlyerGaidManagerImpl constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerGaidManager = AppsFlyerGaidManagerImpl(
        scope.get(SaveAppsFlyerGaidUseCase::class, null, null),
        scope.get(GetAppsFlyerGaidUseCase::class, null, null),
        scope.get(AppDispatchers::class, null, null),
    )
}
