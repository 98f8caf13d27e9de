/*
 * Builds one currency row model for each item in the list, handing every row its position and the
 * shared click callback; a null list builds no rows.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model.CurrencyData
import com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model.currencyEpoxyModel
import com.fenlabex.network.model.response.common.Currency

class UserInfoDetailController(
    val currencyClicked: ((String) -> Unit)? = null
)  : TypedEpoxyController<List<Currency>>()   {

    override fun buildModels(data: List<Currency>?) {
        data?.forEachIndexed { index, item ->
            val currencyData = CurrencyData(item, currencyClicked, index)
            currencyEpoxyModel {
                // The model id joins the currency's id with its list position.
                id("currencyItem_", item.id + index)
                currencyData(currencyData)
            }
        }
    }
}
