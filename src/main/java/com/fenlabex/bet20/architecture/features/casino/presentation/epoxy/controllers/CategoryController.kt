/*
 * Epoxy controller for a grid of small casino game tiles, with placeholder states for errors, lost
 * connection, loading and empty results. Each state flag is a property whose setter updates the
 * other flags and requests a rebuild. buildModels then reads the flags in a fixed order and draws
 * only the first one that applies.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.SmallGameModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.SmallLoaderModelModel_
import com.fenlabex.network.model.response.casino.CasinoGame

class CategoryController(
    private val errorModel: PlaceHolderModel,
    private val emptyModel: PlaceHolderModel,
    private val noInternetModel: PlaceHolderModel,
    private val onClicked: (CasinoGame) -> Unit,
) : CasinoBaseController() {

    /**
     * A new list ends every other state, so the games or the empty placeholder always show after
     * this. The flags are cleared before the rebuild request so they are already false when it
     * runs.
     */
    var games = listOf<CasinoGame>()
        set(value) {
            field = value
            error = false
            networkError = false
            loading = false
            none = false
            requestModelBuild()
        }

    /**
     * Clearing loading does not rebuild; a later setter such as games is expected to trigger the
     * rebuild.
     */
    var loading = false
        set(value) {
            error = false
            field = value
            if (value) {
                none = false
                requestModelBuild()
            }
        }

    var error = false
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }

    var networkError = false
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }


    /**
     * The none state means nothing is drawn at all, so the other three flags are cleared.
     */
    var none = false
        set(value) {
            field = value
            if (value) {
                error = false
                networkError = false
                loading = false
                requestModelBuild()
            }
        }

    /**
     * The order sets precedence: with networkError and error both true, only noInternetModel is
     * shown.
     */
    override fun buildModels() {
        if (networkError) {
            buildError(noInternetModel)
            return
        }

        if (error) {
            buildError(errorModel)
            return
        }

        if (loading) {
            add(SmallLoaderModelModel_().id(*emptyArray<Number>()))
            return
        }

        if (none) return

        // An empty list draws emptyModel. It does not draw an empty grid.
        if (games.isEmpty()) {
            buildError(emptyModel)
        } else {
            games.forEach {
                SmallGameModel(it, onClicked).id(it.id).addTo(this)
            }
        }
    }
}
