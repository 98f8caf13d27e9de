/*
 * Fetches cash session info for a deposit or withdrawal by passing the enum's string value to the
 * pay session API.
 */
package com.fenlabex.bet20.architecture.features.web.data

import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.network.api.userinfo.PaySessionApi
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.response.userInfo.CashInfo
import com.fenlabex.network.utils.handleRequest

class WebContentRepository(private val paySessionApi: PaySessionApi) {
    /**
     * handleRequest wraps the call with ForbiddenErrorExtended as the error type, producing the
     * ApiResult that WebContentUseCase branches on.
     */
    suspend fun getCashInfo(paymentType: CashType) = handleRequest(errorClass = ForbiddenErrorExtended::class) {
            paySessionApi.getCashInfo(paymentType.nameType)
        }
}
