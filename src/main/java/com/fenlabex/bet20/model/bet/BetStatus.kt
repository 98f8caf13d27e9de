/*
 * Bet states keyed by integer code, with ALL at 99, apart from the 0–9 range.
 */
package com.fenlabex.bet20.model.bet

enum class BetStatus(val value: Int) {
    NOT_CALC(0),
    LOSE(1),
    WIN(2),
    RETURN(3),
    VIP(4),
    REJECTED(5),
    ACCEPTED(6),
    PROCESSING(7),
    CASHOUTED(8),
    OTHER(9),

    ALL(99)
    ;
}
