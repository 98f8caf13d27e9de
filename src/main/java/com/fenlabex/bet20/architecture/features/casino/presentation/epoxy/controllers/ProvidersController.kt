/*
 * Epoxy controller for the casino provider list, driven by the providers, loading and error
 * properties. buildModels shows the error placeholder first, then ten loader rows, or otherwise
 * one ProvidersModel per provider. A bottom spacer is added after the providers when padding is
 * set.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

import android.content.Context
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.ProvidersModel
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders.LoaderModel
import com.fenlabex.network.model.response.casino.CasinoProvider

class ProvidersController(
    private val context: Context,
    private val currentProvider: Int?,
    private val errorModel: PlaceHolderModel,
    private val onClicked: (CasinoProvider) -> Unit,
) : CasinoBaseController() {

    /**
     * Only loading is cleared here. If error is still true, the error placeholder keeps precedence
     * over the new list.
     */
    var providers = listOf<CasinoProvider>()
        set(value) {
            field = value
            loading = false
            requestModelBuild()
        }

    /**
     * error is reset before the new value is stored. Turning loading off does not rebuild by
     * itself.
     */
    var loading = false
        set(value) {
            error = false
            field = value
            if (value) requestModelBuild()
        }

    var error = false
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        // The padding is read once into a local, so the check and the spacer below use the same
        // value.
        val currentBottomPadding = this.currentBottomPadding

        if (error) {
            buildError(errorModel)
            return
        }

        if (loading) {
            buildLoading()
            return
        }

        providers.forEach {
            ProvidersModel(context, currentProvider, it, onClicked).id(it.id).addTo(this)
        }

        // A padding of zero adds no spacer model. The fixed "bottom_margin" id keeps the spacer
        // stable across rebuilds.
        if (currentBottomPadding != 0) {
            add(
                UniversalMarginViewItemModel_().id("bottom_margin")
                    .paddingWithDp(currentBottomPadding)
            )
        }
    }

    // Loader placeholders use a fixed id range so they don't clash with provider ids
    private fun buildLoading() {
        (11100..11109).forEach {
            // Ten loader rows are added, with ids 11100 through 11109.
            LoaderModel().id(it).addTo(this)
        }
    }
}
