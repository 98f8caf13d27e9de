/*
 * Builds the casino landing list, showing either an error placeholder, a loading skeleton, or the
 * real content of slots/live entry, popular games, a category chip group and one carousel per
 * category. The flags are checked in priority order: networkError, then error, then loading, then
 * content. Setting categories does not rebuild by itself, so callers assign categories first and
 * then set loading, whose setter requests the build. The bottom padding from the base class is
 * read once per build and added as an extra margin item at the end.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

import android.content.Context
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.ChipGroupModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.SlotLiveModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.ChipGroupLoaderModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.SlotsLiveLoaderModel
import com.fenlabex.network.model.response.casino.CasinoCategory
import com.fenlabex.network.model.response.casino.CasinoGame

class CasinoController(

    private val errorModel: PlaceHolderModel,
    private val noInternetModel: PlaceHolderModel,
    private val context: Context,
    private val onCategoryClick: (CasinoCategory, String?) -> Unit,
    private val onGameClicked: (CasinoGame) -> Unit,
    val onSlotsClicked: () -> Unit,
    val onLiveClicked: () -> Unit

) : CasinoBaseController() {

    var categories: List<CasinoCategory> = emptyList()

    /**
     * Clears both error flags first; their setters only rebuild when set to true, so this path
     * requests exactly one build.
     */
    var loading: Boolean = false
        set(value) {
            error = false
            networkError = false
            field = value
            requestModelBuild()
        }

    /**
     * Setting false does not rebuild; the cleared state only shows on the next requested build.
     */
    var error: Boolean = false
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }

    var networkError: Boolean = false
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        val localBottomMargin = currentBottomPadding

        when {
            networkError -> buildError(noInternetModel)
            error -> buildError(errorModel)
            // The skeleton follows the same section order as the content branch, so items sit in
            // the same places when loading ends.
            loading -> {
                SlotsLiveLoaderModel()
                    .id(SLOTS_LIVE_KEY)
                    .addTo(this)

                buildHeaderLoading(POPULAR_HEADER_LOADER_KEY)
                buildGameCarouselLoading(POPULAR_LOADER_KEY, 16)

                buildHeaderLoading(CHIP_HEADER_LOADER_KEY)
                buildChipGroupLoading()

                buildHeaderLoading(FIRST_GAMES_HEADER_LOADER_KEY)
                buildGameCarouselLoading(FIRST_GAMES_LOADER_KEY)
            }
            else -> {

                SlotLiveModel(onSlotsClicked, onLiveClicked)
                    .id(SLOTS_LIVE_KEY)
                    .addTo(this)

                // Only the first category whose devId is "popular" is used; if none exists or it
                // has no games, the popular header and carousel are skipped.
                val popularCategory = categories.find { it.devId == "popular" }
                popularCategory?.games?.takeIf { it.isNotEmpty() }?.let { games ->
                    buildHeader(R.string.popular, {
                        // The click passes a new category holding only the popular id and the
                        // localized title, plus the devId, rather than the original object.
                        onCategoryClick(
                            CasinoCategory(
                                popularCategory.id, context.getString(R.string.popular)
                            ), popularCategory.devId
                        )
                    }, POPULAR_HEADER_KEY)
                    buildGameCarousel(games, POPULAR_KEY, onGameClicked)
                }

                // The chip group appears whenever any category exists, even if every category has
                // no games.
                if (categories.isNotEmpty()) {
                    buildHeader(R.string.topCategories, null, CATEGORIES_HEADER_KEY)
                    buildChipGroup()
                }

                // Each non-popular category with games gets a header and carousel keyed by its
                // name, e.g. a category named "Slots" gives ids "Slots header" and "Slots".
                categories.forEach { category ->
                    category.games.takeIf { it.isNotEmpty() }?.let { games ->
                        if (category.devId != "popular") {
                            buildHeader(category.name, {
                                onCategoryClick(category, null)
                            }, "${category.name} header")
                            buildGameCarousel(
                                games, category.name, onGameClicked
                            )
                        }
                    }
                }

                // A margin item is added only when coupon visibility set a non-zero padding; it
                // uses the value captured at the start of this build.
                if (currentBottomPadding != 0) {
                    add(UniversalMarginViewItemModel_().apply {
                        id("bottom_margin")
                        paddingWithDp(localBottomMargin)
                    })
                }
                buildSpaceModel()
            }
        }
    }

    /**
     * The chip group receives the full category list, including categories without games.
     */
    private fun buildChipGroup() = ChipGroupModel(context, categories, onCategoryClick)
        .id(CHIP_GROUP_KEY)
        .addTo(this)

    private fun buildChipGroupLoading() = ChipGroupLoaderModel()
        .id(CHIP_GROUP_KEY)
        .addTo(this)
}
