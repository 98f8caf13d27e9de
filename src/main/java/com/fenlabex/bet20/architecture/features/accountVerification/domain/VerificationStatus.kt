/*
 * Maps each document verification state to a numeric id and to how the UI shows it: which action
 * icons and overlay are visible, plus a color and a text resource. fromValue turns an incoming id
 * into a status for display. It folds SEEN into PENDING and sends any unrecognised id to ERROR, so
 * it never returns SEEN or LOADING. Those two states can only be set directly, not derived from an
 * id.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.domain

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenlabex.bet20.R

enum class VerificationStatus(
    val id: Int,
    val removeIconVisibility: Boolean,
    val trashIconVisibility: Boolean,
    val questionIconVisibility: Boolean,
    val refreshIconVisibility: Boolean,
    val overlayVisibility: Boolean,
    @ColorRes val statusColor: Int,
    @StringRes val statusText: Int
){
    PENDING (0,
        removeIconVisibility = false,
        trashIconVisibility = false,
        questionIconVisibility = false,
        refreshIconVisibility = false,
        overlayVisibility = false,
        statusColor = R.color.yellow,
        statusText = R.string.pending
    ),
    APPROVED (1,
        removeIconVisibility =  false,
        trashIconVisibility = false,
        questionIconVisibility = false,
        refreshIconVisibility = false,
        overlayVisibility = false,
        statusColor = R.color.green,
        statusText = R.string.approved
    ),
    /**
     * REJECTED is the only state that shows the question icon.
     */
    REJECTED (2,
        removeIconVisibility = false,
        trashIconVisibility = false,
        questionIconVisibility = true,
        refreshIconVisibility = false,
        overlayVisibility = false,
        statusColor = R.color.salmon,
        statusText = R.string.rejected
    ),
    /**
     * SEEN looks identical to PENDING, with the same yellow color and pending text.
     */
    SEEN (3,
        removeIconVisibility = false,
        trashIconVisibility = false,
        questionIconVisibility = false,
        refreshIconVisibility = false,
        overlayVisibility = false,
        statusColor = R.color.yellow,
        statusText = R.string.pending
    ),
    /**
     * LOADING is the only state that shows the overlay and the remove icon.
     */
    LOADING (4,
        removeIconVisibility = true,
        trashIconVisibility = false,
        questionIconVisibility = false,
        refreshIconVisibility = false,
        overlayVisibility = true,
        statusColor = R.color.dtGrayFont20,
        statusText = R.string.downloading
    ),
    /**
     * ERROR shows the trash and refresh icons together, and no other state shows either one.
     */
    ERROR (5,
        removeIconVisibility = false,
        trashIconVisibility = true,
        questionIconVisibility = false,
        refreshIconVisibility = true,
        overlayVisibility = false,
        statusColor = R.color.salmon,
        statusText = R.string.uploadFail
    );


    companion object {
        /**
         * Example: id 0 or 3 gives PENDING, and 1 gives APPROVED. Id 4, which is LOADING's own id,
         * gives ERROR, as do 5 and -1.
         */
        fun fromValue(id: Int): VerificationStatus {
            return if (id == PENDING.id || id == SEEN.id) {
                PENDING
            } else if (id == APPROVED.id) {
                APPROVED
            } else if (id == REJECTED.id) {
                REJECTED
            } else ERROR
        }
    }
}
