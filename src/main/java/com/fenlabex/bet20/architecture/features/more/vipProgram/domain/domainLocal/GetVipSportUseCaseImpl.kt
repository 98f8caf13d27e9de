/*
 * Turns a possibly null VIP widget response into sport widget data by handing it, with the
 * resource provider, to a shared presentation mapper.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipSportWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.mapVipSportToPresentation
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse

class GetVipSportUseCaseImpl(
    private val resourceProvider: ResourceProvider
): GetVipSportUseCase {

    override suspend fun execute(input: VipWidgetResponse?): VipSportWidgetData {
        // Unlike the casino use case, no currency code is passed to the mapper.
        return mapVipSportToPresentation(input, resourceProvider)
    }
}
