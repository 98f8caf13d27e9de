/*
 * Shows a list of casino providers to pick from. The list is either fixed to the type passed in
 * the fragment arguments or switched between Slots and Live Casino with two tabs. Observers are
 * registered in onCreate against the fragment's own lifecycle. onViewCreated reads the argument,
 * builds the Epoxy controller and the tabs, then starts the load, so the controller exists before
 * any list is handed to it. The currentTabType string decides which view model list feeds the
 * controller. Tapping a provider stores it with that type in the shared casino model and pops
 * back.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers.ProvidersController
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoProvidersViewModel
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentCasinoProvidersBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.casino.CasinoProvider
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProvidersFragment : BaseFragment(R.layout.fragment_casino_providers) {

    private val binding: FragmentCasinoProvidersBinding by viewBinding()
    private val viewModel by viewModel<CasinoProvidersViewModel>()
    private val sharedCasinoModel by sharedViewModel<CasinoSharedViewModel>()
    /**
     * Navigation runs through the parent fragment, so this fragment must be hosted inside one; the
     * lazy injection resolves it on first use.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(this.requireParentFragment()) }

    private lateinit var providersController: ProvidersController
    private var providedType: String? = null
    /**
     * Starting type when nothing overrides it. A passed argument or, when tabs are shown, the
     * shared model's providerType replaces it.
     */
    private var currentTabType: String = "Type Slots"
    private val homeViewModel: HomeViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomBarVisibility(false)

        providedType = arguments?.getString("provider type")
        //when a provider type is passed, show providers of that type only
        providedType?.let { currentTabType = it }

        binding.actionBar.init(
            title = R.string.chooseAProvider,
            onBackClicked = { navigationUtil.popBackStack() },
            statusBarHeight = getStatusBarHeight()
        )

        setUpRecyclerView()
        initTabs()
        startLoading()

        observeCouponVisibility()
    }

    private fun observeCouponVisibility() {
        homeViewModel.couponLiveData.observe(
            viewLifecycleOwner,
            Observer { coupon ->
                coupon?.let {
                    // The coupon counts as visible only when it holds at least one bet; a null
                    // coupon changes nothing.
                    onCouponVisibilityChange(it.betsCount > 0)
                }
            },
        )
    }

    private fun startLoading() {
        // The loading state is set before each request, including retries from the error
        // placeholder's action.
        providersController.loading = true

        viewModel.loadProviders(providedType)
    }

    private fun initTabs() {
        //tabs are shown only when no provider type was passed
        if (providedType == null) {
            binding.tabLayout.visibility = View.VISIBLE
            // The shared model's providerType overrides the default so the tab chosen on an
            // earlier visit comes back.
            currentTabType = sharedCasinoModel.providerType

            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(R.string.slots)
            )

            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(R.string.liveCasino)
            )

            //restore the live casino tab selection
            if (currentTabType == "Type Casino") {
                // Index 1 is Live Casino because it was added second. It is selected before the
                // listener is attached, so this restore does not trigger onTabSelected.
                binding.tabLayout.getTabAt(1)?.select()
            }

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 means slots; any other position, including a null tab, means live
                    // casino.
                    currentTabType = if (tab?.position == 0)
                        "Type Slots"
                    else "Type Casino"

                    // Uses the lists already loaded. A list not loaded yet becomes an empty list
                    // here, not the error state the observer would show.
                    providersController.providers = (
                        if (currentTabType == "Type Slots")
                            viewModel.slotsProviders.value ?: emptyList()
                        else viewModel.liveProviders.value ?: emptyList()
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        } else {
            binding.tabLayout.visibility = View.GONE
        }
    }

    private fun setUpRecyclerView() {
        val placeHolder = PlaceHolderModel(
            uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
            actionText = R.string.tryAgain,
            action = { startLoading() }
        )

        providersController = ProvidersController(
            context = requireContext(),
            currentProvider = sharedCasinoModel.provider?.id,
            errorModel = placeHolder,
            onClicked = { provider ->
                if (isClickAllowed()) {
                    // The tab type is stored with the provider, so the shared model learns which
                    // kind was chosen.
                    sharedCasinoModel.updateProvider(provider, currentTabType)
                    navigationUtil.popBackStack()
                }
            }
        )

        binding.epoxyProviders.setController(providersController)
    }

    private fun observe(
        lifecycleOwner: LifecycleOwner
    ) = with(lifecycleOwner) {
        // Only slotsProviders is observed. When it emits, the live list is read from its current
        // value if the live tab is active.
        viewModel.slotsProviders.observe(this, {
            val providers = if (currentTabType == "Type Slots")
                it else viewModel.liveProviders.value

            // A null or empty list for the active tab is shown as the error placeholder rather
            // than an empty list.
            if (providers.isNullOrEmpty()) {
                providersController.error = true
            } else {
                providersController.providers = providers
            }
        })

        // Any error message switches the controller to the error state, whatever the message says.
        viewModel.errorMessageFlow.onEach {
            providersController.error = true
        }.repeatOnLifecycle(this)
    }

    private fun onCouponVisibilityChange(couponVisible: Boolean) {
        // The controller also gets the fast-bet flag, read from the home view model at each
        // change.
        providersController.onCouponVisibilityChange(couponVisible, homeViewModel.isFastBetEnabled())
    }
}
