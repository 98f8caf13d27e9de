/*
 * Gives each login method an integer id; the ids skip 4.
 */
package com.fenlabex.preferences.data

enum class LoginType(val loginTypeId: Int) {

    TYPE_EMAIL(1),
    TYPE_PHONE(2),
    TYPE_SMART_ID(3),
    TYPE_EPARAKST(5)
}
