/*
 * Displays one event's betting markets: a tab strip of market groups above a 6-span Epoxy grid, a
 * custom action bar, and an optional live-video child fragment. Observers registered in
 * onViewCreated send eventData, actionBarData, API-status and coupon changes into updateData.
 * updateData rebuilds the tabs when group names change, reacts to the event status, then gives the
 * controller the BetsOneGroup whose groupName matches selectedTabName. selectedTabName,
 * blockMarketRefresh, isPaused and currentStatus carry state between those passes. onResume sets
 * the event id and attaches the tab listener, onStop detaches it and clears the model's event
 * data, and outcome taps come back through onBetClick.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.customBehaviours.FullEventBehaviour
import com.fenlabex.bet20.architecture.core.view.customViews.animated.animatedViewUtils.startLoadingUi
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.fadeInAnimation
import com.fenlabex.bet20.architecture.core.view.utils.fadeOutAnimation
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.EpoxyEventController
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ActionBarGeneralPresentationModel
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.FullEventActionBarView
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.videoIntegration.presentation.VideoFragment
import com.fenlabex.bet20.architecture.features.videoIntegration.presentation.VideoViewModel
import com.fenlabex.bet20.databinding.FragmentFullEventBinding
import com.fenlabex.core.extensions.isPositive
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.socket.domain.model.BroadcastState
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Position in the action bar's tab layout where the live video tab sits; liveVideoTabExist checks
 * the title at this index before the tab is selected, and removeLiveVideoTab hides it.
 */
private const val LIVE_VIDEO_TAB_INDEX =     1

class FullEventFragment : BaseFragment(),
    TabSelectedListener, EpoxyEventController.OnEventClickListener {

    /**
     * Non-null only between onCreateView and onDestroy, where _binding is set and cleared; reading
     * it outside that span throws.
     */
    internal val binding: FragmentFullEventBinding get() = _binding!!
    private var _binding: FragmentFullEventBinding? = null
    private val model: FullEventViewModel by viewModel()
    private val videoViewModel: VideoViewModel by viewModel()
    /**
     * Built in initEpoxy; every later call goes through ?. so a missing controller just drops the
     * update.
     */
    private var epoxyController: EpoxyEventController? = null
    /**
     * Position of the selected market tab; setDefaultSelectedName sets -1 when there are no tabs.
     */
    private var tabIndex: Int = 0
    /**
     * Name of the selected market group. It is the key for picking a BetsOneGroup and for
     * reselecting the same tab after the tabs are rebuilt; empty means none is chosen, which
     * triggers default selection in refreshMarketFilter.
     */
    private var selectedTabName: String = ""
    /**
     * Read from the "is_top" argument; it is null only when there are no arguments, and then
     * onBetClick sends no betOddSelected analytics.
     */
    private var isTopLeagueEvent: Boolean? = null
    /**
     * Set once a pause snack is shown, so repeated STOPPED or suspended passes do not show it
     * again; the ENDED, CLOSED, DEAD and active branches reset it.
     */
    private var isPaused = false
    /**
     * While true, refreshMarketListData does nothing; setComplete and the suspended branch of
     * refreshEventStatus set it, and disableMarketRefresh clears it.
     */
    private var blockMarketRefresh = false
    /**
     * Last status seen by refreshEventStatus, so the action bar switches to live only on a change;
     * onResume resets it to null.
     */
    private var currentStatus: EventStatus? = null
    private var linkBroadcast = ""
    /**
     * The VideoFragment this screen last placed in videoFragmentContainer, or null when none is
     * tracked.
     */
    private var liveVideoFragment: VideoFragment? = null
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val customVibrator: CustomVibrator by inject()
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()

    // Resolved with the activity's nav host fragment as parameter
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(
            activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFullEventBinding.inflate(inflater, container, false)
        (requireActivity() as? HomeActivity)?.supportActionBar?.hide()
        // With arguments present but no "hideFAB" key the value is false, which isFabVisible
        // treats as hide; with no arguments at all it gets null and leaves the coupon alone.
        isFabVisible(arguments?.getBoolean("hideFAB", false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialization()
    }

    /**
     * Epoxy is set up first so the observers registered next push data into an existing controller
     * and grid.
     */
    private fun initialization() {
        initEpoxy()
        initObservers()
        hideKeyboard()
        getDataFromBundle()
        initListeners()
    }

    private fun getDataFromBundle() {
        // Another destination can write "isBetSlipEmpty" into this entry's saved state; a true
        // value closes this screen through goBack.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isBetSlipEmpty")
            ?.observe(viewLifecycleOwner) {
                if (it) goBack()
            }
        isTopLeagueEvent = arguments?.getBoolean("is_top")
    }

    override fun onStop() {
        // Resets the model's event, loading and no-markets state, so after returning the loader
        // shows until fresh data arrives; the tab listener is removed here and reattached in
        // onResume.
        model.clearEventData()
        binding.marketTabLayout.removeOnTabSelectedListener()
        model.loadingStatus.value = false
        model.isNoMarkets.value = false
        model.eventData.value = null
        super.onStop()
    }

    override fun onResume() {
        // Reselects the live video tab when the model asks for it, but only if the tab at
        // LIVE_VIDEO_TAB_INDEX carries the live video title.
        if (model.getIsNeedToSelectLiveVideoTab() && liveVideoTabExist()) {
            binding.customActionBar.fullEventTabLayout.getTabAt(LIVE_VIDEO_TAB_INDEX)?.select()
        }
        // A missing "eventId" key gives 0 and missing arguments give null; either goes to the
        // model unchanged.
        model.initEventId(arguments?.getLong("eventId", 0))
        // Cleared so the next refreshEventStatus treats the status as new and switches the action
        // bar to live again for ONLINE or STOPPED events.
        currentStatus = null
        super.onResume()
        // Paired with the removal in onStop, so tab selection only drives list refreshes while the
        // screen is resumed.
        binding.marketTabLayout.addOnTabSelectedListener(this)
    }

    private fun liveVideoTabExist(): Boolean {
        return ((binding.customActionBar.fullEventTabLayout.getTabAt(LIVE_VIDEO_TAB_INDEX)?.text) == getString(R.string.liveVideo))
    }

    private fun successUiLoading() {
        with(binding) {
            fadeOutAnimation(loaderViewHolder, 200)
            fadeInAnimation(marketTabLayout, 700)
            fadeInAnimation(recyclerView, 700)
        }
    }

    private fun initVideoFragment(linkBroadcast: String?) {
        // Re-registered on every eventData emission, so the video fragment is built with the
        // broadcast link of the latest event data; leaving the live tab removes it again.
        binding.customActionBar.setOnLiveVideoSelectedNavigation {
            createInstanceOfLiveVideoFragment(linkBroadcast)
        }
        binding.customActionBar.setOnLiveVideoUnSelectedNavigation {
            removeLiveVideoFragment()
        }
    }

    private fun createInstanceOfLiveVideoFragment(linkBroadcast: String?) {
        // The action bar title is passed to the video fragment as "sportName".
        val titleTextView = model.actionBarData.value?.actionBarModel?.titleTextView
        val bundle =
            Bundle().apply { putString("linkBroadcast", linkBroadcast)
                            putString("sportName", titleTextView)}
        // Any tracked fragment is removed first, so only the new one is tracked.
        if (liveVideoFragment != null) {
            removeLiveVideoFragment()
        }
        // Placed through the activity's fragment manager with replace, so whatever occupied
        // videoFragmentContainer is swapped out.
        liveVideoFragment = VideoFragment.newInstance(bundle)
        val fragment = liveVideoFragment
        if (fragment != null) {
            (requireActivity() as? HomeActivity)?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.videoFragmentContainer, fragment)
                ?.commit()
        }
    }

    private fun initObservers() {
        // true fades the content in; false starts the loading animation on the six placeholder
        // views, and its callback shows the loader holder and hides the tabs and list.
        model.loadingStatus.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                successUiLoading()
            } else {
                startLoadingUi(listOf(
                    binding.loaderView1,
                    binding.loaderView2,
                    binding.loaderView3,
                    binding.loaderView4,
                    binding.loaderView5,
                    binding.loaderView6
                ), 0.6f) {
                    with(binding) {
                        loaderViewHolder.isVisible = true
                        marketTabLayout.isGone = true
                        recyclerView.isGone = true
                    }
                }
            }
        }

        model.couponError.observe(viewLifecycleOwner) {
            // Coupon errors are shown only to logged-in users.
            if (!userAlreadyLoggedInManager.isAuth()) return@observe
            showErrorBalloonSnack(R.string.snackBetError)
        }

        model.eventData.observe(viewLifecycleOwner) {
            setContentToEpoxy()
            // The link may be null; it is captured for the next time the live video tab is
            // selected.
            initVideoFragment(it?.broadCastLink)
        }

        model.actionBarData.observe(viewLifecycleOwner) {
            setContentToActionBar()
            // The pre-match flag is stored for showData, which reads it when it first creates the
            // header behaviour.
            model.isPrematchLiveData.value = it.actionBarModel.isTypePreMatch
        }

        model.apiStatusIsEnable.observe(viewLifecycleOwner) {
            // API status changes can move refreshEventStatus between the active and paused
            // branches, so they re-run the full updateData pass.
            updateData()
        }

        // Error and network flows are collected through repeatOnLifecycle with the view lifecycle
        // owner, so collection is tied to the view.
        model.errorMessageFlow.onEach { errorMessageResourceType ->
            showErrorBalloonSnack(errorMessageResourceType.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        model.couponDataLiveData.observe(viewLifecycleOwner) {
            // Coupon data changes re-run the same full refresh.
            updateData()
        }

        // When endedStream emits, the current action bar data is applied to the custom action bar
        // again.
        VideoFragment().endedStream.observe(viewLifecycleOwner) {
            model.actionBarData.value?.let {
                binding.customActionBar.setData(it)
            }
        }

        model.isNoMarkets.observe(viewLifecycleOwner) { noMarkets ->
            epoxyController?.setData(null)
            binding.marketTabLayout.isVisible = noMarkets.not()
        }

        model.networkStateFlow.onEach { networkState ->
            binding.customActionBar.setNoInternetStub(networkState)
        }.repeatOnLifecycle(viewLifecycleOwner)

        model.broadcastLiveData.observe(viewLifecycleOwner) {
            // Exceptions are logged rather than thrown, so a failing broadcast event does not
            // escape the observer.
            try {
                when (it) {
                    is BroadcastState.BroadcastAdded, is BroadcastState.BroadcastEnabled -> {
                        // Added or enabled broadcasts without a link are ignored; with a link,
                        // only the model is told.
                        it.link?.let { link ->
                            addLiveVideoTab(it.eventId, link)
                        }
                    }
                    is BroadcastState.BroadcastUpdated -> {
                        // An updated broadcast rebuilds the player with the new link.
                        removeLiveVideoFragment()
                        createInstanceOfLiveVideoFragment(it.link)
                    }
                    is BroadcastState.BroadcastDisabled, is BroadcastState.BroadcastRemoved -> {
                        // Disabled or removed broadcasts drop the player and hide the tab.
                        removeLiveVideoTab()
                    }
                }
            } catch (e: Exception) {
                Timber.tag("broadcastException").e("Broadcast Exception: $e")
            }
        }
    }

    /**
     * Removes the fragment in videoFragmentContainer only when one is tracked and the fragment
     * there is resumed. The tracked reference is cleared in every case, so a fragment that is not
     * resumed stays in the container untracked.
     */
    private fun removeLiveVideoFragment() {
        if (liveVideoFragment != null) {
            val fragment =
                (activity as? HomeActivity)?.supportFragmentManager?.findFragmentById(R.id.videoFragmentContainer)
            if (fragment != null) {
                if (fragment.isResumed) {
                    (activity as? HomeActivity)?.supportFragmentManager
                        ?.beginTransaction()
                        ?.remove(fragment)
                        ?.commit()
                }
            }
        }
        liveVideoFragment = null
    }

    private fun addLiveVideoTab(eventId: Long, broadcastLink: String) {
        // Only hands the event id and link to the model; this method changes no tab itself.
        model.setNewBroadcastLink(eventId, broadcastLink)
    }

    private fun removeLiveVideoTab() {
        removeLiveVideoFragment()
        // Tab 0 is selected before hiding, so the hidden video tab is not left selected.
        binding.customActionBar.fullEventTabLayout.getTabAt(0)?.select()
        val tab = binding.customActionBar.fullEventTabLayout.getTabAt(LIVE_VIDEO_TAB_INDEX)
        // The tab is hidden with GONE rather than removed, so LIVE_VIDEO_TAB_INDEX still points at
        // it.
        tab?.view?.visibility = View.GONE
    }

    private fun initListeners() {
        binding.customActionBar.onBackClickListener = object :
            FullEventActionBarView.OnBackClickListener {
            // The action bar's home button goes through goBack, which also clears model data and
            // the video fragment.
            override fun onHomeClick(): Unit = goBack()
        }
    }

    private fun initEpoxy() {
        val emptyPlaceHolder =
            PlaceHolderModel(
                uiData = PlaceHoldersUIData.FULL_EVENT_EMPTY_PLACEHOLDER,
                actionText = R.string.tryAgain,
                action = {
                    model.startLoading()
                }
            )
        // The fragment is the controller's click listener and receives onBetClick and
        // onAccountSuspended.
        epoxyController = EpoxyEventController(this@FullEventFragment)
        binding.recyclerView.setController(
            epoxyController ?: EpoxyEventController(
                this@FullEventFragment
            )
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 6)
    }

    private fun showData(data: ActionBarGeneralPresentationModel?) {
        data?.let {
            (binding.header.layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
                if (layoutParams.behavior == null) {
                    FullEventBehaviour(null, null).apply {
                        isPrematch = model.isPrematchLiveData.value ?: false
                        addOnTabSelectedListener(object : TabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                // The stats tab opens the statistics web view only for pre-match
                                // events whose statisticExist is 1.
                                if (data.eventInfoModel.generalFields.event?.statisticExist == 1 && data.actionBarModel.isTypePreMatch && tab?.text == getString(
                                        R.string.stats
                                    )
                                ) {
                                    navigationUtil.openWebView(
                                        url = data.statisticsUrl,
                                        title = getString(R.string.stats)
                                    )
                                }
                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {}
                            override fun onTabUnselected(tab: TabLayout.Tab?) {}
                        })
                    }.also { eventBehaviour ->
                        (binding.header.layoutParams as? CoordinatorLayout.LayoutParams)
                            ?.also { it.behavior = eventBehaviour }
                    }
                }
            }
            binding.customActionBar.setData(it)
        }
    }

    private fun isFabVisible(isVisible: Boolean?) {
        isVisible?.let {
            (requireActivity() as? HomeActivity)?.apply {
                if (it.not()) hideCoupon() else showCoupon()
            }
        }
    }

    private fun marketGroupIsDiff(): Boolean {
        // Reports a difference when the group count differs from the tab count, then compares
        // names index by index. For example, groups [A, B] against tabs [A, C] return true at
        // index 1; null groups count as 0, so they match an empty tab strip.
        if ((model.eventData.value?.groups?.size
                ?: 0) != binding.marketTabLayout.tabCount
        ) return true
        model.eventData.value?.groups?.forEachIndexed { index, groupName ->
            if (binding.marketTabLayout.getTabTextAt(index) != groupName) {
                return true
            }
        }
        return false
    }

    private fun refreshMarketGroups() {
        if (marketGroupIsDiff()) {
            // Detached while tabs are replaced and reselected, so those changes do not fire
            // onTabSelected with its analytics call and odds diff.
            binding.marketTabLayout.removeOnTabSelectedListener()
            val groups = model.eventData.value?.groups
            binding.marketTabLayout.replaceAllTabsWithNames(groups)
            // Reselects the tab whose text equals the previous selection; if none matches,
            // tabIndex keeps its old value and nothing is selected here.
            for (it in 0 until binding.marketTabLayout.tabCount) {
                if (binding.marketTabLayout.getTabTextAt(it) == selectedTabName) {
                    tabIndex = it
                    selectTabAfterRefresh(it)
                    break
                }
            }
            // With more than one group and loadingStatus false the loader is still showing, so the
            // strip stays hidden until successUiLoading fades it in.
            if ((groups?.size ?: 0) > 1 && model.loadingStatus.value == false) {
                binding.marketTabLayout.isGone = true
            }
            binding.marketTabLayout.addOnTabSelectedListener(this)
            refreshMarketFilter(false)
        }
    }

    private fun selectTabAfterRefresh(tabIndex: Int) {
        binding.marketTabLayout.getTabAt(tabIndex)?.select()
        binding.marketTabLayout.setScrollPosition(tabIndex, 0f, true)
    }

    private fun refreshMarketFilter(isNeedDiffForOdds: Boolean) {
        // When nothing is selected yet, a default tab is chosen before the lookup.
        if (selectedTabName.isEmpty()) setDefaultSelectedName()
        model.eventData.value?.let { eventData ->
            val marketData = eventData.betsOneGroup.find { it.groupName == selectedTabName }
            // Tab switches pass through makeDiffForOdds; other refreshes send the group unchanged.
            if (isNeedDiffForOdds) {
                epoxyController?.setData(model.makeDiffForOdds(marketData, selectedTabName))
            } else {
                epoxyController?.setData(marketData)
            }
        }
    }

    /**
     * One tab picks index 0; several tabs, one titled with the analytics string, pick index 1;
     * several tabs without it pick index 0; no tabs give -1 and an empty name. For example, three
     * tabs including the analytics title select the second tab.
     */
    private fun setDefaultSelectedName() {
        //set default tab
        if (binding.marketTabLayout.tabCount == 1) {
            tabIndex = 0
            selectedTabName = binding.marketTabLayout.getTabTextAt(0) ?: ""
        } else if (binding.marketTabLayout.tabCount > 1 && binding.marketTabLayout.isTitleExists(
                resources.getString(R.string.analytics)
            )
        ) {
            tabIndex = 1
            selectedTabName = binding.marketTabLayout.getTabTextAt(1) ?: ""
        } else if (binding.marketTabLayout.tabCount > 1) {
            tabIndex = 0
            selectedTabName = binding.marketTabLayout.getTabTextAt(0) ?: ""
        } else {
            tabIndex = -1
            selectedTabName = ""
        }
        if (tabIndex.isPositive()) {
            binding.marketTabLayout.getTabAt(tabIndex)?.select()
        }
    }

    private fun refreshEventStatus() {
        model.eventData.value?.let {
            // Requires generalFields.event to be non-null whenever eventData is set; the !! throws
            // otherwise.
            val event = it.generalFields.event!!
            when (event.status) {
                // STOPPED only shows the pause snack and leaves blockMarketRefresh as it was.
                EventStatus.STOPPED -> setPause()
                // ENDED shows the ended snack, empties the list and blocks further list refreshes.
                EventStatus.ENDED -> {
                    isPaused = false
                    setComplete()
                }
                // CLOSED and DEAD leave the screen with a deletion message.
                EventStatus.CLOSED, EventStatus.DEAD -> {
                    isPaused = false
                    closeWithResult()
                }
                else -> {
                    // Other statuses unblock the list when markets are not suspended and the API
                    // status is unknown or enabled; otherwise the list is blocked and the pause
                    // snack shown. For example, isMarketSuspended false with apiStatusIsEnable
                    // false takes the pause branch.
                    if (it.isMarketSuspended.not() && (model.apiStatusIsEnable.value == null || model.apiStatusIsEnable.value == true)
                    ) {
                        isPaused = false
                        disableMarketRefresh()
                    } else {
                        blockMarketRefresh = true
                        refreshMarketListData()
                        setPause()
                    }
                }
            }
            // Runs after the status branch; only a change into ONLINE or STOPPED switches the
            // action bar to live, passing its dateTime.
            if (event.status != currentStatus) {
                currentStatus = event.status
                if (currentStatus == EventStatus.ONLINE || currentStatus == EventStatus.STOPPED) {
                    val combo = model.actionBarData.value?.dateTime
                    model.actionBarData.value?.let {
                        binding.customActionBar.switchToLive(it, combo)
                    }
                }
            }
        }
    }

    private fun setPause() {
        // Shows at most one snack per pause: apiStatusIsEnable true gives eventIsPaused and false
        // gives allEventsPaused. null shows no snack but still marks the pause.
        if (!isPaused) {
            model.apiStatusIsEnable.value?.let {
                showWarningBalloonSnack(
                    if (it) R.string.eventIsPaused else R.string.allEventsPaused,
                    icon = BalloonSnack.BalloonIcon.PAUSE
                )
            }
            isPaused = true
        }
    }

    private fun setComplete() {
        // Runs on every pass that sees ENDED, with no flag limiting the snack.
        showErrorBalloonSnack(
            R.string.eventEnded,
            icon = BalloonSnack.BalloonIcon.FLAG
        )
        // An empty BetsOneGroup clears the list, and the block then keeps refreshMarketListData
        // from refilling it.
        epoxyController?.setData(BetsOneGroup())
        blockMarketRefresh = true
    }

    private fun disableMarketRefresh() {
        blockMarketRefresh = false
    }

    private fun refreshMarketListData() {
        // Skipped while blocked or before any event data arrives.
        if (!blockMarketRefresh && model.eventData.value != null) {
            refreshMarketFilter(false)
        }
    }

    private fun closeWithResult() {
        // The snack resource ids go to the activity's tempResultLauncherForFragment before the
        // screen is popped.
        val bundle = Bundle().apply {
            putInt("snackBgId", R.drawable.bg_grad_red)
            putInt("snackIconId", R.drawable.ic_snack_bin)
            putInt("snackMsgId", R.string.eventWasDeleted)
        }
        (requireActivity() as? HomeActivity)?.tempResultLauncherForFragment(990, bundle)
        findNavController().popBackStack()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedTabName =
            binding.marketTabLayout.getText(tab).toString()
        amplitudeUtils.fullEventChangedGroup(selectedTabName)
        tabIndex = tab?.position ?: 0
        refreshMarketFilter(true)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onBetClick(couponAddRequestData: CouponAddRequestData) {
        // Taps from users who are not logged in only open the login dialog.
        if (userAlreadyLoggedInManager.isAuth()) {
            customVibrator.vibrate(CustomVibrationEffect.LIGHT)

            // When makeNotBet returns true for this outcome, the coupon is deleted. Otherwise the
            // outcome is marked as loading, analytics are sent if isTopLeagueEvent is known, and
            // the coupon is added.
            if (model.makeNotBet(couponAddRequestData)) {
                model.deleteCoupon()
            } else {
                model.isShowLoading(couponAddRequestData, true)
                (isTopLeagueEvent)?.let {
                    amplitudeUtils.betOddSelected(
                        selectedTabName = selectedTabName, isTop = it, screenName = "fullevent_screen"
                    )
                }
                model.addCoupon(couponAddRequestData)
            }
        } else (requireActivity() as? HomeActivity)?.showNeedLoginDialog()
    }

    override fun onAccountSuspended(suspended: Boolean) {
        if (suspended) {
            openBanDialog(4, true)
        } else openBanDialog(2, true)
    }

    /**
     * Shared by the home button and the empty bet slip result.
     */
    private fun goBack() {
        model.clearEventData()
        findNavController().popBackStack()
        removeLiveVideoFragment()
    }

    private fun setContentToEpoxy() {
        // A full refresh needs action bar data; without it the list is cleared.
        if (model.actionBarData.value != null) {
            updateData()
        } else epoxyController?.setData(null)
    }

    private fun setContentToActionBar() {
        val data = model.actionBarData.value
        showData(data)
        // Null action bar data also clears the list.
        if (data == null) {
            epoxyController?.setData(null)
        }
    }

    private fun updateData() {
        // Tabs are rebuilt first so selectedTabName matches the new groups; the status pass then
        // sets blockMarketRefresh, which refreshMarketListData reads last.
        refreshMarketGroups()
        refreshEventStatus()
        refreshMarketListData()
    }

    override fun onDestroyView() {
        removeLiveVideoFragment()
        // Reset to -1; onResume sets the id again through initEventId.
        model.eventId = -1
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The live video selection request and the sound state are reset; the binding is released
        // only here, not in onDestroyView.
        model.setIsNeedToSelectLiveVideoTab(false)
        videoViewModel.setIsSoundActive(false)
        _binding = null
    }
}
