/*
 * Shows the user's favourites as a Compose screen inside the fragment's view. It stacks a
 * status-bar spacer, a top bar with state-driven actions and an Events/Leagues tab row. Below them
 * a pull-to-refresh area shows events or leagues according to state.selectedTab. FavouritesActions
 * wraps the view model, so tab changes and refreshes go through it, while view-model events appear
 * as messages. initialLoad runs once when the screen is first composed.
 */
package com.fenlabex.bet20.architecture.features.favourties.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import base.BaseFragment
import com.tonybet.R
import components.AppTopBar
import components.CollectEvents
import favouriteevents.FavouriteEvents
import favouriteleagues.FavouriteLeagues
import favourites.FavouritesActions
import favourites.FavouritesFragmentInitializer
import favourites.FavouritesViewModel
import favourites.TopBarActions
import injection.DependencyInitializer
import org.koin.androidx.compose.koinViewModel
import tabs.Tabs
import theme.ScreenBackground
import utils.pxToDp
import utils.statusBarColor

class FavouritesFragment : BaseFragment() {

    private val viewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyInitializer(this, FavouritesFragmentInitializer(this, 2), 20)
    )

    @OptIn(ExperimentalMaterialApi::class)
    @Composable fun FavouritesScreen(vm: FavouritesViewModel = koinViewModel()) {
        val state = vm.state.value
        // Remembered so the pixel-to-dp conversion runs once, not on every recomposition.
        val statusBarHeightDp = remember { statusBarHeight().pxToDp() }
        val actions = FavouritesActions(vm)

        LaunchedEffect(Unit) {
            vm.initialLoad()
        }

        // Each event from the view model is shown through the fragment's showMessage.
        CollectEvents(vm.events) { t -> showMessage(t) }

        Column(modifier = Modifier.background(ScreenBackground)) {
            // An empty box as tall as the status bar, painted in the status-bar colour, so the top
            // bar sits below the system bar.
            Box(
                modifier = Modifier
                    .height(statusBarHeightDp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.statusBarColor)
            )
            AppTopBar(
                title = { Text(text = getString(R.string.favourites)) },
                navigationIcon = {
                    Icon(painter = painterResource(R.drawable.ic_favourites), contentDescription = null)
                },
                actions = { TopBarActions(state) }
            )

            // Saveable, so the highlighted tab index survives configuration changes; 0 is Events
            // and 1 is Leagues, matching the order of the titles below.
            val tabState = rememberSaveable { mutableIntStateOf(0) }
            Tabs(
                listOf(
                    getString(R.string.events),
                    getString(R.string.leagues),
                ),
                tabState.intValue,
                { index ->
                    tabState.intValue = index
                    // The highlight follows tabState at once, but the content switches on
                    // state.selectedTab, so tapping index 1 shows leagues only once the view
                    // model's state reports 1.
                    actions.onTabSelected(index)
                }
            )
            // With refreshing fixed at false, a pull only calls actions.onRefresh and the
            // indicator never holds a refreshing state.
            val refreshState = rememberPullRefreshState(refreshing = false, onRefresh = { actions.onRefresh() })
            Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
                // Any selectedTab other than 0 or 1 renders no content.
                when (state.selectedTab) {
                    0 -> FavouriteEvents(state, actions)
                    1 -> FavouriteLeagues(state, actions)
                    else -> {}
                }
                PullRefreshIndicator(
                    refreshing = false,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the lifecycle owner of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { FavouritesScreen() }
        }
}
