/*
 * Shows the casino lobby: a list of top game categories drawn by an Epoxy controller, a providers
 * and search bar, and an action bar with the user's balance. A shared casino view model carries
 * the chosen provider and return flags between casino screens. Observers are registered once in
 * onCreate against the fragment itself. Each time the view is created, initialize reads the shared
 * state and does one of three things: pops this screen, jumps straight into a category, or builds
 * the list and loads it. Category results, errors, network state and balance then update the
 * controller and the bars.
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
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers.CasinoController
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoryViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoViewModel
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentCasinoBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CasinoFragment : BaseFragment(R.layout.fragment_casino) {

    private val binding by viewBinding(FragmentCasinoBinding::bind)
    private val viewModel by viewModel<CasinoViewModel>()
    private val categoryViewModel by viewModel<CasinoCategoryViewModel>()

    private val homeViewModel by sharedViewModel<HomeViewModel>()
    private val amplitudeUtils by inject<AmplitudeUtils>()

    private val sharedCasinoModel by sharedViewModel<CasinoSharedViewModel>()

    /**
     * Koin's inject is lazy, so requireParentFragment runs only on first use of navigationUtil,
     * after the fragment is attached, and the parent fragment becomes the navigation host.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    /**
     * Assigned only in setUpEpoxy, which runs only on the path with no provider and no pop, so
     * code that may run without it checks isInitialized first.
     */
    private lateinit var casinoController: CasinoController

    /**
     * onCreate runs once per fragment instance, not when the view is rebuilt on a back-stack
     * return. The provider is therefore cleared for a fresh lobby, while a provider picked on
     * another screen survives into initialize.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        amplitudeUtils.casinoOpened()
        sharedCasinoModel.provider = null

        // The fragment, not viewLifecycleOwner, is the owner, so these observers stay registered
        // across view recreation.
        observe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar stays hidden while this screen is shown and is shown again by the action
        // bar's back handler.
        bottomBarVisibility(false)

        initialize()
        initializeActionBar()
        initializeProvidersAndSearch()
        observeCouponVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Clears the search text on every resume.
        binding.searchProvidersModel.search.setText("")
    }

    private fun observeCouponVisibility() {
        homeViewModel.couponLiveData
            .observe(viewLifecycleOwner) {
                // A null coupon is ignored; a coupon with 3 bets makes couponVisible true, and one
                // with 0 bets makes it false.
                it ?: return@observe
                onCouponVisibilityChange(it.betsCount > 0)
            }
    }

    private fun initialize() {
        // Either back flag resets both flags and drops the provider, so returning from a category
        // screen shows the unfiltered lobby.
        if (sharedCasinoModel.requireProviderLossDueToBackFromCategories || sharedCasinoModel.requireProviderLossDueToBackFromCategory) {
            sharedCasinoModel.requireProviderLossDueToBackFromCategories = false
            sharedCasinoModel.requireProviderLossDueToBackFromCategory = false
            sharedCasinoModel.provider = null
        }

        // The "Casino Lobby" marker is written by openCategory when withResume is true. Seeing it
        // here means the user came back from such a category, so the marker is consumed and this
        // screen is popped as well.
        if (sharedCasinoModel.categoryOpenedType == "Casino Lobby") {
            sharedCasinoModel.categoryOpenedType = null
            navigationUtil.popBackStack()
        } else {

            // With no provider the lobby list is built and loaded. With a provider the category
            // screen opens directly, and the list and controller are never set up.
            if (sharedCasinoModel.provider == null) {
                setUpEpoxy()
                startLoading()
            } else {
                openCategory(title = getString(R.string.casino), withResume = false)
            }
        }
    }

    private fun initializeProvidersAndSearch() {
        // The bar is built with search disabled. Asking for focus hides fast bet and opens the
        // category screen in search mode instead.
        binding.searchProvidersModel.init(
            onProvidersClick = { navigationUtil.navigateToCasinoProvidersFragment() },
            provider = sharedCasinoModel.provider,
            onRequestFocus = {
                (requireActivity() as? HomeActivity)?.showFastBet(false)

                openCategory(
                    title = getString(R.string.casino),
                    withResume = false,
                    asSearch = true
                )
            },
            searchDisabled = true
        )
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = R.string.casino,
            onBackClicked = {
                navigationUtil.popBackStack()
                bottomBarVisibility(true)
            },
            onBalanceClicked = {
                openCashOut()
            },
            statusBarHeight = getStatusBarHeight(),
        )
        // Seeds the balance with the current cached value; later changes arrive through the
        // observer registered in observe.
        binding.actionBar.updateBalance(categoryViewModel.userBalanceLiveData.value)
    }

    /**
     * reload = false reuses cached categories: if categoriesTop already holds 5 items, they are
     * shown at once with no request. The retry placeholders pass true to force a new load.
     */
    private fun startLoading(reload: Boolean = false) {
        binding.searchProvidersModel.startLoading()
        val categoriesFilled = viewModel.categoriesTop.value.isNullOrEmpty().not()
        if (categoriesFilled && !reload) {
            casinoController.categories = viewModel.categoriesTop.value.orEmpty()
            casinoController.loading = false

            binding.searchProvidersModel.endLoading()
            binding.searchProvidersModel.isEnabled = true
        } else {
            binding.fadeBackgroundView.show()
            casinoController.loading = true
            binding.searchProvidersModel.isEnabled = false

            // The provider id is null when none is selected; the localized popular label is also
            // passed to the load.
            viewModel.launchInitialLoad(sharedCasinoModel.provider?.id, getString(R.string.popular))
        }
    }

    private fun setUpEpoxy() {
        val errorPlaceHolder = PlaceHolderModel(
            uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
            actionText = R.string.tryAgain,
            action = { startLoading(true) }
        )
        val noInternetPlaceHolder = PlaceHolderModel(
            uiData = PlaceHoldersUIData.NO_INTERNET_PLACEHOLDER,
            actionText = R.string.tryAgain,
            action = { startLoading(true) }
        )
        casinoController = CasinoController(
            errorModel = errorPlaceHolder,
            noInternetModel = noInternetPlaceHolder,
            context = requireContext(),
            onCategoryClick = { category, devId ->
                openCategory(
                    category.id,
                    category.name,
                    withResume = false,
                    isLive = category.isLive,
                    devId = devId
                )
            },
            onGameClicked = {
                when (categoryViewModel.disableStatusCodeLiveData.value) {
                    // A disable status of 4 or 2 shows the ban dialog with that code instead of
                    // the game. Any other value, including null, opens the game.
                    4 -> openBanDialog(4)
                    2 -> openBanDialog(2)
                    else -> openGame(it)
                }
            },
            onSlotsClicked = { navigationUtil.navigateToCasinoCategoriesFragment("Type Slots") },
            onLiveClicked = { navigationUtil.navigateToCasinoCategoriesFragment("Type Casino") },
        )
        binding.epoxyView.setController(casinoController)
    }

    private fun observe(owner: LifecycleOwner) {
        // New categories end every loading state: the controller stops its loading flag, the
        // search bar is enabled and the fade overlay is hidden.
        viewModel.categoriesTop.observe(owner) {
            casinoController.categories = it
            casinoController.loading = false

            binding.searchProvidersModel.endLoading()
            binding.searchProvidersModel.isEnabled = true

            binding.fadeBackgroundView.hide()
        }
        viewModel.errorMessageFlow.onEach {
            // Errors arriving before the controller exists are dropped, for example when
            // initialize skipped setUpEpoxy.
            if (!::casinoController.isInitialized) return@onEach
            // With connectivity present the generic error placeholder is shown; without it, the
            // no-internet one. Both retry through startLoading(true).
            if (NetworkUtil.isInternetAvailable(requireContext())) {
                casinoController.error = true
            } else {
                casinoController.networkError = true
            }
            binding.searchProvidersModel.onError()
            binding.fadeBackgroundView.hide()
        }.repeatOnLifecycle(owner)
        categoryViewModel.userBalanceLiveData.observe(owner) {
            binding.actionBar.updateBalance(it)
        }
        viewModel.networkStateFlow.onEach {
            // Only the DEACTIVATED state sets the network error; other states leave the controller
            // unchanged.
            if (it == NetworkManager.NetworkState.DEACTIVATED && ::casinoController.isInitialized) {
                casinoController.networkError = true
            }
        }.repeatOnLifecycle(owner)
    }

    private fun openCategory(
        categoryId: Long? = null,
        title: String,
        withResume: Boolean = true,
        asSearch: Boolean = false,
        isLive: Boolean? = null,
        devId: String? = null
    ) {
        // Marking the opened type makes initialize pop this screen when the user comes back. Every
        // call inside this fragment passes withResume = false, so the mark is never written from
        // here.
        if (withResume) {
            sharedCasinoModel.categoryOpenedType = "Casino Lobby"
        }
        navigationUtil.navigateToCasinoCategoryFragment(
            categoryId,
            asSearch,
            // live categories open as casino, the others as slots
            isLive?.let { if (it) "Type Casino" else "Type Slots" },
            title,
            withResume,
            devId
        )
    }

    private fun onCouponVisibilityChange(couponVisible: Boolean) {
        // Whether fast bet is enabled is read at each change and passed to the controller together
        // with the coupon visibility.
        casinoController.onCouponVisibilityChange(
            couponVisible,
            homeViewModel.isFastBetEnabled()
        )
    }
}
