/*
 * Private scope id strings, visible only within this file.
 */
package com.fenlabex.bet20.architecture.core.di

private const val MORE_FRAGMENT = "moreFragment"
private const val MY_BETS_FRAGMENT = "MyBetsFragment"
private const val PROMOTIONS_FRAGMENT = "PromotionsFragment"
