/*
 * Each constant carries the string id under which its scope is looked up.
 */
package com.fenlabex.bet20.architecture.core.di

enum class ScopeNameConst(val scopeId: String) {
    BETTORS_TOURNAMENTS_CACHE_SCOPE("moreFragment"),
    MY_BETS_DATA_CACHE_SCOPE("MyBetsFragment"),
    PROMOTIONS_DATA_MANAGER("PromotionsFragment"),
}
