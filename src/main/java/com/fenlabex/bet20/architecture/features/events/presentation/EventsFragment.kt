/*
 * Shows a list of sporting events filtered by status, sport, optional leagues and a date window,
 * with every filter read from the fragment arguments. onViewCreated sets up the action bar and an
 * EventListController, works out the status and date range, registers observers and then asks
 * EventsViewModel for the list. Results come back through eventListLiveData and are handed to the
 * controller. One-shot signals (bet errors, navigation) are reset to null once handled.
 * HomeViewModel is shared beyond this fragment and supplies the coupon state that drives the
 * controller's coupon layout.
 */
package com.fenlabex.bet20.architecture.features.events.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListController
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchCalendar
import com.fenlabex.bet20.databinding.FragmentEventsBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.events.EventStatus
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date

class EventsFragment : BaseFragment() {

    private val viewModel by viewModel<EventsViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()
    private val amplitudeUtils by inject<AmplitudeUtils>()
    private lateinit var binding: FragmentEventsBinding
    /**
     * Nullable and created in onViewCreated, so observers reach it only through safe calls.
     */
    private var outcomeController: EventListController? = null
    /**
     * Assigned in onViewCreated before the first load; the retry callback reads it only after that
     * point.
     */
    private lateinit var status: EventStatus
    private var dateFrom: Date? = null
    private var dateTo: Date? = null
    private var date: Date? = null

    /**
     * Yields null when the argument is missing or is not a PreMatchMode, which skips the
     * Today-only branch below.
     */
    private val preMatchMode by lazy {
        arguments?.getSerializable("prematch_mode") as? PreMatchMode
    }
    /**
     * Computed once when the fragment is constructed, not on each view creation.
     */
    private val utc = PreMatchCalendar().getOffset()
    /**
     * Resolved on first use in onCreateView; requireParentFragment throws if this fragment has no
     * parent fragment.
     */
    private val navigationUtil by inject<NavigationUtil> {parametersOf(requireParentFragment())  }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        // Set before any load is requested so the view model has the screen name for the calls it
        // makes.
        viewModel.screenName = navigationUtil.getCurrentDestination().toString()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title") ?: ""
        // getInt already returns 0 for a missing key; the elvis only covers absent arguments.
        val mode = arguments?.getInt("mode") ?: 0
        val sportId = arguments?.getLong("sportId") ?: 0L
        val leagues = arguments?.getLongArray("leagueArray")
        val subtitle by lazy { arguments?.getString("ARG_SUBTITLE") }

        if (arguments?.getSerializable("date") != null) {
            date =  arguments?.getSerializable("date") as Date
        }

        // The subtitle is shown only when a date argument exists; otherwise the action bar gets
        // null.
        initializeActionBar(title, date?.let { DateUtil.dateToSubTitle(it, viewModel.applicationLanguageData) })

        // The retry lambda reads the status, dateFrom and dateTo fields when it is clicked, not
        // their values at construction.
        outcomeController = EventListController(
            context = requireContext(),
            emptyModel = null,
            leagueSeparatorVisibility = false,
            onClickErrorCallback = { loadEventsData(status, sportId, leagues, dateFrom, dateTo) },
            isWrapHeightPlaceHolder = false,
            14,
            canHasOutrightView = true
        )

        binding.eventList.setController(outcomeController!!)

        // A mode with no matching EventStatus id, such as the default 0 when that id is unused,
        // falls back to LINE.
        status = EventStatus.values().find { mode == it.id } ?: EventStatus.LINE

        // In Today mode no start date is applied, so the request has no lower bound.
        dateFrom = if (preMatchMode is PreMatchMode.Today)
            null
        else
            viewModel.getDateFrom(date, utc, preMatchMode)

        // The end of the range comes from two starts: one from the argument date and one from the
        // current time, both shifted by the same offset and mode.
        dateTo = viewModel.getDateTo(preMatchMode, viewModel.getDateFrom(date, utc, preMatchMode), viewModel.getDateFrom(
            Calendar.getInstance().time, utc, preMatchMode))

        // Observers are attached before the first request, so the response reaches the controller.
        observe()
        loadEventsData(status, sportId, leagues, dateFrom, dateTo)
    }

    private fun observe() {
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            binding.actionBar.updateBalance(balance)
        }

        viewModel.errorMessageFlow.onEach {
            showErrorBalloonSnack(it.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        viewModel.isBetErrorLiveData.observe(viewLifecycleOwner) {
            it?.value?.let { message ->
                showErrorBalloonSnack(message)
                // Clearing the value stops the same message from showing again when the view is
                // recreated and observes again.
                viewModel.isBetErrorLiveData.value = null
            }
        }

        viewModel.navigationLiveData.observe(viewLifecycleOwner) { navigationInfo ->
            navigationInfo?.let {
                // Reset before navigating, so coming back to this screen does not replay the
                // navigation.
                viewModel.navigationLiveData.value = null

                when (navigationInfo) {
                    is EventsViewModel.Navigation.NavToFullEvent -> {
                        amplitudeUtils.fullEventOpened()
                        // takeIf turns a false flag into null, so the callee receives either true
                        // or null.
                        navigationUtil.navigateToFullEventFragment(navigationInfo.isHideFab, navigationInfo.eventId, navigationInfo.broadcastLink, (navigationInfo.isTop || navigationInfo.isLiveTop).takeIf { it })
                    }
                    is EventsViewModel.Navigation.NavToFullLeague -> {
                        amplitudeUtils.fullLeagueOpened()
                        navigationUtil.navigateToFullLeagueFragment(navigationInfo.outrightId)
                    }
                    // If the host activity is not a BaseActivity, the login prompt is silently
                    // skipped.
                    EventsViewModel.Navigation.NavToLoginDialog -> (requireActivity() as? BaseActivity)?.showNeedLoginDialog()
                }
            }
        }

        homeModel.couponLiveData.observe(viewLifecycleOwner) { couponAmount ->
            couponAmount?.let {
                // The coupon counts as visible whenever at least one bet is in it.
                outcomeController?.onCouponVisibilityChange(
                    couponVisible = it.betsCount > 0,
                    fastBetEnabled = homeModel.isFastBetEnabled()
                )
            }
        }
        viewModel.eventListLiveData.observe(viewLifecycleOwner) {
            outcomeController?.presentationState = it
        }
    }

    private fun initializeActionBar(title: String, subTitle: String?) {
        binding.actionBar.init(
            title = title,
            onBackClicked = { findNavController().popBackStack() },
            onBalanceClicked = { openCashOut() },
            subTitle = subTitle,
            statusBarHeight = getStatusBarHeight()
        )
    }

    private fun loadEventsData(status: EventStatus, sportId: Long, leagues: LongArray?, dateFrom: Date?, dateTo: Date?) {
        // Dates are formatted to strings here; a null dateFrom in Today mode is passed straight to
        // the formatter.
        viewModel.getEventList(status, sportId, leagues, DateUtil.dateTimeToString(dateFrom), DateUtil.dateTimeToString(dateTo))
    }

    override fun onResume() {
        super.onResume()
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        // Marked inactive before super.onPause, mirroring onResume, which marks it active after
        // super.onResume.
        viewModel.setIsActive(false)
        super.onPause()
    }

}
