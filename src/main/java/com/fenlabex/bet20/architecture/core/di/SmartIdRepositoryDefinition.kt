/*
 * Gives Koin a SmartIdRepository, the class itself rather than an interface implementation,
 * needing no scope dependencies.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// smart id
// data
internal object SmartIdRepositoryDefinition : (Scope, ParametersHolder) -> SmartIdRepository {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): SmartIdRepository {
        // Three Smart-ID use case definitions resolve this type.
        return SmartIdRepository()
    }
}
