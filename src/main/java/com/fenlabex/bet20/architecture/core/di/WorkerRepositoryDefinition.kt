/*
 * Gives Koin a WorkerRepository constructed without arguments, so neither the resolving scope nor
 * injected parameters influence it.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.workers.WorkerRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkerRepositoryDefinition : Function2<Scope, ParametersHolder, WorkerRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        WorkerRepository()
}
