/*
 * Fixes the set of placeholder states a screen can show. Each entry pairs a raw animation resource
 * with a title string and an optional description string. The values are generated resource ids
 * read at compile time, and @RawRes and @StringRes let lint flag an id of the wrong kind passed to
 * any of the three arguments.
 */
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
    /**
     * Entries that pass no third argument keep errorDescription null, so they carry no
     * description.
     */
    DEFAULT_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    DEFAULT_ERROR_PLACEHOLDER(R.raw.went_wrong_anim, R.string.baseError),
    DEFAULT_ERROR_LOGIN_PLACEHOLDER(R.raw.went_wrong_anim, R.string.somethingWentWrong),
    /**
     * Only this entry and the suspended and verification account entries supply a third argument,
     * so only they have a description.
     */
    NO_INTERNET_PLACEHOLDER(R.raw.went_wrong_anim, R.string.noInternetConnection, R.string.connectionError),
    /**
     * Several entries share the same animation and title as DEFAULT_EMPTY_PLACEHOLDER and differ
     * only as enum constants, so callers tell them apart by entry, not by content.
     */
    NO_DATA_FOUND_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    ACCOUNT_COOLING_OFF_PLACEHOLDER(R.raw.account_blocked_cropped_anim, R.string.yourAccountIsCoolingOff),
    ACCOUNT_SUSPENDED_PLACEHOLDER(R.raw.account_blocked_cropped_anim, R.string.yourAccountIsSuspended, R.string.yourAccountIsSuspendedDetails),
    ACCOUNT_VERIFICATION_PLACEHOLDER(R.raw.no_permissions_anim, R.string.accountVerification, R.string.verifyIdentity),
    CASINO_EMPTY_CATEGORY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    FORECAST_ACTIVE_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    FORECAST_HISTORY_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    FULL_EVENT_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.eventWasDeleted),
    FULL_EVENT_FINISH_PLACEHOLDER(R.raw.event_completed_cropped_anim, R.string.eventCompleted),
    FULL_EVENT_NO_MARKETS(R.raw.no_data_anim, R.string.allOutcomesInactive),
    LINK_EXPIRED_PLACEHOLDER(R.raw.went_wrong_anim, R.string.linkExpired),
    NO_OUTRIGHTS_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    PENALTY_PLACEHOLDER(R.raw.no_permissions_anim, R.string.accountIsTemporarilyBlocked),
    PROMOTIONS_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    SEARCH_EMPTY_PLACEHOLDER(R.raw.no_data_anim, R.string.itsStillEmpty),
    /**
     * The two transaction entries reuse the shared empty title, but each has its own animation.
     */
    TRANSACTION_DEFAULT_PLACEHOLDER(R.raw.my_bets_empty_anim, R.string.itsStillEmpty),
    TRANSACTION_DEPOSIT_PLACEHOLDER(R.raw.forecast_deposit_anim, R.string.itsStillEmpty),
}
