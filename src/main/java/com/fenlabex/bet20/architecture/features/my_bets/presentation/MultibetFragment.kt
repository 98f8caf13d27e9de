/*
 * Builds the multi-bet detail screen inside a ComposeView. The view model receives the
 * multibetData argument, and the UI reads its viewState and the flows inside it. Effects are
 * collected on the view lifecycle scope and handled by MultibetFragmentEffectCollector, which can
 * call the internal helpers here to open an event, show a snack or open statistics. The cash-out
 * swipe button appears only while a cash-out amount flow exists and the bet is pending; a swipe
 * passes on a copy of the data that carries the amount.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.market.marketUtils.getRightValue
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton
import com.fenlabex.core_ui.presentation.components.action_bar.ActionBar
import com.fenlabex.core_ui.presentation.components.action_bar.ActionBarIcon
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.network.model.response.events.Event
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Detail of one multi bet from My bets (destination navigationMultibet, argument multibetData):
 * its legs, the cash-out swipe and the way to each leg's event, league or statistics.
 */
class MultibetFragment : BaseFragment() {

    /**
     * Lazy, so the provider runs on first use in onCreateView, when the fragment is already
     * attached; its result is cast to MultiBetComposeViewModel.
     */
    internal val viewModel by lazy {
        MultibetFragmentViewModelProvider(this, null, { this }, null, null)() as MultiBetComposeViewModel
    }
    internal val amplitudeUtils by lazy(MultibetFragmentAmplitudeUtilsProvider(this, null, null))
    /**
     * Built with the parent fragment, so this fragment must be a child fragment by the time
     * navigation is first used.
     */
    internal val navigationUtil by lazy(
        MultibetFragmentNavigationUtilProvider(this, null) { parametersOf(requireParentFragment()) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // effects are not handled while there is no view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect(MultibetFragmentEffectCollector(this@MultibetFragment))
        }
        // Data is passed to the view model only when the argument is present; nothing else here
        // supplies it.
        arguments?.getParcelable<MultiBetContract.MultiBetsData>(MyBetsFragment.ARG_MULTIBET_DATA)
            ?.let { viewModel.receiveMultiBetsData(it) }

        val listener = MultibetFragmentListener(this)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.viewState.value
                SoftLabTheme {
                    // The provider returns a composable lambda, which is called right away inside
                    // the theme.
                    MultibetFragmentComposableContent(this@MultibetFragment, state, listener)()
                }
            }
        }
    }

    @Composable
    fun MultiBetFragmentContent(state: MultiBetContract.State, listener: MultiBetContract.Listener) {
        // Stays null until the flow first emits.
        val multiBetsData = state.multiBetsData.collectAsState(initial = null).value
        // A null flow means cash-out is not offered, and then the swipe button is not shown.
        val cashOutAmount = state.cashOutAmountFlow?.collectAsState()?.value
        Column(Modifier.fillMaxSize()) {
            ActionBar(
                leading = { ActionBarIcon(painterResource(R.drawable.ic_close), onClick = ActionBarBackClick(listener)) },
                title = { Text(text = stringResource(id = R.string.myBets)) }
            )
            // Until the data arrives, only the action bar is shown.
            if (multiBetsData == null) return@Column
            MultiBetHeader(state = multiBetsData, startPadding = 12.dp)
            // Both conditions are needed: an amount to offer, and a bet that is still pending.
            if (cashOutAmount != null && state.betStatus == MyBetStatus.PENDING) {
                AndroidView(
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    factory = { context ->
                        SwipeButton(context).also { button ->
                            button.setOnTouchListener(getSwipeButtonTouchListener(button) {
                                listener.onCashOutSwiped(multiBetsData.copy(cashOutAmount = cashOutAmount))
                            })
                        }
                    }
                )
            }
            // The legs come from a LazyListScope builder that is given the same data, listener and
            // state.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = MultibetFragmentLazyColumnContent(multiBetsData, listener, state)
            )
        }
    }

    /**
     * Records the analytics event first, then navigates to the event by its id.
     */
    internal fun openFullEvent(event: Event) {
        amplitudeUtils.fullEventOpened()
        navigationUtil.navigateToFullEventFragment(true, event.id)
    }

    internal fun showCustomSnackBar(
        message: String? = "",
        isSuccessful: Boolean = false
    ) {
        // On success the message is ignored and the fixed cash-out text is shown; on failure a
        // null message shows as an empty snack.
        if (isSuccessful) showSuccessBalloonSnack(R.string.successfulCashout)
        else showErrorBalloonSnack(message ?: "")
    }

    internal fun openStatistics(vendorEventId: String, lang: String) {
        // The vendor id is first reduced by getRightValue. The URL is then resultUrl, lang,
        // "/match/" and the id joined with no separator after resultUrl, so resultUrl must end
        // where a language segment can follow.
        val eventId = getRightValue(vendorEventId)
        val url = "${EnvironmentControl.currentEnvironment.resultUrl}$lang/match/$eventId"
        navigationUtil.openWebView(url, getString(R.string.results))
    }
}
