/*
 * Builds an EparakstsRepositoryImpl around the EparakstsApi resolved from the Koin scope. Each
 * call to invoke constructs a new instance, so whether it is shared depends on how the module
 * registers this definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.eparaksts.data.EparakstsRepository
import com.fenlabex.bet20.architecture.features.start.eparaksts.data.EparakstsRepositoryImpl
import com.fenlabex.network.api.eparaksts.EparakstsApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EparakstsRepositoryDefinition : Function2<Scope, ParametersHolder, EparakstsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EparakstsRepository {
        val api: EparakstsApi = scope.get()
        return EparakstsRepositoryImpl(
            api = api
        )
    }
}
