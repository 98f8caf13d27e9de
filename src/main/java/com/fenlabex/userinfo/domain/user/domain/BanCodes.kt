/*
 * Holds the ban-code lists and two constants; the blocking codes are a subset of all codes.
 */
package com.fenlabex.userinfo.domain.user.domain

internal val allBanCodes: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7)

internal val blockingBanCodes: List<Int> = listOf(1, 3, 6, 7)

const val FORBIDDEN = 403
const val BANNED_BLOCKED_USER_UPLOAD = 5
