/*
 * Shows a paged list of casino games filtered by category, search text, provider, casino type and
 * dev id, and lets the user open a game. onCreate reads the filters from the arguments and
 * registers observers with the fragment as owner; onViewCreated builds the action bar, the search
 * and provider panel and the game controller, then requests games. startLoading passes the current
 * filters to viewModel.loadGames, and the results return through the games LiveData into
 * gamesEpoxyController. Error and network flows only set flags on the controller. Provider and
 * search cancellation either reload the list or leave the screen when no filter remains.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.utils.onScrollListener
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers.CategoryController
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoryViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.databinding.FragmentCasinoCategoryBinding
import com.fenlabex.core.extensions.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CategoryFragment : BaseFragment(R.layout.fragment_casino_category) {

    private val binding by viewBinding(FragmentCasinoCategoryBinding::bind)

    private val viewModel by viewModel<CasinoCategoryViewModel>()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the activity and holds the
     * provider and category state that other casino screens also read.
     */
    private val sharedCasinoModel by sharedViewModel<CasinoSharedViewModel>()

    private var categoryId: Long? = null
    private var searchString: String = ""
    private var chosenType: String? = null
    private var devId: String? = null

    /**
     * Koin's inject is lazy, so the nav host lookup runs on first use and needs the fragment to be
     * attached to its activity by then.
     */
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment))
    }

    /**
     * Set from the arguments and cleared in onViewCreated, so it only takes effect the first time
     * the view is built.
     */
    private var asSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(this)
        // Bundle.getLong returns 0L for a missing key, so categoryId is 0 rather than null
        // whenever arguments exist without a category; the 0L checks below depend on this.
        categoryId = arguments?.getLong("category id")
        searchString = arguments?.getString("search value") ?: ""
        chosenType = arguments?.getString("casino type")
        // The arguments are nullable, so comparing with true turns a missing bundle into false.
        asSearch = arguments?.getBoolean("as search") == true
        devId = arguments?.getString("dev id")
        sharedCasinoModel.requireProviderLossDueToBackFromCategory = true
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomBarVisibility(false)
        initializeActionBar()
        initializeProvidersAndSearch()
        setUpRecyclerView()
        // On the first view of a search-mode screen no load is requested; the search field is
        // focused instead. When the view is built again, asSearch is false and the list reloads.
        if (!asSearch)
            startLoading(true)
        asSearch = false
        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is dismissed.
        binding.epoxyGames.setOnTouchListener { _, _ ->
            finishSearching()
            false
        }
        binding.epoxyGames.onScrollListener { finishSearching() }
    }

    private fun finishSearching() {
        hideKeyboard()
        binding.searchProvidersModel.search.clearFocus()
    }

    private var searchJob: Job? = null

    private fun initializeProvidersAndSearch() {
        binding.searchProvidersModel.init(
            onProvidersClick = {
                navigationUtil.navigateToCasinoProvidersFragment(chosenType)
            },
            onCancelProviderClick = {
                sharedCasinoModel.updateProvider(null, "Type Slots")
                if (!searchString.isNotEmpty()) {
                    if (categoryId == 0L && devId == null) {
                        sharedCasinoModel.categoryOpenedType = null
                        navigationUtil.popBackStack()
                        return@init
                    }
                }
                startLoading(true)
            },
            onCancelSearchClick = {
                searchString = ""
                if (sharedCasinoModel.provider == null) {
                    // Same exit rule as for the provider: once the search is cleared, a screen
                    // with no provider, category or dev id pops back.
                    if (categoryId == 0L && devId == null) {
                        sharedCasinoModel.categoryOpenedType = null
                        navigationUtil.popBackStack()
                        return@init
                    }
                }
                hideKeyboard()
                startLoading(true)
            },
            onSearchDone = { hideKeyboard() },
            onRequestFocus = { requestKeyboard(it) },
            provider = sharedCasinoModel.provider,
            onTextChanged = { text ->
                gamesEpoxyController.loading = true
                searchJob?.cancel()
                // Wait for the user to stop typing before searching
                searchJob = lifecycle.coroutineScope.launch {
                    // Each keystroke cancels the previous job, so only text left unchanged for
                    // 1000 ms starts a search; typing "abc" quickly gives one request for "abc".
                    // Empty text with no provider shows the empty state instead of loading.
                    delay(1000)
                    if (text.isEmpty() && sharedCasinoModel.provider == null)
                        gamesEpoxyController.none = true
                    else {
                        searchString = text
                        startLoading(true)
                    }
                }
            },
            fastBetShow = { state ->
                (requireActivity() as? HomeActivity)?.showFastBet(state)
            }
        )
        // Restores the search text passed in the arguments and shows the clear cross with it.
        if (searchString.isNotEmpty()) {
            binding.searchProvidersModel.search.setText(searchString)
            binding.searchProvidersModel.searchCross.visibility = View.VISIBLE
        }
        binding.searchProvidersModel.setOnClickListener {
            binding.searchProvidersModel.search.requestFocus()
            showKeyboard(binding.searchProvidersModel.search)
        }
        // performClick runs the listener above, which focuses the field and opens the keyboard.
        if (asSearch)
            binding.searchProvidersModel.performClick()
    }

    private fun requestKeyboard(view: View) {
        // The 100 ms delay lets the view take focus before the keyboard is shown; this scope is
        // tied to the view lifecycle.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(100)
            showKeyboard(view)
            (requireActivity() as? HomeActivity)?.navigationAllowsFastBet = true
        }
    }

    private fun initializeActionBar() {
        val categoryTitle = arguments?.getString("title") ?: ""
        binding.actionBar.init(
            title = categoryTitle,
            onBackClicked = {
                navigationUtil.popBackStack()
            },
            onBalanceClicked = {
                openCashOut()
            },
            statusBarHeight = getStatusBarHeight()
        )
        // Shows the current balance at once; the observer in observe handles later changes.
        binding.actionBar.updateBalance(viewModel.userBalanceLiveData.value)
    }

    /**
     * Without reload, a non-empty cached list is handed to the controller again; the retry actions
     * use this path. Any request that does reach loadGames always passes reload = true.
     */
    private fun startLoading(reload: Boolean = false) {
        val gameList = viewModel.games.value
        if (gameList.isNullOrEmpty() || reload) {
            gamesEpoxyController.loading = true
            viewModel.loadGames(
                categoryId = categoryId,
                providerId = sharedCasinoModel.provider?.id,
                reload = true,
                searchString = searchString,
                casinoType = chosenType,
                devId = devId
            )
        } else {
            gamesEpoxyController.games = gameList
        }
    }

    private lateinit var gamesEpoxyController: CategoryController

    private fun setUpRecyclerView() {
        // The trailing lambda handles game clicks. A disable status code of 2 or 4 opens the ban
        // dialog with that code, and any other value opens the game.
        gamesEpoxyController = CategoryController(
            errorModel = PlaceHolderModel(PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER, actionText = R.string.tryAgain, action = { startLoading() }),
            emptyModel = PlaceHolderModel(PlaceHoldersUIData.CASINO_EMPTY_CATEGORY_PLACEHOLDER),
            noInternetModel = PlaceHolderModel(PlaceHoldersUIData.NO_INTERNET_PLACEHOLDER, actionText = R.string.tryAgain, action = { startLoading() }),
        ) {
            when (viewModel.disableStatusCodeLiveData.value) {
                2 -> openBanDialog(2)
                4 -> openBanDialog(4)
                else -> openGame(it)
            }
        }
        binding.epoxyGames.setController(gamesEpoxyController)
        binding.epoxyGames.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false only at the bottom, and dy > 0 limits this
                    // to downward scrolls, so the next page loads once per scroll to the end,
                    // gated by isClickAllowed.
                    if (!recyclerView.canScrollVertically(1) && dy > 0 && isClickAllowed()) {
                        viewModel.loadNextPage()
                    }
                }
            }
        )
    }

    /**
     * Called from onCreate, before gamesEpoxyController and the binding exist. LiveData delivers
     * values only once the owner is started, which comes after onViewCreated has set them up.
     */
    private fun observe(lifecycleOwner: LifecycleOwner) {
        viewModel.games.observe(lifecycleOwner) { games ->
            gamesEpoxyController.games = games ?: return@observe
        }
        viewModel.userBalanceLiveData.observe(lifecycleOwner) { balance ->
            binding.actionBar.updateBalance(balance)
        }
        // The message content is unused; any emission switches the controller to its error
        // placeholder.
        viewModel.errorMessageFlow
            .onEach { gamesEpoxyController.error = true }
            .repeatOnLifecycle(lifecycleOwner)
        // Only DEACTIVATED sets networkError; other states leave the flag as it is, and a later
        // load has to clear it.
        viewModel.getNetworkStateFlow()
            .onEach { if (it == NetworkManager.NetworkState.DEACTIVATED) gamesEpoxyController.networkError = true }
            .repeatOnLifecycle(lifecycleOwner)
    }
}
