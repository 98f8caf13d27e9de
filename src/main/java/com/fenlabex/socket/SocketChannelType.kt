/*
 * Maps each socket channel kind to the channel-name string held in id.
 */
package com.fenlabex.socket

enum class SocketChannelType(val id: String){

    SPORTS_BOOK("public:sportsbook"),
    USER_COMMON("users:common#"),
    USER_MY_BETS_CASH_OUT("users:my-bets-cashouts#"),

    SB_EVENTS("sb-events:"),
    SB_LEAGUES("sb-leagues:"),
    SB_SEASONS("sb-seasons:"),
    SB_STAGES("sb-stages:")
}
