/*
 * Count of sports and their ids; the empty constructor gives zero and none.
 */
package com.fenlabex.bet20.architecture.features.lobby.domain

data class NumberOfSports(
    val count: Int,
    val sports: List<Long>
){
    constructor():this(0, listOf())
}
