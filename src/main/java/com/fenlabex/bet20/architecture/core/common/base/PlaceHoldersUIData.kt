package com.fenlabex.bet20.architecture.core.common.base

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.fenlabex.bet20.R

/**
 * What a placeholder shows: its Lottie animation, its title and, when set, its description.
 */
enum class PlaceHoldersUIData(
    @RawRes val animRes: Int,
    @StringRes val error: Int,
    @StringRes val errorDescription: Int? = null,
) {
    DEFAULT_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    DEFAULT_ERROR_PLACEHOLDER(R.raw.went_wrong_anim, R.string.baseError),
    DEFAULT_ERROR_LOGIN_PLACEHOLDER(R.raw.went_wrong_anim, R.string.baseError, R.string.placeholderLoginErrorDescription),
    NO_INTERNET_PLACEHOLDER(R.raw.went_wrong_anim, R.string.noInternetConnection, R.string.connectionError),
    NO_DATA_FOUND_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderNoDataFound),
    ACCOUNT_COOLING_OFF_PLACEHOLDER(R.raw.account_blocked_cropped_anim, R.string.yourAccountIsCoolingOff),
    ACCOUNT_SUSPENDED_PLACEHOLDER(R.raw.account_blocked_cropped_anim, R.string.yourAccountIsSuspended, R.string.yourAccountIsSuspendedDetails),
    ACCOUNT_VERIFICATION_PLACEHOLDER(R.raw.no_permissions_anim, R.string.placeholderAccountVerification, R.string.placeholderAccountVerificationDescription),
    CASINO_EMPTY_CATEGORY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderCasinoEmptyCategory),
    FORECAST_ACTIVE_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderForecastActiveEmpty),
    FORECAST_HISTORY_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderForecastHistoryEmpty),
    FULL_EVENT_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderFullEventEmpty),
    FULL_EVENT_FINISH_PLACEHOLDER(R.raw.event_completed_cropped_anim, R.string.placeholderFullEventFinished),
    FULL_EVENT_NO_MARKETS(R.raw.no_data_anim, R.string.placeholderFullEventNoMarkets),
    LINK_EXPIRED_PLACEHOLDER(R.raw.went_wrong_anim, R.string.placeholderLinkExpired, R.string.placeholderLinkExpiredDescription),
    NO_OUTRIGHTS_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderNoOutrights),
    PENALTY_PLACEHOLDER(R.raw.no_permissions_anim, R.string.placeholderPenalty),
    PROMOTIONS_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderPromotionsEmpty),
    SEARCH_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.placeholderSearchEmpty),
    TRANSACTION_DEFAULT_PLACEHOLDER(R.raw.my_bets_empty_anim, R.string.placeholderTransactionsEmpty),
    TRANSACTION_DEPOSIT_PLACEHOLDER(R.raw.forecast_deposit_anim, R.string.placeholderTransactionsEmpty, R.string.placeholderTransactionDepositDescription),
}
