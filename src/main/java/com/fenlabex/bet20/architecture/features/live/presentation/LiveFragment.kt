/*
 * Shows the live section: a horizontal sport menu with the event list for the chosen sport, and a
 * second tab that hosts a leagues list as a child fragment. LiveViewModel keeps the selected sport
 * position, sport id and tab position, so a recreated view reads them back instead of starting
 * over. onViewCreated wires the views and the view-scoped observers. onStart attaches the coupon
 * and event-list observers once per view and fades out the list loader. onResume reloads events
 * and marks the view model active, and onPause marks it inactive.
 */
package com.fenlabex.bet20.architecture.features.live.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListController
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.OpenLiveLeagueFrom
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments.SportExListFragment
import com.fenlabex.bet20.databinding.FragmentLiveBinding
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.events.EventStatus
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveFragment : BaseFragment(R.layout.fragment_live), SportHorizontalMenuAdapter.OnItemClickListener {
    private val binding by viewBinding(FragmentLiveBinding::bind)

    private val viewModel by viewModel<LiveViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()

    /**
     * Built once per fragment instance, not per view, so it outlives view recreation; onResume
     * reapplies its highlighted position.
     */
    private var adapter = SportHorizontalMenuAdapter(this)

    private val amplitudeUtils by inject<AmplitudeUtils>()

    /**
     * Resolved lazily with the parent fragment as parameter; requireParentFragment throws if this
     * fragment is not nested in another, and the first access is in onViewCreated.
     */
    private val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.screenName = navigationUtil.getCurrentDestination().toString()

        subsLiveData()

        binding.loader.playAnimation()

        initializeActionBar()

        binding.sportMenuRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.sportMenuRecyclerView.addItemDecoration(SportMenuItemDecorator())
        binding.sportMenuRecyclerView.adapter = adapter


        // Only the first emission with no stored position picks a sport: position 0 and the first
        // sport's id are stored before onButtonClick(id, 0) runs, so that call's guard sees
        // position 0 already selected and skips the reload; the event request comes from onResume.
        // An empty list selects nothing but still hides the loader.
        viewModel.data.observe(viewLifecycleOwner) { sport ->
            val sports = sport.filteredSportList.orEmpty()
            if (viewModel.selectedPosition == null) {
                sports.firstOrNull()?.let {
                    viewModel.selectedPosition = 0
                    viewModel.sportId = it.id
                    it.selected = true
                    onButtonClick(it.id, 0)
                }
            }
            adapter.update(sports)
            binding.loader.cancelAnimation()
            binding.loader.visibility = View.GONE
        }

        initTabView()

        startLeagues()

        // The placeholder's retry action reloads with isReloadInit true and clears the refresh
        // spinner, while the error-click callback reloads with isReloadInit false.
        val outcomeController = EventListController(
            requireContext(),
            PlaceHolderModel(actionText = R.string.tryAgain, action = {
                viewModel.getEvent(EventStatus.ONLINE, isReloadInit = true)
                binding.refreshLayout.isRefreshing = false
            }),
            onClickErrorCallback = { viewModel.getEvent(EventStatus.ONLINE, isReloadInit = false) },
            isWrapHeightPlaceHolder = false,
            defaultBottomPadding = R.dimen.margin2x,
            canHasOutrightView = false
        )
        // Kept in a field because the observers in onStart push presentation states and coupon
        // changes into it.
        this.outcomeController = outcomeController

        binding.eventList.setController(outcomeController)


        // The spinner is cleared right away rather than when the reload finishes.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getEvent(EventStatus.ONLINE, isReloadInit = true)
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun initializeActionBar() {
        binding.actionBar.init(
            title = resources.getText(R.string.live).toString(),
            onBalanceClicked = {
                openCashOut()
            }, statusBarHeight = getStatusBarHeight()
        )
    }

    /**
     * Holds the running loader fade so onStop can cancel it.
     */
    private var animationLoader: ViewPropertyAnimator? = null
    /**
     * Remembers which view lifecycle already has the onStart observers; a recreated view has a new
     * owner object, so they are attached again for it.
     */
    private var observedViewOwner: LifecycleOwner? = null

    override fun onStart() {
        super.onStart()

        // On every start the four loader views replay with stepped alpha 1, 0.6, 0.4 and 0.2.
        binding.loaderView1.run {
            playAnimation()
            alpha = 1f
        }

        binding.loaderView2.run {
            playAnimation()
            alpha = .6f
        }

        binding.loaderView3.run {
            playAnimation()
            alpha = .4f
        }

        binding.loaderView4.run {
            playAnimation()
            alpha = .2f
        }

        if (observedViewOwner === viewLifecycleOwner) return
        observedViewOwner = viewLifecycleOwner

        // Captured by both closures below and fresh for each view owner; starting at true lets the
        // first Error or Success fade the loader.
        var isAnimation = true

        // Observers registered here are attached once per viewLifecycleOwner, so later
        // stop/start cycles of the same view do not add another observer for the same data.
        homeModel.couponLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Null coupon values are ignored; the coupon counts as visible when betsCount is
                // above zero.
                outcomeController?.onCouponVisibilityChange(it.betsCount > 0, homeModel.isFastBetEnabled())
            }
        }

        viewModel.eventListLiveData.observe(viewLifecycleOwner) {
            outcomeController?.presentationState = it
            // Error and Success both fade the list loader to alpha 0 over 500 ms, then restore
            // alpha 1 and set GONE on end or cancel, so a fade cut short in onStop still leaves
            // the loader hidden and ready to show again. Clearing isAnimation stops repeated
            // states from restarting the fade until Loading re-arms it.
            if (it is EventPresentationState.Error) {
                if (isAnimation) {
                    animationLoader = binding.loaderEventList.animate()
                        .alpha(0f)
                        .setDuration(500L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.loaderEventList.alpha = 1f
                                binding.loaderEventList.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.loaderEventList.alpha = 1f
                                binding.loaderEventList.visibility = View.GONE
                            }
                        })
                    isAnimation = false
                }
            } else if (it is EventPresentationState.Loading) {
                // Loading re-arms the fade and shows the loader again at full alpha.
                isAnimation = true
                binding.loaderEventList.visibility = View.VISIBLE
            } else if (it is EventPresentationState.Success) {
                if (isAnimation) {
                    animationLoader = binding.loaderEventList.animate()
                        .alpha(0f)
                        .setDuration(500L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.loaderEventList.alpha = 1f
                                binding.loaderEventList.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.loaderEventList.alpha = 1f
                                binding.loaderEventList.visibility = View.GONE
                            }
                        })
                    isAnimation = false
                }
            }
        }
    }

    override fun onStop() {
        // Cancelling fires onAnimationCancel, which hides the loader, before the fragment stops.
        animationLoader?.cancel()
        animationLoader = null
        super.onStop()
    }

    override fun onButtonClick(id: Long, position: Int) {
        // Tapping the already selected sport does nothing. For a new one, menu positions above 5
        // are scrolled into view, events reload from scratch, and the list jumps to the top.
        if (viewModel.selectedPosition == null || position != viewModel.selectedPosition!!) {
            viewModel.selectedPosition = position
            viewModel.sportId = id
            if (position > 5) binding.sportMenuRecyclerView.scrollToPosition(position)
            viewModel.getEvent(EventStatus.ONLINE, isReloadInit = true)
            binding.eventList.scrollToPosition(0)
        }
    }

    /**
     * Called from onViewCreated, so these observers are bound to each new view's lifecycle.
     */
    private fun subsLiveData() {
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) {
            binding.actionBar.updateBalance(it)
        }

        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            it?.let { navigation ->
                viewModel.navigationLiveData.value = null

                if (navigation is LiveViewModel.Navigation.NavToFullEvent) {
                    amplitudeUtils.fullEventOpened()
                    navigationUtil.navigateToFullEventFragment(
                        navigation.isHideFab,
                        navigation.eventId,
                        navigation.broadcastLink,
                        if (navigation.isTop || navigation.isLiveTop) true else null
                    )
                } else if (navigation == LiveViewModel.Navigation.NavToLoginDialog) {
                    (requireActivity() as? BaseActivity)?.showNeedLoginDialog()
                }
            }
        }

        viewModel.isBetErrorLiveData.observe(viewLifecycleOwner) {
            if (it?.value != null) {
                showErrorBalloonSnack(it.value)

                // Reset after showing so the same error is not shown again when observed anew.
                viewModel.isBetErrorLiveData.value = null
            }
        }

        // Each error message from the flow is shown as a balloon snack, collected through
        // repeatOnLifecycle on the view owner.
        viewModel.errorMessageFlow.onEach {
            showErrorBalloonSnack(it.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun startLeagues() {
        // Only the first call builds and commits the leagues fragment; later calls keep the
        // existing instance.
        if (sportExListFragment == null) {
            sportExListFragment = SportExListFragment.newInstance(PreMatchMode.Live, false, OpenLiveLeagueFrom.LIVE)
            childFragmentManager.beginTransaction().replace(
                R.id.leaguesListView,
                sportExListFragment!!
            ).commit()
        }
    }

    private var outcomeController: EventListController? = null
    private var sportExListFragment: SportExListFragment? = null

    /**
     * Tabs are added before the listener, so the saved tab is applied by the direct tabSelected
     * call rather than through the listener.
     */
    private fun initTabView() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.events))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.sports))

        binding.tabLayout.getTabAt(viewModel.tabPosition)?.select()
        tabSelected(viewModel.tabPosition)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelected(tab.position)
            }
        })
    }

    /**
     * Position 0 shows the sport menu and event list, position 1 the leagues list; any other
     * position changes nothing. Each branch also stores the position in the view model.
     */
    private fun tabSelected(position: Int) {
        when (position) {
            0 -> {
                viewModel.tabPosition = 0
                binding.eventList.visibility = View.VISIBLE
                binding.leaguesListView.visibility = View.GONE
                binding.sportMenuRecyclerView.visibility = View.VISIBLE
            }
            1 -> {
                viewModel.tabPosition = 1
                binding.eventList.visibility = View.GONE
                binding.leaguesListView.visibility = View.VISIBLE
                binding.sportMenuRecyclerView.visibility = View.GONE
                // A missing coupon or count becomes 0 through orZero, which reports the coupon as
                // not visible.
                sportExListFragment?.onCouponVisibilityChange(
                    (homeModel.couponLiveData.value?.betsCount.orZero()) > 0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // After view recreation, restores the menu highlight from the stored position and redraws
        // that item.
        if (viewModel.selectedPosition != null) {
            val position = viewModel.selectedPosition!!
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
        }

        // Each resume reloads events with isReloadInit false, then marks the view model active
        // until onPause.
        viewModel.getEvent(EventStatus.ONLINE, isReloadInit = false)
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        viewModel.setIsActive(false)
        super.onPause()
    }
}
