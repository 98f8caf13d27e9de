/*
 * Holds transaction history state for the screen: the chosen type, the page number, and LiveData
 * for the list, errors, balance and disable status code. Tab changes, next-page requests and
 * first-page requests all go through loadTransactionHistory. It cancels the previous job, loads on
 * the IO dispatcher through the use case, maps the result and publishes it on the main thread.
 * Next-page and first-page loads are throttled to one per second by allowLoad. Cancelling a
 * transaction reports 404 or 406 as messages and otherwise reloads page one with the cancelled id.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryPresentationModel
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryUseCase
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.mapToPresentation
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

const val MIN_PAUSE_BETWEEN_TRANSACTIONS_LOADING = 1_000L
const val TYPE_ALL = "0"

const val T_REVERSAL_DEPOSIT = "5"
const val T_REVERSAL_WITHDRAWAL = "6"

class TransactionHistoryViewModel(
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val dispatchers: AppDispatchers
): BaseArcViewModel(dispatchers) {

    private var lastPullTime = 0L
    var type: String? = null
    /**
     * Starts at 1; onTabSelected and loadFirstPage reset it, and loadNextPage increments it.
     */
    var page = 1

    private val _errorLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val errorLiveData: MutableLiveData<String>
        get() = _errorLiveData
    private val _userBalanceLiveData = MutableLiveData<String?>()
    val userBalanceLiveData: MutableLiveData<String?>
        get() = _userBalanceLiveData

    fun observeBalance() {
        userBalanceAmountManager.balanceFlow.onEach {
            if (userAlreadyLoggedInManager.isAuth()) _userBalanceLiveData.postValue(it.balance) else _userBalanceLiveData.postValue(null)
        }.launchIn(coroutineScope)
    }


    val transactionHistoryLiveData: MutableLiveData<List<TransactionHistoryPresentationModel>> by lazy {
        MutableLiveData()
    }

    val disableStatusCodeLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    init {
        // Collected from construction, independent of any history load.
        userDisableStatusCodeManager.disableStatusCodeFlow.onEach {
            disableStatusCodeLiveData.postValue(it.disableStatusCode)
        }.launchIn(coroutineScope)
    }

    private suspend fun loadHistory(): TransactionHistoryDataModel? {
        // Type "1" also requests "5", and "2" also requests "6"; a null type sends an empty list,
        // which is how the all tab is requested.
        return when (type) {
            "1" -> transactionHistoryUseCase.getTransactionHistory(page, listOf("1", "5"))
            "2" -> transactionHistoryUseCase.getTransactionHistory(page, listOf("2", "6"))
            else -> transactionHistoryUseCase.getTransactionHistory(page, listOfNotNull(type))
        }
    }

    private var loadJob: Job? = null

    fun loadHistoryJob(canceledTransactionId: String? = null) =
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                // Repeats the "0" check for values written straight to the public type property.
                type = if (type == "0") null else type
                loadHistory()
            }.onSuccess { pair ->
                val list = mapToPresentation(
                    pair, canceledTransactionId, applicationLanguageData, languageLocale
                )
                // LiveData.value must be set on the main thread, hence the switch from the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    transactionHistoryLiveData.value = list
                }
            }.exceptionOrNull()?.let { _errorLiveData.postValue(it.message) }
        }

    fun loadTransactionHistory(canceledTransactionId: String? = null) {
        // Only the newest load job is kept; an earlier one is cancelled before the next starts.
        loadJob?.cancel()
        loadJob = loadHistoryJob(canceledTransactionId)
    }

    fun cancelTransaction(id: String) {
        coroutineScope.launch {
            runCatching {
                // Any code other than 404 or 406, including null, is treated as success and
                // reloads page one, unless a load ran within the last second.
                when (transactionHistoryUseCase.cancelTransaction(id)) {
                    404 -> errorMessageFlow.emit(ErrorMessageResourceType.Message("404"))
                    406 -> errorMessageFlow.emit(ErrorMessageResourceType.Message("406"))
                    else -> loadFirstPage(id)
                }
            }.exceptionOrNull()?.let { _errorLiveData.postValue(it.message) }
        }
    }

    fun onTabSelected(type: String?) {
        page = 1
        this.type = if (type == "0") null else type
        loadTransactionHistory()
    }

    fun loadNextPage() {
        // allowLoad runs first and stamps the time even when the size check then fails. Example:
        // page 2 with 20 mapped items gives 2 < 20, so page 3 is requested.
        if (allowLoad() && page < (transactionHistoryLiveData.value?.size ?: 0)) {
            page++
            loadTransactionHistory()
        }
    }

    fun loadFirstPage(canceledTransactionId: String? = null) =
        if (allowLoad()) {
            page = 1
            loadTransactionHistory(canceledTransactionId)
            true
        } else false

    // Allows at most one load per second.
    private fun allowLoad(): Boolean {
        // lastPullTime starts at 0, so the first call passes once the device has been up a second.
        // Example: last load at 5000 ms, a call at 5600 gives 600 and is refused, and a call at
        // 6000 passes and stores 6000.
        return if (SystemClock.elapsedRealtime() - lastPullTime >= 1_000) {
            lastPullTime = SystemClock.elapsedRealtime()
            true
        } else false
    }
}
