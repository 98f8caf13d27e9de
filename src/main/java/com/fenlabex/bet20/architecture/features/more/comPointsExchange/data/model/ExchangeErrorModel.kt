package com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.model

/**
 * Error body returned for a com-points exchange request.
 */
class ExchangeErrorModel(
    val code: Int?,
    val message: String?
)
