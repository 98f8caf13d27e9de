/*
 * Builds the transaction history list in one of three states, checked in priority order: a loader
 * while isLoading is true, a placeholder when data is empty, and otherwise one row per
 * transaction. Setting type marks the list as loading, and setting data clears loading and
 * rebuilds. The expected order is therefore type first, then data.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy

import com.airbnb.epoxy.EpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryPresentationModel

class TransactionHistoryEpoxyController(
    val onEmptyClick: (() -> Unit)? = null,
    val onActionClick: (String) -> Unit,
) : EpoxyController() {

    /**
     * Only a true value triggers a rebuild. Setting it to false on its own leaves the loader on
     * screen until data is assigned.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) requestModelBuild()
        }

    var data: List<TransactionHistoryPresentationModel> = emptyList()
        set(value) {
            field = value
            isLoading = false
            requestModelBuild()
        }

    var type: String = "0"
        set(value) {
            field = value
            isLoading = true
        }

    override fun buildModels() {
        if(isLoading) {
            getLoader()
            return
        }
        if(data.isEmpty()) {
            // Types "0" and "1" get the deposit placeholder, whose action invokes onEmptyClick.
            // Any other type gets the default placeholder with no action.
            if(type == "0" || type == "1") {
                val placeHolderModel = PlaceHolderModel(
                    uiData = PlaceHoldersUIData.TRANSACTION_DEPOSIT_PLACEHOLDER,
                    action = onEmptyClick,
                    actionText = R.string.goToDeposit
                )
                PlaceHolderModelMHModel_()
                    .id("PLACEHOLDER")
                    .data(placeHolderModel)
                    .addTo(this)
            } else {
                val placeHolderModel = PlaceHolderModel(
                    uiData = PlaceHoldersUIData.TRANSACTION_DEFAULT_PLACEHOLDER
                )
                PlaceHolderModelMHModel_()
                    .id("PLACEHOLDER")
                    .data(placeHolderModel)
                    .addTo(this)
            }
            return
        }
        data.forEach {
            TransactionHistoryEpoxyModel(
                isAnimationPlaying = false,
                transaction = it,
                onClicked = onActionClick
            ).id(it.id).addTo(this)
        }
    }
}
