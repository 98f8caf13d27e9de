/*
 * Plain immutable holder that groups a multi-bet's summary strings and integer codes with its list
 * of MyBetsMultibetDomain entries.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

data class MyBetsMultiBetDomainOverview(
    val date: String,
    val size: Int,
    val stake: String,
    val possible: String,
    val coefficient: String,
    val status: Int,
    val page: Int,
    val myBetsMultibetDomain: List<MyBetsMultibetDomain>
)
