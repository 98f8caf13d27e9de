/*
 * Creates a MyBetsComposeViewModel for Koin from eight dependencies resolved from the scope, each
 * picked by the declared type of its constructor parameter.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.my_bets.presentation.MyBetsComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyBetsComposeViewModelDefinition : Function2<Scope, ParametersHolder, MyBetsComposeViewModel> {
    
    /**
     * Each call builds a new instance. If any of the eight types has no binding, scope.get()
     * throws before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MyBetsComposeViewModel = MyBetsComposeViewModel(
        myBetsUseCase = scope.get(),
        userBalanceAmountManager = scope.get(),
        userAlreadyLoggedInManager = scope.get(),
        submitCashOutUseCase = scope.get(),
        userConfigurationManager = scope.get(),
        appLanguageManager = scope.get(),
        dispatchers = scope.get(),
        appPrefs = scope.get()
    )
}
