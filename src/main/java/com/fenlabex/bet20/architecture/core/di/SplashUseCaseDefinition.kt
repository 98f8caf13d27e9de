/*
 * Supplies SplashUseCase to Koin, combining the splash repository, the language manager, and both
 * a stories manager and a stories repository taken from the resolving scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashRepository
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.domain.stories.StoriesManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashUseCaseDefinition : Function2<Scope, ParametersHolder, SplashUseCase> {
    /**
     * StoriesManager and StoriesRepository are resolved separately, so each needs its own
     * registration; injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SplashUseCase(
            splashRepository = scope.get<SplashRepository>(),
            appLanguageManager = scope.get<AppLanguageManager>(),
            storiesManager = scope.get<StoriesManager>(),
            storiesRepository = scope.get<StoriesRepository>(),
        )
}
