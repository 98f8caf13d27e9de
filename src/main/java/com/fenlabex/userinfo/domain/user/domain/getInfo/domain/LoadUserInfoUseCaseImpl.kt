/*
 * Fetches the current user's info from the remote repository, screens it for ban, migration and
 * error states, and on a clean result maps it into presentation values that are saved into
 * per-field managers. execute loads countries first; loadGetInfo then either returns the response
 * or reports the problem on banCodeFlow or apiErrorCodeFlow and yields null. Only a non-null
 * result reaches mapData. Both flows keep no replay, so a collector must already be subscribed to
 * see an emission.
 */
package com.fenlabex.userinfo.domain.user.domain.getInfo.domain

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.userinfo.domain.common.data.UserInfoRemoteRepository
import com.fenlabex.userinfo.domain.counries.domain.LoadCountriesUseCase
import com.fenlabex.userinfo.domain.user.domain.BANNED_BLOCKED_USER_UPLOAD
import com.fenlabex.userinfo.domain.user.domain.BanData
import com.fenlabex.userinfo.domain.user.domain.FORBIDDEN
import com.fenlabex.userinfo.domain.user.domain.blockingBanCodes
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.map.mapToPresentation
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManager
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import kotlinx.coroutines.flow.MutableSharedFlow

internal class LoadUserInfoUseCaseImpl(
    private val remoteRepository: UserInfoRemoteRepository,
    private val loadCountriesUseCase: LoadCountriesUseCase,
    private val userAvailableForWithdrawalAmountManager: UserAvailableForWithdrawalAmountManager,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userBonusAmountsManager: UserBonusAmountsManager,
    private val userComPointsDataManager: UserComPointsDataManager,
    private val userContactDataManager: UserContactDataManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val userIdManager: UserIdManager,
    private val userBalanceWithBonusBalanceManager: UserBalanceWithBonusBalanceManager,
    private val userCurrencyCodeManager: UserCurrencyCodeManager,
    private val userCountryDataManager: UserCountryDataManager,
    private val userHasPasswordManager: UserHasPasswordManager,
) : LoadUserInfoUseCase {

    /**
     * With no replay, one extra buffer slot lets a single emit finish without waiting for a slow
     * collector; with no subscribers the value is dropped.
     */
    private val _banCodeFlow = MutableSharedFlow<BanData?>(extraBufferCapacity = 1)
    /**
     * The getter returns the same backing instance, so callers holding this mutable type can emit
     * into it as well.
     */
    override val banCodeFlow: MutableSharedFlow<BanData?>
        get() = _banCodeFlow

    private val _apiErrorCodeFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    override val apiErrorCodeFlow: MutableSharedFlow<String?>
        get() = _apiErrorCodeFlow

    private suspend fun loadGetInfo(): GetInfo? {
        when (val resultGetUserInfo = remoteRepository.getUserInfo()) {
            is ApiResult.Success -> {

                // A missing user or status is read as 0, so the checks below still run instead of
                // failing.
                val disabledStatusCode = resultGetUserInfo.value.user?.disabledStatusCode ?: 0
                // True only when mustMigrateThrough is non-null and non-empty; a null user gives
                // false.
                val hasMigration = !resultGetUserInfo.value.user?.mustMigrateThrough.isNullOrEmpty()

                // The ban checks come before the migration check, so a banned user who must also
                // migrate is reported only as banned, and no data is returned.
                if (disabledStatusCode == BANNED_BLOCKED_USER_UPLOAD) {
                    banCodeFlow.emit(BanData(BANNED_BLOCKED_USER_UPLOAD))
                } else if (blockingBanCodes.contains(disabledStatusCode)) {
                    banCodeFlow.emit(BanData(disabledStatusCode))
                } else if (!hasMigration) {
                    return resultGetUserInfo.value
                } else {
                    // Data is withheld here and control falls through to the final return null.
                    apiErrorCodeFlow.emit(USER_MUST_COMPLETE_MIGRATION)
                }
            }

            is ApiResult.Error -> {
                // Every error type ends in the final return null; CANCELLED is the only one that
                // emits nothing, so a cancelled load is silent.
                when (resultGetUserInfo.type) {
                    // error code 32 goes to the API error flow instead of the ban flow
                    ApiResult.Error.Type.BANNED -> if (resultGetUserInfo.apiErrorCode != TOKEN_EXPIRED_API_ERROR_CODE) {
                        banCodeFlow.emit(BanData(resultGetUserInfo.apiErrorCode, resultGetUserInfo.message))
                    } else {
                        _apiErrorCodeFlow.emit(resultGetUserInfo.apiErrorCode.toString())
                    }
                    // An UNAUTHORIZED response is reported as a ban with code 401 rather than as
                    // an API error.
                    ApiResult.Error.Type.UNAUTHORIZED -> banCodeFlow.emit(BanData(401))

                    ApiResult.Error.Type.FORBIDDEN -> banCodeFlow.emit(BanData(FORBIDDEN))

                    ApiResult.Error.Type.CANCELLED -> {}

                    else -> {
                        // The throwable's message may be null, and it is emitted as is because the
                        // flow carries String?.
                        apiErrorCodeFlow.emit(resultGetUserInfo.throwable.message)
                    }
                }
            }
            else -> {}
        }
        // Reached on every path except the success case with no ban and no pending migration.
        return null
    }

    /**
     * Each manager receives one field of the mapped presentation. Country data is saved only when
     * mapping produced it, so a null result makes no save call for that manager.
     */
    private suspend fun mapData(countries: List<Country>, userInfo: GetInfo) {
        userInfo.mapToPresentation(
            countries = countries,
        ).also { presentation ->
            userAvailableForWithdrawalAmountManager.save(presentation.userAvailableForWithdrawalAmount.availableForWithdrawalAmount)
            userBalanceAmountManager.save(presentation.userBalanceAmount.balance)
            userBonusAmountsManager.save(presentation.userBonusAmounts)
            userComPointsDataManager.save(presentation.userComPointsData)
            userContactDataManager.save(presentation.userContactData)
            userDisableStatusCodeManager.save(presentation.userDisableStatusCode.disableStatusCode)
            userIdManager.save(presentation.userId.userId)
            userBalanceWithBonusBalanceManager.save(presentation.userBalanceWithBonusBalance.balancePlusBonusBalance)
            userCurrencyCodeManager.save(presentation.userCurrencyCode.currency)
            presentation.userCountryData?.let { userCountryDataManager.save(it) }
            userHasPasswordManager.save(presentation.userHasPassword)
        }
    }

    /**
     * Countries are loaded before the user request and are loaded even if that request then fails,
     * because mapToPresentation takes them as input.
     */
    override suspend fun execute(input: Unit) {
        loadCountriesUseCase.execute(Unit).also { countries ->
            loadGetInfo()?.also { userInfo ->
                mapData(countries, userInfo)
            }
        }
    }
}
