/*
 * Backs the home screen by mirroring several domain flows into LiveData and exposing one-shot
 * actions for logout, settings, deep links, session checks and timers. The init block subscribes
 * to the odds-format preference, disable status, coupon, socket API status, ban data and
 * error-code flows; each emission is posted to a LiveData holder or emitted to errorMessageFlow.
 * Public methods start background coroutines and report back through LiveData posts or callbacks.
 * Session validation loads user info and then opens the socket balance subscription, at most once
 * per instance. Logout waits for the background-time state, runs the logout use case, then clears
 * token, caches, settings and forecast cache before calling back.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.emojiAvatarPack
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCaseImpl
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView
import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction
import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.GetRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.LoadUserRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LogoutUseCase
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.BanData
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber
import kotlin.jvm.internal.Ref

class HomeViewModel internal constructor(
    private val settingsUseCase: SettingsUseCase,
    private val saveRemotePreferencesUseCase: SaveRemotePreferencesUseCase,
    private val getRemotePreferencesUseCase: GetRemotePreferencesUseCase,
    private val couponUseCase: CouponUseCase,
    private val loadUserInfoUseCase: LoadUserInfoUseCase,
    private val loginConfigurationManager: LoginConfigurationManager,
    private val comboBoostManager: ComboBoostOddManager,
    private val userInfoPreferences: UserInfoPreferences,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val socketDataStore: SocketDataStore,
    internal val logoutUseCase: LogoutUseCase,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userTokenManager: UserTokenManager,
    private val saveUserOddFormatUseCase: SaveUserOddFormatUseCase,
    private val loadUserRemotePreferencesUseCase: LoadUserRemotePreferencesUseCase,
    private val appPrefs: AppPrefs,
    internal val dispatchers: AppDispatchers,
    private val gamblingTimerManager: GamblingTimerManager,
    private val userAlreadyCreatePinUseCase: UserAlreadyCreatePinUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val forecastCacheManager: ForecastCacheManager,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userIdManager: UserIdManager,
    private val backgroundTimeManager: BackgroundTimeManager,
    private val handleDeepLinkUseCase: HandleDeepLinkUseCase,
    private val couponByShareCodeUseCase: CouponByShareCodeUseCase
) : BaseArcViewModel(dispatchers) {
    // Set by loadSettings only when the remote preferences are non-null, and read by saveSettings,
    // which does nothing while this is still empty.
    val settings: MutableLiveData<UserRemotePreferences> by lazy { MutableLiveData() }

    // Only ever posted true, after a successful save; nothing here posts false.
    val settingsSavedTrigger: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val couponLiveData: MutableLiveData<CouponDomainModel> by lazy { MutableLiveData() }

    val apiStatusIsEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    // Starts at decimal so observers have a value before the odds-format preference flow first
    // emits.
    val oddsFormatType: MutableLiveData<OddsFormatType> by lazy { MutableLiveData(OddsFormatType.ODDS_FORMAT_DECIMAL) }

    // One-shot flag consumed by openDepositOnLoad(), which returns it once and resets it.
    var openDepositOnLoad: Boolean = false

    var showMigrationSuccess: Boolean = false

    val onResumeCall: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val banCodeData: MutableLiveData<BanData> by lazy { MutableLiveData() }
    val authType: MutableLiveData<Int> by lazy { MutableLiveData() }
    val isLoginType: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val disableStatusCodeLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    // Picked once at construction and fixed for the life of this instance.
    val userAvatar: String = emojiAvatarPack.random()

    // Grows by one entry per odd from the combo boost flow; nothing here clears it.
    var comboBoostOdds: MutableLiveData<List<ComboBoostOddManager.ComboBoostOdd>> = MutableLiveData()
    // Kept so subscribeOddListener can cancel an earlier collector before starting a new one.
    private var comboBoostOddCollectJob: Job? = null

    init {
        // Collected in viewModelScope, while the other init subscriptions use coroutineScope.
        appPrefs.oddsFormat.asFlow()
            .onEach { oddsFormatType.postValue(it) }
            .launchIn(viewModelScope)

        userDisableStatusCodeManager
            .disableStatusCodeFlow
            .onEach { disableStatusCodeLiveData.postValue(it.disableStatusCode) }
            .launchIn(coroutineScope)

        initLoginConfig()

        couponUseCase
            .couponFlow
            .onEach { couponLiveData.postValue(it) }
            .launchIn(coroutineScope)

        socketDataStore
            .apiStatusFlow
            .onEach { apiStatusIsEnabled.postValue(it.isEnabled) }
            .launchIn(coroutineScope)

        // Null emissions are skipped; a ban with a null or empty message is posted as is,
        // otherwise the message is replaced by its translation, e.g. message "x" is posted as
        // translate("x").
        loadUserInfoUseCase.banCodeFlow
            .onEach { banData ->
                if (banData != null) {
                    if (banData.message.isNullOrEmpty()) {
                        banCodeData.postValue(banData)
                    } else {
                        banCodeData.postValue(banData.copy(message = appTranslationsManager.translate(banData.message ?: "")))
                    }
                }
            }
            .launchIn(coroutineScope)


        // Null codes are ignored; a non-null code is wrapped as a Message and emitted as an error.
        loadUserInfoUseCase.apiErrorCodeFlow
            .onEach { it?.let { errorMessageFlow.emit(ErrorMessageResourceType.Message(it)) } }
            .launchIn(coroutineScope)

        // Same handling as the user-info error codes: only non-null values reach errorMessageFlow.
        couponUseCase.isCriticalErrorFlow()
            .onEach { it?.let { errorMessageFlow.emit(ErrorMessageResourceType.Message(it)) } }
            .launchIn(coroutineScope)

        subscribeOddListener()
    }

    // Read-and-clear: after the flag is set, the first call returns true and resets it, and a
    // second call returns false.
    fun openDepositOnLoad(): Boolean {
        val isEnabled = this.openDepositOnLoad

        if (isEnabled) {
            this.openDepositOnLoad = false
        }

        return if (isEnabled) {
            true
        } else {
            false
        }
    }

    // Same read-and-clear pattern as openDepositOnLoad(), for the migration success flag.
    fun showMigrationSuccess(): Boolean {
        val isEnabled = this.showMigrationSuccess

        if (isEnabled) {
            this.showMigrationSuccess = false
        }

        return if (isEnabled) {
            true
        } else {
            false
        }
    }

    // Only checks that a stored token is non-empty; its validity is not checked.
    fun isUserRemembered(): Boolean {
        return appPrefs.userToken.get().isNotEmpty()
    }

    // Logout proceeds only after getBackgroundTimeState delivers a state, whatever that state is;
    // if reading it fails, the callback never runs and logout does not happen.
    fun logOut(onClearedUserData: () -> Unit) {
        canLogout {
            coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
                logoutUseCase.execute(Unit)
                clearData(onClearedUserData)
            }
        }
    }

    // The token is cleared first, then caches, settings and forecast cache, and the callback runs
    // last so the caller sees cleared data; called from logOut it runs on the IO dispatcher, so
    // the callback does too.
    internal suspend fun clearData(onClearedUserData: () -> Unit) {
        userTokenManager.clearToken()
        userInfoPreferences.clearCache()
        settingsUseCase.logOut()

        forecastCacheManager.clearForecastCache()

        onClearedUserData()
    }

    // Only ReplaceCoupon triggers work; the returned Job covers reading the deep link, while the
    // coupon replacement runs in its own io job that this Job does not wait for.
    fun handlePendingDeepLink(onSuccess: (DeepLinkAction) -> Unit): Job = io(dispatchers.io) {
        val deepLinkAction = handleDeepLinkUseCase.execute(Unit)

        when (deepLinkAction) {
            is DeepLinkAction.ReplaceCoupon -> handleVerifyCode(code = deepLinkAction.code) { onSuccess(deepLinkAction) }
            DeepLinkAction.Nothing -> Unit
        }
    }

    // On ApiResult.Success the coupon is reloaded and onComplete runs on Main once loading calls
    // back; ApiResult.Error emits its message; any other result does nothing, and thrown
    // exceptions are only logged.
    private fun handleVerifyCode(code: String, onComplete: () -> Unit) {
        io(dispatchers.io) {
            runCatching { replaceByShared(code) }.onSuccess { result ->
                if (result is ApiResult.Success) {
                    couponUseCase.getCoupon { viewModelScope.launch(Dispatchers.Main) { onComplete() } }
                } else if (result is ApiResult.Error) {
                    errorMessageFlow.emit(ErrorMessageResourceType.Message(result.message))
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    private fun canLogout(onConfirmLogout: () -> Unit) {
        getBackgroundTimeState {
            onConfirmLogout()
        }
    }

    // Each call starts another collection in viewModelScope that lasts until the flow completes or
    // the scope is cancelled; updates after the return only change a local copy.
    fun getForecastScreenCouponState(): Int {
        var selectedState: Int = CouponView.ForecastScreenCouponState.FORECAST_COUPON_DEFAULT_POS.position

        // The collection is asynchronous, so the returned value is the state known at call time
        forecastCacheManager
            .getForecastPresentationFlow()
            .onEach {
                // The IntRef wraps the current value so updateForecastTabPosition can write a new
                // position, which is then copied back into selectedState.
                val position = Ref.IntRef().apply { element = selectedState }
                updateForecastTabPosition(it, position)
                selectedState = position.element
            }.launchIn(viewModelScope)

        return selectedState
    }

    fun saveLanguage(locale: String) {
        settingsUseCase.saveLanguage(locale)
    }

    fun isFastBetEnabled(): Boolean {
        return settingsUseCase.isFastBetEnabled()
    }

    // The custom keyboard is on exactly when the system keyboard setting is off.
    fun isCustomKeyboardEnabled(): Boolean {
        return !settingsUseCase.isSystemKeyboardEnabled()
    }

    fun setFastBetActive(value: Boolean) {
        // isFirst is set before toggling fast bet.
        couponUseCase.isFirst = true
        couponUseCase.setFastBetActive(value)
    }

    // Stays true until the first call that has a non-zero user id, so the balance subscription is
    // opened at most once per instance.
    private var isNotSubscribedForBalanceUpdates = true
    private fun subscribeForBalanceToSocket() {
        val userId = userIdManager.getUserId()
        // A user id of 0 returns without touching the flag, so a later call made once the id is
        // known can still subscribe.
        if (userId == 0L || !isNotSubscribedForBalanceUpdates) return
        isNotSubscribedForBalanceUpdates = false
        // Each balance is formatted with the currency code read at the moment it arrives, then
        // saved.
        socketDataStore.subscribeForBalanceChanged(userId)
            .onEach { balance ->
                userBalanceAmountManager.save(formatAmount(balance.amount, appPrefs.userCurrencyCode.get()))
            }.launchIn(coroutineScope)
    }

    // stateIn is bound to the launched coroutine, and every value is handed to
    // LoginConfigCollector along with this view model.
    private fun initLoginConfig() {
        coroutineScope.launch {
            loginConfigurationManager
                .getLoginConfigurationFlow()
                .stateIn(this)
                .collect(LoginConfigCollector(this@HomeViewModel))
        }
    }

    private var sessionValidationJob: Job? = null
    // Starts when the user is authenticated and there is no job or the last one has completed
    // (null?.isCompleted != false is true); while a job is running, the else branch runs and the
    // callback fires at once.
    fun startSessionValidationJob(onUserInfoLoaded: (() -> Unit)? = null) {
        if (userAlreadyLoggedInManager.isAuth() && sessionValidationJob?.isCompleted != false) {
            sessionValidationJob = io {
                // Failures are swallowed; if loading user info throws, the balance subscription
                // and callback are skipped. The 10 s delay keeps the job incomplete, so calls
                // within 10 s of a load skip reloading.
                runCatching {
                    loadUserInfoUseCase.execute(Unit)
                    subscribeForBalanceToSocket()
                    onUserInfoLoaded?.invoke()
                    delay(10_000L)
                }
            }
        } else {
            onUserInfoLoaded?.invoke()
        }
    }

    // When no preferences come back, the odds format is reset to decimal and settings is left
    // unchanged.
    fun loadSettings() {
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val preferences = getRemotePreferencesUseCase.execute(Unit)

            appPrefs.oddsFormat.set(preferences?.oddsFormat ?: OddsFormatType.ODDS_FORMAT_DECIMAL)

            if (preferences != null) {
                settings.postValue(preferences)
            }
        }
    }

    // Returns early when settings was never loaded.
    fun saveSettings() {
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val preferences = settings.value ?: return@launch
            val saveResult = saveRemotePreferencesUseCase.execute(preferences)

            if (saveResult) {
                settingsSavedTrigger.postValue(true)
            }
        }
    }

    // Only a non-null result is applied: the odds format is written on Main only when the remote
    // value is non-null and differs, then the preferences go to RemotePreferencesPoster. Failures
    // are dropped.
    fun updateRemotePreferences(): Job {
        return coroutineScope.launch(dispatchers.io) {
            runCatching { loadUserRemotePreferencesUseCase.execute(Unit) }.onSuccess {
                it?.let { userRemotePreferences ->
                    withContext(Dispatchers.Main) {
                        appPrefs.oddsFormat.let { oddsFormatType ->
                            userRemotePreferences.oddsFormat?.let {
                                if (oddsFormatType.get() != it) {
                                    oddsFormatType.set(it)
                                }
                            }
                        }
                    }
                    RemotePreferencesPoster(this@HomeViewModel, userRemotePreferences).post()
                }
            }
        }
    }

    // The stored format is whatever the use case returns, which may differ from the argument;
    // onSuccess and onError are called on the IO dispatcher, not Main.
    fun saveUserOddFormat(
        oddsFormatType: OddsFormatType,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        coroutineScope.launch(dispatchers.io) {
            runCatching { saveUserOddFormatUseCase.execute(oddsFormatType) }.onSuccess {
                withContext(Dispatchers.Main) {
                    appPrefs.oddsFormat.let { oddsFormatType ->
                        if (oddsFormatType.get() != it) {
                            oddsFormatType.set(it)
                        }
                    }
                    saveOddsFormatSetting(this@HomeViewModel, it)
                }
                onSuccess()
            }.onFailure {
                Timber.d(it)
                onError(it)
            }
        }
    }

    // Collection runs on IO while each append happens on Main; appending builds a new list, so
    // observers receive a new instance each time. Any throwable, cancellation included, is caught
    // and printed.
    private fun subscribeOddListener() {
        comboBoostOddCollectJob?.cancel()
        comboBoostOddCollectJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                comboBoostManager.oddFlow.collect { comboBoostOdd ->
                    if (isActive) {
                        withContext(Dispatchers.Main) {
                            comboBoostOdds.value = comboBoostOdds.value.orEmpty() + comboBoostOdd
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun clearCoupons() {
        coroutineScope.launch {
            couponUseCase.clearCoupons()
        }
    }

    // The optional action is handed to the timer manager from a coroutine in coroutineScope.
    fun startGamblingTimer(action: (() -> Unit)? = null) {
        coroutineScope.launch {
            gamblingTimerManager.startTimer(action)
        }
    }

    fun cancelGamblingTimer() {
        coroutineScope.launch {
            gamblingTimerManager.cancelTimer()
        }
    }

    // If no PIN was created, the token is cleared. onFinished sits outside runCatching, so it runs
    // even when the use case throws, on io's dispatcher.
    fun handlePinState(onFinished: () -> Unit): Job = io {
        runCatching {
            val pinCreated = userAlreadyCreatePinUseCase.execute(Unit)

            if (!pinCreated) {
                userTokenManager.clearToken()
            }
        }

        onFinished()
    }

    // A failure skips the callback entirely; success delivers the state on the main dispatcher.
    fun getBackgroundTimeState(onTimeStatus: (BackgroundTimeState) -> Unit): Job = io {
        runCatching { backgroundTimeManager.getBackgroundTimeState() }
            .onSuccess { timeState ->
                withContext(dispatchers.main) {
                    onTimeStatus(timeState)
                }
            }
    }

    // Any failure while recording the stop time is swallowed.
    fun setBackgroundStopTime(): Job = io {
        runCatching { backgroundTimeManager.setBackgroundStopTime() }
    }

    // Wraps the raw code in ShareCode and returns the use case's ApiResult, which handleVerifyCode
    // checks for Success or Error.
    private suspend fun replaceByShared(code: String) = couponByShareCodeUseCase.execute(CouponByShareCodeUseCaseImpl.ShareCode(code))
}
