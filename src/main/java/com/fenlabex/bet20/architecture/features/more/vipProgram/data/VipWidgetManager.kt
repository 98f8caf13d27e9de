/*
 * Declares a holder exposing the latest sport and casino VIP widget responses as flows, with a
 * suspending setter for each.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data

import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import kotlinx.coroutines.flow.Flow

interface VipWidgetManager {
    val vipSportModel: Flow<VipWidgetResponse?>
    val vipCasinoModel: Flow<VipWidgetResponse?>

    suspend fun emitVipSportModel(model: VipWidgetResponse)
    suspend fun emitVipCasinoModel(model: VipWidgetResponse)

}
