/*
 * Lists the two VIP program kinds, casino and sport.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram

enum class VipProgramType(vipType: String) {
    CASINO("CASINO"), SPORT("SPORT"),
}
