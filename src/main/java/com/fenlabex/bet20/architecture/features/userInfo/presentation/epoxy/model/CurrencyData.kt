/*
 * Holds what one currency row needs: the currency, an optional callback that takes its code, and
 * its position.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model

import com.fenlabex.network.model.response.common.Currency

data class CurrencyData(
    val currency: Currency,
    val action:((String) -> Unit)? = null,
    val index: Int
)
