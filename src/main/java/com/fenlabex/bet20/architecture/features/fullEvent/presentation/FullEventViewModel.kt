/*
 * Drives the screen for a single sports event and the user's coupon on it. `initEventId`
 * subscribes the socket and broadcast stream to one event id and asks for its data. The `init`
 * block wires flows so that every event, coupon or API-status change rebuilds the presentation
 * model through `map`. `eventData` is both the screen output and shared working state: toggle and
 * bet-flag methods rewrite or mutate its current value and post it again. Flows are collected in
 * `coroutineScope`, and `onCleared` releases the use case.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventDomainModel
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventUseCase
import com.fenlabex.bet20.architecture.features.fullEventActionBar.domain.mapToPresentation
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ActionBarGeneralPresentationModel
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.socket.domain.events.SubscriptionEventType
import com.fenlabex.socket.domain.model.BroadcastState
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Collaborators come through the constructor, except `AmplitudeUtils`, which is injected lazily
 * through Koin.
 */
class FullEventViewModel(
    private val fullEventUseCase: FullEventUseCase,
    private val resourceProvider: ResourceProvider,
    private val couponUseCase: CouponUseCase,
    private val marketUseCase: MarketUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val settingsUseCase: SettingsUseCase,
    private val socketDataStore: SocketDataStore,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val appPrefs: AppPrefs,
    private val networkManager: NetworkManager,
) : BaseArcViewModel() {

    /**
     * Persists the flag in preferences, so it outlives this ViewModel.
     */
    fun setIsNeedToSelectLiveVideoTab(isSelected: Boolean) {
        appPrefs.isNeedToSelectLiveTab.set(isSelected)
    }

    fun getIsNeedToSelectLiveVideoTab(): Boolean = appPrefs.isNeedToSelectLiveTab.get()


    /**
     * Mirrors every coupon emission, before the event model is rebuilt from it.
     */
    val couponDataLiveData by lazy { MutableLiveData<CouponDomainModel>() }

    private val tag = "FullEventViewModel"

    val eventData by lazy { MutableLiveData<FullEventPresentationModel>() }

    /**
     * Starts false and becomes true 500 ms after a load request has been made.
     */
    val loadingStatus by lazy { MutableLiveData(false) }

    val apiStatusIsEnable by lazy { MutableLiveData<Boolean>() }

    val couponError by lazy { MutableLiveData<String>() }

    private  val amplitudeUtils by inject<AmplitudeUtils>()

    val actionBarData by lazy { MutableLiveData<ActionBarGeneralPresentationModel>() }

    /**
     * Builds the action bar and the bet groups from the latest event and coupon. The action bar
     * reads the `sports` map cached from `sportsFlow`, so it is empty until that flow first emits.
     * The previous `eventData` value and two local callbacks are handed to the mapper.
     */
    suspend fun map(
        fullEventDomainModel: FullEventDomainModel?,
        couponDomainModel: CouponDomainModel?,
        isApiStatusEnabled: Boolean
    ) {

        // No event yet means nothing to show, and nothing is posted.
        if (fullEventDomainModel == null) return

        val actionBarModel = fullEventDomainModel.mapToPresentation(
            sports = sports,
            matchStatuses = marketUseCase.matchStatusesFlow.value,
            applicationLanguageData = applicationLanguageData,
            resourceProvider = resourceProvider
        )

        actionBarData.postValue(actionBarModel)

        val eventModel = mapToPresentation(
            fullEventDomainModel,
            eventData.value,
            isApiStatusEnabled,
            couponDomainModel,
            resourceProvider,
            appTranslationsManager,
            ::animateShowMarketButton,
            ::clearAnimationForMarketsShown,
            settingsUseCase.isFastBetEnabled(),
            getUserDisableStatusCode(),
            appPrefs.oddsFormat.get(),
        )

        // When the event has no market groups, `eventData` keeps its old value and only
        // `isNoMarkets` is raised. Nothing here resets it to false.
        if (eventModel.betsOneGroup.isNotEmpty()) eventData.postValue(eventModel)
        else isNoMarkets.postValue(true)
    }

    private var isFirstTimeSubscribed = true

    /**
     * -1 means no id has been set yet; `startLoading` skips the request in that state.
     */
    var eventId: Long = -1L
    val isNoMarkets by lazy { MutableLiveData<Boolean>() }

    /**
     * A null id keeps the id already set, or falls back to 0 if none was ever set. For example,
     * the first call with null gives 0, while null after 42 keeps 42. Every call subscribes again
     * and launches another broadcast collector.
     */
    fun initEventId(eventId: Long?) {
        if (eventId != null) this.eventId = eventId
        else if (this.eventId == -1L)
            this.eventId = 0

        //subscribe event
        isFirstTimeSubscribed = false
        fullEventUseCase.subscribeOnEvents(this.eventId, SubscriptionEventType.EVENT.id)

        subscribeForBroadcastState(this.eventId)

        startLoading()
    }

    private var sports: HashMap<Long, Sport> = hashMapOf()

    /**
     * Null broadcast states are dropped, so the LiveData keeps the last real one.
     */
    private fun subscribeForBroadcastState(eventId: Long) {
        socketDataStore.subscribeForBroadcast(eventId, SubscriptionEventType.EVENT.id)
            .onEach {
                it?.let {
                    _broadcastLiveData.postValue(it)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * After `initEventId` the id is never -1, so the false branch only runs when this is called
     * first.
     */
    fun startLoading() {
        coroutineScope.launch {
            if (eventId == -1L) {
                loadingStatus.postValue(false)
            } else {
                // The return value is not used here.
                fullEventUseCase.getEventList(eventId)

                // Loading is flagged done after a fixed 500 ms, not when data arrives.
                delay(500)
                loadingStatus.postValue(true)
            }
        }
    }

    /**
     * Holds DEFAULT until the network manager's first state is forwarded.
     */
    private val _networkStateFlow = MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    val networkStateFlow: StateFlow<NetworkManager.NetworkState> = _networkStateFlow

    val isPrematchLiveData = MutableLiveData(false)

    private val _broadcastLiveData = MutableLiveData<BroadcastState>()
    val broadcastLiveData: LiveData<BroadcastState> = _broadcastLiveData

    /**
     * The collectors below live in `coroutineScope`. The event and coupon collectors each call
     * `map` with the other flow's current value, so a change on either side rebuilds the screen.
     * API status is read synchronously at that moment.
     */
    init {
        socketDataStore.apiStatusFlow.onEach {
            apiStatusIsEnable.postValue(
                it.isEnabled
            )
        }.launchIn(coroutineScope)

        fullEventUseCase.sportsFlow.onEach { sports = it }.launchIn(coroutineScope)

        fullEventUseCase.eventFlow.onEach {
            map(
                it, couponUseCase.couponFlow.value,
                socketDataStore.apiStatus.isEnabled
            )
        }.launchIn(coroutineScope)

        couponUseCase.couponFlow.onEach {
            couponDataLiveData.postValue(it)
            map(
                fullEventUseCase.eventFlow.value,
                it,
                socketDataStore.apiStatus.isEnabled
            )
        }.launchIn(coroutineScope)

        // Null means no critical error and is ignored.
        couponUseCase.isCriticalErrorFlow().onEach {
            if (it != null) couponError.postValue(it)
        }.launchIn(coroutineScope)

        // Non-null messages are re-emitted as screen errors through the base class flow.
        fullEventUseCase.errorMessage.onEach {
            if (it != null)
                errorMessageFlow.emit(ErrorMessageResourceType.Message(it))

        }.launchIn(coroutineScope)

        // `stateIn` suspends until the network flow yields its first value; each state is then
        // copied into `_networkStateFlow`.
        coroutineScope.launch {
            networkManager.networkStateFlow
                .stateIn(coroutineScope).collect {
                    _networkStateFlow.emit(it)
                }
        }
    }

    /**
     * Logs the analytics event first, then removes this event's coupon entry.
     */
    fun deleteCoupon() {
        amplitudeUtils.betOutcomeDelete()
        couponUseCase.deleteCoupon(eventId, EventType.EVENT.id)
    }

    fun addCoupon(data: CouponAddRequestData) {
        coroutineScope.launch {
            couponUseCase.addCoupon(data)
        }
    }

    /**
     * Mutates the bet objects inside the current model in place. A bet matches by old market id,
     * outcome id and specifiers, and only if it is not already a bet. The same instance is posted
     * even when nothing matched or the value is null.
     */
    fun isShowLoading(couponAddRequestData: CouponAddRequestData, isShowLoading: Boolean) {
        val tabValue = eventData.value
        tabValue?.betsOneGroup?.forEach { group ->
            group.betsOneCategory.forEach {
                if (it.oldMarketId == couponAddRequestData.marketId) {
                    it.bets?.forEach { bet ->
                        if (bet.oldId == couponAddRequestData.outcomeId
                            && bet.marketSpecifiers == couponAddRequestData.specifiers
                            && !bet.isBet) {
                            bet.isShowLoadingAnimation = isShowLoading
                        }
                    }
                }
            }
        }
        eventData.postValue(tabValue)
    }

    /**
     * Clears `isBet` on the first matching bet and returns true at once, without posting;
     * observers see the change only on a later post. With no match it reposts the model and
     * returns false.
     */
    fun makeNotBet(couponAddRequestData: CouponAddRequestData): Boolean {
        val tabValue = eventData.value
        tabValue?.betsOneGroup?.forEach { group ->
            group.betsOneCategory.forEach {
                if (it.oldMarketId == couponAddRequestData.marketId) {
                    it.bets?.forEach { bet ->
                        if (bet.oldId == couponAddRequestData.outcomeId
                            && bet.marketSpecifiers == couponAddRequestData.specifiers
                            && bet.isBet
                        ) {
                            bet.isBet = false
                            return true
                        }
                    }
                }
            }
        }
        eventData.postValue(tabValue)
        return false
    }

    /**
     * Rebuilds the model immutably, toggling only the category matching both title and group. If
     * markets were shown, they collapse: plus icon, tip hidden. If they were hidden, they expand:
     * cross icon, tip visible. `isNeedAnimation` requests the transition.
     */
    private fun animateShowMarketButton(title: String, groupName: String) {
        val tabValue = eventData.value
        val newList = tabValue?.betsOneGroup?.map { group ->
            val newGroups =
                group.betsOneCategory.map {
                    if (it.categoryTitle == title && group.groupName == groupName) {
                        val res =
                            if (it.shownMarkets.isMarketsShown) R.drawable.ic_plus_full_event
                            else R.drawable.ic_cross_full_event

                        val shownMarkets = it.shownMarkets.copy(
                            isMarketsShown = !it.shownMarkets.isMarketsShown,
                            image = res,
                            isNeedAnimation = true
                        )
                        val tip = it.tip.copy(isVisible = !it.shownMarkets.isMarketsShown)
                        // Odds animations are reset so toggling does not replay coefficient
                        // highlights.
                        val bets = revokeOddsAnimationForBets(it.bets)
                        it.copy(
                            shownMarkets = shownMarkets,
                            tip = tip,
                            bets = bets
                        )
                    } else it
                }
            group.copy(betsOneCategory = newGroups)
        }
        newList?.let { eventData.postValue(tabValue?.copy(betsOneGroup = it)) }
    }

    /**
     * Returns null when the category has no bets.
     */
    private fun revokeOddsAnimationForBets(bets: List<FullEventBet>?) = bets?.map {
        it.copy(
            lightCoefWithAnimation = it.lightCoefWithAnimation.copy(
                animationState = LightAnimationState.NULL,
            )
        )
    }

    /**
     * Unlike the toggle, this mutates every category's `shownMarkets` in place and reposts the
     * same model.
     */
    private fun clearAnimationForMarketsShown() {
        coroutineScope.launch {
            val tabValue = eventData.value
            tabValue?.betsOneGroup?.forEach { group ->
                group.betsOneCategory.forEach {
                    it.shownMarkets = it.shownMarkets.copy(isNeedAnimation = false)
                }
            }
            eventData.postValue(tabValue)
        }
    }

    // Stops the odds animation for bets whose coefficient is unchanged against the current event data
    fun makeDiffForOdds(currentModel: BetsOneGroup?, tabName: String): BetsOneGroup? {
        val tabValue = eventData.value
        val currentEventGroup = tabValue?.betsOneGroup?.find { it.groupName == tabName }
        // Bets are matched against the displayed group named `tabName`, first by category title,
        // then by old id and specifiers. For example, 1.85 against 1.85 stops the animation; 1.85
        // against 1.90, or no match, keeps it.
        val newModel = currentModel?.betsOneCategory?.map { model ->
            val newBets = model.bets?.map { bet ->
                val foundBet = currentEventGroup?.betsOneCategory
                    ?.find { it.categoryTitle == model.categoryTitle }
                    ?.bets?.find { it.oldId == bet.oldId && it.marketSpecifiers == bet.marketSpecifiers }

                if (foundBet != null && bet.lightCoefWithAnimation.coef == foundBet.lightCoefWithAnimation.coef)
                    bet.copy(
                        lightCoefWithAnimation = bet.lightCoefWithAnimation.copy(
                            animationState = LightAnimationState.NULL,
                        )
                    )
                else bet
            }
            model.copy(bets = newBets)
        }
        // A null input, or one without categories, is returned as is.
        return if (newModel != null) currentModel.copy(betsOneCategory = newModel) else currentModel
    }

    /**
     * Returns null for guests. For a signed-in user it takes only the first emission of the status
     * flow, and null if that flow completes empty.
     */
    private suspend fun getUserDisableStatusCode(): Int? {
        return if (userAlreadyLoggedInManager.isAuth()) {
            userDisableStatusCodeManager.disableStatusCodeFlow.firstOrNull()?.disableStatusCode
        } else
            null
    }

    fun clearEventData() = fullEventUseCase.clearEventData()

    fun setNewBroadcastLink(eventId: Long, link: String) = fullEventUseCase.setNewBroadcastLinkToEvent(eventId, link)

    /**
     * The use case is released before the base class clears its own state.
     */
    override fun onCleared() {
        fullEventUseCase.onCleared()
        super.onCleared()
    }

}
