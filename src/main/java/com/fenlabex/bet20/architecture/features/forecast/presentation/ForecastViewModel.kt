/*
 * Drives the forecast screen by running use cases that load the active forecast and the history,
 * and exposes the results as LiveData holding OperationStatus values that start at Loading. The
 * active forecast is not taken from the use case result. It comes from the cache manager's flow,
 * which is collected only after the load use case returns without throwing. History is posted
 * straight from its use case. Balance and disable-status flows feed LiveData or a callback.
 * makeForecast reports Loading and then one result to its callback on the main dispatcher.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ShakeManager
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastHistoryUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.MakeForecastUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.utils.tryToGetEventList
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.random.Random

internal class ForecastViewModel(
    private val loadForecastActiveUseCase: LoadForecastActiveUseCase,
    private val loadForecastHistoryUseCase: LoadForecastHistoryUseCase,
    private val makeForecastUseCase: MakeForecastUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val dispatchers: AppDispatchers,
    private val forecastCacheManager: ForecastCacheManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val shakeManager: ShakeManager,

    ): BaseArcViewModel() {

    /**
     * Lazy, created on first access and set to Loading, so observers show progress before any load
     * has run.
     */
    val forecastPresentationModelLiveData: MutableLiveData<OperationStatus<ForecastPresentationModel>> by lazy {
        MutableLiveData<OperationStatus<ForecastPresentationModel>>(OperationStatus.Loading)
    }

    val forecastHistoryLiveData: MutableLiveData<OperationStatus<List<ForecastHistoryDomainModel>>> by lazy {
        MutableLiveData<OperationStatus<List<ForecastHistoryDomainModel>>>(OperationStatus.Loading)
    }

    /**
     * Has no initial value. Each balance emission posts the balance string while the user is
     * authenticated, or null otherwise.
     */
    val userBalanceLiveData: MutableLiveData<String?> by lazy {
        MutableLiveData<String?>()
    }

    /**
     * The count is kept by shakeManager; this view model holds no copy of it.
     */
    fun updateRandomClickCount(count: Int) {
        shakeManager.updateRandomClickCount(count)
    }

    fun getRandomClickCount(): Int {
        return shakeManager.getRandomClickCount()
    }

    /**
     * isAuth is checked again at every emission, so a balance arriving after logout is posted as
     * null. Each call launches another collector in coroutineScope.
     */
    fun observeBalance() {
        userBalanceAmountManager.balanceFlow.onEach {
            if (userAlreadyLoggedInManager.isAuth()) {
                userBalanceLiveData.postValue(it.balance)
            } else {
                userBalanceLiveData.postValue(null)
            }
        }.launchIn(coroutineScope)
    }

    /**
     * The callback gets every disable status code on the main dispatcher, however the flow emits.
     * Each call adds another collector.
     */
    fun checkBan(onStatusUpdate: (Int) -> Unit) {
        userDisableStatusCodeManager.disableStatusCodeFlow.onEach {
            withContext(dispatchers.main) {
                onStatusUpdate(it.disableStatusCode)
            }
        }.launchIn(coroutineScope)
    }

    /**
     * A synchronous snapshot of the cache, which may be null before anything has loaded.
     */
    fun getForecastPresentationModel(): ForecastPresentationModel? {
        return forecastCacheManager.getForecastPresentationModel()
    }

    /**
     * stateIn over viewModelScope makes a StateFlow, so collect never completes and the calling
     * coroutine stays suspended for the life of viewModelScope.
     */
    private suspend fun collectForecastPresentationModel() {
        forecastCacheManager.getForecastPresentationFlow().stateIn(viewModelScope).collect {
            if (it is OperationStatus.Success) {
                val presentationModel = it.data
                val presentationState = presentationModel.eventPresentationState
                // eventList is null when there is no presentation state or when tryToGetEventList
                // yields nothing.
                val eventList = if (presentationState != null) presentationState.tryToGetEventList() else null
                val isListContainItems = eventList != null && eventList.isNotEmpty()
                // An active forecast without events yet keeps the loading state
                if (isListContainItems || it.data.forecastActive?.forecastInfo == null) {
                    forecastPresentationModelLiveData.postValue(it)
                } else {
                    forecastPresentationModelLiveData.postValue(OperationStatus.Loading)
                }
            } else {
                // Loading and Error statuses from the cache pass through unchanged.
                forecastPresentationModelLiveData.postValue(it)
            }
        }
    }

    /**
     * The cache flow is collected only when the use case does not throw; a failure is logged and
     * posted as an error, so the list shows its retry instead of loading on.
     */
    fun loadForecastActive() = io {
        runCatching {
            loadForecastActiveUseCase.execute(ForecastActiveLoadingState.FROM_FORECAST)
        }.onSuccess {
            // This suspends indefinitely in collection, so every successful call leaves one more
            // collector of the cache flow running.
            collectForecastPresentationModel()
        }.onFailure { throwable ->
            Timber.e(throwable)
            forecastPresentationModelLiveData.postValue(OperationStatus.Error(throwable.message.orEmpty()))
        }
    }

    /**
     * Does the same as loadForecastActive, but only after waiting 500 ms.
     */
    fun loadForecastActiveWithDelay() = io {
        runCatching {
            delay(500)
            loadForecastActiveUseCase.execute(ForecastActiveLoadingState.FROM_FORECAST)
        }.onSuccess {
            collectForecastPresentationModel()
        }.onFailure { throwable ->
            Timber.e(throwable)
            forecastPresentationModelLiveData.postValue(OperationStatus.Error(throwable.message.orEmpty()))
        }
    }

    fun loadForecastHistory() = io {
        runCatching {
            loadForecastHistoryUseCase.execute(Unit)
        }.onSuccess {
            // The use case already returns an OperationStatus, which is posted unchanged. Only a
            // thrown exception is turned into Error here.
            forecastHistoryLiveData.postValue(it)
        }.onFailure { throwable ->
            Timber.e(throwable)
            forecastHistoryLiveData.postValue(OperationStatus.Error(throwable.message.orEmpty()))
        }
    }

    /**
     * Does the same as loadForecastHistory, but only after a 500 ms wait.
     */
    fun loadForecastHistoryWithDelay() = io {
        runCatching {
            delay(500)
            loadForecastHistoryUseCase.execute(Unit)
        }.onSuccess {
            forecastHistoryLiveData.postValue(it)
        }.onFailure { throwable ->
            Timber.e(throwable)
            forecastHistoryLiveData.postValue(OperationStatus.Error(throwable.message.orEmpty()))
        }
    }

    /**
     * The callback first sees Loading and then exactly one result or Error, each on the main
     * dispatcher. A null model is handed to the use case unchanged.
     */
    fun makeForecast(
        onStatusUpdate: (OperationStatus<Unit>) -> Unit,
        forecastPresentationModel: ForecastPresentationModel?
    ) = io {
        withContext(dispatchers.main) {
            onStatusUpdate(OperationStatus.Loading)
        }

        runCatching {
            makeForecastUseCase.execute(forecastPresentationModel)
        }.onSuccess {
            withContext(dispatchers.main) {
                onStatusUpdate(it)
            }
        }.onFailure { throwable ->
            Timber.e(throwable)
            withContext(dispatchers.main) {
                onStatusUpdate(OperationStatus.Error(throwable.message.orEmpty()))
            }
        }
    }

    /**
     * Both LiveData are reset to Loading before reloading so that stale content is replaced. The
     * active reload starts a further cache collector once it succeeds.
     */
    fun refreshData() {
        forecastHistoryLiveData.postValue(OperationStatus.Loading)
        forecastPresentationModelLiveData.postValue(OperationStatus.Loading)

        loadForecastActive()
        loadForecastHistory()
    }

    /**
     * Reads the cached model synchronously and does nothing when the model, its state or its event
     * list is null.
     */
    fun selectRandomOutcomes() {
        val forecastPresentationModel = forecastCacheManager.getForecastPresentationModel()
        val presentationState = forecastPresentationModel?.eventPresentationState
        val eventList = if (presentationState != null) presentationState.tryToGetEventList() else null
        eventList?.forEach { event ->

            event.outcomeGroups.forEach { outcome ->
                if (outcome.outcomes.isNotEmpty()) {
                    // nextInt(size) picks an index from 0 up to size minus one, so a size of 3
                    // gives 0, 1 or 2. The emptiness guard above avoids nextInt(0), which throws.
                    val randomOutcome = outcome.outcomes[Random.nextInt(outcome.outcomes.size)]

                    // A pick that is already selected is skipped rather than clicked, so that
                    // group may stay unchanged this round.
                    if (!randomOutcome.outcomeStatus.isSelected) {
                        randomOutcome.clickData?.onClick?.invoke()
                    }
                }

            }

        }

    }

}
