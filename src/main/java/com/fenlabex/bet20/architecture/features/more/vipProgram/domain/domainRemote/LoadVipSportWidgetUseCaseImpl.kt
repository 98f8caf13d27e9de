/*
 * Fetches the sport VIP widget and passes a successful payload to VipWidgetManager through its
 * sport emitter. Results travel through the manager rather than the return value.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote

import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.network.retrofit.ApiResult

class LoadVipSportWidgetUseCaseImpl(
    private val vipWidgetRepository: VipWidgetRepository,
    private val vipWidgetManager: VipWidgetManager
) : LoadVipSportWidgetUseCase {

    override suspend fun execute(input: Unit) {
        // The SPORT key picks the widget type, and only a Success result is emitted.
        when (val res = vipWidgetRepository.getVipWidgetRemote("SPORT")) {
            is ApiResult.Error -> MoreScreenPresentationState.Error(res.message)
            is ApiResult.Success -> vipWidgetManager.emitVipSportModel(res.value)
        }
    }
}
