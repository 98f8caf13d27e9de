/*
 * Holds a migration message string and a token-expiry API error code.
 */
@file:JvmName("LoadUserInfoUseCaseKt")

package com.fenlabex.userinfo.domain.user.domain.getInfo.domain

const val USER_MUST_COMPLETE_MIGRATION = "must complete migration"

const val TOKEN_EXPIRED_API_ERROR_CODE = 32
