/*
 * Numbers how a risk-free bet is returned; UNKNOWN carries -1, and IdMap maps ids back to
 * constants.
 */
package com.fenlabex.core.domain.enums

enum class RiskFreeBetReturnType(val id: Int) {
    MONEY(id = 1),
    FREE_BET(id = 2),
    UNKNOWN(id = -1);

    object IdMap : Map<Int, RiskFreeBetReturnType> by values().associateBy({ it.id }, { it })
}
