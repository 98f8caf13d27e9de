/*
 * Builds a share-link request from a coupon's bets and asks the coupon repository for the link.
 * The result comes back as an ApiResult through handleRequest. Each bet is copied field by field
 * into a request entry before any network call. Null or empty bets raise an exception instead of
 * producing a result.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.BetInCouponDomainModule
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.model.response.coupon.CouponShareRequestData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class CouponBetShareLinkUseCase(
    private val couponRepository: CouponRepository,
) : UseCase<CouponBetShareLinkUseCase.CouponBetShareArguments, ApiResult<CouponShareLink>> {

    class CouponBetShareArguments(
        val bets: List<BetInCouponDomainModule>?,
    )

    override suspend fun execute(input: CouponBetShareArguments): ApiResult<CouponShareLink> {
        val data =
            input.bets?.map { bet ->
                CouponAddRequestData(
                    eventId = bet.eventId,
                    marketId = bet.marketId,
                    outcomeId = bet.outcomeId,
                    specifiers = bet.specifiers,
                    outcomeType = bet.outcomeType,
                    eventType = bet.eventType
                )
            }
        /**
         * A null bet list maps to null, so both null and empty input end up here. The throw
         * happens before handleRequest is entered.
         */
        if (data.isNullOrEmpty()) {
            throw Exception("Bets must not be empty")
        }
        /**
         * The request object is built inside the handleRequest block.
         */
        return handleRequest {
            val requestData = CouponShareRequestData(bets = data)
            couponRepository.generateShareLink(requestData)
        }
    }
}
