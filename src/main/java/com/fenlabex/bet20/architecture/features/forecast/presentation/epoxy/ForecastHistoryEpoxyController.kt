/*
 * Turns one OperationStatus of forecast history into Epoxy rows. An error shows a retry
 * placeholder, loading shows five skeleton loader rows, and success shows either the history cards
 * separated by margin rows or an empty-state placeholder. TypedEpoxyController calls buildModels
 * again on each setData, so the rows always reflect the latest status only. The retry
 * placeholder's action calls the errorClickBtn lambda passed in by the owner, so the reload itself
 * is handled outside this controller.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.ForecastHistoryItemViewModel_
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.LoaderForecastHistoryItemViewModel_
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.OutcomesStatusWithForecastStatus
import com.fenlabex.core.domain.OperationStatus

private const val FORECAST_LOADER_ID = "forecast_loader_id"
private const val EMPTY_DATA_ID = "PLACEHOLDER_EMPTY"
private const val ERROR_ID = "ERROR_ID"

/**
 * errorClickBtn takes no arguments and is invoked from the error placeholder's action, whose
 * button text is R.string.tryAgain.
 */
class ForecastHistoryEpoxyController(
    val errorClickBtn: () -> Unit,
) : TypedEpoxyController<OperationStatus<List<ForecastHistoryDomainModel>>?>() {
    override fun buildModels(data: OperationStatus<List<ForecastHistoryDomainModel>>?) {
        // A null status, and any status other than Error, Loading or Success, falls into the empty
        // else branch and leaves the list with no rows.
        when (data) {
            is OperationStatus.Error -> {
                add(
                    PlaceHolderModelMHModel_()
                        .id(ERROR_ID)
                        .data(
                            PlaceHolderModel(
                                uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                                action = {
                                    errorClickBtn()
                                },
                                actionText = R.string.tryAgain
                            )
                        )
                )
            }

            is OperationStatus.Loading -> {
                // The count of five loader rows is fixed and does not depend on how many items
                // later arrive.
                repeat(5) {
                    add(
                        LoaderForecastHistoryItemViewModel_()
                            .id(FORECAST_LOADER_ID)
                    )
                }
            }

            is OperationStatus.Success -> {
                if (data.data.isNotEmpty()) {
                    // The 16-unit top margin before the first card gets the suffix "started", so
                    // its id cannot clash with the index-suffixed margins added below.
                    UniversalMarginViewItemModel_()
                        .id(universalBottomMarginViewItemId + "started")
                        .size(UniversalMarginViewItem.ViewSize(0, 16))
                        .addTo(this)

                    // Each card's id is FORECAST_HISTORY_ID plus its position, e.g.
                    // "forecast_history_id2" for the third item, so an id follows list order, not
                    // the item's own id. outcomesNumber is the size of the outcomes list, and
                    // outcomesStatus pairs those outcomes with the forecast status.
                    data.data.forEachIndexed { index: Int, forecastHistoryDataModel: ForecastHistoryDomainModel ->
                        add(
                            ForecastHistoryItemViewModel_()
                                .id(FORECAST_HISTORY_ID + index)
                                .idForecastHistory(forecastHistoryDataModel.id)
                                .time(forecastHistoryDataModel.time)
                                .winningAmount(forecastHistoryDataModel.winningAmount)
                                .sportIcons(forecastHistoryDataModel.sportIcons)
                                .outcomesNumber(forecastHistoryDataModel.outcomes.size)
                                .status(forecastHistoryDataModel.status)
                                .outcomesStatus(
                                    OutcomesStatusWithForecastStatus(
                                        outcomesList = forecastHistoryDataModel.outcomes,
                                        forecastStatus = forecastHistoryDataModel.status
                                    )
                                )
                        )
                        // The last card is followed by a 16 margin and every other card by an 8
                        // margin. With three items the rows are margin16, card0, margin8, card1,
                        // margin8, card2, margin16, seven models in all.
                        if (index == data.data.size - 1) {
                            UniversalMarginViewItemModel_()
                                .id(universalBottomMarginViewItemId + index)
                                .size(UniversalMarginViewItem.ViewSize(0, 16))
                                .addTo(this)
                        } else {
                            UniversalMarginViewItemModel_()
                                .id(universalBottomMarginViewItemId + index)
                                .size(UniversalMarginViewItem.ViewSize(0, 8))
                                .addTo(this)
                        }
                    }
                } else {
                    // An empty success list shows only the empty-history placeholder, with no
                    // margin rows and no action.
                    add(
                        PlaceHolderModelMHModel_()
                            .id(EMPTY_DATA_ID)
                            .data(
                                PlaceHolderModel(
                                    PlaceHoldersUIData.FORECAST_HISTORY_EMPTY_PLACEHOLDER
                                )
                            )
                    )
                }
            }

            else -> {
            }
        }
    }
}
