/*
 * Shows the pre-match sports list in one of several PreMatchMode views, swapping the
 * RecyclerView's Epoxy controller and the data request to match the mode. The mode starts from the
 * fragment arguments and then follows the shared view model's mode LiveData, which also sets the
 * selected date; a real mode change clears the list IDs and reloads. Rendered data comes from
 * SportExListViewModel LiveData, while the coupon's bet count sets each controller's bottom
 * padding. Navigation requests and one-shot errors arrive as LiveData values that the fragment
 * resets to null after handling, so each is acted on once.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListController
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.OpenLiveLeagueFrom
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.SportsDisciplinePresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.SportExOuterEpoxyController
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.PreMatchInnerController
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExSharedViewModel
import com.fenlabex.bet20.databinding.FragmentSportExListBinding
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.events.EventStatus
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

private const val ARG_IS_PRE_MATCH_SCREEN = "is_prematch_screen"
private const val ARG_OPEN_LIVE_LEAGUE_FROM = "open_live_league_from"

class SportExListFragment : BaseFragment(R.layout.fragment_sport_ex_list) {
    /**
     * Lazy because it calls requireContext(), so first access must come after the fragment is
     * attached. The empty placeholder's retry and the error retry both re-request the top event
     * list. Outcome taps go to outcomeTouchCallback and are dropped while it is null.
     */
    private val outcomeController: EventListController by lazy {
        EventListController(
            context = requireContext(),
            emptyModel = PlaceHolderModel(
                actionText = R.string.tryAgain,
                action = { viewModel.getEventList() }
            ),
            onClickErrorCallback = { viewModel.getEventList() },
            canHasOutrightView = true,
            onTouchOutcomeCallback = { tapValue ->
                outcomeTouchCallback?.onTouchOutcomeCallback(tapValue)
            }
        )
    }

    private val binding by viewBinding(FragmentSportExListBinding::bind)
    internal val sharedViewModel by sharedViewModel<SportExSharedViewModel>()
    internal val viewModel by viewModel<SportExListViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()

    /**
     * Current mode. It survives view recreation because onViewCreated only reads the argument
     * while this is still null, so a mode received from the shared LiveData wins over the original
     * argument.
     */
    private var displayMode: PreMatchMode? = null

    /**
     * Date passed on to the leagues and events screens. Calendar and Today modes set it, and every
     * other mode clears it.
     */
    private var selectedDate: Date? = null

    private val amplitudeUtils: AmplitudeUtils by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Built with the fragment rather than lazily. Its error retry runs loadData, which rebinds the
     * controller and repeats the request for the current mode.
     */
    private val preMatchInnerController: PreMatchInnerController = PreMatchInnerController(
        errorClickAction = ::loadData
    )

    /**
     * Its retry refreshes the shared view model and hides the pull-to-refresh spinner. Because it
     * touches binding, it only works while the view exists.
     */
    private val sportExOuterEpoxyController: SportExOuterEpoxyController by lazy {
        SportExOuterEpoxyController(
            PlaceHolderModel(
                actionText = R.string.tryAgain,
                action = {
                    sharedViewModel.refreshData()
                    binding.refreshLayout.isRefreshing = false
                }
            )
        )
    }
    /**
     * Bound only in Outright mode, and its placeholder has no retry action.
     */
    private val outrightOuterEpoxyController: SportExOuterEpoxyController by lazy {
        SportExOuterEpoxyController(
            PlaceHolderModel(PlaceHoldersUIData.NO_OUTRIGHTS_EMPTY_PLACEHOLDER)
        )
    }

    /**
     * Null only when the fragment has no arguments, and subsLiveData treats null the same as true.
     * If arguments exist but lack the key, getBoolean gives false.
     */
    private val isPreMatchScreen: Boolean? by lazy {
        arguments?.getBoolean(IS_PREMATCH_SCREEN)
    }


    var outcomeTouchCallback: OutcomeTouchCallback? = null

    /**
     * Resolved on first use, which is in onViewCreated. The parameter is the activity's nav host
     * fragment as found at that moment.
     */
    private val navigationUtil: NavigationUtil by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenName = navigationUtil.getCurrentDestination().toString()
        viewModel.openLiveLeagueFrom =
            arguments?.getSerializable(OPEN_LIVE_LEAGUE_FROM) as? OpenLiveLeagueFrom
                ?: OpenLiveLeagueFrom.SPORTS
        // newInstance never puts ARG_DATE, so for fragments built with it this starts as null
        // until a Calendar or Today mode sets it.
        selectedDate = arguments?.getSerializable(ARG_DATE) as? Date
        // DISPLAY_MODE must be present on first creation, because the cast is non-nullable. Later
        // view recreations keep the mode already held.
        if (displayMode == null) displayMode = arguments?.getSerializable(DISPLAY_MODE) as PreMatchMode
        viewModel.displayMode = displayMode
        // Observers are registered before the controller is chosen and the refresh is requested.
        // LiveData delivers values only once the view lifecycle is started, so a pending mode from
        // the shared view model is applied after this method returns.
        subsLiveData()
        setControllerForRecyclerView()
        viewModel.refreshData()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshData()
            // The spinner is cleared at once rather than when data arrives; the controllers show
            // their own loading state.
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is marked active only between onResume and onPause.
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setIsActive(false)
    }

    /**
     * Picks the controller for the current mode, and a null mode leaves the current controller in
     * place. Today and Calendar are matched with is because they carry a date, while the rest are
     * compared by equality. Outright shares initAzAndLiveRecycler, which itself chooses the
     * outright controller.
     */
    private fun setControllerForRecyclerView() {
        val mode = displayMode

        when {
            mode == PreMatchMode.All || mode is PreMatchMode.Today || mode is PreMatchMode.Calendar || mode == PreMatchMode.Live -> {
                initAzAndLiveRecycler()
            }
            mode == PreMatchMode.Outright -> {
                initAzAndLiveRecycler()
            }
            mode == PreMatchMode.TopEvents -> {
                initEventListRecycler()
            }
            mode == PreMatchMode.TopLeagues -> {
                initTopLeagueRecycler()
            }
        }
    }

    private fun loadData() {
        setControllerForRecyclerView()
        // A null mode or TopLeagues falls to else, so the controller is rebound but nothing is
        // requested here.
        displayMode.let {
            when (it) {
                // Date-based and live modes pass the mode object itself, which for Today and
                // Calendar carries the date.
                PreMatchMode.All, is PreMatchMode.Today, is PreMatchMode.Calendar, PreMatchMode.Live -> displayMode?.let { it1 ->
                    viewModel.getCalendarDataOfDisplayMode(
                        it1
                    )
                }
                PreMatchMode.TopEvents -> viewModel.getEventList()
                PreMatchMode.Outright -> viewModel.getOutrights()
                else -> {}
            }
        }
    }

    private fun subsLiveData() {
        // Only the prematch screen follows the shared mode. With isPreMatchScreen false, the
        // fragment keeps its argument mode for good.
        if (isPreMatchScreen == null || isPreMatchScreen == true) {
            sharedViewModel.preMatchModeLiveData.observe(viewLifecycleOwner) { mode ->
                val isFilterUpdated = displayMode != mode
                displayMode = mode
                viewModel.displayMode = mode
                when (mode) {
                    is PreMatchMode.Calendar -> updateByDate(mode.date)
                    is PreMatchMode.Today -> updateByDate(mode.date)
                    else -> selectedDate = null
                }
                if (isFilterUpdated) {
                    viewModel.listIDS.clear()
                    loadData()
                }
            }
        }
        // The refresh signal is consumed by resetting it to null, so a recreated view observing
        // again does not replay it. The null set here also reaches observers and is ignored by
        // this check.
        sharedViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.refreshData()
                sharedViewModel.refreshLiveData.value = null
            }
        }
        // Bet errors follow the same consume pattern: each wrapped value is shown once as a
        // balloon snack, then cleared.
        viewModel.isBetErrorLiveData.observe(viewLifecycleOwner) {
            if (it?.value != null) {
                showErrorBalloonSnack(it.value)
                viewModel.isBetErrorLiveData.value = null
            }
        }
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { navEvent ->
            if (navEvent != null) {
                // Reset before navigating, so the event is handled once even if the fragment comes
                // back and observes again.
                viewModel.navigationLiveData.value = null
                when (navEvent) {
                    is SportExListViewModel.Navigation.NavToFullEvent -> {
                        amplitudeUtils.fullEventOpened()
                        // isTop becomes true when either top flag is set, and otherwise null
                        // rather than false.
                        navigationUtil.navigateToFullEventFragment(
                            fabIsVisible = navEvent.isHideFab,
                            eventId = navEvent.eventId,
                            broadcastLink = navEvent.broadcastLink,
                            isTop = if (navEvent.isTop || navEvent.isLiveTop) true else null
                        )
                    }
                    SportExListViewModel.Navigation.NavToLoginDialog -> {
                        (activity as BaseActivity).showNeedLoginDialog()
                    }
                    is SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague -> {
                        amplitudeUtils.sportLeagueSelected()
                        navigationUtil.navigateToEventsFragment(
                            displayMode = EventStatus.FOR_SPORT_LEAGUE.id,
                            title = navEvent.name,
                            sportId = navEvent.sportId,
                            leagueArray = longArrayOf(navEvent.ids)
                        )
                    }
                    is SportExListViewModel.Navigation.NavToPreMatchLeaguesFragment -> {
                        amplitudeUtils.sportLeagueSelected()
                        // A subtitle is set only for the today and tomorrow picker entries that
                        // have a string resource; any other filter gives none.
                        val pickerDate = sharedViewModel.selectedFilterNameData
                        var subTitle: String? = null
                        if (pickerDate != null && (pickerDate.id == PICKER_ID_TODAY || pickerDate.id == PICKER_ID_TOMORROW) && pickerDate.resId != null) {
                            subTitle = resources.getString(pickerDate.resId)
                        }
                        with(navEvent) {
                            // The title is "sport - league" when sportName exists, and otherwise
                            // just the league name.
                            navigationUtil.navigationToPreMatchLeaguesFragment(
                                displayMode = eventsStatus.id,
                                title = sportLeague.sportName?.let { "${it} - ${sportLeague.name}" } ?: sportLeague.name,
                                leagueArray = sportLeague.leaguesList as ArrayList<out Parcelable>,
                                date = selectedDate,
                                preMatchMode = viewModel.displayMode,
                                subTitle = subTitle,
                                isTop = sportLeague.isTopLeague
                            )
                        }
                    }
                    is SportExListViewModel.Navigation.NavToEventsFragment -> {
                        val pickerDate = sharedViewModel.selectedFilterNameData
                        val subTitle = if (pickerDate != null && (pickerDate.id == PICKER_ID_TODAY || pickerDate.id == PICKER_ID_TOMORROW) && pickerDate.resId != null) {
                            resources.getString(pickerDate.resId)
                        } else {
                            null
                        }
                        // Live mode opens online events without a date, while every other mode
                        // opens line-and-online events filtered by selectedDate.
                        navigationUtil.navigateToEventsFragment(
                            displayMode = if (viewModel.displayMode == PreMatchMode.Live) EventStatus.ONLINE.id else EventStatus.LINE_ONLINE.id,
                            title = navEvent.sportLeague.name,
                            sportId = navEvent.sportLeague.sportId,
                            leagueArray = longArrayOf(navEvent.sportLeague.id),
                            date = if (viewModel.displayMode == PreMatchMode.Live) null else selectedDate,
                            subTitle = subTitle
                        )
                    }
                    is SportExListViewModel.Navigation.NavToFullLeague -> {
                        amplitudeUtils.fullLeagueOpened()
                        navigationUtil.navigateToFullLeagueFragment(
                            outrightId = navEvent.outrightId
                        )
                    }
                }
            }
        }
        // Shared error messages are collected through repeatOnLifecycle with the view's lifecycle
        // owner.
        sharedViewModel.errorMessageFlow.onEach {
            showErrorBalloonSnack(it.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)
        // Receiving top leagues also shows the pre-match filters. A missing coupon or bet count
        // counts as zero, so the padding assumes no coupon.
        viewModel.dataTopLeagueLiveData.observe(viewLifecycleOwner) {
            sharedViewModel.showPreMatchFilters()
            onTopLeagueChange(
                topLeagueList = it,
                couponVisible = homeModel.couponLiveData.value?.betsCount.orZero() > 0
            )
        }
        // Null coupon values are ignored. Otherwise every list is redrawn, with coupon padding
        // when betsCount is above zero.
        homeModel.couponLiveData.observe(viewLifecycleOwner) {
            it?.let {
                onCouponVisibilityChange(it.betsCount > 0)
            }
        }

        viewModel.eventListLiveData.observe(viewLifecycleOwner) {
            outcomeController.presentationState = it
        }
        viewModel.sportsData.observe(viewLifecycleOwner) {
            onSportDataUpdate(
                sportsDisciplineList = it,
                couponVisible = homeModel.couponLiveData.value?.betsCount.orZero() > 0
            )
        }
    }

    /**
     * Re-renders the outcome list and whichever sport or top-league data is already cached, so
     * bottom padding follows the coupon. Data not yet loaded is skipped.
     */
    fun onCouponVisibilityChange(couponVisible: Boolean) {
        onOutcomeUpdate(couponVisible)
        viewModel.sportsData.value?.let {
            onSportDataUpdate(
                sportsDisciplineList = it,
                couponVisible = couponVisible
            )
        }

        viewModel.dataTopLeagueLiveData.value?.let {
            onTopLeagueChange(
                topLeagueList = it,
                couponVisible = couponVisible
            )
        }
    }

    private fun onTopLeagueChange(
        topLeagueList: TopLeaguePresentationModel,
        couponVisible: Boolean
    ) {
        preMatchInnerController.setDataWithBottomPadding(
            data = topLeagueList,
            couponVisible = couponVisible,
            fastBetEnabled = homeModel.isFastBetEnabled()
        )
    }

    private fun onOutcomeUpdate(couponVisible: Boolean) {
        outcomeController.onCouponVisibilityChange(
            couponVisible = couponVisible,
            fastBetEnabled = homeModel.isFastBetEnabled()
        )
    }

    private fun onSportDataUpdate(
        sportsDisciplineList: OperationStatus<SportsDisciplinePresentationModel>,
        couponVisible: Boolean
    ) {
        // Chooses the controller by the same rule as initAzAndLiveRecycler, so data always goes to
        // the controller that is bound.
        if (displayMode == PreMatchMode.Outright) {
            outrightOuterEpoxyController.setDataWithBottomPadding(
                sportsDisciplineList = sportsDisciplineList,
                couponVisible = couponVisible,
                fastBetEnabled = homeModel.isFastBetEnabled()
            )
        } else {
            sportExOuterEpoxyController.setDataWithBottomPadding(
                sportsDisciplineList = sportsDisciplineList,
                couponVisible = couponVisible,
                fastBetEnabled = homeModel.isFastBetEnabled()
            )
        }
    }

    private fun initAzAndLiveRecycler() = with(binding) {
        if (displayMode == PreMatchMode.Outright) {
            recyclerLeaguesView.setController(outrightOuterEpoxyController)
        } else {
            // Posts Loading before binding the sport controller, so it shows a loading state until
            // new data arrives. postValue applies it later on the main thread.
            viewModel.sportsData.postValue(OperationStatus.Loading)
            recyclerLeaguesView.setController(sportExOuterEpoxyController)
        }
    }

    private fun initEventListRecycler() {
        binding.recyclerLeaguesView.setController(outcomeController)
    }

    private fun initTopLeagueRecycler() {
        binding.recyclerLeaguesView.setController(preMatchInnerController)
    }

    private fun updateByDate(date: Date? = null) {
        selectedDate = date
        // Jumps back to the top when the date changes. Nothing scrolls if no layout manager is
        // set.
        binding.recyclerLeaguesView.layoutManager?.scrollToPosition(0)
    }

    private fun putSubTitleByFilterName(bundle: Bundle) {

        sharedViewModel.selectedFilterNameData?.let { pickerDate ->
            if ((pickerDate.id == PICKER_ID_TODAY || pickerDate.id == PICKER_ID_TOMORROW) && pickerDate.resId != null) {
                bundle.putString(ARG_SUBTITLE, resources.getString(pickerDate.resId))
            }
        }
    }

    companion object {

        const val DISPLAY_MODE = "mode"
        const val IS_PREMATCH_SCREEN = "is_prematch_screen"
        const val OPEN_LIVE_LEAGUE_FROM = "open_live_league_from"
        const val ARG_DATE = "date"
        const val ARG_SUBTITLE = "ARG_SUBTITLE"
        const val PICKER_ID_TODAY = "today"
        const val PICKER_ID_TOMORROW = "tomorrow"


        /**
         * Puts the mode, the prematch flag and the origin into the arguments; no selected date is
         * set here.
         */
        fun newInstance(
            preMatchMode: PreMatchMode,
            isPreMatchScreen: Boolean = true,
            openLiveLeagueFrom: OpenLiveLeagueFrom = OpenLiveLeagueFrom.SPORTS
        ): SportExListFragment {
            val bundle = Bundle()
            bundle.putSerializable(DISPLAY_MODE, preMatchMode)
            bundle.putBoolean(IS_PREMATCH_SCREEN, isPreMatchScreen)
            bundle.putSerializable(OPEN_LIVE_LEAGUE_FROM, openLiveLeagueFrom)
            val fragment = SportExListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the tap value forwarded from the outcome list's touch callback.
     */
    interface OutcomeTouchCallback {
        fun onTouchOutcomeCallback(eventType: Int)
    }
}
