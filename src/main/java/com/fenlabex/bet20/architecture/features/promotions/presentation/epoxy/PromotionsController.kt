/*
 * Turns a PromotionsState into list rows: four animated loaders while loading, a retry placeholder
 * on error, one promotion card per item on success, or an empty placeholder when the success list
 * is null or empty. The three optional constructor callbacks are never called here. They are
 * packed into PromotionItem and DepositItem objects handed to each card, which invokes them on
 * taps. A null state matches no branch and builds no rows.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelWHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsState
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.DepositItem
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.PromotionItem
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.PromotionsImageData
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.loaderPromotionItem
import com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model.promotionEpoxyModel

class PromotionsController(
    val copyAndDepositClicked: ((String) -> Unit)? = null,
    val promotionClicked: ((PromotionItem) -> Unit)? = null,
    val errorClickAction: (() -> Unit)? = null,
) : TypedEpoxyController<PromotionsState>() {
    /**
     * Each call rebuilds the whole list from the given state, and rows are matched to earlier ones
     * by their ids.
     */
    override fun buildModels(data: PromotionsState?) {
        if (data == PromotionsState.Loading) {
            // The repeat index, 0 to 3, serves as each loader's id, so the four loaders keep the
            // same ids between rebuilds.
            repeat(COUNT_LOADERS_VIEW) { loaderPromotionItem { id(it) } }
        } else if (data == PromotionsState.Error) {
            add(PlaceHolderModelWHModel_().apply {
                id(ERROR_PLACEHOLDER_ID)
                // The retry action is errorClickAction exactly as given to the constructor, which
                // may be null.
                data(PlaceHolderModel(
                    uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                    actionText = R.string.tryAgain,
                    action = this@PromotionsController.errorClickAction,
                ))
            })
        } else if (data is PromotionsState.Success) {
            val promotionsDomainDataList = data.promotionsDomainDataList
            if (!promotionsDomainDataList.isNullOrEmpty()) {
                promotionsDomainDataList.forEach { promotionDomainData ->
                    val imageData = PromotionsImageData(promotionDomainData.mobileImageData?.original)
                    promotionEpoxyModel {
                        // Each id combines a fixed prefix with the promotion id, so two promotions
                        // with the same id would produce the same row id.
                        id("promotionItem", promotionDomainData.id.toLong())
                        title(promotionDomainData.title)
                        image(imageData)
                        description(promotionDomainData.description)
                        // A missing type becomes an empty string, which the card treats as a cue
                        // to hide its type label.
                        type(promotionDomainData.typeData?.typeName.orEmpty())
                        // bonusId goes in unchanged here and may be null. The copy button below
                        // gets it as an empty string when it is null.
                        promocode(promotionDomainData.bonusId)
                        clickPromotion(PromotionItem(
                            id = promotionDomainData.id,
                            promotionName = promotionDomainData.title.orEmpty(),
                            // An empty landing falls back to the external link
                            url = promotionDomainData.landing.orEmpty().ifEmpty { promotionDomainData.externalLink }.orEmpty(),
                            action = this@PromotionsController.promotionClicked,
                        ))
                        clickCopyBtn(DepositItem(
                            promocode = promotionDomainData.bonusId.orEmpty(),
                            action = this@PromotionsController.copyAndDepositClicked
                        ))
                    }
                }
            } else {
                add(PlaceHolderModelMHModel_().apply {
                    id("PLACEHOLDER_EMPTY")
                    data(PlaceHolderModel(uiData = PlaceHoldersUIData.PROMOTIONS_EMPTY_PLACEHOLDER))
                })
            }
        }
    }
}

private const val ERROR_PLACEHOLDER_ID = "errorPlaceholderId"
private const val COUNT_LOADERS_VIEW = 4
