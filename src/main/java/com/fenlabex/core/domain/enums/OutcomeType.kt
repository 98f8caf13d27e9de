/*
 * Numbers outcome kinds by id; IdMap maps each id back to its constant.
 */
package com.fenlabex.core.domain.enums

enum class OutcomeType(val id: Int) {
    NORMAL(1),
    VARIANT(2),
    PLAYER(3),
    RACING(4),
    COMPETITOR(5);

    object IdMap : Map<Int, OutcomeType> by values().associateBy({ it.id }, { it })
}
