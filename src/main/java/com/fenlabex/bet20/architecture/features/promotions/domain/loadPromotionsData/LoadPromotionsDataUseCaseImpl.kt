/*
 * Loads promotions and publishes the result as a PromotionsState through one StateFlow. The flow
 * starts as Loading. Each execute call emits Loading, reads the promo blockers, and then fetches
 * the list in the current app language. A successful response is mapped to domain items, with
 * casino promotions dropped when casino is blocked, and the tab types are derived from the items
 * that remain. A failed response emits Error. Collectors get the latest state from
 * getAllPromotionsDataFlow, so they can subscribe before or after execute runs.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.promotions.data.PromotionsRepository
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionTypeData
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsDomainData
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsState
import com.fenlabex.core.domain.enums.PromotionsType
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LoadPromotionsDataUseCaseImpl(
    private val promotionsRepository: PromotionsRepository,
    private val appLanguageManager: AppLanguageManager,
    private val promoBlockersManager: PromoBlockersManager
) : LoadPromotionsDataUseCase {

    /**
     * A StateFlow replays its latest value to new collectors and does not notify them when a value
     * equal to the current one is emitted.
     */
    private val _allPromotionsDataFlow = MutableStateFlow<PromotionsState>(PromotionsState.Loading)

    /**
     * This order is the order of the tabs; a type missing from this list never becomes a tab.
     */
    private val probablePromotionsTypesList : List<PromotionsType> = listOf(
        PromotionsType.SPORT,
        PromotionsType.CASINO,
        PromotionsType.VIP,
        PromotionsType.OTHER
    )

    override fun getAllPromotionsDataFlow(): Flow<PromotionsState> =
        _allPromotionsDataFlow

    override suspend fun execute(input: Unit) {
        // This lets collectors that already saw an earlier Success or Error show loading again on
        // each refresh.
        _allPromotionsDataFlow.emit(PromotionsState.Loading)

        // The blockers are read once per call, so the item filter and the tab list use the same
        // snapshot.
        val promoBlocker = promoBlockersManager.getPromoBlockers()

        val result = promotionsRepository.getPromotionList(
            appLanguageManager.getCurrentAppLanguageSynchronously().fullLang
        )

        _allPromotionsDataFlow.emit(
            when (result) {
                is ApiResult.Success -> {
                    // The id is turned into a string and a null mobile description becomes an
                    // empty string.
                    val promotionsDomainDataList = result.value.mapNotNull { promotionData ->
                        if (promotionData.type == PromotionsType.CASINO && promoBlocker.isBlockedCasino) null else
                            PromotionsDomainData(
                                id = promotionData.id.toString(),
                                mobileImageData = promotionData.mobileImageData,
                                title = promotionData.title,
                                typeData = PromotionTypeData(
                                    type = promotionData.type,
                                    typeName = PromotionsType.getNameFromType(promotionData.type)
                                ),
                                bonusId = promotionData.bonusId,
                                landing = promotionData.landing?.concatWithWebViewFlag(),
                                externalLink = promotionData.externalLink?.concatWithWebViewFlag(),
                                description = promotionData.mobileDescription.orEmpty()
                            )
                    }
                    PromotionsState.Success(
                        promotionsDomainDataList = promotionsDomainDataList,
                        currentPromotionsTypesList = getCurrentPromotionsTypeList(
                            promotionsDomainDataList,
                            promoBlocker.isBlockedCasino
                        )
                    )
                }
                is ApiResult.Error -> PromotionsState.Error
            }
        )
    }

    /**
     * Keeps each listed type that at least one item has, in list order. For items typed VIP,
     * SPORT, VIP the result is [SPORT, VIP].
     */
    private fun getCurrentPromotionsTypeList(promotionsDomainDataList: List<PromotionsDomainData>, isBlockedCasino: Boolean) = probablePromotionsTypesList.mapNotNull {
        promotionsDomainDataList.firstOrNull { promotionsDomainData ->
            promotionsDomainData.typeData?.type == it
        }?.run {
            if (it == PromotionsType.CASINO && isBlockedCasino) null else it
        }
    }

    /**
     * "/promo" becomes "/promo?webView=true", and "/promo?webView=true/" loses only its trailing
     * slash.
     */
    private fun String.concatWithWebViewFlag() =
        if (this.endsWith("?webView=true/")) this.dropLast(1)
        else "$this?webView=true"

}
