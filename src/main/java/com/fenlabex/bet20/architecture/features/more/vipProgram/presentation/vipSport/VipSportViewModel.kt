/*
 * Bridges two data sources into LiveData for the VIP sport screen. On construction it starts
 * forwarding the sport com-point amount from the user com-points flow. When getVipSport is called,
 * it collects the VIP sport model and posts the use case's result for each value. Both run in the
 * base class's coroutineScope, and postValue lets them emit from any thread.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipSport

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.VipWidgetManager
import com.fenlabex.bet20.architecture.features.more.vipProgram.data.models.VipSportWidgetData
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainLocal.GetVipSportUseCase
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VipSportViewModel(
    private val userComPointsDataManager: UserComPointsDataManager,
    private val getVipSportUseCase: GetVipSportUseCase,
    private val vipWidgetManager: VipWidgetManager
) : BaseArcViewModel() {

    //Sport Com Points
    val comPointSportAmountLiveData by lazy {
        MutableLiveData<Int>()
    }
    val vipSportLiveData by lazy {
        MutableLiveData<VipSportWidgetData>()
    }

    init {
        // Started in init, so each instance keeps forwarding amounts until coroutineScope ends,
        // without any call from the view.
        userComPointsDataManager.userComPointsDataFlow.onEach {
            comPointSportAmountLiveData.postValue(it.userComPointsAmount.comPointSportAmount)
        }.launchIn(coroutineScope)
    }

    fun getVipSport() {
        coroutineScope.launch {
            // stateIn(this) turns the model flow into a StateFlow tied to this launched coroutine,
            // and collecting a StateFlow never completes, so each call to getVipSport starts a
            // separate collector that runs until coroutineScope is cancelled.
            vipWidgetManager.vipSportModel.stateIn(this)
                .collect {
                    vipSportLiveData.postValue(
                        getVipSportUseCase.execute(it)
                    )
                }
        }
    }
}
