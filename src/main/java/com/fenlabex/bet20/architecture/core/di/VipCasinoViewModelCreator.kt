/*
 * Koin definition for VipCasinoViewModel. It fills the three constructor parameters through
 * scope.get(), inferring each requested type from the parameter at that position.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipCasino.VipCasinoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VipCasinoViewModelCreator : Function2<Scope, ParametersHolder, VipCasinoViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        VipCasinoViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
