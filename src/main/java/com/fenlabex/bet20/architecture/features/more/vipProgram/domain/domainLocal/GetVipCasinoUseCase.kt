/*
 * Declares the use case contract that turns a possibly null VIP widget response into casino widget
 * display data.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal

import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipCasinoWidgetData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse

interface GetVipCasinoUseCase : UseCase<VipWidgetResponse?, VipCasinoWidgetData>
