/*
 * Named outcome ids, held as compile-time Long constants in a companion object.
 */
package com.fenlabex.bet20.architecture.features.eventlist.domain.map

class ConstEvent {
    companion object {
        const val OUTCOME_1 = 4L
        const val OUTCOME_1X2_1 = 1L
        const val OUTCOME_1X2_2 = 3L
        const val OUTCOME_2 = 5L
    }
}
