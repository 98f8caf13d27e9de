/*
 * Numbers promotion categories by id, with IdMap for id lookup and a helper that turns a type into
 * a capitalised label.
 */
package com.fenlabex.core.domain.enums

import java.util.Locale

enum class PromotionsType(val id: Int) {
    ALL(4),
    SPORT(1),
    CASINO(2),
    VIP(3),
    OTHER(0);

    object IdMap : Map<Int, PromotionsType> by values().associateBy({ it.id }, { it })

    companion object {
        // Lowercases and then capitalises the first letter: SPORT gives "Sport", while ALL, OTHER
        // and null give an empty string.
        fun getNameFromType(type: PromotionsType?): String = when (type) {
            PromotionsType.SPORT -> "SPORT"
            PromotionsType.CASINO -> "CASINO"
            PromotionsType.VIP -> "VIP"
            else -> ""
        }.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
}
