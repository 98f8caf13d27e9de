/*
 * Shows the user's bets as a paged Compose list with a filter bar and pull-to-refresh. Listener
 * callbacks turn UI actions into MyBetsContract events for MyBetsComposeViewModel, and the view
 * model answers with one-shot effects that the collector in onCreateView turns into navigation,
 * the filter dialog or snackbars. The composable content reads the view model's state and the
 * activity-shared HomeViewModel's coupon, which sets the list's bottom padding. The Koin scope is
 * looked up by a fixed id when the fragment is built and closed in onDestroy.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toDp
import com.fenlabex.bet20.architecture.core.di.ScopeNameConst
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.market.marketUtils.getRightValue
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.core_ui.presentation.components.list.ListPlaceholderView
import com.fenlabex.core_ui.presentation.components.list.PagingLazyColumn
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.network.model.response.events.Event
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Implements KoinScopeComponent by exposing the scope below, which is opened when the fragment is
 * built and closed in onDestroy.
 */
class MyBetsFragment : BaseFragment(), KoinScopeComponent {
    /**
     * The ARG_ keys are public for other classes to use. FILTER_MY_BETS_DIALOG is the tag under
     * which showDialog adds the filter dialog to childFragmentManager.
     */
    companion object {
        const val ARG_BET_ID = "betId"
        const val ARG_MY_BET_POSITION = "myBetPosition"
        const val ARG_MULTIBET_DATA = "multibetData"
        const val ARG_COUNT_OF_BETS = "countOfBets"
        private const val FILTER_MY_BETS_DIALOG = "FilterMyBetsDialog"
    }

    /**
     * Only calls the default behaviour. This fragment closes its scope directly in onDestroy.
     */
    @Deprecated("not used internaly anymore")
    override fun closeScope() {
        super.closeScope()
    }

    // Reuses the shared my-bets cache scope if it is already open
    override val scope: Scope = EnvironmentControl.getKoin()
        .getOrCreateScope<MyBetsFragment>(ScopeNameConst.MY_BETS_DATA_CACHE_SCOPE.scopeId)

    /**
     * Holds the most recently created filter dialog. Each showDialog call replaces it with a new
     * instance.
     */
    private var dialog: MyBetsFilterDialog? = null

    internal val viewModel by viewModel<MyBetsComposeViewModel>()
    /**
     * sharedViewModel resolves the HomeViewModel of the host activity, so this fragment sees the
     * same coupon data as the other fragments in that activity.
     */
    private val homeModel by sharedViewModel<HomeViewModel>()
    internal val amplitudeUtils by inject<AmplitudeUtils>()
    /**
     * The injection is lazy, so requireParentFragment runs on first use. From then on, this
     * fragment must be nested in a parent fragment, or the call throws IllegalStateException.
     */
    internal val navigationUtil: NavigationUtil by inject {
        parametersOf(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The collector is tied to the view's lifecycleScope. It keeps handling effects until
        // this view is destroyed, and a recreated view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each effect value is handled by exactly one branch. Navigation here goes through
            // navigationUtil or the fragment helpers below.
            viewModel.effect.collect { effect ->
                when (effect) {
                    MyBetsContract.Effect.NavigateToDeposit -> {
                        openCashOut()
                    }
                    is MyBetsContract.Effect.ShowFilterDialog -> {
                        showDialog(effect.currentBetStatus)
                    }
                    is MyBetsContract.Effect.NavigateToFullEvent -> {
                        openFullEvent(effect.event)
                    }
                    is MyBetsContract.Effect.NavigateToFullLeague -> {
                        amplitudeUtils.fullLeagueOpened()
                        navigationUtil.navigateToFullLeagueFragment(effect.outrightId)
                    }
                    is MyBetsContract.Effect.NavigateToMultiBetDetail -> {
                        navigationUtil.navigateToMultibetFragment(effect.multiBetsData)
                    }
                    is MyBetsContract.Effect.NavigateToStatistic -> {
                        openStatistics(effect.vendorId, effect.lang)
                    }
                    is MyBetsContract.Effect.ShowCashOutResult -> {
                        // Successful shows the success snack only when isSuccessful is true; with
                        // false, it reaches the error snack with the default empty message. An
                        // Error with a blank message, such as "  ", shows the wrongData1 string
                        // instead. Any other subtype is ignored.
                        when(val cashOutResult = effect.cashOutResult) {
                            is CashoutResult.Successful -> {
                                showCustomSnackBar(isSuccessful = cashOutResult.isSuccessful)
                            }
                            is CashoutResult.Error -> {
                                showCustomSnackBar(
                                    cashOutResult.message.ifBlank {
                                        getString(R.string.wrongData1)
                                    }
                                )
                            }
                            else -> Unit
                        }
                    }
                    is MyBetsContract.Effect.ShowBetShareDialog -> {
                        // Packs the bet id and its single-or-multi flag into a MyBets share config
                        // for the share dialog.
                        navigationUtil.navigationBetShareDialog(
                            BetShareConfig.MyBets(
                                betId = effect.betId,
                                isSingleBet = effect.isSingleBet
                            )
                        )
                    }
                }
            }
        }

        // Holds no state. Every callback only forwards a matching event to the view model, so all
        // decisions about filters, cash-outs and navigation are made there.
        val listener = object : MyBetsContract.Listener {
            override fun onFilterClicked() {
                viewModel.setEvent(MyBetsContract.Event.FilterClicked)
            }

            override fun onFilterSelected(betStatus: Int) {
                viewModel.setEvent(MyBetsContract.Event.OnFilterSelected(betStatus))
            }

            override fun onDepositClicked() {
                viewModel.setEvent(MyBetsContract.Event.DepositClicked)
            }

            override fun onBetClicked(
                bet: MyBetViewState,
                position: Int
            ) {
                viewModel.setEvent(MyBetsContract.Event.OnBetClicked(bet, position))
            }

            override fun onBetShareClicked(
                bet: MyBetViewState
            ) {
                viewModel.setEvent(MyBetsContract.Event.OnBetShareClicked(bet))
            }

            override fun onCashOutSwiped(bet: MyBetViewState) {
                viewModel.setEvent(MyBetsContract.Event.OnCashOutSwiped(bet))
            }

            override fun onRefresh() {
                viewModel.setEvent(MyBetsContract.Event.Refresh)
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // matches the fragment's view lifecycle rather than the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The state is read inside setContent, so the content receives it when it
                // composes.
                val state = viewModel.viewState.value
                SoftLabTheme {
                    MyBetsFragmentContent(state, listener)
                }
            }
        }
    }

    /**
     * Uses a default State and no listener, so every callback call through listener?. does
     * nothing.
     */
    @Preview(showSystemUi = true)
    @Composable
    fun MyBetsFragmentPreview() {
        SoftLabTheme {
            MyBetsFragmentContent(state = MyBetsContract.State())
        }
    }

    @Composable
    fun MyBetsFragmentContent(
        state: MyBetsContract.State,
        listener: MyBetsContract.Listener? = null
    ) {
        // getStatusBarHeight is converted with toDp and wrapped as dp to pad the content below the
        // status bar.
        val statusBarPadding = getStatusBarHeight().toDp().dp
        // Turns the paging data in state.myBets into LazyPagingItems that the list below reads
        // item by item.
        val myBetsPagingItems = state.myBets.collectAsLazyPagingItems()
        val betData = homeModel.couponLiveData.observeAsState().value
        // True only when the coupon exists and holds at least one bet. A null coupon or an empty
        // bets list gives false.
        val couponIsVisible = !betData?.bets.isNullOrEmpty()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyBetsActionBar(
                state = state,
                listener = listener
            )

            // The swipe indicator follows state.isRefreshing. A pull only sends Refresh through
            // the listener, and the indicator stops when the view model clears the flag.
            val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = { listener?.onRefresh() },
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // PagingLazyColumn gets two placeholders. The empty one offers navigation to
                    // the live screen, and the error one offers the same Refresh as a pull.
                    PagingLazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .background(MaterialTheme.colors.background)
                            .fillMaxWidth(),
                        items = myBetsPagingItems,
                        emptyViewInfo = ListPlaceholderView(
                            placeholderAnimationRawFile = R.raw.my_bets_empty_anim,
                            title = stringResource(R.string.itsStillEmpty),
                            subTitle = stringResource(R.string.hereWillBeStored),
                            buttonText = stringResource(R.string.gotoLive),
                            buttonClickListener = { navigationUtil.navigateToLiveFragment() }
                        ),
                        errorViewInfo = ListPlaceholderView(
                            placeholderAnimationRawFile = R.raw.no_data_anim,
                            title = stringResource(R.string.wrongData1),
                            subTitle = stringResource(R.string.wrongData2),
                            buttonText = stringResource(R.string.tryAgain),
                            buttonClickListener = { listener?.onRefresh() }
                        )
                    ) {
                        // With zero items, no rows are emitted here, so the placeholders above
                        // decide what is shown.
                        if (myBetsPagingItems.itemCount > 0) {
                            itemsIndexed(myBetsPagingItems) { index, bet ->
                                if (index == 0)
                                    Spacer(modifier = Modifier.height(16.dp))

                                // A null entry, which is a paging placeholder not yet loaded,
                                // draws nothing, not even its 8dp trailing gap.
                                bet?.let {
                                    MyBetItem(
                                        bet = it,
                                        position = index,
                                        state = state,
                                        listener = listener
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                }

                                // This check is true only for the last loaded index. For example,
                                // with 5 items it fires at index 4, where the bottom gap is
                                // extraPaddingWithCoupon when the coupon has bets and 16dp
                                // otherwise.
                                if (myBetsPagingItems.itemCount == index + 1) {
                                    Spacer(
                                        modifier = Modifier.height(
                                            if (couponIsVisible) Dimensions.extraPaddingWithCoupon
                                            else 16.dp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the same Refresh event as pull-to-refresh.
     */
    fun scrollToTopAndRefresh() {
        viewModel.setEvent(MyBetsContract.Event.Refresh)
    }

    /**
     * Logs the opening first, then passes true and the event id to the full-event navigation.
     */
    internal fun openFullEvent(event: Event) {
        amplitudeUtils.fullEventOpened()
        navigationUtil.navigateToFullEventFragment(true, event.id)
    }

    /**
     * A successful result always shows the fixed successfulCashout text and ignores message.
     * Otherwise a null message becomes an empty string before showing the error snack.
     */
    private fun showCustomSnackBar(
        message: String? = "",
        isSuccessful: Boolean = false
    ) {
        if (isSuccessful) showSuccessBalloonSnack(R.string.successfulCashout)
        else showErrorBalloonSnack(message ?: "")
    }

    /**
     * The vendor id is first mapped with getRightValue, and the URL is the environment's resultUrl
     * followed by lang, "/match/" and that id. For example, lang "en" and mapped id 42 give
     * resultUrl + "en/match/42".
     */
    internal fun openStatistics(vendorEventId: String, lang: String) {
        val eventId = getRightValue(vendorEventId)
        val url = "${EnvironmentControl.currentEnvironment.resultUrl}$lang/match/$eventId"
        navigationUtil.openWebView(url, getString(R.string.results))
    }

    /**
     * Behaves the same as choosing a filter in the UI: it sends OnFilterSelected with the given
     * status.
     */
    fun loadBets(status: Int) {
        viewModel.setEvent(MyBetsContract.Event.OnFilterSelected(status))
    }

    /**
     * The current status is passed under the "myBetsStatus" key. Each call builds a new dialog, so
     * two calls add two dialogs with the same tag.
     */
    internal fun showDialog(currentBetStatus: Int) {
        val bundle = Bundle().apply {
            putInt("myBetsStatus", currentBetStatus)
        }
        dialog = MyBetsFilterDialog().apply {
            arguments = bundle
        }
        dialog?.show(childFragmentManager, FILTER_MY_BETS_DIALOG)
    }

    /**
     * Closing ends the scope for every holder of that scope id. The next MyBetsFragment instance
     * gets a fresh scope through getOrCreateScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }
}
