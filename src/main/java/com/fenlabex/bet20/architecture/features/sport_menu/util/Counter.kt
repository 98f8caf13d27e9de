/*
 * Folds a list of sports into one total of events plus outrights, with the ids kept in list order,
 * so an empty list gives a count of zero and no ids.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.util

import com.fenlabex.network.model.response.common.SportWithCounts

fun List<SportWithCounts>.countOfSports(): CountOfSports {

    var numbOfItems = 0
    val ids = ArrayList<Long>(10)

    forEach { sports ->
        numbOfItems += (sports.countEvents + sports.countOutrights)
        ids += sports.id
    }

    return CountOfSports(numbOfItems, ids)
}
