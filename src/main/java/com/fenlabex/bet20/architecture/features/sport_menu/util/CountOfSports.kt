/*
 * Pairs a total item count with the ids of the sports counted.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.util

data class CountOfSports(val count: Int, val sportIds: List<Long>)
