/*
 * Builds VipWidgetRepositoryImpl around the VipWidgetApi taken from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepositoryImpl
import com.fenlabex.network.api.vipWidget.VipWidgetApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VipWidgetRepositoryDefinition : Function2<Scope, ParametersHolder, VipWidgetRepository> {
    /**
     * The implementation is returned typed as the VipWidgetRepository interface, so code receiving
     * it sees only the interface. The ParametersHolder is ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VipWidgetRepository = VipWidgetRepositoryImpl(scope.get<VipWidgetApi>(null, null))
}
