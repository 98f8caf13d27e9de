/*
 * Shows a league's outright markets by collecting the league use case's outright flow and mapping
 * each success into presentation state. Each mapping also takes in the latest socket API status,
 * the coupon contents, the fast-bet setting, the user's disable code and the odds format, and the
 * result is posted to outrightData. Coupon updates re-map the current Success so bet marks follow
 * the coupon, and socket odds changes go back into the use case, which re-emits through the same
 * flow. Several methods change market and bet objects inside the current LiveData value in place
 * and then repost that same object. leagueId must be set before getOutright or firstInit is
 * called.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.fullEvent.domain.toFullEventMarketList
import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueUseCase
import com.fenlabex.bet20.architecture.features.fullLeague.domain.OutrightDomainState
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.UserDisableStatusCode
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FullLeagueViewModel(
    private val fullLeagueUseCase: FullLeagueUseCase,
    private val resourceProvider: ResourceProvider,
    private val couponUseCase: CouponUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val socketDataStore: SocketDataStore,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val appPrefs: AppPrefs
) : BaseArcViewModel() {

    /**
     * leagueId is read when loading. outrightId is overwritten by every successful domain state
     * and later used for the odds subscription and for coupon deletion.
     */
    var leagueId: Long = 0L
    var outrightId: Long = 0L

    /**
     * Starts as null so observers can tell "nothing loaded yet" apart from the EmptyMarkets,
     * NoDataFound and Success states.
     */
    val outrightData: MutableLiveData<OutrightDataState?> by lazy { MutableLiveData(null) }
    val outrightError: MutableLiveData<OutrightDataState> by lazy { MutableLiveData() }
    /**
     * Holds the latest socket API status for synchronous reads during mapping, and stays null
     * until the first status arrives.
     */
    private val apiStatusIsEnable: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Holds the latest coupon so that a fresh outright mapping can mark outcomes already on the
     * coupon.
     */
    private val couponData: MutableLiveData<CouponDomainModel?> by lazy { MutableLiveData() }
    val couponError: MutableLiveData<String?> by lazy { MutableLiveData() }

    init {
        fullLeagueUseCase.outrightFlow.onEach { state ->
            when(state) {
                is OutrightDomainState.Success -> {
                    // A Success without a model is ignored, so the last posted state stays in
                    // place.
                    if (state.fullLeagueDomainModel == null) return@onEach

                    outrightId = state.fullLeagueDomainModel.leagueStaticData.outrightId

                    // The markets of the previous Success go to the mapper along with the new
                    // model, and this is null when the current state is anything else.
                    val oldMarkets = (outrightData.value as? OutrightDataState.Success)?.markets
                    // The two animation methods are handed in as callbacks, so the mapped markets
                    // can trigger and reset the show-markets animation.
                    val transformedState = state.fullLeagueDomainModel.mapToPresentation(
                        oldMarkets,
                        apiStatusIsEnable.value,
                        couponData.value,
                        ::animateShowMarketButton,
                        ::clearAnimateShowMarketButton,
                        settingsUseCase.isFastBetEnabled(),
                        getUserDisableStatusCode(),
                        appPrefs.oddsFormat.get()
                    )

                    // Null or empty markets become EmptyMarkets, which still carries the league
                    // static data.
                    if (transformedState.markets.isNullOrEmpty()) {
                        outrightData.postValue(
                            OutrightDataState.EmptyMarkets(
                                transformedState.leagueStaticData
                            )
                        )
                    } else {
                        outrightData.postValue(
                            OutrightDataState.Success(
                                transformedState.markets,
                                transformedState.leagueStaticData
                            )
                        )
                    }
                }
                is OutrightDomainState.NoDataForEventFound -> {
                    outrightData.postValue(OutrightDataState.NoDataFound)
                }
                else -> {}
            }
        }.launchIn(coroutineScope)

        // Null errors are skipped, and any other value is posted as a TotalError built from its
        // toString text.
        fullLeagueUseCase.errorMessage.onEach{ state ->
            state?.let { data ->
                outrightError.postValue(OutrightDataState.TotalError(data.toString()))
            }
        }.launchIn(coroutineScope)

        socketDataStore.apiStatusFlow
            .onEach {
                apiStatusIsEnable.postValue(it.isEnabled)
            }
            .launchIn(coroutineScope)

        // postValue applies its value later on the main thread, so outrightData.value read below
        // can still be the state from before a pending post. Only a Success is re-mapped against
        // the new coupon, and every other state is left as it is.
        couponUseCase.couponFlow.onEach { state ->
            couponData.postValue(state)

            val currentOutright = outrightData.value
            if (currentOutright is OutrightDataState.Success){
                val newOutright = currentOutright.mapToPresentation(
                   state , settingsUseCase.isFastBetEnabled()
                )
                outrightData.postValue(newOutright)
            }

        }.launchIn(coroutineScope)

        // Only non-null critical error messages reach couponError.
        couponUseCase.isCriticalErrorFlow().onEach {
            it?.let {
                couponError.postValue(it)
            }
        }.launchIn(coroutineScope)
    }


    /**
     * Only starts the load, and the result arrives through the outrightFlow collector in init.
     */
    fun getOutright() {
        coroutineScope.launch {
            fullLeagueUseCase.getOutright(leagueId)
        }
    }

    private var isFirstTimeSubscribed = true

    /**
     * After the load returns, this subscribes to odds only if the use case's current state is
     * Success. It uses the outrightId recorded by the init collector and the event type taken from
     * that state.
     */
    fun firstInit() {
        coroutineScope.launch {
            fullLeagueUseCase.getOutright(leagueId)
            isFirstTimeSubscribed = false

            (fullLeagueUseCase.outrightFlow.value as? OutrightDomainState.Success)?.let { value ->
                subscribeOnOutright(
                    outrightId,
                    value.fullLeagueDomainModel?.leagueStaticData?.eventType
                )
            }
        }
    }

    /**
     * Looks for the market matching the request's marketId and specifiers, then for an outcome
     * inside it with matching outcomeId and specifiers that is marked as bet, and clears that mark
     * in place. For example, marketId 5, outcomeId 9 and specifiers "a" only touch outcome 9 under
     * market 5 with specifiers "a". A match returns true at once, before the repost below, while
     * no match reposts the same object and returns false.
     */
    fun makeNotBet(couponAddRequestData: CouponAddRequestData): Boolean {
        val value = outrightData.value
        if (value is OutrightDataState.Success) {
            value.markets.forEach { event ->
                if (event.id == couponAddRequestData.marketId && event.marketSpecifiers == couponAddRequestData.specifiers) {
                    event.bets?.forEach { odd ->
                        if (odd.id == couponAddRequestData.outcomeId && odd.marketSpecifiers == couponAddRequestData.specifiers && odd.isBet) {
                            odd.isBet = false
                            return true
                        }
                    }
                }
            }
            outrightData.postValue(value)

        }
        return false
    }

    /**
     * Sets the loading flag on every matching outcome that isn't already marked as bet. It doesn't
     * stop at the first match, and it reposts the mutated object so observers redraw.
     */
    fun isShowLoading(
        couponAddRequestData: CouponAddRequestData,
        isShowLoading: Boolean
    ) {
        val value = outrightData.value
        if (value is OutrightDataState.Success) {
            value.markets.forEach { event ->
                if (event.id == couponAddRequestData.marketId && event.marketSpecifiers == couponAddRequestData.specifiers) {
                    event.bets?.forEach { odd ->
                        if (odd.id == couponAddRequestData.outcomeId && odd.marketSpecifiers == couponAddRequestData.specifiers) {
                            if (!odd.isBet) odd.isShowLoadingAnimation = isShowLoading
                        }
                    }
                }
            }
            outrightData.postValue(value)

        }
    }

    /**
     * Flips the shown state of every market whose specifiers equal the argument and flags it for
     * animation. A market that was shown gets the plus icon as it hides, and a hidden one gets the
     * cross icon. The value is reposted even when it isn't a Success.
     */
    fun animateShowMarketButton(marketSpecifiers: String?) {
        val value = outrightData.value
        if (value is OutrightDataState.Success) {
            value.markets.forEach { event ->
                if (event.marketSpecifiers == marketSpecifiers) {
                    val resourceId =
                        if (event.shownMarkets.isMarketsShown) R.drawable.ic_plus_full_event else R.drawable.ic_cross_full_event
                    val newShownMarkets = event.shownMarkets.copy(
                        isNeedAnimation = true,
                        isMarketsShown = !event.shownMarkets.isMarketsShown,
                        image = resourceId
                    )
                    event.shownMarkets = newShownMarkets
                }
            }
        }
        outrightData.postValue(value)
    }

    /**
     * Clears the animation flag on every market, so a later repost of the same objects doesn't
     * replay the animation.
     */
    fun clearAnimateShowMarketButton() {
        coroutineScope.launch {
            val value = outrightData.value
            if (value is OutrightDataState.Success) {
                value.markets.forEach { event ->
                    val newShownMarkets = event.shownMarkets.copy(
                        isNeedAnimation = false
                    )
                    event.shownMarkets = newShownMarkets
                }
            }
            outrightData.postValue(value)
        }
    }

    /**
     * Does nothing unless the use case state is Success, and a null event type is passed through
     * unchanged.
     */
    fun deleteCoupon() {
        val value = fullLeagueUseCase.outrightFlow.value
        if (value is OutrightDomainState.Success) {
            couponUseCase.deleteCoupon(
                outrightId,
                value.fullLeagueDomainModel?.leagueStaticData?.eventType
            )
        }
    }

    fun addCoupon(data: CouponAddRequestData) {
        coroutineScope.launch {
            couponUseCase.addCoupon(data)
        }
    }

    /**
     * No subscription is made without an event type. Each odds message is converted and passed to
     * updateOdds, and the resulting state comes back through outrightFlow into the init collector.
     */
    private fun subscribeOnOutright(id: Long, eventType: Int?) {
        if (eventType != null) {
            socketDataStore.subscribeForOddsChange(
                eventId = id,
                eventType = eventType,
                autoDispose = true
            )
                .onEach {
                    fullLeagueUseCase.updateOdds(
                        outrightId = it.eventId,
                        sseMarkets = it.odds.toFullEventMarketList(),
                        eventType = it.eventType
                    )
                }.launchIn(coroutineScope)
        }
    }

    /**
     * Returns null for a user who isn't logged in without reading the status flow. Otherwise it
     * suspends until the first disable code is emitted, and gives null if the flow completes
     * empty.
     */
    private suspend fun getUserDisableStatusCode(): Int? {

        if (!userAlreadyLoggedInManager.isAuth()) return null

        val code: UserDisableStatusCode? =
            userDisableStatusCodeManager.disableStatusCodeFlow.firstOrNull()

        return code?.disableStatusCode

    }

    fun setIsActive(isActive: Boolean) {
    }

    /**
     * Resets the shared flow to Default, which the init collector ignores, so outrightData keeps
     * its last value until the next load.
     */
    fun clearData() {
        fullLeagueUseCase.outrightFlow.value = OutrightDomainState.Default
    }

}
