/*
 * Builds the categories screen, showing an error placeholder, a loading skeleton, or a popular
 * games section followed by one row per category. It uses the same flag priority as the landing
 * controller: networkError, error, loading, then content. Assigning games, categories or
 * carouselKey does not rebuild, so callers set them before changing loading, whose setter requests
 * the build. Category rows pass the given click callback straight to each row model.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.CategoriesModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.LoaderModel
import com.fenlabex.network.model.response.casino.CasinoCategory
import com.fenlabex.network.model.response.casino.CasinoGame

class CategoriesController(

    private val errorModel: PlaceHolderModel,
    private val noInternetModel: PlaceHolderModel,
    private val onViewAllClick: () -> Unit,
    private val onCategoryClick: (String, Long) -> Unit,
    private val onGameClicked: (CasinoGame) -> Unit,

    ) : CasinoBaseController() {

    /**
     * Id given to the popular carousel in the content branch; callers set it before a build.
     */
    var carouselKey = ""

    var categories: List<CasinoCategory> = emptyList()

    var games: List<CasinoGame> = emptyList()

    /**
     * Resets both error flags without extra builds, since their setters only rebuild on true, then
     * requests one build.
     */
    var loading: Boolean = false
        set(value) {
            error = false
            networkError = false
            field = value
            requestModelBuild()
        }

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
        when {
            networkError -> buildError(noInternetModel)
            error -> buildError(errorModel)
            loading -> {
                buildHeaderLoading(HEADER_KEY)
                // The skeleton carousel uses its own literal id, not carouselKey, so it is treated
                // as a different item from the loaded carousel.
                buildGameCarouselLoading("Popular")
                buildCategoriesLoading()
            }
            else -> {
                if (games.isNotEmpty()) {
                    // The header is built without a top margin because it is the first item on
                    // this screen, and the carousel gets 16 dp bottom padding.
                    buildHeader(R.string.popular, onViewAllClick, HEADER_KEY, false)
                    buildGameCarousel(games, carouselKey, onGameClicked, 16)
                }

                buildCategories()
            }
        }
    }

    /**
     * The range is inclusive, giving seven loader rows with ids 11100 to 11106.
     */
    private fun buildCategoriesLoading() = (11100..11106).forEach {
        LoaderModel().id(it).addTo(this)
    }

    /**
     * Each row's id is the category id, so rows keep their identity across rebuilds.
     */
    private fun buildCategories() = categories.forEach {
        CategoriesModel(it, onCategoryClick).id(it.id).addTo(this)
    }
}
