/*
 * Shared base for the casino Epoxy controllers, supplying helpers that add headers, horizontal
 * game carousels, loading skeletons, an error placeholder and a trailing space model to the
 * current build. Subclasses call these helpers from buildModels in the order they want items
 * shown. The only shared state is currentBottomPadding, which onCouponVisibilityChange sets before
 * asking for a rebuild so subclasses can read it during the next buildModels.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.carousel
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.BigGameModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.HeaderModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.SpaceModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.BigLoaderModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.HeaderLoaderModel
import com.fenlabex.network.model.response.casino.CasinoGame

@Suppress("LeakingThis")
abstract class CasinoBaseController : EpoxyController() {

    protected var currentBottomPadding: Int = BASE_BOTTOM_MARGIN

    init {
        // Runs on every controller construction and clears the global default, so carousels
        // created afterwards have no snap helper unless one is set on them.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
    }

    fun onCouponVisibilityChange(couponVisible: Boolean, fastBetEnabled: Boolean) {
        currentBottomPadding = when {
            couponVisible && fastBetEnabled -> R.dimen.extraPaddingWithFastBet
            couponVisible -> R.dimen.extraPaddingWithCoupon
            else -> BASE_BOTTOM_MARGIN
        }

        // Any exception from requestModelBuild is only printed, so a coupon visibility change
        // never crashes the caller; the new padding is then picked up by the next build that does
        // run.
        try {
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun buildHeaderLoading(key: String) = HeaderLoaderModel()
        .id(key).addTo(this)

    open fun buildHeader(
        headerResource: Any,
        onViewAllClick: (() -> Unit)? = null,
        key: String,
        hasTopMargin: Boolean = true
    ) {

        HeaderModel(hasTopMargin, headerResource, onViewAllClick)
            .id(key).addTo(this)
    }

    /**
     * Always shows three skeleton cards with ids 0, 1 and 2, which only need to be unique inside
     * this carousel; padding is left 16, top 14, right 8, the given bottom, and item spacing 0 dp.
     */
    open fun buildGameCarouselLoading(key: String, bottomPadding: Int = 10) {
        carousel {
            id(key)
            padding(Carousel.Padding.dp(16, 14, 8, bottomPadding, 0))
            hasFixedSize(true)
            models((0..2)
                .map { BigLoaderModel().id(it) }
            )
        }
    }

    open fun buildGameCarousel(
        games: List<CasinoGame>,
        key: String,
        onClicked: (CasinoGame) -> Unit,
        bottomDp: Int = 0
    ) {

        carousel {
            id(key)
            padding(Carousel.Padding.dp(16, 16, 8, bottomDp, 0))
            // Each card's id is its game id, so Epoxy can match the same game across rebuilds and
            // animate only changed items.
            models(games.map {
                BigGameModel(it) { game ->
                    onClicked(game)
                }.id(it.id)
            })
        }
    }

    /**
     * Uses one fixed id, so a build should add at most one error placeholder.
     */
    open fun buildError(errorModel: PlaceHolderModel) {
        add(PlaceHolderModelMHModel_().apply {
            id(PLACEHOLDER_ERROR_KEY)
            data(errorModel)
        })
    }

    open fun buildSpaceModel() = SpaceModel()
        .id(SPACE_KEY)
        .addTo(this)
}
