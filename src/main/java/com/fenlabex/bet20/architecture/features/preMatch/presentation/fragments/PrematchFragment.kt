/*
 * Builds the pre-match sports screen. It has an action bar with a balance, a filter list driven by
 * an Epoxy controller, a search entry and a child SportExListFragment in top-leagues mode.
 * onCreate records the current navigation destination as the shared view model's screen name and
 * resets the pre-match mode. onViewCreated subscribes to the shared error and filter streams
 * first, then builds the views. Errors from both sources appear as balloon snacks.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.PreMatchFiltersEpoxyController
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PrematchViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExSharedViewModel
import com.fenlabex.bet20.databinding.FragmentPrematchBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Argument key read in onCreate. If a bundle exists without this key, getBoolean returns false and
 * overrides the default true.
 */
const val IS_TOP_EVENTS_TAB_VISIBILITY = "is_top_events_tab_visibility"

class PrematchFragment : BaseFragment(R.layout.fragment_prematch) {

    private val binding: FragmentPrematchBinding by viewBinding(FragmentPrematchBinding::bind)

    private val sharedViewModel: SportExSharedViewModel by sharedViewModel()

    private var isVisibilityTopEventsTab: Boolean = true

    private val filtersEpoxyController: PreMatchFiltersEpoxyController = PreMatchFiltersEpoxyController()

    private val viewModel: PrematchViewModel by viewModel()

    /**
     * Built lazily from the parent fragment. It is first used in onCreate, where
     * requireParentFragment throws if this fragment is not nested.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    // Режим прематча сбрасывается один раз для экземпляра фрагмента
    private var isResetPreMatchMode = true

    /**
     * Kept after the first view creation, so later view recreations of this same instance do not
     * add a second child.
     */
    private var sportExListFragment: SportExListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedViewModel.screenName = "${navigationUtil.getCurrentDestination()}"

        arguments?.let { args ->
            isVisibilityTopEventsTab = args.getBoolean(IS_TOP_EVENTS_TAB_VISIBILITY)
        }

        // The flag lives in the instance, so a fragment recreated by the system starts at true and
        // resets the mode again.
        if (isResetPreMatchMode) {
            sharedViewModel.resetPreMatchMode()
            isResetPreMatchMode = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers are bound to viewLifecycleOwner. They drop when the view is destroyed and
        // are registered again on every onViewCreated.
        subsLiveData()
        initView()
        initializeSearchView()
    }

    private fun initView() {
        initActionBar()
        binding.epoxyRecyclerView.setController(filtersEpoxyController)
        initFragmentSportExList()
    }

    private fun initFragmentSportExList() {
        if (sportExListFragment == null) {
            // The child always starts in TopLeagues mode, whatever the arguments hold.
            sportExListFragment = SportExListFragment.newInstance(PreMatchMode.TopLeagues)
            sportExListFragment?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        fragment
                    ).commit()
            }
        }
    }

    private fun initializeSearchView() {
        binding.searchViewItem.setOnClickListener {
            navigationUtil.navigateToSearchFragment(withAnimation = false)
        }
    }

    private fun subsLiveData() {
        sharedViewModel.errorMessageFlow.onEach { errorMessageState ->
            showErrorBalloonSnack(errorMessageState.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        sharedViewModel.isBetErrorLiveData.observe(viewLifecycleOwner) { event ->
            val result = event?.value
            // A null event or a null value means nothing is pending.
            if (result != null) {
                showErrorBalloonSnack(result)
                // Clearing the value stops the same error from showing again when a new view
                // observer receives the last stored value.
                sharedViewModel.isBetErrorLiveData.value = null
            }
        }

        // Each emitted model replaces the controller's data as a whole.
        sharedViewModel.filtersLiveData.observe(viewLifecycleOwner) { filtersPresentationModel ->
            filtersEpoxyController.setData(filtersPresentationModel)
        }
    }

    private fun initActionBar() {
        with(binding.actionBar) {
            init(
                title = resources.getText(R.string.sport).toString(),
                statusBarHeight = getStatusBarHeight(),
                onBackClicked = { navigationUtil.popBackStack() },
                onBalanceClicked = { openCashOut() },
            )
        }

        // Balance updates follow the view lifecycle, so they stop once the action bar's view is
        // gone.
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) { amount ->
            binding.actionBar.updateBalance(amount)
        }
    }

}
