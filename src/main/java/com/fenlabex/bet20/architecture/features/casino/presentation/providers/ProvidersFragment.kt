/*
 * Hosts the casino providers screen in a ComposeView. It resolves a category from the query
 * string, asks ProvidersViewModel once for that category's initial load, and forwards view-model
 * events to its delegate. It then renders ProvidersContent with the current state, a
 * provider-click callback bound to the category, and the status-bar height in dp.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import casino.CasinoCategory
import components.CollectEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import providerlist.ProvidersContent
import providerlist.ProvidersDependencyInitializer
import providerlist.ProvidersFragmentInitializer
import providerlist.ProvidersViewModel
import utils.pxToDp

class ProvidersFragment : BaseFragment() {

    private val viewModel: ProvidersViewModel by viewModel()
    /**
     * Lazy, so the value is only produced the first time ProvidersScreen reads it during
     * composition.
     */
    private val query: String by lazy(ProvidersFragmentInitializer(this, 0))
    private val filterState by lazy(ProvidersFragmentInitializer(this, 2))
    private val injectedViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ProvidersDependencyInitializer(this, null, ProvidersFragmentInitializer(this, 1), 1)
    )

    @Composable fun ProvidersScreen() {
        // Falls back to ALL when no category key matches the query
        val category = CasinoCategory.entries.firstOrNull { it.key.equals(query, ignoreCase = true) }
            ?: CasinoCategory.ALL
        // Keyed on Unit, so initialLoad runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.initialLoad(category)
        }

        CollectEvents(viewModel.events) { t -> viewModel.delegate.onMessage(t) }
        ProvidersContent(
            viewModel.state.value,
            { provider -> viewModel.onProviderClick(provider, category) },
            category,
            statusBarHeight().pxToDp(),
        )
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) = ComposeView(requireActivity()).apply {
        setContent { ProvidersScreen() }
    }
}
