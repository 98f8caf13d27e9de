/*
 * Three market kinds, each paired with a fixed Int id.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

enum class MarketType(val id: Int) {
    NORMAL(1),
    VARIANT(2),
    PLAYER(3);
}
