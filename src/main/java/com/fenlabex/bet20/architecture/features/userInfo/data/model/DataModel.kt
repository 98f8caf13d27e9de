package com.fenlabex.bet20.architecture.features.userInfo.data.model

/**
 * The data part of a withdrawal error body: the server's message, translated before it is shown.
 */
class DataModel(
    val message: String?
)
