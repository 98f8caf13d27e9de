/*
 * Gives Koin a SportRulesRiskFreeBetUIMapper built with no arguments.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.domain.map.SportRulesRiskFreeBetUIMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportRulesRiskFreeBetUIMapperDefinition :
    (Scope, ParametersHolder) -> SportRulesRiskFreeBetUIMapper {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): SportRulesRiskFreeBetUIMapper {
        // Unlike RiskFreeBetUIMapperDefinition, nothing is resolved from the scope, so this mapper
        // receives no translation, language or preference dependencies through its constructor.
        return SportRulesRiskFreeBetUIMapper()
    }
}
