/*
 * Shows the casino category list for either slot or live games and sends the user on to a category
 * screen, to search or to the provider list. onCreate reads the arguments, sets flags on the
 * activity-shared CasinoSharedViewModel and registers observers. onViewCreated then picks one of
 * three paths: pop back, jump straight to a category when a provider is already chosen, or build
 * the Epoxy controller and load. Load results and errors reach the controller only through the
 * observers, which skip their work until the controller exists. The shared model's
 * categoryOpenedType marker links openCategory to the next view creation.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.utils.NetworkUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers.CategoriesController
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoriesViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.databinding.FragmentCasinoCategoriesBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CategoriesFragment : BaseFragment(R.layout.fragment_casino_categories) {

    private val binding by viewBinding(FragmentCasinoCategoriesBinding::bind)

    private val viewModel: CasinoCategoriesViewModel by viewModel()

    private lateinit var categoriesEpoxyController: CategoriesController

    private val amplitudeUtils: AmplitudeUtils by inject()

    private val sharedCasinoModel: CasinoSharedViewModel by sharedViewModel()

    /**
     * Only "Type Slots" and "Type Casino" match the branches in updateWithType and the view-all
     * handler; any other value gets the slot title but matches neither branch.
     */
    private var chosenType: String = "Type Slots"

    /**
     * Resolved lazily on first use, so the fragment must already be attached inside a parent
     * fragment when navigation is first needed.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry from the "more" path logs the open event and clears any chosen provider, so the
        // list starts without a provider filter.
        if (arguments?.getBoolean("opened from more") == true) {
            amplitudeUtils.casinoOpened()
            sharedCasinoModel.provider = null
        }
        chosenType = arguments?.getString("casino type") ?: "Type Slots"
        title = getString(if (chosenType == "Type Casino") R.string.liveGames else R.string.slotGames)
        sharedCasinoModel.requireProviderLossDueToBackFromCategories = true
        // The fragment itself is the lifecycle owner here, not the view's, so observers are
        // registered before any view or controller exists; this is why each one checks that the
        // controller is initialized.
        observe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomBarVisibility(false)
        initialize()
        initializeActionBar()
        initializeProvidersAndSearch()
    }

    override fun onResume() {
        super.onResume()
        // Clears any search text each time the screen comes back to the foreground.
        binding.searchProvidersModel.search.setText("")
    }

    private fun initialize() {
        // One-shot flag: it is reset first and then the provider is dropped, so the reset happens
        // only once per request.
        if (sharedCasinoModel.requireProviderLossDueToBackFromCategory) {
            sharedCasinoModel.requireProviderLossDueToBackFromCategory = false
            sharedCasinoModel.provider = null
        }
        // A category opened with withResume leaves this marker behind; on the way back the view is
        // rebuilt, the marker is consumed here and this screen pops itself, so Back from that
        // category skips the list.
        if (sharedCasinoModel.categoryOpenedType == "Casino Category") {
            sharedCasinoModel.categoryOpenedType = null
            navigationUtil.popBackStack()
        } else {
            if (sharedCasinoModel.provider == null) {
                setUpRecyclerViews()
                startLoading()
            } else {
                // Passes withResume = false so no marker is set and returning from that category
                // does not pop this screen.
                openCategory(title = title, withResume = false)
            }
        }
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = title,
            onBackClicked = { navigationUtil.popBackStack() },
            onBalanceClicked = { openCashOut() },
            statusBarHeight = getStatusBarHeight()
        )
        // Shows the balance already held by the view model; later changes arrive through the
        // observer in observe.
        binding.actionBar.updateBalance(viewModel.userBalanceLiveData.value)
    }

    private fun initializeProvidersAndSearch() {
        // Search is disabled here: asking for focus instead hides the fast-bet panel and opens the
        // category screen in search mode.
        binding.searchProvidersModel.init(
            onProvidersClick = { navigationUtil.navigateToCasinoProvidersFragment(chosenType) },
            provider = sharedCasinoModel.provider,
            onRequestFocus = {
                (requireActivity() as? HomeActivity)?.showFastBet(false)
                openCategory(title = title, withResume = false, asSearch = true)
            },
            searchDisabled = true
        )
    }

    private fun startLoading() {
        binding.searchProvidersModel.startLoading()
        // Categories cached in the view model are reused; only an empty list triggers a request,
        // with the fade overlay shown and search disabled until a result arrives.
        if (viewModel.categories.isEmpty()) {
            binding.fadeBackgroundView.show()
            categoriesEpoxyController.loading = true
            binding.searchProvidersModel.isEnabled = false
            viewModel.loadCategories()
        }
        else {
            updateWithType()
            binding.searchProvidersModel.endLoading()
        }
    }

    private fun observe(lifecycleOwner: LifecycleOwner) {
        viewModel.successfulLoad.observe(lifecycleOwner) { successfulLoad ->
            if (!::categoriesEpoxyController.isInitialized) return@observe
            // Loading ends on both outcomes; a failed load switches the controller to its error
            // placeholder.
            binding.searchProvidersModel.endLoading()
            if (successfulLoad) updateWithType()
            else categoriesEpoxyController.error = true
            binding.fadeBackgroundView.hide()
        }

        viewModel.errorMessageFlow.onEach {
            if (!::categoriesEpoxyController.isInitialized) return@onEach
            // Connectivity is checked when the error arrives: with internet the generic
            // placeholder is shown, without it the no-internet one.
            if (NetworkUtil.isInternetAvailable(requireContext())) categoriesEpoxyController.error = true
            else categoriesEpoxyController.networkError = true
            binding.searchProvidersModel.onError()
            binding.fadeBackgroundView.hide()
        }.repeatOnLifecycle(lifecycleOwner)

        viewModel.userBalanceLiveData.observe(lifecycleOwner) { balance ->
            binding.actionBar.updateBalance(balance)
        }

        viewModel.networkStateFlow.onEach {
            // Only the DEACTIVATED state is handled; other states leave the controller as it is.
            if (it == NetworkManager.NetworkState.DEACTIVATED && ::categoriesEpoxyController.isInitialized) categoriesEpoxyController.networkError = true
        }.repeatOnLifecycle(lifecycleOwner)
    }

    private fun setUpRecyclerViews() {
        // Both placeholders retry through startLoading, which requests data again only while the
        // cached category list is still empty.
        val defaultErrorModel = PlaceHolderModel(
            uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
            actionText = R.string.tryAgain,
            action = { startLoading() },
        )
        val noInternetErrorModel = PlaceHolderModel(
            uiData = PlaceHoldersUIData.NO_INTERNET_PLACEHOLDER,
            actionText = R.string.tryAgain,
            action = { startLoading() },
        )
        categoriesEpoxyController = CategoriesController(
            errorModel = defaultErrorModel,
            noInternetModel = noInternetErrorModel,
            onViewAllClick = {
                when (chosenType) {
                    "Type Slots" -> {
                        // Slots use the "popular" dev id and live games use "popular_live", both
                        // under the same popular title.
                        openCategory(devId = "popular", title = getString(R.string.popular))
                    }
                    "Type Casino" -> {
                        openCategory(devId = "popular_live", title = getString(R.string.popular))
                    }
                }
            },
            onCategoryClick = { categoryName, id ->
                openCategory(categoryId = id, title = categoryName)
            },
            onGameClicked = {
                if(viewModel.disableStatusCodeLiveData.value == 4) {
                    // Status codes 4 and 2 open the ban dialog with that code; any other value,
                    // null included, opens the game.
                    openBanDialog(4)
                } else if (viewModel.disableStatusCodeLiveData.value == 2) {
                    openBanDialog(2)
                } else {
                    openGame(it)
                }
            },
        )
        binding.epoxyCategories.setController(categoriesEpoxyController)
    }

    private fun updateWithType() {
        // Runs only after a successful load, so a failed load leaves the controller's lists and
        // loading state unchanged.
        if (viewModel.successfulLoad.value == true) {
            when (chosenType) {
                "Type Slots" -> {
                    // Each type sets its own carousel key and takes its own category and
                    // popular-game lists from the view model.
                    categoriesEpoxyController.carouselKey = "CASINO POPULAR"
                    categoriesEpoxyController.categories = viewModel.categories
                    categoriesEpoxyController.games = viewModel.popular
                    categoriesEpoxyController.loading = false
                }
                "Type Casino" -> {
                    categoriesEpoxyController.carouselKey = "CASINO LIVE POPULAR"
                    categoriesEpoxyController.categories = viewModel.categoriesLive
                    categoriesEpoxyController.games = viewModel.popularLive
                    categoriesEpoxyController.loading = false
                }
            }
            // This is the only place that enables search again after startLoading disabled it.
            binding.searchProvidersModel.isEnabled = true
        }
    }

    private fun openCategory(categoryId: Long? = null, devId: String? = null, title: String, withResume: Boolean = true, asSearch: Boolean = false) {
        if (withResume)
            // With withResume true (the default for category and view-all clicks), the marker set
            // here makes initialize pop this screen when the user comes back.
            sharedCasinoModel.categoryOpenedType = "Casino Category"
        navigationUtil.navigateToCasinoCategoryFragment(categoryId, asSearch, chosenType, title, withResume, devId)
    }

}
