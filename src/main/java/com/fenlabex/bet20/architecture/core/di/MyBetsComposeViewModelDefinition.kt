package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.my_bets.presentation.MyBetsComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyBetsComposeViewModelDefinition : Function2<Scope, ParametersHolder, MyBetsComposeViewModel> {
    
    /**
     * Each argument comes from scope.get() with the type inferred from the constructor parameter.
     * Changing a parameter type changes which binding is looked up.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MyBetsComposeViewModel = MyBetsComposeViewModel(
        myBetsUseCase = scope.get(),
        userBalanceManager = scope.get(),
        userAlreadyLoggedInManager = scope.get(),
        submitCashoutUseCase = scope.get(),
        userConfigurationManager = scope.get(),
        appLanguageManager = scope.get(),
        appDispatchers = scope.get(),
        appPrefs = scope.get()
    )
}
