/*
 * Pairs each relation kind with a camel-case string value, such as "sportCategories" for
 * SPORT_CATEGORIES.
 */
package com.fenlabex.core.domain.enums

enum class RelationTypes(val value: String) {
    ODDS("odds"),
    LEAGUE("league"),
    SPORT_CATEGORIES("sportCategories"),
    COMPETITORS("competitors"),
    SPORT("sport"),
    TIPS("tips"),
    ADDITIONAL_INFO("additionalInfo")
}
