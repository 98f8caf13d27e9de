/*
 * Shows a list of leagues passed in through the fragment arguments and reacts to taps on them.
 * When the view is built, the argument list is sent to PreMatchLeaguesViewModel as a
 * LeaguesReceived event. The Compose content then renders the view model's state as a
 * status-bar-height strip, a top bar with back button, title and loading spinner, and a lazy list
 * of LeagueItem rows. A tap goes back to the view model as LeagueClicked, and navigation
 * directions emitted on its effects are handed to the NavController.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments.leagues.pre_match

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import fq.CollectEffects
import fq.TopBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rg.BaseComposeFragment
import rn.LeagueClicked
import rn.LeagueItem
import rn.LeaguesReceived
import rn.PreMatchLeaguesViewModel
import xr.ScreenBackground
import zb.getStatusBarHeight
import zb.statusBarColor

class PreMatchLeaguesFragment : BaseComposeFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read lazily from the arguments on first use; with no arguments or no "leagues" entry this is
     * null, and the event sent when the view is built falls back to an empty list.
     */
    private val leagues by lazy { arguments?.getParcelableArrayList<Parcelable>("leagues") }
    private val header by lazy { arguments?.getString("header") }
    private val pageState by lazy { arguments?.getString("pageState") }
    private val analytics by inject<StringsFactory> { parametersOf(pageState) }
    /**
     * Resolved on first use, so the lookup runs once the fragment already sits inside a navigation
     * host rather than at construction.
     */
    private val navigator by lazy { findNavController() }
    /**
     * Falls back to 0 both when there are no arguments and when the key is missing.
     */
    private val sportsCategory by lazy { arguments?.getInt("sportsCategory", DEFAULT_VALUE) ?: DEFAULT_VALUE }
    private val viewModel by viewModel<PreMatchLeaguesViewModel>()

    override fun G(inflater: LayoutInflater, container: ViewGroup?): View {
        // Sent every time a view is built, so the view model receives the argument list again
        // after each view recreation.
        viewModel.sendEvent(LeaguesReceived(this@PreMatchLeaguesFragment.leagues ?: emptyList()))
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view rather than when the view leaves a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Content() }
        }
    }

    @Composable
    fun Content() {
        val state = viewModel.state.value
        // Height of the system status bar, measured once
        val statusBarHeight = remember { Dp(getStatusBarHeight(g0())) }
        val onLeagueClick: (Parcelable) -> Unit = { league ->
            viewModel.sendEvent(LeagueClicked(league))
        }

        // Each effect from the view model is treated as navigation directions and passed straight
        // to the NavController.
        CollectEffects(viewModel.effects) { directions ->
            navigator.navigate(directions)
        }

        Column(
            modifier = Modifier.background(ScreenBackground, RectangleShape)
        ) {
            // Paints the area under the system status bar in the status bar colour, since the
            // column itself adds no top inset.
            Spacer(
                modifier = Modifier
                    .height(statusBarHeight)
                    .fillMaxWidth()
                    .background(statusBarColor(l0.r_2.a.current), RectangleShape)
            )

            TopBar(
                navigationIcon = {
                    IconButton(onClick = { navigator.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                title = {
                    Text(text = header.orEmpty())
                },
                actions = {
                    if (state.isLoading) {
                        // The spinner appears in the top bar's action slot only while the state
                        // reports loading.
                        CircularProgressIndicator()
                    }
                }
            )

            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize()
            ) {
                // Rows are keyed by position, and each row's click forwards its own league to the
                // view model as LeagueClicked.
                items(state.leagues) { league ->
                    LeagueItem(league = league, onClick = { onLeagueClick(league) })
                }
            }
        }
    }
}
