/*
 * Koin definition that builds a FullStoryViewModel from its single dependency, resolved by type
 * from the requesting scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullStoryViewModelCreator : Function2<Scope, ParametersHolder, FullStoryViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        FullStoryViewModel(scope.get())
}
