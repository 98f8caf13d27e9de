package com.fenlabex.bet20.architecture.features.web.presentation

/**
 * Android application IDs of external apps; the string must match the installed package name
 * exactly.
 */
private const val EPARAKSTS_MOBILE_PACKAGE = "lv.eparaksts.mobile"
private const val WAVE_PAYMENTS_MOBILE_PACKAGE = "com.wave.personal"
