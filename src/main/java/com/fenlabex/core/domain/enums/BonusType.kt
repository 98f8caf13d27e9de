/*
 * Maps numeric bonus ids to BonusType; IdMap returns null for unlisted ids.
 */
package com.fenlabex.core.domain.enums

enum class BonusType(
    val id: Int,
) {
    RISK_FREE_BET(8),
    UNKNOWN(-1)
    ;

    object IdMap : Map<Int, BonusType> by BonusType.values().associateBy({ it.id })
}
