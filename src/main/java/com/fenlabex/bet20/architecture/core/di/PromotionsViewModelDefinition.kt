/*
 * Creates PromotionsViewModel from a LoadPromotionsDataUseCase taken from a named Koin scope
 * rather than the scope passed in.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData.LoadPromotionsDataUseCase
import com.fenlabex.bet20.architecture.features.promotions.presentation.PromotionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionsViewModelDefinition : (Scope, ParametersHolder) -> PromotionsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsViewModel {
        // getScope looks up an existing scope by this id and does not create one, so that scope
        // must already be open when this view model is requested.
        return PromotionsViewModel(
            loadPromotionsDataUseCase = scope.getScope(ScopeNameConst.PROMOTIONS_DATA_MANAGER.scopeId).get<LoadPromotionsDataUseCase>()
        )
    }
}
