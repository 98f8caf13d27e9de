/*
 * Enum constants that each carry a fixed lowercase string id.
 */
package com.fenlabex.preferences.data

enum class AppsFlyerStorageKeys(val id: String) {
    PID("pid"),
    I_PID("i_pid"),
    BID("bid"),
    BTAG("btag")
}
