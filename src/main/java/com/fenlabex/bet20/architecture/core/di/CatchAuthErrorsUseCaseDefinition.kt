/*
 * Constructs CatchAuthErrorsUseCaseImpl for Koin, handing it the AmplitudeUtils instance resolved
 * from the invoking scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.start.login.domain.CatchAuthErrorsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.CatchAuthErrorsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatchAuthErrorsUseCaseDefinition : (Scope, ParametersHolder) -> CatchAuthErrorsUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): CatchAuthErrorsUseCase {
        // Resolution throws if AmplitudeUtils has no unqualified binding, so that binding must be
        // registered wherever this definition is used.
        return CatchAuthErrorsUseCaseImpl(
            amplitudeUtils = scope.get(AmplitudeUtils::class, null, null)
        )
    }
}
