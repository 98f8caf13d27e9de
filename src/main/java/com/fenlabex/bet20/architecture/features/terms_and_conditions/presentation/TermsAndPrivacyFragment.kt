/*
 * Shows the terms and privacy documents held by TermsAndPrivacyViewModel, one web page per
 * document in a horizontal pager. The F override asks the view model to load documents only while
 * its list is empty. The view built in G collects the view model's state and recomposes
 * TermsContent on every new value. When the number of documents is anything other than one, a tab
 * bar sits above the pager; tab taps scroll the pager and the pager's current page drives the
 * selected tab. With exactly one document the tabs are dropped and the pager starts at the top.
 */
package com.fenlabex.bet20.architecture.features.terms_and_conditions.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import rg.BaseComposeFragment
import xp.TermsActions
import xp.TermsAndPrivacyViewModel
import xp.TermsFragmentActions
import xp.TermsStateHolder
import xp.TermsUiState
import zb.getStatusBarHeight

class TermsAndPrivacyFragment : BaseComposeFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModel<TermsAndPrivacyViewModel>()
    private val termsState by inject<TermsStateHolder> {
        parametersOf(this)
    }

    override fun F(savedInstanceState: Bundle?) {
        super.F(savedInstanceState)

        // Loading runs only while the document list is empty, so a view model that already holds
        // documents is not asked to load again.
        if (viewModel.state.value.termAndPrivacy.isEmpty()) {
            viewModel.execute(viewModel, null) {
                viewModel.loadTerms()
            }
        }
    }

    override fun G(inflater: LayoutInflater, container: ViewGroup?): View {
        val actions = TermsFragmentActions(this)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState with no initial value works on a StateFlow and starts from its
                // current value; each emission recomposes the content with the new TermsUiState.
                TermsContent(state = viewModel.state.collectAsState().value, actions = actions)
            }
        }
    }

    @Composable
    fun TermsContent(state: TermsUiState, actions: TermsActions) {
        val termsCount = state.termAndPrivacy.size
        // Exactly one document hides the tab bar and the back action inside it; zero, two or more
        // documents keep it.
        val isSingleDocument = termsCount == 1
        val coroutineScope = rememberCoroutineScope()
        val pageCount = state.termAndPrivacy.size
        // The page count comes from the current state, so an empty document list gives a pager
        // with no pages.
        val pagerState = rememberPagerState(pageCount = { pageCount })
        // Height of the system status bar, measured once
        val statusBarHeight = remember { Dp(getStatusBarHeight(g0())) }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarHeight)
        ) {
            val (tabs, pager) = createRefs()

            if (!isSingleDocument) {
                // Tab taps animate the pager in a coroutine scoped to this composition, and the
                // selected tab follows pagerState.currentPage, so swipes and taps stay in sync.
                // For example, with 3 documents, tapping tab 2 scrolls from page 0 to page 2 and
                // the bar then marks index 2.
                TermsTabs(
                    modifier = Modifier.constrainAs(tabs) { top.linkTo(parent.top) },
                    selectedIndex = pagerState.currentPage,
                    count = termsCount,
                    onTabClick = { page ->
                        coroutineScope.launch { pagerState.animateScrollToPage(page) }
                    },
                    onBackClick = actions::onBackClick
                )
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.constrainAs(pager) {
                    // Without the tab bar the tabs reference is never placed, so the pager anchors
                    // to the parent top instead.
                    top.linkTo(if (isSingleDocument) parent.top else tabs.bottom)
                    bottom.linkTo(parent.bottom)
                    // Lets the pager's height stretch from its top anchor to the parent bottom
                    // instead of wrapping its content.
                    height = Dimension.fillToConstraints
                }
            ) { page ->
                WebPage(url = state.termAndPrivacy[page].url)
            }
        }
    }

    @Composable
    fun WebPage(modifier: Modifier = Modifier, url: String) {
        // The web view state is remembered per URL, so a document whose URL changes loads the new
        // address.
        val webViewState = rememberWebViewState(url)
        // The web view is made transparent when created, so whatever the layout draws behind it
        // shows through.
        WebView(
            state = webViewState,
            modifier = modifier,
            onCreated = { webView -> webView.setBackgroundColor(Color.TRANSPARENT) }
        )
    }
}
