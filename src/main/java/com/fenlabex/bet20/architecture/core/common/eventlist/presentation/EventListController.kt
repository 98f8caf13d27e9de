/*
 * Supplies Epoxy models for a RecyclerView from an EventPresentationState. Assigning
 * presentationState or changing coupon visibility calls requestModelBuild, and buildModels then
 * passes the state and layout settings to buildEventListModel. Bottom padding is the only layout
 * value that changes after construction; display width and the dpToPx value are read from the
 * context once.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx

class EventListController(
    val context: Context,
    val emptyModel: PlaceHolderModel? = null,
    private val leagueSeparatorVisibility: Boolean = true,
    val onClickErrorCallback: (() -> Unit)? = null,
    private val isWrapHeightPlaceHolder: Boolean = true,
    private val topMargin: Int = 0,
    private val defaultBottomPadding: Int = 0,
    private val canHasOutrightView: Boolean,
    private val onTouchOutcomeCallback: ((Int) -> Unit)? = null
) : EpoxyController() {
    private val displayWidth = context.resources.displayMetrics.widthPixels
    private val dpToPx = 1.dpToPx(context)
    private var currentBottomPadding = defaultBottomPadding

    /**
     * Every assignment triggers a rebuild, even of an equal or null value; a null state builds no
     * models.
     */
    var presentationState: EventPresentationState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The first matching branch wins, so a visible coupon with fast bet uses
     * extraPaddingWithFastBet; a hidden coupon restores defaultBottomPadding.
     */
    fun onCouponVisibilityChange(couponVisible: Boolean, fastBetEnabled: Boolean) {
        currentBottomPadding = when {
            couponVisible && fastBetEnabled -> R.dimen.extraPaddingWithFastBet
            couponVisible -> R.dimen.extraPaddingWithCoupon
            else -> defaultBottomPadding
        }
        requestModelBuild()
    }

    override fun buildModels() {
        presentationState?.let {
            // The error callback is wrapped so a non-null lambda is always passed; with no
            // callback set, a click does nothing.
            buildEventListModel(
                data = it,
                displayWidth = displayWidth,
                dpToPx = dpToPx,
                context = context,
                emptyModel = emptyModel,
                onTouchOutcomeCallback = onTouchOutcomeCallback,
                onClickErrorCallback = { onClickErrorCallback?.invoke() },
                leagueSeparatorVisibility = leagueSeparatorVisibility,
                isWrapHeightPlaceHolder = isWrapHeightPlaceHolder,
                topMargin = topMargin,
                bottomPadding = currentBottomPadding,
                canHasOutrightView = canHasOutrightView
            )
        }
    }
}
