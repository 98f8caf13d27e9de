/*
 * Turns a placed bet's id into a share link by asking the my-bets remote repository, with the call
 * wrapped by handleRequest so the caller receives an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.bet_share.domain.usecase

import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class MyBetShareLinkUseCase(
    private val myBetsRemoteRepository: MyBetsRemoteRepository
) : UseCase<MyBetShareLinkUseCase.BetShareArguments, ApiResult<CouponShareLink>> {

    class BetShareArguments(val betId: Long) {
    }

    override suspend fun execute(input: BetShareArguments): ApiResult<CouponShareLink> {
        // Only betId is taken from the arguments and sent to the repository.
        return handleRequest { myBetsRemoteRepository.generateShareLink(input.betId) }
    }
}
