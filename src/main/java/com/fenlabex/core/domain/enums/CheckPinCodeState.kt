/*
 * Turns integer pin-check result codes into CheckPinCodeState values, by linear search with a
 * fallback or by a prebuilt map.
 */
package com.fenlabex.core.domain.enums

enum class CheckPinCodeState(val id: Int) {
    SUCCESS(0),
    ERROR(1),
    PIN_CODE_INCORRECT(2),
    PIN_CODE_DELETED(3),
    UNKNOWN(-1),
    ;

    companion object {
        /**
         * Unmatched ids such as 5 yield default, which is UNKNOWN.
         */
        fun findById(id: Int, default: CheckPinCodeState = UNKNOWN): CheckPinCodeState {
            for (value in values()) {
                if (value.id == id) return value
            }

            return default
        }
    }

    object IdMap : Map<Int, CheckPinCodeState> by CheckPinCodeState.values().associateBy({ it.id })
}
