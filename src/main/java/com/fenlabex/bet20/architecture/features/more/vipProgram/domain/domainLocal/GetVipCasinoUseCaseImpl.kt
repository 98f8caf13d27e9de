/*
 * Turns a possibly null VIP widget response into casino widget data by handing it to a shared
 * presentation mapper, along with the resource provider and the user's currency code.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipCasinoWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.mapVipCasinoDataToPresentation
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager

class GetVipCasinoUseCaseImpl(
    private val resourceProvider: ResourceProvider,
    private val userCurrencyCodeManager: UserCurrencyCodeManager
): GetVipCasinoUseCase {

    override suspend fun execute(input: VipWidgetResponse?): VipCasinoWidgetData {
        // The currency code is fetched again on each execute call rather than held in the use
        // case.
        return mapVipCasinoDataToPresentation(input, resourceProvider, userCurrencyCodeManager.getUserCurrencyCode())
    }
}
