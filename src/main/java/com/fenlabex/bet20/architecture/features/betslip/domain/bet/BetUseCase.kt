/*
 * Places single and multi bets and tracks each one until it settles, publishing progress, errors
 * and stake options through state flows that a UI collects. makeBetSingle or makeMultiBet sends
 * the request and passes the response to processingBet. processingBet either fails at once or, for
 * an accepted coupon, stores its id and starts a delayed polling job. Coupon status events from
 * the socket, while placing is allowed, record a bet duration metric and call placeBet, which
 * replaces that job with immediate polling every second. getCouponStatus ends polling by returning
 * true for any result except the processing status, and getStakes separately loads and merges
 * wallet, bonus, fast and risk-free stakes.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.google.common.base.Stopwatch
import com.google.common.base.Ticker
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.bet_duration.domain.BetDurationDTO
import com.fenlabex.bet20.architecture.features.bet_duration.domain.CreateBetDurationMetricUseCase
import com.fenlabex.bet20.architecture.features.bet_duration.domain.SaveBetDurationToRemoteUseCase
import com.fenlabex.bet20.architecture.features.betslip.data.bet.BetRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.BetInCouponDomainModule
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.network.model.request.bet.BetRequestDataModel
import com.fenlabex.network.model.request.bet.MakeBetRequestDataModel
import com.fenlabex.network.model.request.bet.MakeMultiBetRequestDataModel
import com.fenlabex.network.model.request.bet_duration.BetDurationBetType
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.bet.MakeBetResponseDataModel
import com.fenlabex.network.model.response.configurations.ConfigTax
import com.fenlabex.network.model.response.coupon.FreeBetDataModel
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetRule
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.socket.domain.model.payload.CouponStatusPayload
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds mutable per-slip state (the polling job, the last accepted coupon id, the duration
 * stopwatch and the placing gate), so one instance serves one bet slip. Call onCleared when the
 * owner goes away, since socket collection runs in this instance's scope.
 */
class BetUseCase internal constructor(
    private val resourceProvider: ResourceProvider,
    private val appTranslationsManager: AppTranslationsManager,
    private val socketDataStore: SocketDataStore,
    internal val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val userBalanceWithBonusBalanceManager: UserBalanceWithBonusBalanceManager,
    private val amplitudeUtils: AmplitudeUtils,
    internal val saveBetDurationToRemoteUseCase: SaveBetDurationToRemoteUseCase,
    private val createBetDurationMetricUseCase: CreateBetDurationMetricUseCase,
    private val appDispatchers: AppDispatchers,
    private val userIdManager: UserIdManager,
    internal val getRiskFreeBetsUseCase: GetRiskFreeBetsUseCase,
    internal val userConfigurationManager: UserConfigurationManager,
) {
    /**
     * BET_REJECTED and BET_PROCESSING are compared with the status of the first bet in a coupon
     * status response; SOURCE and LANG go into every bet request.
     */
    companion object {
        const val BET_REJECTED = 5
        const val BET_PROCESSING = 7
        private const val SOURCE = "and_app"
        private const val LANG = "en"
        const val CURRENCY = "EUR"
    }

    /**
     * Job that polls coupon status; processingBet and placeBet replace it, and placeBet,
     * stopProcessing and onCleared cancel it.
     */
    private var alternativeJob: Job? = null
    private var placeBetJob: Job? = null
    /**
     * Coupon id from the last response with code 200 and no wrong bets; placeBet needs it to poll
     * and does not poll while it is null.
     */
    private var couponIdProcessed: Long? = null
    /**
     * Comma-separated event type letters from saveSportIds, sent with the duration metric; null
     * before the first bet, when the socket path sends unknown instead.
     */
    private var lastSportIds: String? = null

    internal val betRepository = BetRepository()

    /**
     * The lambda receives a Throwable from the scope; besides logging it, its text is published on
     * isCriticalErrorFlow so the UI sees failures from coroutines launched here.
     */
    private val coroutineScope = RootCoroutineScope(BetUseCase::class.java.simpleName, null) {
        Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString())
        isCriticalErrorFlow.value = it.toString()
    }

    /**
     * Passed unchanged to the success analytics event in getCouponStatus.
     */
    var settingType: Int = 1


    /**
     * isCriticalErrorFlow carries exception text and coupon status API errors, checkingStakeFlow
     * request-level errors, betProcessingFlow the bet lifecycle, snackMessageFlow reject and some
     * 400 texts, and apiErrorCodeFlow the api error code of a 403 response.
     */
    val isCriticalErrorFlow = MutableStateFlow<String?>(null)
    val checkingStakeFlow = MutableStateFlow<CheckingStakeError?>(null)
    val betProcessingFlow = MutableStateFlow(ProcessingState.INACTIVE)
    val snackMessageFlow = MutableStateFlow<WrapSameVal<String?>?>(null)
    val apiErrorCodeFlow = MutableStateFlow<Int?>(null)

    /**
     * Gate for socket events: makeBetSingle and makeMultiBet set it to true and stopProcessing
     * sets it to false, so status events arriving after the user stops are ignored.
     */
    private var isPlaceBetAllowed = true

    /**
     * Combined stake options built by getStakes, with the wallet entry first.
     */
    val freeBetFlow = MutableStateFlow<List<Stakes>>(listOf())

    val configTaxes = MutableStateFlow<ConfigTax?>(null)

    /**
     * Measures the time from sending a bet request until its socket status event arrives;
     * cleanStart restarts it for each request and it is stopped before the metric is built.
     */
    private val betDurationWatcher = Stopwatch.createUnstarted(Ticker.systemTicker())

    init {
        // The user id is read once, at construction, so the subscription stays tied to that user
        // for the life of this instance.
        socketDataStore.subscribeForCouponStatus(userId = userIdManager.getUserId())
            .onEach { couponPayload ->
                if(isPlaceBetAllowed) {
                    // Only the first bet in the payload decides the type; an empty bet list or a
                    // null flag counts as a multibet.
                    val isSingle = couponPayload.bets.firstOrNull()?.isSingle.orFalse()
                    val betType =
                        if (isSingle) BetDurationBetType.SINGLE else BetDurationBetType.MULTIBET

                    // The duration is recorded before placeBet, so the stopwatch stops as close to
                    // the event as possible.
                    saveBetDurationToRemote(couponPayload, betType, lastSportIds ?: "unknown")
                    placeBet(couponPayload)
                }
            }.launchIn(coroutineScope)
    }

    private suspend fun stopStopWatcherAndCreateBetDurationMetric(
        payloadBets: CouponStatusPayload?,
        betType: BetDurationBetType,
        sportIds: String
    ): BetDurationRequestModel {
        // Guava's Stopwatch.stop throws if the watch is not running. The check lets a second event
        // for the same request, or an event with no request started, reuse the frozen or zero
        // elapsed time instead of failing.
        if (betDurationWatcher.isRunning) {
            betDurationWatcher.stop()
        }
        // elapsed keeps returning the stopped value, so a watch started at the request and stopped
        // 850 ms later reports 850 here.
        return createBetDurationMetricUseCase.execute(
            BetDurationDTO(betDurationWatcher.elapsed(TimeUnit.MILLISECONDS),
                payloadBets?.bets,
                betType,
                sportIds)
        )
    }

    private suspend fun saveBetDurationToRemote(
        payloadBets: CouponStatusPayload?,
        betType: BetDurationBetType,
        sportIds: String
    ) {
        // The metric is built in the caller's coroutine; only the upload is launched separately on
        // the io dispatcher, so the socket collector does not wait for the network.
        val betDurationRequestModel =
            stopStopWatcherAndCreateBetDurationMetric(payloadBets, betType, sportIds)
        coroutineScope.launch(appDispatchers.io) {
            saveBetDurationToRemoteUseCase.execute(betDurationRequestModel)
        }
    }

    /**
     * Tears down all background work of this instance: the scope running the socket collection,
     * both jobs, and the stopwatch if it is still running.
     */
    fun onCleared() {
        coroutineScope.close()
        placeBetJob?.cancel()
        alternativeJob?.cancel()
        if (betDurationWatcher.isRunning) {
            betDurationWatcher.stop()
        }
    }

    fun placeBet(payload: CouponStatusPayload) {
        // Any running poll, including the 16-second delayed one from processingBet, is cancelled
        // so only one poll runs per coupon.
        alternativeJob?.cancel()
        // With no reject code, the final status is fetched from the API. Polling starts at once
        // and repeats every second while the coupon still reports the processing status.
        if (payload.rejectCode == null) {
            alternativeJob = coroutineScope.launch {
                // If no accepted coupon id is stored, for example after a response without data,
                // the event starts no polling.
                val couponId = couponIdProcessed ?: return@launch
                while (!getCouponStatus(couponId)) {
                    delay(1000)
                }
            }
        } else {
            // A reject code ends the bet at once; a code of -405, for example, shows the e405 text
            // through getCouponError.
            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
            snackMessageFlow.value = WrapSameVal(
                getCouponError(payload.rejectCode.orZero())
            )
        }

        // This is checked apart from the branch above, so an alternative stake marks the bet
        // failed and shows the maximum amount even when polling has just been started.
        payload.alternativeStake?.let {
            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
            showAlternativeStakeMessage(it.orZero())
        }
    }

    /**
     * Stops tracking the current bet: socket events are ignored until the next makeBet call,
     * polling is cancelled and the state becomes failed. The default message is the e430 text;
     * passing null changes the state without a message.
     */
    fun stopProcessing(message: Int? = R.string.e430) {
        isPlaceBetAllowed = false
        alternativeJob?.cancel()
        betProcessingFlow.value = ProcessingState.FAIL_FINISHED
        if (message != null) {
            snackMessageFlow.value = WrapSameVal(resourceProvider.getString(message))
        }
    }

    /**
     * Records one letter per slip entry in order: event type 2 gives P, 3 gives R and any other
     * gives M, joined with a comma and space, so types 2, 3, 1 give "P, R, M".
     */
    private fun saveSportIds(couponList: List<BetInCouponDomainModule>) {
        lastSportIds = couponList.joinToString(transform = {
            when (it.eventType) {
                2 -> "P"
                3 -> "R"
                else -> "M"
            }
        })
    }

    /**
     * Sends one slip entry as a single bet. The state goes to IN_PROCESS before the request and
     * stays there after an accepted response until polling or a socket event finishes it.
     */
    suspend fun makeBetSingle(
        couponList: List<BetInCouponDomainModule>,
        eventId: Long,
        stake: Float,
        eventType: Int,
        freebetId: Long?,
        riskFreebetId: Long?
    ) {
        // Reopens the socket gate that stopProcessing may have closed.
        isPlaceBetAllowed = true
        betProcessingFlow.value = ProcessingState.IN_PROCESS
        // Only the first slip entry whose eventId matches is sent, with the stake and free bet id
        // given here rather than those stored on the entry.
        val requestDataModel = couponList.find { it.eventId == eventId }?.let { findBet ->
            listOf(findBet.mapBetRequest(true, stake, freebetId))
        }

        // When no entry matches, no request is sent and the stopwatch and sport ids keep their
        // previous values. processingBet then reports wrong data for the null response.
        val betResponse = if (requestDataModel != null) {
            saveSportIds(couponList)
            // The stopwatch restarts just before the request, so the measured duration covers the
            // network call and the wait for the socket status.
            betDurationWatcher.cleanStart()
            betRepository.makeBetSingle(
                MakeBetRequestDataModel(
                    requestDataModel,
                    LANG,
                    SOURCE,
                    riskFreebetId
                )
            )
        } else null

        processingBet(betResponse)
    }

    /**
     * Sends every slip entry as one multi bet. The total amount and free bet id go on the outer
     * request, while each entry keeps its own stored stake and free bet id.
     */
    suspend fun makeMultiBet(
        couponList: List<BetInCouponDomainModule>,
        stake: Float,
        freebetId: Long?,
        riskFreebetId: Long?
    ) {
        isPlaceBetAllowed = true
        betProcessingFlow.value = ProcessingState.IN_PROCESS

        // An empty slip still produces a request, with an empty bet list.
        val requestBetList = couponList.map { it.mapBetRequest(false) }

        val multiBet = MakeMultiBetRequestDataModel(
            amount = stake,
            bets = requestBetList,
            source = SOURCE,
            lang = LANG,
            freebetId = freebetId,
            riskFreebetId = riskFreebetId
        )
        saveSportIds(couponList)
        betDurationWatcher.cleanStart()
        val betResponse = betRepository.makeBetMulti(multiBet)
        processingBet(betResponse)
    }

    /**
     * Builds the request item for one slip entry. For a single bet, the stake and free bet id
     * arguments replace the entry's own values; for a multi bet the entry's values are used. A
     * null odds value is sent as zero.
     */
    private fun BetInCouponDomainModule.mapBetRequest(
        isSingle: Boolean,
        stake: Float? = null,
        freeBetId: Long? = null
    ): BetRequestDataModel {
        return BetRequestDataModel(eventId = eventId,
            eventType = eventType,
            marketId = marketId,
            outcomeId = outcomeId,
            odds = odds.orZero(),
            outcomeType = outcomeType,
            stake = if (isSingle) stake else this.stake,
            specifiers = specifiers,
            freebetId = if (isSingle) freeBetId else this.freebetId)
    }

    /**
     * Turns a bet response into flow updates; a null response means no request was sent. The when
     * branches are tried in order, so missing data is handled first whatever the code, and later
     * branches use the data without null checks.
     */
    private suspend fun processingBet(betResponse: BaseApiResponse<MakeBetResponseDataModel>?) {
        if (betResponse == null){
            // The failure event uses code 0 and message unknown because there is no response to
            // read them from.
            amplitudeUtils.betFailure(
                errorCode = 0,
                message = "unknown"
            )
            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
            checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(WrapSameVal("Error: wrong data"))
            return
        }

        with(betResponse) bet@ {
            val betData = this@bet.data
            // A null code becomes 0 for analytics, but the branches compare the raw code, so a
            // null code reaches the else branch.
            val betCode = this@bet.code.orZero()
            when {
                betData == null -> {
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                    // Clearing the stored coupon id stops a later socket event from polling an
                    // earlier coupon.
                    couponIdProcessed = null
                    checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
                        WrapSameVal(
                            appTranslationsManager.translate(
                                key = "sports_._platform_._wrong bets"
                            )
                        )
                    )
                }

                // For code 400, the data's error code decides the output. Code 6 shows a
                // translated snack with the requirement count filled in, and 9, 10 and 11 go to
                // the risk-free error. A minimum total stake message is shown inline, and anything
                // else becomes a snack carrying the response code.
                this.code == 400 -> {
                    amplitudeUtils.betFailure(
                        errorCode = betCode,
                        message = this.message
                    )
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                    if (betData.errorCode == 6) {
                        val messageValue = appTranslationsManager.translate(
                            key = this.message.toString()
                        )
                        // The placeholder is replaced only when a count is present: a translation
                        // containing %count_requirements% with a count of 3 shows 3 in its place,
                        // otherwise the translated text is kept.
                        val updatedMessage =
                            if (betData.countRequirements != null) messageValue.replace(
                                oldValue = "%count_requirements%",
                                newValue = betData.countRequirements.toString()
                            ) else messageValue
                        snackMessageFlow.value = WrapSameVal(updatedMessage)
                    } else if (betData.errorCode == 9 || betData.errorCode == 10 || betData.errorCode == 11) {
                        checkingStakeFlow.value = CheckingStakeError.RiskFreeBetError(
                            error = WrapSameVal(
                                appTranslationsManager.translate(
                                    this@bet.message.toString()
                                )
                            )
                        )
                    } else if (this.message.toString()
                            .startsWith("sports_._platform_._min total stake is")
                    ) {
                        // The message key is matched by prefix, but the amount shown comes from
                        // minTotalStake formatted in the user's currency, not from the message
                        // text.
                        val message = formatAmount(betData.minTotalStake, userCurrencyCodeManager.getUserCurrencyCode())
                        checkingStakeFlow.value =
                            CheckingStakeError.ErrorShowAsUi(
                                WrapSameVal(
                                    "${resourceProvider.getString(R.string.minimumBetAmount)} $message"
                                )
                            )
                    } else {
                        checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
                            WrapSameVal(
                                appTranslationsManager.translate(
                                    key = this.message.toString()
                                )
                            ), this@bet.code
                        )
                    }
                }

                // An accepted coupon is not settled yet. Its id is stored and, unless a socket
                // event arrives first, polling starts after 16 seconds and repeats every second
                // while the coupon is still processing.
                this.code == 200 -> {
                    if (betData.wrongBets.isEmpty()) {
                        couponIdProcessed = betData.couponId
                        alternativeJob = coroutineScope.launch {
                            delay(16_000)
                            // A socket event calling placeBet cancels this job and replaces it
                            // with immediate polling.
                            if (!getCouponStatus(betData.couponId)) {
                                do {
                                    delay(1000)
                                } while (!getCouponStatus(betData.couponId))
                            }
                        }
                    } else {
                        // Any wrong bet in an accepted response fails the whole request without
                        // storing its coupon id.
                        betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                        checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
                            WrapSameVal("Error: wrong data")
                        )
                    }
                }

                // For code 503, error codes 57 and 58 show a dialog with the first translated
                // message, and first throws if the messages list is empty. Other error codes are
                // sent to analytics and shown as a snack.
                this.code == 503 -> {
                    when (betData.errorCode) {
                        57 ->
                            {
                                betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                                checkingStakeFlow.value = CheckingStakeError.ErrorShowAsDialog(
                                    WrapSameVal(appTranslationsManager.translate(this.messages.first()))
                                )
                            }
                        58 -> {
                            // The placeholder takes availableToBet, or 0 when it is null.
                            val messageDialog = appTranslationsManager.translate(this.messages.first()).replace("%available_to_bet%", betData.availableToBet ?: "0")
                            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                            checkingStakeFlow.value = CheckingStakeError.ErrorShowAsDialog(
                                WrapSameVal(messageDialog)
                            )
                        }
                        else -> {
                            amplitudeUtils.betFailure(
                                errorCode = betCode,
                                message = this.message
                            )
                            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                            checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
                                WrapSameVal(
                                    appTranslationsManager.translate(
                                        key = this.message.toString()
                                    )
                                )
                            )
                        }
                    }
                }

                // A 403 publishes only the api error code from the data, with no text, leaving its
                // presentation to the collector.
                this.code == 403 -> {
                    amplitudeUtils.betFailure(
                        errorCode = betCode,
                        message = this.message
                    )
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                    apiErrorCodeFlow.value = betData.apiErrorCode
                }

                else -> {
                    // Analytics is skipped when the code is null; the snack is shown either way.
                    this.code?.let { betCode ->
                        amplitudeUtils.betFailure(
                            errorCode = betCode,
                            message = this.message
                        )
                    }
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                    checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
                        WrapSameVal(
                            appTranslationsManager.translate(
                                key = this.message.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the coupon's status once and tells the caller whether polling can stop. It returns
     * false only for the processing status and true for every other outcome, including an API
     * error, which is published on isCriticalErrorFlow and fails the bet.
     */
    private suspend fun getCouponStatus(couponId: Long): Boolean {
        val betResponse = betRepository.getCouponStatus(id = couponId)
        when (betResponse) {
            is ApiResult.Error -> {
                isCriticalErrorFlow.value = betResponse.message
                betProcessingFlow.value = ProcessingState.FAIL_FINISHED
            }

            is ApiResult.Success -> {
                // Only the first bet of the response is checked; first throws on an empty list.
                val betStatusResponse = betResponse.value.bets.first()

                // The status is read only when there is neither a reject code nor an alternative
                // stake. Any status other than rejected or processing counts as success and is
                // sent to analytics with the number of bet items.
                if (betStatusResponse.rejectCode == null && betStatusResponse.alternativeStake == null) {
                    when (betStatusResponse.status) {
                        BET_REJECTED -> {
                            betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                            snackMessageFlow.value = WrapSameVal(
                                resourceProvider.getString(R.string.betRejected)
                            )
                        }

                        BET_PROCESSING -> return false
                        else -> {
                            amplitudeUtils.betSuccess(
                                outcomesNumber = betStatusResponse.betItems.size,
                                isSingle = betStatusResponse.isSingle,
                                settingType = settingType
                            )
                            betProcessingFlow.value = ProcessingState.SUCCESS_FINISHED
                        }
                    }
                } else {
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED

                    // When both a reject code and an alternative stake are present, only the
                    // alternative stake message below is shown.
                    val errorCode = betStatusResponse.rejectCode
                    if (errorCode != null && betStatusResponse.alternativeStake == null) {
                        snackMessageFlow.value = WrapSameVal(
                            getCouponError(
                                errorCode
                            )
                        )
                    }
                }

                // The alternative stake goes to checkingStakeFlow, apart from the reject text on
                // snackMessageFlow.
                val alternativeStake = betStatusResponse.alternativeStake
                if (alternativeStake != null) {
                    betProcessingFlow.value = ProcessingState.FAIL_FINISHED
                    showAlternativeStakeMessage(alternativeStake)
                }
            }
        }
        return true
    }

    /**
     * Loads three stake sources in parallel and publishes only after all finish, so the UI never
     * sees a partial list. The result is ordered wallet balance, then results of loadBonusStakes,
     * then fast stakes, then risk-free stakes.
     */
    fun getStakes() {
        coroutineScope.launch {
            val wallet = listOf(Stakes.WalletStake(userBalanceWithBonusBalanceManager.getBalanceWithBonusBalance()
                .toFloat()))
            var stakes = listOf<Stakes>()
            var freeBets = listOf<Stakes>()
            var riskFreeBetStakes = listOf<Stakes>()
            var configs: ConfigTax? = null

            // Each loader writes its result into a Ref instead of returning it; a Ref left empty
            // becomes an empty list, and configs then stays null.
            val jobs = listOf(
                async {
                    val taxes = Ref.ObjectRef<ConfigTax>()
                    val fastStakes = Ref.ObjectRef<List<Stakes>>()
                    loadFreeBetStakes(taxes, fastStakes)
                    configs = taxes.element
                    stakes = fastStakes.element ?: listOf()
                },
                async {
                    val riskFree = Ref.ObjectRef<List<Stakes>>()
                    loadRiskFreeStakes(riskFree)
                    riskFreeBetStakes = riskFree.element ?: listOf()
                },
                async {
                    val bonus = Ref.ObjectRef<List<Stakes>>()
                    loadBonusStakes(bonus)
                    freeBets = bonus.element ?: listOf()
                })
            // awaitAll rethrows the first failure, so one failing loader stops the whole launch
            // and neither flow is updated.
            jobs.awaitAll()

            configTaxes.value = configs
            freeBetFlow.value = wallet + freeBets + stakes + riskFreeBetStakes
        }
    }

    /**
     * Translates the rule's title, used as a translation key.
     */
    private fun <T : Any> RiskFreeBetRule<T>.convertMessage(): String =
        appTranslationsManager.translate(title)

    /**
     * Maps a free bet list response to bonus stakes; an error gives an empty list. The numeric
     * type maps to FULL, GAIN or BASE by typeValue, so 2 gives GAIN, while any other value, 8
     * included, leaves the type null.
     */
    internal fun generateBonusStakes(result: ApiResult<ItemListResponse<FreeBetDataModel>>): List<Stakes.BonusStake> {
        return when (result) {
            is ApiResult.Error -> listOf()
            is ApiResult.Success -> result.value.items.map {
                Stakes.BonusStake(
                    amountBonus = it.issuedAmount,
                    freeBetId = it.id,
                    type = when (it.type) {
                        Stakes.BonusStake.BonusType.FULL.typeValue -> Stakes.BonusStake.BonusType.FULL
                        Stakes.BonusStake.BonusType.GAIN.typeValue -> Stakes.BonusStake.BonusType.GAIN
                        Stakes.BonusStake.BonusType.BASE.typeValue -> Stakes.BonusStake.BonusType.BASE
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Shows the maximum stake as a snack, cut to two decimals without rounding up.
     */
    private fun showAlternativeStakeMessage(alternativeStake: Float) {
        // Building from the Float's string keeps the digits as printed rather than the binary
        // expansion. For example, 5.567f becomes 5.567 and then 5.56 after setScale, while 5.5f
        // becomes 5.50 and is shown as 5.5 after stripTrailingZeros.
        val bigDecimal = BigDecimal(alternativeStake.toString())
        val amount = bigDecimal.setScale(2, RoundingMode.DOWN)

        checkingStakeFlow.value = CheckingStakeError.ErrorShowAsSnack(
            WrapSameVal("${resourceProvider.getString(R.string.maximumBetAmount)} ${amount.stripTrailingZeros()}")
        )
    }

    /**
     * Maps a reject code to a string resource by absolute value, so -431 and 431 give the same
     * text; any code not listed gives e442.
     */
    private fun getCouponError(errorCode: Int) = resourceProvider.getString(
        when (errorCode.absoluteValue) {
            430 -> R.string.e430
            431 -> R.string.e431
            440 -> R.string.e440
            441 -> R.string.e441
            401 -> R.string.e401
            402 -> R.string.e402
            403 -> R.string.e403
            404 -> R.string.e404
            405 -> R.string.e405
            406 -> R.string.e406
            407 -> R.string.e407
            408 -> R.string.e408
            409 -> R.string.e409
            410 -> R.string.e410
            420 -> R.string.e420
            421 -> R.string.e421
            422 -> R.string.e422
            423 -> R.string.e423
            else -> R.string.e442
        }
    )

    /**
     * Stake option offered to the user; amount is shared by all kinds and each subclass passes its
     * own amount field up to it.
     */
    sealed class Stakes(val amount: Float) {
        data class Stake(val amountStake: Float) : Stakes(amountStake)
        data class WalletStake(val amountWallet: Float) : Stakes(amountWallet)
        data class BonusStake(
            val amountBonus: Float,
            val freeBetId: Long,
            val type: BonusType?,
            val riskFreeBetRequirements: RiskFreeBetRequirements? = null
        ) : Stakes(amountBonus) {
            /**
             * typeValue is matched against a free bet's numeric type in generateBonusStakes.
             */
            enum class BonusType(val typeValue: Int) {
                FULL(1), GAIN(2), BASE(3), RISK_FREE_BET(8)
            }
        }
    }

    /**
     * Tells the collector how to present a bet request error: as a snack, a dialog, inline in the
     * UI or as a risk-free bet error. Only the snack variant can carry the response code.
     */
    sealed class CheckingStakeError {
        data class ErrorShowAsSnack(val error: WrapSameVal<String>, val code: Int? = null) :
            CheckingStakeError()

        data class ErrorShowAsDialog(val error: WrapSameVal<String>) : CheckingStakeError()
        data class ErrorShowAsUi(val error: WrapSameVal<String>) : CheckingStakeError()
        data class RiskFreeBetError(val error: WrapSameVal<String>) : CheckingStakeError()
    }

    /**
     * reset stops and zeroes the watch before start, so this works whether or not the watch is
     * running; Guava's start alone throws on a running watch.
     */
    private fun Stopwatch.cleanStart() = reset().start()

    /**
     * INACTIVE holds only before the first request; each makeBet call sets IN_PROCESS, and the
     * response and status paths set one of the finished states.
     */
    enum class ProcessingState { INACTIVE, IN_PROCESS, SUCCESS_FINISHED, FAIL_FINISHED }
}
