/*
 * Implements PromotionsRepository over PromotionApi. The language goes unchanged to
 * getPromotionalList, and handleRequest, called with false, runs that request and returns its
 * outcome as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.promotions.data

import com.fenlabex.network.api.promotion.PromotionApi
import com.fenlabex.network.model.response.promotions.PromotionData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class PromotionsRepositoryImpl(
   private val promotionApi: PromotionApi
) : PromotionsRepository {
    override suspend fun getPromotionList(lang: String): ApiResult<List<PromotionData>> =
        handleRequest(false) { promotionApi.getPromotionalList(lang) }
}
