/*
 * Creates a PersonalDetailsViewModel for Koin, with its single dependency resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.personalDetails.PersonalDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalDetailsViewModelDefinition : Function2<Scope, ParametersHolder, PersonalDetailsViewModel> {
    /**
     * The declared parameter type decides which binding scope.get() returns here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalDetailsViewModel =
        PersonalDetailsViewModel(
            userContactDataManager = scope.get(),
        )

}
