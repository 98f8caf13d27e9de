/*
 * Fetches the casino VIP widget from the repository and hands a successful payload to
 * VipWidgetManager. Callers observe the result through the manager, not through a return value.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote

import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetRepository
import com.fenlabex.network.retrofit.ApiResult

class LoadVipCasinoWidgetUseCaseImpl(
    private val vipWidgetRepository: VipWidgetRepository,
    private val vipWidgetManager: VipWidgetManager
) : LoadVipCasinoWidgetUseCase {

    override suspend fun execute(input: Unit) {
        // The CASINO key picks the widget type, and only a Success result reaches the manager.
        when (val res = vipWidgetRepository.getVipWidgetRemote("CASINO")) {
            is ApiResult.Error -> MoreScreenPresentationState.Error(res.message)
            is ApiResult.Success -> vipWidgetManager.emitVipCasinoModel(res.value)
        }
    }
}
