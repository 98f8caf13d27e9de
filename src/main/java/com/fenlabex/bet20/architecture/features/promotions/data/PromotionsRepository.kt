/*
 * Defines a suspending fetch of the promotion list for a language, returned as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.promotions.data

import com.fenlabex.network.model.response.promotions.PromotionData
import com.fenlabex.network.retrofit.ApiResult

interface PromotionsRepository {
    suspend fun getPromotionList(lang: String): ApiResult<List<PromotionData>>
}
