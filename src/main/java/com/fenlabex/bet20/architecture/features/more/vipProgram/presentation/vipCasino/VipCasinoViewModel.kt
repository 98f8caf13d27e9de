/*
 * Feeds the casino VIP screen two LiveData values: the user's casino com-point amount, collected
 * from the moment the view model is built, and widget data, collected only after
 * getVipCasinoWidgetData is called and mapped by the use case first.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipCasino

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipCasinoWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipCasinoUseCase
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class VipCasinoViewModel(
    private val userComPointsDataManager: UserComPointsDataManager,
    private val getVipCasinoUseCase: GetVipCasinoUseCase,
    private val vipWidgetManager : VipWidgetManager
) : BaseArcViewModel() {

    val comPointCasinoAmountLiveData by lazy { MutableLiveData<Int>() }

    val vipCasinoLiveData by lazy { MutableLiveData<VipCasinoWidgetData>() }

    init {
        userComPointsDataManager.userComPointsDataFlow
            .onEach {
                // postValue may be called off the main thread, and values posted faster than the
                // main thread delivers them collapse to the latest one.
                comPointCasinoAmountLiveData.postValue(it.userComPointsAmount.comPointCasinoAmount)
            }.launchIn(coroutineScope)
    }

    fun getVipCasinoWidgetData() {
        // stateIn suspends until the first model arrives and, being a StateFlow, skips a model
        // equal to the previous one, so equal repeats are not mapped again.
        coroutineScope.launch {
            // Each emitted widget response is mapped by the use case and posted to the live data
            vipWidgetManager.vipCasinoModel.stateIn(this)
                .collect {
                    vipCasinoLiveData.postValue(getVipCasinoUseCase.execute(it))
                }
        }
    }
}
