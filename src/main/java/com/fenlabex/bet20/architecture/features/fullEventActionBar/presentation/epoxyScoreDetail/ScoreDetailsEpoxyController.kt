/*
 * Turns a list of score details into one Epoxy score cell per entry. Each cell is keyed by its
 * title and sized on bind from how many cells there are and its digit count.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail

import android.content.Context
import android.widget.LinearLayout

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.common.utlis.spToPx
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ScoreDetailPresentationModel.ScoreDetailDTO

class ScoreDetailsEpoxyController(
    val context: Context,
) : TypedEpoxyController<List<ScoreDetailDTO>>() {

    /**
     * Null or empty data builds no models, so the list shows nothing.
     */
    override fun buildModels(data: List<ScoreDetailDTO>?) {
        if (data == null) return
        if (data.isEmpty()) return
        constructList(data, context)
    }

    fun constructList(
        data: List<ScoreDetailDTO>,
        context: Context,
    ) {
        data.forEach {
            scoreEpoxyModel {
                // Ids come from the title, so two entries with the same title share an id.
                id("id" + it.titleText)
                onBind { _, view, _ ->
                    // Item width grows with the number of score digits
                    val paddingHorizontal = if (data.size == 1) {
                        (10).dpToPx(context)
                    } else {
                        // Width example: a single entry with 1 digit gets 10dp plus 14sp. Among
                        // several entries, 2 digits give -2dp plus 28sp, and any other count gives
                        // 8dp plus 14sp times the count.
                        if (it.countOfDigits == 2) {
                            (-2).dpToPx(context)
                        } else {
                            (8).dpToPx(context)
                        }
                    } + 14f.spToPx(context) * it.countOfDigits
                    // The computed value is used as the width, with the full parent height.
                    val rootPageParams = LinearLayout.LayoutParams(paddingHorizontal, LinearLayout.LayoutParams.MATCH_PARENT)
                    view.layoutParams = rootPageParams
                }
                title(it.titleText)
                backgroundToFirstTeam(it.firstTeamBackground)
                backgroundToSecondTeam(it.secondTeamBackground)
                firstTeamText(it.firstTeamText)
                secondTeamText(it.secondTeamText)
                textColorToFirstTeam(it.firstTeamTextColor)
                textColorToSecondTeam(it.secondTeamTextColor)
            }
        }
    }

}
