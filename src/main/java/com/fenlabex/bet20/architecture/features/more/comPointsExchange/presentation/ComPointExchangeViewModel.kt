/*
 * Connects the exchange dialog to the user's currency, com points and id, and to the exchange use
 * case. At creation, it loads the currency once and mirrors the com-points flow into LiveData for
 * as long as coroutineScope lives. exchangeData packs cash, currency and points into a request and
 * runs the use case on the IO dispatcher. The use case's returned state, or a state built from a
 * thrown error, lands in exchangeLiveData. Values are published with postValue so background
 * coroutines can update them.
 */
package com.fenlabex.bet20.architecture.features.more.comPointsExchange.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.model.ExchangeErrorModel
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangeUseCase
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangedState
import com.fenlabex.network.model.response.exchange.ExchangeDataModel
import com.fenlabex.network.model.response.exchange.ExchangeResponseModel
import com.fenlabex.userinfo.domain.user.domain.UserComPointsData
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ComPointExchangeViewModel(
    private val exchangeUseCase: ExchangeUseCase,
    val appTranslationsManager: AppTranslationsManager,
    private val userComPointsDataManager: UserComPointsDataManager,
    private val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val userIdManager: UserIdManager
) : BaseArcViewModel() {

    val exchangeLiveData: MutableLiveData<ExchangedState> by lazy { MutableLiveData() }

    val userComPointsLiveData: MutableLiveData<UserComPointsData?> by lazy { MutableLiveData() }

    val currencyLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }

    /**
     * Turns a thrown error into a state through getErrorResponse: code 200 gives Success, 500
     * gives Error with the translated message (or null if there is none), and any other code gives
     * DefaultError. If getErrorResponse returns null, nothing is posted and the dialog is left
     * unchanged.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        getErrorResponse(throwable, ExchangeErrorModel::class)?.run {
            exchangeLiveData.postValue(
                when (code) {
                    200 -> ExchangedState.Success
                    500 -> ExchangedState.Error(message?.let { appTranslationsManager.translate(it) })
                    else -> ExchangedState.DefaultError
                }
            )
        }
    }

    init {
        // The currency is fetched only once, and the dialog reads its current value on each
        // redraw.
        coroutineScope.launch { currencyLiveData.postValue(userCurrencyCodeManager.getUserCurrencyCode()) }

        // Each emission is passed straight through, so the dialog recomputes points and rate on
        // every update.
        userComPointsDataManager.userComPointsDataFlow
            .onEach { userComPointsLiveData.postValue(it) }
            .launchIn(coroutineScope)

    }

    fun exchangeData(userId: Long, type: String, amount: Int, currency: String, exchangedPoints: Double, amountCash: Double) {
        // ExchangeDataModel takes cash, then currency, then points.
        val data: ExchangeResponseModel = ExchangeResponseModel(ExchangeDataModel(amountCash, currency, exchangedPoints))

        // Attaching the handler makes use-case failures become exchange states instead of uncaught
        // exceptions.
        coroutineScope.launch(Dispatchers.IO + exceptionHandler) { startExchange(userId, type, amount, data) }
    }

    private suspend fun startExchange(userId: Long, type: String, amount: Int, data: ExchangeResponseModel) {
        exchangeLiveData.postValue(exchangeUseCase.exchange(userId, data, type, amount))
    }

    fun getUserId(): Long = userIdManager.getUserId()
}
