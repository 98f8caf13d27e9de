/*
 * Coordinates the bet slip between CouponUseCase, BetUseCase and the user managers. Init
 * subscribes to their flows and turns each emission into LiveData posts. loadCoupon is the central
 * step: it rebuilds the rows, the selection, the combo boost info and the menu state, then reruns
 * inputStake when a stake was typed, so any change of coupon, selection, mode or processing
 * refreshes the stake check. placeBet sets isBetProcessing, which loadCoupon reads to animate rows
 * and lock the menu until BetUseCase reports how processing ended. Error flows are consumed once:
 * each collector resets its source to null after reading it.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.ComboBoostBetInfo
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel.Odd.OddStatus
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel.OutcomeStatus
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.QualifiedEvent
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.calculateBet
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.multipleStatus
import com.fenlabex.bet20.architecture.features.coupon.domain.BetInCouponDomainModule
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.coupon.domain.IdAndTypeOfEventDto
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.utils.androidColorFromGradientList
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * View model of the bet slip and of the fast bet dialog: shows the coupon as outcome rows, checks
 * the stake, and places single and multi bets through BetUseCase.
 */
class BetViewModel internal constructor(
    internal val couponUseCase: CouponUseCase,
    internal val betUseCase: BetUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userBalanceWithBonusBalanceManager: UserBalanceWithBonusBalanceManager,
    private val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val loadUserInfoUseCase: LoadUserInfoUseCase,
    private val networkManager: NetworkManager,
    private val userConfigurationManager: UserConfigurationManager,
    appDispatchers: AppDispatchers,
) : BaseArcViewModel(appDispatchers) {

    /**
     * Resolved through Koin only on first read. It comes from this view model's own scope if it is
     * a scoped component, otherwise from the root scope.
     */
    val amplitudeUtils: AmplitudeUtils by lazy(AmplitudeUtilsLookup(this, null, null))

    /**
     * replay = 1 keeps the last network state, so a collector that starts late receives it at
     * once.
     */
    internal val _networkStateFlow = MutableSharedFlow<NetworkManager.NetworkState>(replay = 1)

    val outcomeListLiveData by lazy(OutcomeListLiveDataFactory)
    val currencyLiveData by lazy(CurrencyLiveDataFactory)
    val inputErrorLiveData by lazy(InputErrorLiveDataFactory)
    val navigationLiveData by lazy(NavigationLiveDataFactory)
    val stakesLiveData by lazy(StakesLiveDataFactory)
    val selectStakeLiveData by lazy(SelectStakeLiveDataFactory)
    val clearBonusLiveData by lazy(ClearBonusLiveDataFactory)
    /**
     * Starts with taxes NotEnabled and a neutral message, so the stake area has a value before any
     * stake is typed. placeBet copies the current taxes from here when it posts an error.
     */
    val checkingStakeLiveData by lazy(
        CheckingStakeLiveDataFactory(
            CheckingStake(
                taxesCalculate = TaxesPresentationModel.NotEnabled,
                menuMessageState = CheckingStake.MenuMessageState.NEUTRAL_MESSAGE
            )
        )
    )
    val showSnack by lazy(ShowSnackLiveDataFactory)
    val showRiskFreeError by lazy(ShowRiskFreeErrorLiveDataFactory)
    val dialogError by lazy(DialogErrorLiveDataFactory)
    val menuStateLiveData by lazy(MenuStateLiveDataFactory)
    val selectedOutcomeLiveData by lazy(SelectedOutcomeLiveDataFactory)
    val multiBetCouponInfoLiveData by lazy(MultiBetCouponInfoLiveDataFactory)
    private val hadToAcceptLiveData by lazy(HadToAcceptLiveDataFactory)
    val setUpTabLayoutLiveData by lazy(SetUpTabLayoutLiveDataFactory)
    val disableStatusCodeLiveData by lazy(DisableStatusCodeLiveDataFactory)
    val userBalanceLiveData by lazy(UserBalanceLiveDataFactory)
    val apiErrorCodeLiveData by lazy(ApiErrorCodeLiveDataFactory)
    val betSharingEnabledLiveData by lazy(BetSharingEnabledLiveDataFactory)
    /**
     * Unlike the other holders, this one is created eagerly. loadCoupon posts null to it in single
     * mode or when the coupon has no combo boost.
     */
    val qualifiedEventLiveData = MutableLiveData<QualifiedEvent?>()

    fun isHadToAcceptLiveData(): MutableLiveData<Int> = hadToAcceptLiveData

    /**
     * Keeps the last list from StakePresentationFlow, so clearStakes can repost it without waiting
     * for a new emission.
     */
    var stakes: List<StakePresentation>? = null
    /**
     * bonusStake, freebetId and isFreeBet describe the chosen bonus, and clearStakes resets all
     * three. placeBet uses the amount of bonusStake instead of the typed amount.
     */
    var bonusStake: Stakes.BonusStake? = null
    var freebetId: Long? = null
    var isFreeBet = false

    private var dialogOpened = false
    /**
     * The last typed stake, null until the user types. loadCoupon replays it through inputStake so
     * the check follows coupon changes.
     */
    private var currentAmount: String? = null
    /**
     * Holds BetUseCase.CURRENCY until the init coroutine loads the user's code. A mapFreeBet or
     * inputStake call before that uses the default.
     */
    private var userCurrencyCode = BetUseCase.CURRENCY
    /**
     * Cash plus bonus balance, refreshed on each balance emission. It is 0 until the first load,
     * so placeBet rejects a cash stake of 10 at that point with NO_DEPOSIT_ERROR.
     */
    private var userBalanceWithBonusBalance = 0f
    /**
     * Set by placeBet and by IN_PROCESS; cleared by SUCCESS_FINISHED, FAIL_FINISHED and
     * stopAnimationOutcome. While it is true, rows animate, views are disabled and the menu shows
     * an animation state.
     */
    private var isBetProcessing = false
    /**
     * previousSelected, previousMultiAmount and previousMultiOdd remember the last loadCoupon
     * pass, so the next pass can tell whether the selection, the count or the total odd changed.
     */
    private var previousSelected: IdAndTypeOfEventDto? = null
    private var previousMultiAmount = 0
    private var previousMultiOdd = 0.0
    /**
     * Makes setUpTabLayoutLiveData fire only once per view model, on the first non-empty coupon.
     */
    private var isTabLayoutSet = false

    val selectedOutcome: IdAndTypeOfEventDto
        get() = couponUseCase.selectedOutcome

    /**
     * Colour of the combo boost for the current count of qualified outcomes.
     */
    val comboBoostColor: Int
        get() = couponUseCase.couponFlow.value?.comboBoost?.let {
            // Without a coupon or a combo boost, the color is computed for progress 0 of 1, with
            // no minimum selections argument.
            comboBoostProgressColors.androidColorFromGradientList(
                it.oddPositionProgress,
                it.oddsCountProgress,
                it.minSelections
            )
        } ?: comboBoostProgressColors.androidColorFromGradientList(0, 1)

    init {
        StakePresentationFlow(betUseCase.freeBetFlow, this)
            .onEach {
                stakes = it
                stakesLiveData.postValue(it)
            }.launchIn(viewModelScope)

        // Every coupon emission goes through loadCoupon; a null coupon is ignored there.
        couponUseCase.couponFlow
            .onEach { loadCoupon(it) }
            .launchIn(viewModelScope)

        // Resetting the value to null after reading consumes the error, so the same error set
        // again is seen again. The menu switches to IS_GLOBAL_PROBLEM only when no coupon has
        // loaded; with a coupon present the error is dropped.
        couponUseCase.isCriticalErrorFlow()
            .filterNotNull()
            .onEach {
                couponUseCase.isCriticalErrorFlow().value = null
                if (couponUseCase.couponFlow.value == null) menuStateLiveData.postValue(MenuState.IS_GLOBAL_PROBLEM)
            }.launchIn(viewModelScope)

        // Processing states drive isBetProcessing and the navigation after a bet; see
        // onProcessingState.
        betUseCase.betProcessingFlow.onEach(::onProcessingState).launchIn(viewModelScope)

        // Each stake check error is consumed and then routed by kind: snack, dialog, inline input
        // error, or risk-free requirements. The requirements come from the chosen bonus, or
        // default requirements when no bonus is selected.
        betUseCase.checkingStakeFlow.filterNotNull().onEach { error ->
            betUseCase.checkingStakeFlow.value = null
            when (error) {
                is BetUseCase.CheckingStakeError.ErrorShowAsSnack ->
                    showSnack.postValue(SnackStatus.Error(error.error.value))
                is BetUseCase.CheckingStakeError.ErrorShowAsDialog -> dialogError.postValue(error.error.value)
                is BetUseCase.CheckingStakeError.ErrorShowAsUi -> inputErrorLiveData.postValue(error.error.value)
                is BetUseCase.CheckingStakeError.RiskFreeBetError ->
                    showRiskFreeError.postValue(bonusStake?.riskFreeBetRequirements ?: RiskFreeBetRequirements())
            }
        }.launchIn(viewModelScope)

        betUseCase.snackMessageFlow.filterNotNull().onEach {
            betUseCase.snackMessageFlow.value = null
            showSnack.postValue(SnackStatus.Error(it.value))
        }.launchIn(viewModelScope)

        // Snack messages, API error codes and critical errors follow the same consume-then-forward
        // pattern. Critical errors go to the base class's errorMessageFlow through tryEmit, which
        // does not suspend this collector.
        betUseCase.apiErrorCodeFlow.filterNotNull().onEach {
            betUseCase.apiErrorCodeFlow.value = null
            apiErrorCodeLiveData.postValue(it)
        }.launchIn(viewModelScope)

        betUseCase.isCriticalErrorFlow.filterNotNull().onEach {
            betUseCase.isCriticalErrorFlow.value = null
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(it))
        }.launchIn(viewModelScope)

        viewModelScope.launch { networkManager.networkStateFlow.collect(NetworkStateForwarder(this@BetViewModel)) }

        // Each balance emission also refreshes the combined balance that placeBet compares
        // against. The LiveData receives only it.balance.
        userBalanceAmountManager.balanceFlow.onEach {
            userBalanceWithBonusBalance = userBalanceWithBonusBalanceManager.getBalanceWithBonusBalance()
            userBalanceLiveData.postValue(it.balance)
        }.launchIn(viewModelScope)

        userDisableStatusCodeManager.disableStatusCodeFlow
            .onEach { disableStatusCodeLiveData.postValue(it.disableStatusCode) }
            .launchIn(viewModelScope)

        // One-time setup in order: currency and combined balance, then the bet sharing flag, then
        // a stakes request. The flag is false when no user configuration is available.
        viewModelScope.launch {
            userCurrencyCode = userCurrencyCodeManager.getUserCurrencyCode()
            userBalanceWithBonusBalance = userBalanceWithBonusBalanceManager.getBalanceWithBonusBalance()
            currencyLiveData.postValue(userCurrencyCode)
            betSharingEnabledLiveData.postValue(
                userConfigurationManager.getUserConfiguration()?.isBetSharingEnabled ?: false
            )
            betUseCase.getStakes()
        }
    }

    /**
     * The fast bet (shown while the coupon holds one selection) always places a single bet.
     */
    fun isMultiBet(): Boolean = couponUseCase.betSlipIsMulti && !couponUseCase.getFastBetActive()

    /**
     * Changing mode rebuilds at once, because row content, the combo boost flags and the menu
     * state all depend on isMultiBet.
     */
    fun setIsMultiBet(isMulti: Boolean) {
        couponUseCase.betSlipIsMulti = isMulti
        loadCoupon(couponUseCase.couponFlow.value)
    }

    fun isDialogOpened(): Boolean = dialogOpened

    fun setDialogOpened(isOpened: Boolean) {
        dialogOpened = isOpened
    }

    fun navigateTo(navigation: Navigation) {
        navigationLiveData.postValue(navigation)
    }

    fun saveDisableStatusCode(code: Int) {
        viewModelScope.launch { userDisableStatusCodeManager.save(code) }
    }

    fun reloadAcceptOddsInCoupon(status: Int) {
        betUseCase.settingType = status
        couponUseCase.reloadAcceptOddsInCoupon(status)
    }

    fun tryToLoadCoupon() {
        couponUseCase.getCoupon()
    }

    fun reloadStakes() {
        betUseCase.getStakes()
    }

    fun clearCoupons() {
        viewModelScope.launch { couponUseCase.clearCoupons() }
    }

    /**
     * Drops the chosen free or risk-free bet, so the typed cash stake is used again.
     */
    fun clearStakes() {
        bonusStake = null
        freebetId = null
        isFreeBet = false
        // Posting null clears the chosen stake in the UI. Reposting the last stakes list and
        // reloading the coupon bring the rows and the stake check back to the cash stake.
        selectStakeLiveData.postValue(null)
        stakes?.let { stakesLiveData.postValue(it) }
        loadCoupon(couponUseCase.couponFlow.value)
    }

    fun onRiskFreeBetErrorAction(requirements: RiskFreeBetRequirements) {
        clearStakes()
        // The UI is signalled only after the bonus state has been reset.
        clearBonusLiveData.postValue(Unit)
    }

    /**
     * The boost counts as active only in multi mode with a boost odd above 1, and a missing boost
     * counts as 0. A boost odd of 1.15 in multi gives true; an odd of 1.0, or single mode, gives
     * false.
     */
    fun isActiveComboBoost(): Boolean =
        isMultiBet() && (couponUseCase.couponFlow.value?.comboBoost?.odd ?: 0f) > 1f

    fun isFreeBetComboBoost(): Boolean = isActiveComboBoost() && isFreeBet

    fun isActiveComboBoostNotFreeBet(): Boolean = isActiveComboBoost() && !isFreeBet

    fun acceptAllOdds() {
        // In single mode only the selected outcome is considered. In multi mode every active
        // outcome whose odd changed is accepted.
        couponUseCase.couponFlow.value?.bets?.forEach {
            if (!isMultiBet() && !it.isSelected()) return@forEach
            if (it.isHadToAccept()) couponUseCase.acceptOdd(it.eventId, it.eventType)
        }
    }

    fun deleteInactiveOutcomes() {
        // Deletes every outcome that is not ACTIVE_LIVE or ACTIVE_LINE. This includes paused and
        // suspended ones, not only those that menuState treats as removed.
        couponUseCase.couponFlow.value?.bets
            ?.filter { !it.outcomeStatus().isActive() }
            ?.forEach { couponUseCase.deleteCoupon(it.eventId, it.eventType) }
    }

    fun stopAnimationOutcome() {
        // The rebuild makes rows stop animating and enables the views again.
        isBetProcessing = false
        loadCoupon(couponUseCase.couponFlow.value)
    }

    /**
     * Re-checks the typed stake against the selected outcome (single) or the whole coupon (multi).
     */
    fun inputStake(amount: String) {
        currentAmount = amount
        // The boost multiplier applies only to cash multi bets with an active boost. Multi with
        // boost odd 1.2 and no free bet gives 1.2; a free bet or a single bet gives 1.
        val comboBoostX = if (isActiveComboBoostNotFreeBet())
            couponUseCase.couponFlow.value?.comboBoost?.odd ?: 1f else 1f
        // Rows and selection come from the holders' current values; a postValue that is still
        // pending is not visible here yet.
        checkingStakeLiveData.postValue(
            calculateBet(
                selectedOutcomeLiveData.value?.outcomePresentationModel,
                outcomeListLiveData.value,
                amount,
                isMultiBet(),
                comboBoostX,
                bonusStake,
                betUseCase.configTaxes.value,
                userCurrencyCode,
                userBalanceWithBonusBalance,
            )
        )
    }

    fun placeBet(amount: Float?) {
        val bonus = bonusStake
        // A chosen bonus overrides the typed amount and is used even when amount is null.
        val stake = bonus?.amountBonus ?: amount
        // A missing, zero or negative stake stops here with ENTER_BET_ERROR and keeps the current
        // taxes display.
        if (stake == null || stake <= 0f) {
            checkingStakeLiveData.postValue(
                CheckingStake(
                    taxesCalculate = checkingStakeLiveData.value?.taxes,
                    menuMessageState = CheckingStake.MenuMessageState.ENTER_BET_ERROR
                )
            )
            return
        }
        // Balance is checked only for cash stakes. With balance 50, a cash stake of 60 gives
        // NO_DEPOSIT_ERROR, while a bonus of 60 skips the check.
        if (bonus == null && stake > userBalanceWithBonusBalance) {
            checkingStakeLiveData.postValue(
                CheckingStake(
                    taxesCalculate = checkingStakeLiveData.value?.taxes,
                    menuMessageState = CheckingStake.MenuMessageState.NO_DEPOSIT_ERROR
                )
            )
            return
        }
        // Without a coupon, nothing happens and no message is posted.
        val bets = couponUseCase.couponFlow.value?.bets ?: return
        // The bonus id goes to exactly one parameter: riskFreeBet for a risk-free bonus, freeBet
        // for any other bonus. Without a bonus, both are null.
        val isRiskFree = bonus?.type == Stakes.BonusStake.BonusType.RISK_FREE_BET
        val freeBet = if (isRiskFree) null else bonus?.freeBetId
        val riskFreeBet = if (isRiskFree) bonus?.freeBetId else null

        // Set before launching, so any rebuild from this point shows the processing state.
        // PlaceBetExceptionHandler receives this view model for failures inside the launch.
        isBetProcessing = true
        viewModelScope.launch(PlaceBetExceptionHandler(this)) {
            // Multi sends only active outcomes. Single sends the whole list with the id and type
            // of the selected outcome, or of the first outcome if none matches.
            if (isMultiBet()) {
                betUseCase.makeMultiBet(bets.filter { it.outcomeStatus().isActive() }, stake, freeBet, riskFreeBet)
            } else {
                val selected = bets.firstOrNull { it.isSelected() } ?: bets.first()
                betUseCase.makeBetSingle(bets, selected.eventId, stake, selected.eventType, freeBet, riskFreeBet)
            }
        }
    }

    /**
     * The click action is built with the currency and combined balance at mapping time; later
     * changes to either do not reach a row that is already built.
     */
    fun mapFreeBet(stake: Stakes): StakePresentation = StakePresentation(
        stake = stake,
        currency = userCurrencyCode,
        freeBetId = (stake as? Stakes.BonusStake)?.freeBetId,
        onClick = SelectStakeAction(this, stake, userCurrencyCode, userBalanceWithBonusBalance),
    )

    /**
     * SUCCESS_FINISHED does not rebuild rows itself; the reloaded coupon reaches loadCoupon
     * through couponFlow. User info is refreshed in the background before Result navigation is
     * posted.
     */
    private fun onProcessingState(state: BetUseCase.ProcessingState) {
        when (state) {
            BetUseCase.ProcessingState.IN_PROCESS -> {
                isBetProcessing = true
                loadCoupon(couponUseCase.couponFlow.value)
            }

            BetUseCase.ProcessingState.SUCCESS_FINISHED -> {
                isBetProcessing = false
                couponUseCase.getCoupon()
                viewModelScope.launch { loadUserInfoUseCase.execute(Unit) }
                navigationLiveData.postValue(Navigation.Result)
            }

            BetUseCase.ProcessingState.FAIL_FINISHED -> stopAnimationOutcome()
            BetUseCase.ProcessingState.INACTIVE -> Unit
        }
    }

    /**
     * Turns the coupon into outcome rows, the selected outcome, the multi bet line and the menu
     * state; an empty coupon closes the slip.
     */
    fun loadCoupon(coupon: CouponDomainModel?) {
        // A null coupon is ignored without touching any holder.
        coupon ?: return
        val bets = coupon.bets.orEmpty()
        if (bets.isEmpty()) {
            navigationLiveData.postValue(Navigation.ForceBack)
            return
        }
        // Guarantees a selection: if the stored selection matches no bet, the first bet becomes
        // selected, so indexOfFirst below never returns -1.
        if (bets.none { it.isSelected() }) {
            couponUseCase.selectedOutcome = IdAndTypeOfEventDto(bets.first().eventId, bets.first().eventType)
        }
        // Read once so the rows, the combo boost info and the menu state agree within one pass.
        val isMulti = isMultiBet()
        val outcomes = bets.map { it.toPresentation(isMulti) }
        outcomeListLiveData.postValue(outcomes)

        val selectedIndex = bets.indexOfFirst { it.isSelected() }
        val selected = outcomes[selectedIndex]
        // The third argument tells the view whether the same outcome was selected on the previous
        // pass. On the first pass previousSelected is null, so it is false.
        selectedOutcomeLiveData.postValue(
            DtoOutcomePresentationModel(selected, bets.size, previousSelected == couponUseCase.selectedOutcome)
        )
        previousSelected = couponUseCase.selectedOutcome

        val comboBoost = coupon.comboBoost
        // Posted only in multi mode; single mode or a missing boost posts null.
        qualifiedEventLiveData.postValue(
            comboBoost?.takeIf { isMulti }?.let {
                QualifiedEvent(it.odd, it.oddPositionProgress, it.oddsCountProgress, it.minSelections)
            }
        )
        // multipleStatus compares the count and the total odd with the previous pass, which is why
        // both are stored right after. On the first pass they are 0 and 0.0.
        multiBetCouponInfoLiveData.postValue(
            MultiBetInfo(
                couponAmount = bets.size,
                comboBoostBetInfo = comboBoost?.let {
                    ComboBoostBetInfo(
                        comboBoostAmount = it.qualifiedEventsCount,
                        positionBoostAmount = it.oddPositionProgress,
                        maxComboBoostAmount = it.oddsCountProgress,
                        comboBoostMinOdd = it.minOdd,
                        minSelections = it.minSelections,
                        maxSelections = it.maxSelections
                    )
                },
                oddsStatus = multipleStatus(bets.size, previousMultiAmount, coupon.sumOddsCoupon, previousMultiOdd),
                couponOdd = coupon.sumOddsCoupon.toFloat(),
            )
        )
        previousMultiAmount = bets.size
        previousMultiOdd = coupon.sumOddsCoupon

        menuStateLiveData.postValue(menuState(coupon, bets, isMulti))
        if (!isTabLayoutSet) {
            isTabLayoutSet = true
            setUpTabLayoutLiveData.postValue(Unit)
        }
        currentAmount?.let { inputStake(it) }
    }

    /**
     * The first matching rule wins, so processing beats every other state. Multi checks run in
     * order: paused coupon (outcomesStatus 2), removed outcomes, fewer than two active, changed
     * odds. Multi with three bets, one CLOSED and one with a changed odd, gives
     * IS_DELETE_INACTIVE. Single mode looks only at the selected outcome, and the final else is
     * reached only in multi.
     */
    private fun menuState(coupon: CouponDomainModel, bets: List<BetInCouponDomainModule>, isMulti: Boolean): MenuState {
        val activeCount = bets.count { it.outcomeStatus().isActive() }
        return when {
            isBetProcessing -> if (isMulti) MenuState.IS_ANIMATION_MULTI else MenuState.IS_ANIMATION_SINGLE
            isMulti && coupon.outcomesStatus == 2 -> MenuState.IS_MULTI_PAUSED
            isMulti && bets.any { it.outcomeStatus().isRemoved() } -> MenuState.IS_DELETE_INACTIVE
            isMulti && activeCount < 2 -> MenuState.IS_GO_TO_LIVE
            isMulti && bets.any { it.isHadToAccept() } -> MenuState.IS_ACCEPT_CHANGES
            !isMulti && bets.first { it.isSelected() }.let { it.outcomeStatus().isRemoved() } -> MenuState.IS_DELETE_INACTIVE
            !isMulti && bets.first { it.isSelected() }.isHadToAccept() -> MenuState.IS_ACCEPT_CHANGES
            !isMulti -> MenuState.IS_SINGLE_PAUSED_IF_SELECTED
            else -> MenuState.IS_ACTIVE
        }
    }

    /**
     * An outcome counts as selected only when both its id and its type match the stored selection.
     */
    private fun BetInCouponDomainModule.isSelected() =
        eventId == couponUseCase.selectedOutcome.eventId && eventType == couponUseCase.selectedOutcome.eventType

    /**
     * Only an active outcome with both odds known and different needs accepting; a paused outcome
     * with a changed odd does not.
     */
    private fun BetInCouponDomainModule.isHadToAccept() =
        outcomeStatus().isActive() && odds != null && oldOdds != null && odds != oldOdds

    /**
     * Outcomes whose eventType is not EVENT.id are judged by market status alone. For the others,
     * status 100 is active unless its market is suspended or deactivated, and live when the event
     * is ONLINE. Statuses 101, 102 and 103 map to PAUSE, COMPLETE and CLOSED; any other value
     * gives CANCELED.
     */
    private fun BetInCouponDomainModule.outcomeStatus(): OutcomeStatus = when {
        eventType != EventType.EVENT.id -> when (markerStatus) {
            MarketStatus.ACTIVE -> OutcomeStatus.ACTIVE_LINE
            MarketStatus.SUSPENDED -> OutcomeStatus.SUSPENDED_MARKET
            MarketStatus.DEACTIVATED -> OutcomeStatus.DEACTIVATED_MARKET
        }
        outcomeStatus == 100 && markerStatus == MarketStatus.SUSPENDED -> OutcomeStatus.SUSPENDED_MARKET
        outcomeStatus == 100 && markerStatus == MarketStatus.DEACTIVATED -> OutcomeStatus.DEACTIVATED_MARKET
        outcomeStatus == 100 -> if (eventStatus == EventStatus.ONLINE) OutcomeStatus.ACTIVE_LIVE else OutcomeStatus.ACTIVE_LINE
        outcomeStatus == 101 -> OutcomeStatus.PAUSE
        outcomeStatus == 102 -> OutcomeStatus.COMPLETE
        outcomeStatus == 103 -> OutcomeStatus.CLOSED
        else -> OutcomeStatus.CANCELED
    }

    private fun OutcomeStatus.isActive() = this == OutcomeStatus.ACTIVE_LIVE || this == OutcomeStatus.ACTIVE_LINE

    /**
     * PAUSE and SUSPENDED_MARKET are neither active nor removed. They are left out of a multi bet,
     * but menuState does not count them as removed.
     */
    private fun OutcomeStatus.isRemoved() =
        this == OutcomeStatus.CLOSED || this == OutcomeStatus.CANCELED ||
            this == OutcomeStatus.COMPLETE || this == OutcomeStatus.DEACTIVATED_MARKET

    private fun BetInCouponDomainModule.toPresentation(isMulti: Boolean): OutcomePresentationModel {
        val status = outcomeStatus()
        val selected = isSelected()
        // Checked in order: a null new odd, a changed outcome, no change, then the direction. Old
        // 1.80 and new 2.10 give NEW_MORE; old 2.10 and new 1.80 give OLD_MORE.
        val oddStatus = when {
            odds == null -> OddStatus.NEW_NULL
            !isOutcomeSame -> OddStatus.NOT_THE_SAME
            oldOdds == null || odds == oldOdds -> OddStatus.USUAL
            odds > oldOdds -> OddStatus.NEW_MORE
            else -> OddStatus.OLD_MORE
        }
        // Combo boost fit is shown only in multi mode. During processing every row animates in
        // multi but only the selected row in single, and all rows are disabled.
        return OutcomePresentationModel(
            eventId = eventId,
            eventType = eventType,
            staticData = OutcomePresentationModel.StaticData(
                sportId = sportId,
                teams = teams,
                outcomeName = outcomeName,
                liveIsVisible = eventStatus == EventStatus.ONLINE,
                isOutright = eventType != EventType.EVENT.id,
                hotIsVisible = isTop || isLiveTop,
                scoreAndTeamsGroupVisibility = teams.isNotEmpty(),
            ),
            time = time,
            score = score,
            odd = OutcomePresentationModel.Odd(odds, oldOdds, oddStatus, isFitsComboBoost && isMulti),
            outcomeStatus = status,
            isChecked = selected,
            isPlayAnimation = isBetProcessing && (isMulti || selected),
            isDisableView = isBetProcessing,
            isHadToAccept = isHadToAccept(),
            isNeedTouchEffect = !isBetProcessing,
            onAccept = {
                couponUseCase.acceptOdd(eventId, eventType)
            },
            onDelete = {
                amplitudeUtils.betOutcomeDelete()
                couponUseCase.deleteCoupon(eventId, eventType)
            },
            onClick = {
                if (!isMulti && !selected) {
                    // The rebuild is explicit so the new selection shows at once.
                    couponUseCase.selectedOutcome = IdAndTypeOfEventDto(eventId, eventType)
                    loadCoupon(couponUseCase.couponFlow.value)
                } else if (eventType == EventType.EVENT.id) {
                    // Reached by a tap on the selected single row or on any row in multi. Types
                    // other than EVENT open the league by leagueId instead.
                    navigateTo(Navigation.FullActivity(this))
                } else {
                    navigateTo(Navigation.FullLeague(leagueId))
                }
            },
        )
    }

    override fun onCleared() {
        betUseCase.onCleared()
        super.onCleared()
    }

    /**
     * onClick is the action prebuilt by mapFreeBet; freeBetId is null for stakes that are not
     * bonus stakes.
     */
    data class StakePresentation(
        val stake: Stakes,
        val currency: String,
        val freeBetId: Long?,
        val onClick: () -> Unit,
    )

    /**
     * isSameAsPrevious is private and read only through isPreviousAndCurrentSame, yet data class
     * equality still includes it.
     */
    data class DtoOutcomePresentationModel(
        val outcomePresentationModel: OutcomePresentationModel,
        val couponAmount: Int,
        private val isSameAsPrevious: Boolean,
    ) {
        fun isPreviousAndCurrentSame(): Boolean = isSameAsPrevious
    }

    /**
     * couponOdd is the coupon's total odd narrowed from Double to Float.
     */
    data class MultiBetInfo(
        val couponAmount: Int,
        val comboBoostBetInfo: ComboBoostBetInfo?,
        val oddsStatus: OddStatus,
        val couponOdd: Float,
    )

    /**
     * possibleWin and possibleWinAfterTax are already formatted amounts.
     */
    data class CheckingStake(
        val possibleWin: String? = null,
        val possibleWinAfterTax: String? = null,
        val taxesCalculate: TaxesPresentationModel?,
        val menuMessageState: MenuMessageState,
    ) {
        /**
         * Missing taxes read as Default. placeBet copies this getter, so a null taxesCalculate
         * becomes Default in the error state it posts.
         */
        val taxes: TaxesPresentationModel get() = taxesCalculate ?: TaxesPresentationModel.Default
        /**
         * messageStr and comboBoostWinStr return possibleWin and possibleWinAfterTax unchanged.
         */
        val messageStr: String? get() = possibleWin
        val comboBoostWinStr: String? get() = possibleWinAfterTax

        /**
         * messageColor holds a color resource id; the salmon constants are the error states.
         */
        enum class MenuMessageState(val messageId: Int?, val messageColor: Int) {
            POSSIBLE_WIN(R.string.winner, R.color.dtGrayFont),
            NEUTRAL_MESSAGE(R.string.cantBeEmpty, R.color.dtGrayFont),
            ENTER_BET_ERROR(R.string.cantBeEmpty, R.color.salmon),
            NO_DEPOSIT_ERROR(R.string.goToDeposit, R.color.salmon),
            SERVER_ERROR(R.string.baseError, R.color.salmon),
        }
    }

    /**
     * All values come from menuState except IS_GLOBAL_PROBLEM, which is posted when a critical
     * coupon error arrives with no coupon loaded.
     */
    enum class MenuState {
        IS_ACTIVE,
        IS_ACCEPT_CHANGES,
        IS_ANIMATION_MULTI,
        IS_ANIMATION_SINGLE,
        IS_DELETE_INACTIVE,
        IS_GLOBAL_PROBLEM,
        IS_GO_TO_LIVE,
        IS_MULTI_PAUSED,
        IS_SINGLE_PAUSED_IF_SELECTED,
    }

    /**
     * ForceBack is posted when the coupon becomes empty and Result after a successful bet.
     * FullActivity carries the tapped bet and FullLeague its leagueId.
     */
    sealed class Navigation {
        object Back : Navigation()
        object ForceBack : Navigation()
        object Deposit : Navigation()
        object GoToLive : Navigation()
        object MyBets : Navigation()
        object Result : Navigation()
        data class FullActivity(val selectedOutcome: BetInCouponDomainModule?) : Navigation()
        data class FullLeague(val outrightId: Long?) : Navigation()
    }

    /**
     * This class posts only Error, carrying texts from BetUseCase.
     */
    sealed class SnackStatus {
        data class Success(val isMulti: Boolean) : SnackStatus()
        object EventPaused : SnackStatus()
        data class EventClosed(val text: String?) : SnackStatus()
        object MarketSuspended : SnackStatus()
        object MarketDeactivated : SnackStatus()
        data class Error(val text: String?) : SnackStatus()
    }
}
