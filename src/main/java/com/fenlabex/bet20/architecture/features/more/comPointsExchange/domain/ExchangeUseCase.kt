/*
 * The response body is ignored: any return from the repository becomes ExchangedState.Success, and
 * Error and DefaultError are never produced here.
 */
package com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain

import com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.ExchangeRepository
import com.fenlabex.network.model.response.exchange.ExchangeResponseModel

/**
 * An answer from the server is a successful exchange; HTTP errors reach the caller's handler.
 */
class ExchangeUseCase(private val exchangeRepository: ExchangeRepository) {

    suspend fun exchange(userId: Long, data: ExchangeResponseModel, type: String, amount: Int): ExchangedState {
        exchangeRepository.exchange(userId, data, type, amount)
        return ExchangedState.Success
    }
}
