/*
 * Fixed Epoxy ids and the default bottom padding shared by the casino controllers.
 */
@file:JvmName("CasinoBaseControllerKt")

package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

internal const val SPACE_KEY = "space"

internal const val PLACEHOLDER_ERROR_KEY = "PLACEHOLDER_ERROR"

const val BASE_BOTTOM_MARGIN = 0
