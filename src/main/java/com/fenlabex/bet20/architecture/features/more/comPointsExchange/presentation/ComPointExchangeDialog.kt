package com.fenlabex.bet20.architecture.features.more.comPointsExchange.presentation

/**
 * Scale factor between com points and the exchange rate; the dialog divides or multiplies by it
 * when converting.
 */
private const val COMPOINTS_TO_RATE: Double = 100.0
