/*
 * Supplies Koin with a GetRiskFreeBetsUseCaseImpl wired to the event list repository, two
 * risk-free bet mappers and the language manager, all looked up in the calling scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.GetRiskFreeBetsUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.GetRiskFreeBetsUseCaseImpl
import com.fenlabex.bet20.architecture.features.betslip.domain.map.RiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.betslip.domain.map.SportRulesRiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declaring the GetRiskFreeBetsUseCase interface as the result type lets callers depend on it
 * while this object chooses the implementation.
 */
internal object GetRiskFreeBetsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetRiskFreeBetsUseCase> {
    /**
     * Each scope.get requests its type with no qualifier and no parameters, and Koin throws rather
     * than returning null when that type is not registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetRiskFreeBetsUseCase = GetRiskFreeBetsUseCaseImpl(
        scope.get(EventListRepository::class, null, null),
        scope.get(RiskFreeBetUIMapper::class, null, null),
        scope.get(SportRulesRiskFreeBetUIMapper::class, null, null),
        scope.get(AppLanguageManager::class, null, null),
    )
}
