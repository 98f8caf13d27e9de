/*
 * Enumerates two request argument names, each holding its string key in value.
 */
package com.fenlabex.bet20

enum class AuthEparakstsRequest(val value: String) {
    ARG_CODE("code"),
    ARG_STATE("state")
}
