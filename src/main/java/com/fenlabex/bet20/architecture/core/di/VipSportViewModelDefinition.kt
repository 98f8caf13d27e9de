/*
 * Builds a VipSportViewModel for Koin from the com-points data manager, the VIP sport use case and
 * the VIP widget manager, all resolved from the given scope. The ParametersHolder argument goes
 * unused.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipSportUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipSport.VipSportViewModel
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VipSportViewModelDefinition : (Scope, ParametersHolder) -> VipSportViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VipSportViewModel {
        // UserComPointsDataManager is also resolved by the com-points exchange definition, so any
        // sharing between the two screens comes from its Koin registration.
        return VipSportViewModel(
            userComPointsDataManager = scope.get<UserComPointsDataManager>(),
            getVipSportUseCase = scope.get<GetVipSportUseCase>(),
            vipWidgetManager = scope.get<VipWidgetManager>(),
        )
    }
}
