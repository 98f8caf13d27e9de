/*
 * Mirrors several user-account flows into LiveData for the profile screen, and offers one-shot
 * checks that answer through callbacks. At construction, the init block starts a parallel load of
 * promo blockers and bet-limit configurations. It also collects the bonus, disable-status,
 * balance, contact, withdrawable-amount and withdrawal-state flows on coroutineScope, posting each
 * emission, so collectors need not run on the main thread. A withdrawal check starts with
 * isUserCanWithdrawal. Any failure becomes a WithdrawalErrorModel that goes back to
 * userInfoUseCase, and results reach isWithdrawalAllowed through withdrawalState. The
 * create-password dialog decision reads the stored flag that setPasswordDialogAlreadyBeenShown
 * writes.
 */
package com.fenlabex.bet20.architecture.features.profile.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCase
import com.fenlabex.bet20.architecture.features.userInfo.data.model.WithdrawalErrorModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.bet20.architecture.features.userInfo.domain.WithdrawalState
import com.fenlabex.bet20.architecture.features.userInfo.presentation.ShowPasswordDialogState
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.UserBonusAmounts
import com.fenlabex.userinfo.domain.user.domain.UserContactData
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManager
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class UserProfileViewModel(
    private val userInfoUseCase: UserInfoUseCase,
    private val userBonusAmountsManager: UserBonusAmountsManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userContactDataManager: UserContactDataManager,
    private val userAvailableForWithdrawalAmountManager: UserAvailableForWithdrawalAmountManager,
    private val promoBlockersManager: PromoBlockersManager,
    private val loadBetLimitsUseCase: LoadBetLimitConfigurationsUseCase,
    private val appPrefs: AppPrefs,
    private val appDispatchers: AppDispatchers,
    private val userHasPasswordManager: UserHasPasswordManager,
    private val userConfigurationManager: UserConfigurationManager
) : BaseArcViewModel() {

    /**
     * Each LiveData here is created on first access. The collectors started in init only reach it
     * when their flow first emits.
     */
    val isWithdrawalAllowed by lazy { MutableLiveData<WithdrawalState>() }

    val userBonusAmountsLiveData by lazy { MutableLiveData<UserBonusAmounts>() }

    val disableStatusCodeLiveData by lazy { MutableLiveData<Int>() }

    val balanceAmountLiveData by lazy { MutableLiveData<String>() }

    val userContactDataLiveData by lazy { MutableLiveData<UserContactData>() }

    val availableForWithdrawalLiveData by lazy { MutableLiveData<String>() }

    val promoBlockersLiveData by lazy { MutableLiveData<PromoBlockers>() }

    val isBetLimitsEnabledLiveData by lazy { MutableLiveData<Boolean>() }


    /**
     * Runs before withdrawalExceptionHandler is initialized, because property initializers and
     * init blocks execute in declaration order. Nothing started here may rely on that handler.
     */
    init {
        loadBetLimitsAndPromoBlockers()

        userBonusAmountsManager.userBonusAmountsFlow
            .onEach { amounts -> userBonusAmountsLiveData.postValue(amounts) }
            .launchIn(coroutineScope)

        userDisableStatusCodeManager.disableStatusCodeFlow
            .onEach { disableStatusCode -> disableStatusCodeLiveData.postValue(disableStatusCode.disableStatusCode) }
            .launchIn(coroutineScope)

        userBalanceAmountManager.balanceFlow
            .onEach { userBalanceAmount -> balanceAmountLiveData.postValue(userBalanceAmount.balance) }
            .launchIn(coroutineScope)

        userContactDataManager.userContactDataFlow
            .onEach { userContactData -> userContactDataLiveData.postValue(userContactData) }
            .launchIn(coroutineScope)

        userAvailableForWithdrawalAmountManager.availableForWithdrawalAmountFlow
            .onEach { availableForWithdrawalAmount -> availableForWithdrawalLiveData.postValue(availableForWithdrawalAmount.availableForWithdrawalAmount) }
            .launchIn(coroutineScope)

        // Null states are dropped, so isWithdrawalAllowed keeps its last posted value instead of
        // being cleared.
        userInfoUseCase.withdrawalState
            .onEach { withdrawalState -> withdrawalState?.let { isWithdrawalAllowed.postValue(it) } }
            .launchIn(coroutineScope)
    }

    /**
     * Used only by isUserCanWithdrawal. It converts the thrown exception with the base class's
     * getErrorResponse and feeds the resulting model to collectResponseFromCanWithdrawal. Failed
     * checks therefore reach observers through the same use case as successful ones.
     */
    private val withdrawalExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                val errorModel = getErrorResponse(exception, WithdrawalErrorModel::class)
                userInfoUseCase.collectResponseFromCanWithdrawal(errorModel)
            }
        }

    /**
     * Any failure falls back to false, including a null configuration, which throws on the
     * non-null assertion. The callback is always invoked on the main dispatcher, whether the value
     * succeeded or not.
     */
    fun isResponsibleGamingToolsEnabled(callback: (Boolean) -> Unit) = io(appDispatchers.io) {
        runCatching { userConfigurationManager.getUserConfiguration()!!.responsibleGamingTools }
            .onSuccess {
                withContext(appDispatchers.main) {
                    callback.invoke(it)
                }
            }.onFailure {
                withContext(appDispatchers.main) {
                    callback.invoke(false)
                }
            }
    }

    fun isUserCanWithdrawal() {
        // Runs on the IO dispatcher with the handler in the coroutine context, so an exception
        // from the check is routed to withdrawalExceptionHandler.
        coroutineScope.launch(Dispatchers.IO + withdrawalExceptionHandler) {
            userInfoUseCase.isUserCanWithdrawal()
        }
    }

    /**
     * Persists the flag that showCreatePasswordDialog reads, so a true value suppresses the dialog
     * on later calls.
     */
    fun setPasswordDialogAlreadyBeenShown(dialogAlreadyBeenShown: Boolean) {
        appPrefs.createPasswordAlreadyBeenShown.set(dialogAlreadyBeenShown)
    }

    /**
     * Suppose the user has no password and the flag is false: the result is ShowDialog. If a
     * password exists or the flag is true, the result is SkipDialog. The callback runs on the main
     * dispatcher.
     */
    fun showCreatePasswordDialog(onStatusUpdate: (ShowPasswordDialogState) -> Unit) {
        coroutineScope.launch(appDispatchers.main) {
            val isUserHasPassword = userHasPasswordManager.getUserHasPassword()
            onStatusUpdate.invoke(
                if (!isUserHasPassword && !appPrefs.createPasswordAlreadyBeenShown.get())
                    ShowPasswordDialogState.ShowDialog
                else
                    ShowPasswordDialogState.SkipDialog
            )
        }
    }

    /**
     * Both loads run concurrently inside one launched coroutine. If either async fails, the parent
     * coroutine is cancelled and the other load is cancelled with it.
     */
    private fun loadBetLimitsAndPromoBlockers() {
        coroutineScope.launch {
            listOf(
                async {
                    promoBlockersLiveData.postValue(promoBlockersManager.getPromoBlockers())
                },
                async {
                    // Bet limits count as enabled only when at least one configuration comes back;
                    // an empty list posts false.
                    isBetLimitsEnabledLiveData.postValue(loadBetLimitsUseCase.execute(Unit).isNotEmpty())
                }
            ).awaitAll()
        }
    }

}
