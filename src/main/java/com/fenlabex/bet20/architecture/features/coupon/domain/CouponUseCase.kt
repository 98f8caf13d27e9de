/*
 * Keeps the user's bet coupon in sync between the server, live socket updates and observable UI
 * state. getCoupon fetches the coupon from CouponRepository and hands it to mapCoupon, which
 * builds the domain model, publishes it to couponFlow and liteCouponFlow, forwards combo boost
 * progress and then reconciles socket subscriptions. channelMap is the state shared by this
 * reconciliation, subscribeOnEvent and unsubscribeCoupon: each key is a live channel with its
 * collector jobs. Socket collectors either patch couponFlow in place (odds, event status) or
 * trigger a fresh getCoupon. Failed requests and uncaught coroutine exceptions are reported
 * through isCriticalErrorFlow.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import com.fenlabex.bet20.BET_ACCEPT_ANY_ODDS
import com.fenlabex.bet20.BET_ACCEPT_HIGHER_ODDS
import com.fenlabex.bet20.BET_NEVER_ACCEPT_ANY_ODDS
import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.coupon.BetItem
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.coupon.CouponDataModel
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.market.Market
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.socket.domain.events.SubscriptionEventType
import com.fenlabex.socket.domain.model.SubscriptionKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class CouponUseCase(
    private val marketUseCase: MarketUseCase,
    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val resourceProvider: ResourceProvider,
    private val comboBoostManager: ComboBoostOddManager,
    private val couponRepository: CouponRepository,
    private val socketDataStore: SocketDataStore,
) {
    /**
     * Any uncaught exception in a coroutine launched here is logged and its text written to
     * isCriticalErrorFlow; the handler body runs only when an exception occurs, by which point the
     * later-declared flow is initialized.
     */
    val coroutineScope = RootCoroutineScope(
        this::class.simpleName!!,
    ) {
        Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString())
        isCriticalErrorFlow.value = it.toString()
    }

    /**
     * Null until the first successful mapCoupon; local edits below go through ?.let, so they do
     * nothing while it is null.
     */
    val couponFlow = MutableStateFlow<CouponDomainModel?>(null)
    /**
     * Built from the raw server bets rather than the domain model; clearCoupons uses it to know
     * which socket events to unsubscribe.
     */
    val liteCouponFlow = MutableStateFlow<List<LiteCouponDomainModel>?>(null)

    /**
     * Odds acceptance mode read by mapCoupon and updateOdds; starts at accept-any.
     */
    private val isHadToAcceptFlow = MutableStateFlow(BET_ACCEPT_ANY_ODDS)
    fun isHadToAcceptFlow() = isHadToAcceptFlow

    private val isCriticalErrorFlow = MutableStateFlow<String?>(null)
    fun isCriticalErrorFlow() = isCriticalErrorFlow

    /**
     * Compared with each bet's event id and type in updateOdds to decide whether an odds change is
     * held back.
     */
    var selectedOutcome = IdAndTypeOfEventDto()

    var betSlipIsMulti = true
    /**
     * Set back to true whenever the coupon is emptied by deleteCoupon or clearCoupons, and to
     * false when a failed clear restores the old coupon.
     */
    var isFirst = true

    private var fastBetActive = false
    fun getFastBetActive() = fastBetActive
    fun setFastBetActive(value: Boolean) {
        fastBetActive = value
    }

    /**
     * Channel name to the five collector jobs launched for it; a present key means collectors
     * already run, which stops subscribeOnEvent from launching duplicates.
     */
    private val channelMap = ConcurrentHashMap<String, List<Job>>()

    /**
     * Fetch once at construction, then again whenever reloadAllFlow emits true and on every
     * apiStatusFlow emission, since mapCoupon reads apiStatus.isEnabled.
     */
    init {
        getCoupon()
        socketDataStore.reloadAllFlow
            .onEach { if (it) getCoupon() }
            .launchIn(coroutineScope)
        socketDataStore.apiStatusFlow
            .onEach { getCoupon() }
            .launchIn(coroutineScope)
    }

    /**
     * The socket subscription call runs every time, but collectors are launched only for a channel
     * name not yet in channelMap; the returned name lets mapCoupon build the set of channels still
     * in use.
     */
    private fun subscribeOnEvent(eventId: Long, eventType: Int): String {
        val events = socketDataStore.subscribeForSportBookAllEvents(eventId, eventType, true)

        if (!channelMap.containsKey(events.channelName)) {
            // Status changes patch the matching bet locally without a server round trip.
            val subscriptionEventStatusChanged = events.eventStatusDataFlow.onEach {
                eventStatusChanged(it.eventId, it.eventStatus, it.eventType)
            }.launchIn(coroutineScope)

            val sportStatusChanged =
                events.sportStatusChangedFlow.onEach {
                    // Ignored unless the coupon still holds a bet for the payload's event id with
                    // the subscribed event type; otherwise the whole coupon is refetched.
                    getOutcomeById(it.eventId, eventType) ?: return@onEach
                    getCoupon()
                }.launchIn(coroutineScope)

            val subscriptionOddChanged =
                events.oddsChangeFlow.onEach { sseOddsResponse ->
                    getOutcomeById(
                        sseOddsResponse.eventId,
                        sseOddsResponse.eventType,
                    ) ?: return@onEach
                    // The guard above checks the payload's event, while the patch applies to bets
                    // whose id equals the subscribed eventId.
                    updateOdds(eventId, sseOddsResponse.odds, eventType)
                }.launchIn(coroutineScope)

            // Checks the subscribed event itself, not anything in the emitted value.
            val updateBetsFlow = events.updateBetFlow.onEach {
                getOutcomeById(eventId, eventType) ?: return@onEach
                getCoupon()
            }.launchIn(coroutineScope)

            val eventChanged = events.eventChangedFlow.onEach {
                getOutcomeById(it.eventId, eventType) ?: return@onEach
                getCoupon()
            }.launchIn(coroutineScope)

            // All five jobs are cancelled together, so their order in the list carries no meaning.
            channelMap[events.channelName] = listOf(
                subscriptionOddChanged,
                sportStatusChanged,
                subscriptionEventStatusChanged,
                updateBetsFlow,
                eventChanged,
            )
        }
        return events.channelName
    }

    /**
     * Stores the new mode before refetching so the following mapCoupon maps with it.
     */
    fun reloadAcceptOddsInCoupon(status: Int) {
        isHadToAcceptFlow.value = status
        getCoupon()
    }

    /**
     * Drops every channel and its jobs; the next mapCoupon subscribes again for the bets then
     * present.
     */
    fun unsubscribeCoupon() {
        channelMap.forEach { (k, v) ->
            socketDataStore.unsubscribeChannel(k)
            v.forEach { it.cancel() }
        }
        channelMap.clear()
    }

    fun getCouponChannels(): List<String> {
        return channelMap.map { it.key }
    }

    /**
     * The current couponFlow value is passed to mapToDomain as the previous state, together with
     * the acceptance mode, selection and market lookups.
     */
    fun mapCoupon(coupon: CouponDataModel) {
        val couponResult = coupon.mapToDomain(
            couponFlow.value,
            socketDataStore.apiStatus.isEnabled,
            acceptStatus = isHadToAcceptFlow.value,
            selectedOutcome = selectedOutcome,
            isMulti = betSlipIsMulti,
            outcomeTypes = marketUseCase.outcomeTypesFlow.value,
            marketDescriptionMap = marketUseCase.marketDescriptionMapFlow.value,
            matchStatuses = marketUseCase.matchStatusesFlow.value,
            appTranslationsManager = appTranslationsManager,
            applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
            resourceProvider = resourceProvider,
        )

        // On a MutableStateFlow tryEmit does not fail and acts like assigning value.
        couponFlow.tryEmit(couponResult)

        with(couponResult) {
            comboBoost?.let {
                comboBoostManager.emitOdd(
                    ComboBoostOddManager.ComboBoostOdd(
                        it.oddPositionProgress,
                        it.oddsCountProgress,
                        it.odd,
                    ),
                )
            }
            // Subscription keys come from the model emitted just above.
            val subscriptions = couponFlow.value?.bets?.map {
                SubscriptionKey(it.eventId, it.eventType)
            } ?: emptyList()
            // Only EVENT and the three outright types get a socket channel; any other or unknown
            // type maps to null and so has no channel kept. Example: a coupon with one EVENT bet
            // and one bet of another type yields a single channel name.
            val existChannels = subscriptions.mapNotNull { subscription ->
                when (SubscriptionEventType.findByKey(subscription.eventType)) {
                    SubscriptionEventType.EVENT,
                    SubscriptionEventType.OUTRIGHT_LEAGUE,
                    SubscriptionEventType.OUTRIGHT_SEASON,
                    SubscriptionEventType.OUTRIGHT_STAGE,
                        -> subscribeOnEvent(subscription.id, subscription.eventType)

                    else -> null
                }
            }
            // Every channel in channelMap not in existChannels is unsubscribed and its jobs
            // cancelled, e.g. map {A, B} with existChannels [A] drops B; keys are removed only
            // after this loop.
            val disabledChannels = buildList {
                channelMap.forEach { (channel, jobList) ->
                    if (!existChannels.contains(channel)) {
                        socketDataStore.unsubscribeChannel(channel)
                        jobList.forEach { it.cancel() }
                        add(channel)
                    }
                }
            }
            disabledChannels.forEach { channelMap.remove(it) }
        }
        val bets = coupon.bets
        // Null when the server returned no bet list.
        liteCouponFlow.value = bets?.map { it.mapToDomainLiteCoupon() }
    }

    /**
     * Runs asynchronously; onSuccess is invoked only after a successful mapCoupon, error messages
     * go to isCriticalErrorFlow and other ApiResult cases are ignored.
     */
    fun getCoupon(onSuccess: (() -> Unit)? = null) {
        coroutineScope.launch {
            when (val response = couponRepository.getCoupon()) {
                is ApiResult.Success -> {
                    mapCoupon(response.value)
                    onSuccess?.invoke()
                }

                is ApiResult.Error -> {
                    isCriticalErrorFlow.value = response.message
                }

                else -> {}
            }
        }
    }

    /**
     * A null eventType returns before any local change or request.
     */
    fun deleteCoupon(eventId: Long, eventType: Int?) {
        if (eventType == null) return
        // The bet is removed locally before the server call, matching both event id and type.
        couponFlow.value?.let { couponValue ->
            val bets =
                couponValue.bets?.filter { !(it.eventId == eventId && it.eventType == eventType) }
            val couponDomain = couponValue.copy(bets = bets)
            couponFlow.value = couponDomain
            // A null bet list does not count as empty here, so isFirst stays unchanged.
            if (couponDomain.bets?.isEmpty() == true) {
                isFirst = true
            }
        }

        coroutineScope.launch {
            when (val response = couponRepository.deleteCoupon(eventId, eventType)) {
                is ApiResult.Success -> {
                    // After unsubscribing, mapping the server's returned coupon also reconciles
                    // channelMap.
                    socketDataStore.unsubscribeSportBookEvents(eventId = eventId, eventType)
                    mapCoupon(response.value)
                }

                is ApiResult.Error -> {
                    isCriticalErrorFlow.value = response.message
                }

                else -> {}
            }
        }
    }

    /**
     * Clears locally first, then asks the server; on success socket events of the previous bets
     * are unsubscribed, on failure the earlier state is put back.
     */
    suspend fun clearCoupons() {
        val olcCoupon = couponFlow.value
        val oldLite = liteCouponFlow.value
        isFirst = true
        couponFlow.value = CouponDomainModel(emptyList(), 0, 4, 0.0, null)
        liteCouponFlow.value = emptyList()
        val response = couponRepository.clearCoupons()
        if (response) {
            (oldLite?.map { SubscriptionKey(it.eventId, it.eventType) } ?: emptyList()).forEach {
                socketDataStore.unsubscribeSportBookEvents(it.id, it.eventType)
            }
        } else {
            // The server kept the coupon, so the previous state is restored.
            isFirst = false
            couponFlow.value = olcCoupon
            liteCouponFlow.value = oldLite
            // A non-null empty string marks an error that has no message.
            isCriticalErrorFlow.value = ""
        }
    }

    /**
     * On success, bets of the added event (matched by event id only) have their odds marked as
     * accepted, the event is subscribed and the coupon refetched; a channel whose type mapCoupon
     * does not keep is dropped again by that refetch.
     */
    suspend fun addCoupon(data: CouponAddRequestData) {
        when (val response = couponRepository.addCoupon(data)) {
            is ApiResult.Success -> {
                comboBoostManager.userAddedNewOutcome()
                couponFlow.value = couponFlow.value?.let { c ->
                    c.copy(
                        bets = c.bets?.map {
                            if (it.eventId == data.eventId) {
                                // Setting oldOdds equal to odds clears any pending odds change for
                                // these bets.
                                it.copy(
                                    odds = it.odds,
                                    oldOdds = it.odds,
                                    isOddsChanged = false,
                                    isComboBoostMember = it.isFitsComboBoost,
                                )
                            } else {
                                it
                            }
                        },
                    )
                }
                subscribeOnEvent(data.eventId, data.eventType)
                getCoupon()
            }

            is ApiResult.Error -> {
                isCriticalErrorFlow.value = response.message
            }

            else -> {}
        }
    }

    /**
     * Accepting an odd copies the current odds into oldOdds and recomputes combo boost membership
     * from isFitsComboBoost; isOddsChanged is left as it is.
     */
    fun acceptOdd(eventId: Long, eventType: Int) {
        couponFlow.value = couponFlow.value?.let { coupon ->
            coupon.copy(
                bets = coupon.bets?.map {
                    if (it.eventId == eventId && it.eventType == eventType) {
                        it.copy(oldOdds = it.odds, isComboBoostMember = it.isFitsComboBoost)
                    } else {
                        it
                    }
                },
            )
        }
    }

    private fun eventStatusChanged(eventId: Long, eventStatus: EventStatus, eventType: Int) {
        couponFlow.value = couponFlow.value?.let { coupon ->
            coupon.copy(
                bets = coupon.bets?.map {
                    if (it.eventId == eventId && it.eventType == eventType) {
                        it.copy(eventStatus = eventStatus, isComboBoostMember = it.isFitsComboBoost)
                    } else {
                        it
                    }
                },
            )
        }
    }

    /**
     * Bets are matched by event id only; a bet whose market or outcome is missing from the update
     * stays unchanged. intermediateOdds always takes the new price, while odds and oldOdds keep
     * earlier values when the outcome is the same.
     */
    private fun updateOdds(eventId: Long, sseMarkets: List<Market>, eventType: Int) {
        val statusAcceptOdds = isHadToAcceptFlow.value
        val betsDomainModel = couponFlow.value?.bets?.map { bet ->
            if (bet.eventId == eventId) {
                val market = sseMarkets.firstOrNull {
                    it.id == bet.marketId
                }

                val outcome = market?.outcomes?.firstOrNull { it.id == bet.outcomeId }
                if (market != null && outcome != null) {
                    // True when the mode accepts this change automatically: never for NEVER or
                    // unknown modes, always for ANY, and for HIGHER only if the new odd beats
                    // oldOdds. Example with HIGHER and oldOdds 1.8: a new 2.1 gives true, a new
                    // 1.5 gives false.
                    val isLessOdds = when (statusAcceptOdds) {
                        BET_NEVER_ACCEPT_ANY_ODDS -> false
                        BET_ACCEPT_HIGHER_ODDS -> outcome.odds?.let { bet.oldOdds != null && it > bet.oldOdds }.orFalse()
                        BET_ACCEPT_ANY_ODDS -> true
                        else -> false
                    }
                    val comboBoost = couponFlow.value?.comboBoost

                    val marketStatus = MarketStatus.fromValue(market.status)
                    // The previous oldOdds is kept when the outcome is the same, the change is not
                    // auto-accepted and any of the selection or multi conditions holds; in the 1.5
                    // example on a multi slip oldOdds stays 1.8.
                    val odds = if (bet.isOutcomeSame && !isLessOdds &&
                        (selectedOutcome.eventId == bet.eventId ||
                            selectedOutcome.eventType == bet.eventType ||
                            betSlipIsMulti)
                    ) {
                        bet.oldOdds
                    } else {
                        outcome.odds
                    }

                    val oldOdd = if (bet.isOutcomeSame) {
                        bet.odds
                    } else {
                        outcome.odds
                    }

                    bet.copy(
                        intermediateOdds = outcome.odds,
                        odds = oldOdd,
                        oldOdds = odds,
                        markerStatus = marketStatus,
                        isOddsChanged = true,
                        isComboBoostMember = comboBoost != null && checkComboBoostMember(
                            comboBoost,
                            bet.isComboBoostMember,
                            outcome.odds.orZero(),
                        ),
                    )
                } else {
                    bet
                }
            } else {
                bet
            }
        }

        // Rereads couponFlow, so a null coupon stays null.
        couponFlow.value = couponFlow.value?.copy(bets = betsDomainModel)
    }

    /**
     * Used as a presence check by the socket collectors before they patch or refetch.
     */
    private fun getOutcomeById(eventId: Long, eventType: Int): BetInCouponDomainModule? {
        return couponFlow.value?.bets?.firstOrNull {
            it.eventId == eventId && it.eventType == eventType
        }
    }

    private fun BetItem.mapToDomainLiteCoupon() = LiteCouponDomainModel(
        eventId = eventId,
        marketId = marketId,
        outcomeId = outcomeId,
        eventType = eventType,
        specifiers = specifiers,
    )

    /**
     * Membership needs a minOdd, previous membership and the odd inside the inclusive range; with
     * minOdd 1.2 and maxOdd 5.0 an odd of 1.1 gives false, and a missing odd counts as 0.
     */
    private fun checkComboBoostMember(
        comboBoost: ComboBoostDomainModel?,
        isComboBoostMember: Boolean,
        odd: Float,
    ): Boolean {
        return comboBoost?.minOdd != null && isComboBoostMember &&
            odd in comboBoost.minOdd..comboBoost.maxOdd
    }
}
