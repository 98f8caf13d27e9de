/*
 * Holds the latest sport and casino VIP widget responses in two separate state flows exposed
 * read-only; each emit replaces its kind's value.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data

import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class VipWidgetManagerImpl : VipWidgetManager {

    /**
     * Null until the first emit; StateFlow skips emits equal to the current value.
     */
    private val _vipSportModel = MutableStateFlow<VipWidgetResponse?>(null)
    private val _vipCasinoModel = MutableStateFlow<VipWidgetResponse?>(null)

    override val vipSportModel: Flow<VipWidgetResponse?> = _vipSportModel
    override val vipCasinoModel: Flow<VipWidgetResponse?> = _vipCasinoModel

    override suspend fun emitVipSportModel(model: VipWidgetResponse) {
        _vipSportModel.emit(model)
    }

    override suspend fun emitVipCasinoModel(model: VipWidgetResponse) {
        _vipCasinoModel.emit(model)
    }

}
