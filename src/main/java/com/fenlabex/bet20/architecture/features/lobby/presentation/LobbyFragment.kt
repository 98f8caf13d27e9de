/*
 * Runs the lobby screen. It builds a LobbyController that feeds a two-column Epoxy grid, and it
 * watches LobbyViewModel and the shared HomeViewModel. Every one-shot event placed in
 * navigationLiveData is sent to NavigationUtil, either by the controller's placeholders, by the
 * search bar or by lobby data loading. A tapped story opens as a FullStoryContainerFragment in the
 * activity's container, and the container zooms out of the thumbnail's on-screen bounds. The
 * closing animation shrinks it back to those same bounds and then removes the fragment. Lifecycle
 * callbacks mark tab data as stale on stop, reload it once on resume, start the timers and switch
 * the view model between active and inactive.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.px
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel.Navigation.*
import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryContainerFragment
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentLobbyBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.stories.StoriesDataModel
import com.fenlabex.preferences.AppPrefs
import java.io.Serializable
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements NavigationLobby, so the controller created with nav = this calls back into
 * openFullStory when a story is tapped.
 */
internal class LobbyFragment : BaseFragment(), LobbyController.NavigationLobby {

    private lateinit var binding: FragmentLobbyBinding

    /**
     * Nullable because it is only created in onViewCreated; the observers reach it through safe
     * calls.
     */
    private var controller: LobbyController? = null

    /**
     * Set in onStop and read in the next onResume, which then reloads events once and clears it.
     * The first resume after creation does not reload, because the flag starts false.
     */
    private var isRefreshingTabData = false

    private val viewModel by viewModel<LobbyViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()
    private val amplitudeUtils by inject<AmplitudeUtils>()

    private var storiesContainerFragment: FullStoryContainerFragment? = null

    /**
     * Stays true until the top prematch count first arrives, and is passed on when navigating to
     * the prematch screen.
     */
    private var isTopEventsTabVisibility = true

    /**
     * These three values are shared by calculatingBounds, the opening animation and the closing
     * animation. Closing reuses the values computed at the last opening, so calculatingBounds must
     * run before each opening.
     */
    private var startScale = 0f
    private var startBounds = RectF()
    private var finalBounds = RectF()

    /**
     * Holds the running open or close AnimatorSet, or null once it ends or is cancelled. Each new
     * animation cancels the previous one first, so at most one runs.
     */
    internal var storiesAnimator: Animator? = null
    /**
     * Resolved lazily with the parent fragment as its parameter, so the first access (the
     * screenName line in onViewCreated) needs this fragment to be nested in a parent.
     */
    private val navigationUtil by inject<NavigationUtil> {
        parametersOf(requireParentFragment())
    }

    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLobbyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.screenName = navigationUtil.getCurrentDestination().toString()

        // Both placeholder actions post into the same navigation LiveData, so empty-section
        // buttons go through the handler in setUpNavigation.
        val liveSection = PlaceHolderModel(
            actionText = R.string.gotoLive,
            action = { viewModel.navigationLiveData.value = LobbyViewModel.Navigation.NavToLive }
        )

        val prematchSection = PlaceHolderModel(
            actionText = R.string.gotoPrematch,
            action = { viewModel.navigationLiveData.value = LobbyViewModel.Navigation.NavToSport }
        )

        controller = LobbyController(
            nav = this,
            context = requireContext(),
            emptyModelLive = liveSection,
            emptyModelPreMatch = prematchSection,
            0,
            userAlreadyLoggedInManager = userAlreadyLoggedInManager,
        )

        val manager = GridLayoutManager(context, 2)
        binding.epoxyRecyclerView.layoutManager = manager
        controller?.let { binding.epoxyRecyclerView.setController(it) }

        initializeSearchView()

        // The spinner is cleared right after the refresh is requested, without waiting for new
        // data.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshData()
            binding.refreshLayout.isRefreshing = false
        }

        initObservers()
        setUpNavigation()
    }

    private fun initObservers() {
        // Each balance emission is passed back to the view model. Collection is tied to the view
        // lifecycle through the project's repeatOnLifecycle extension.
        viewModel.userBalanceFlow.onEach { viewModel.updateBalance(it) }
            .repeatOnLifecycle(viewLifecycleOwner)

        viewModel.topPrematchEventsCountLiveData.observe(viewLifecycleOwner) {
            // The prematch top tab is shown only for a positive count: 3 gives true, 0 gives
            // false.
            isTopEventsTabVisibility = it!! > 0
        }

        // The error is shown once and then reset to null. The null emission that follows is
        // skipped by the safe call, so the snack does not repeat.
        viewModel.isBetErrorLiveData.observe(viewLifecycleOwner) { value ->
            value?.value?.let {
                showErrorBalloonSnack(it)
                viewModel.isBetErrorLiveData.value = null
            }
        }

        // Every lobby data emission rebuilds the controller's models first. Only then are the home
        // model's deposit-on-load and migration-success checks run.
        viewModel.lobbyDataFlow.onEach {
            controller?.setData(it)
            if (homeModel.openDepositOnLoad()) viewModel.navigationLiveData.value =
                NavToDeposit
            if (homeModel.showMigrationSuccess()) {
                showSuccessBalloonSnack(
                    getString(R.string.congrats_verified),
                    icon = BalloonSnack.BalloonIcon.SUCCESS
                )
            }
        }.repeatOnLifecycle(viewLifecycleOwner)

        homeModel.couponLiveData.observe(viewLifecycleOwner) {
            it?.let { coupon ->
                val paddingBottom = if (coupon.betsCount > 0) {
                    resources.getDimensionPixelOffset(R.dimen.extraPaddingWithCoupon)
                } else {
                    0
                }
                binding.epoxyRecyclerView.setPadding(0, 0, 0, paddingBottom)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isRefreshingTabData = true
    }

    private fun setUpNavigation() {
        // The event is cleared before it is handled, so each navigation fires once. The null that
        // clearing emits is ignored by the safe call.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { navigation ->
            navigation?.apply {
                viewModel.navigationLiveData.value = null
                when (navigation) {
                    NavToSearch -> {
                        amplitudeUtils.lobbySearchResult(
                            AmplitudeUtils.getScreenNameByCurrentDestination(
                                navigationUtil.getCurrentDestination().toString()
                            )
                        )
                        navigationUtil.navigateToSearchFragment(withAnimation = false)
                    }
                    is NavToFullEvent -> {
                        amplitudeUtils.fullEventOpened()
                        navigationUtil.navigateToFullEventFragment(
                            fabIsVisible = navigation.isHideFab,
                            eventId = navigation.eventId,
                            broadcastLink = navigation.broadcastLink,
                            isTop = if (navigation.isTop || navigation.isLiveTop) true else null
                        )
                    }
                    NavToLive -> {
                        amplitudeUtils.liveOpened()
                        navigationUtil.navigateToLiveFragment()
                    }
                    NavToSport -> {
                        amplitudeUtils.lineSportOpened()
                        navigationUtil.navigateToPrematchFragment(isTopEventsTabVisibility)
                    }
                    // Disable status 4 or 2 opens the ban dialog with that code. Any other value,
                    // including null, logs the deposit event and opens the cash flow.
                    NavToDeposit -> if (viewModel.disableStatusCodeLiveData.value == 4) openBanDialog(
                        4
                    ) else if (viewModel.disableStatusCodeLiveData.value == 2)
                        openBanDialog(2)
                    else {
                        amplitudeUtils.webOpenedEvents(null, CashType.DEPOSIT)
                        openCashOut()
                    }
                    NavToCasino -> {
                        // The casino needs an authenticated user; anyone else gets the login
                        // dialog.
                        if (userAlreadyLoggedInManager.isAuth()) navigationUtil.navigateToCasinoFragment()
                        else showNeedLoginDialog()
                    }
                    NavToResult -> {
                        amplitudeUtils.webOpenedEvents(
                            url = EnvironmentControl.currentEnvironment.resultUrl
                        )
                        navigationUtil.openWebView(
                            url = EnvironmentControl.currentEnvironment.resultUrl,
                            title = getString(R.string.results)
                        )
                    }
                    NavToForecast ->
                        navigationUtil.navigateToForecastFragment()
                    NavToLogin -> showNeedLoginDialog()
                    // A hard cast, so this branch requires the host activity to be a HomeActivity.
                    // A missing login type is treated as false.
                    NavToRegistrationDialog ->
                        (requireActivity() as HomeActivity).showNeedLoginDialog(
                            homeModel.isLoginType.value ?: false
                        )
                    is NavToEventsFragment -> navigationUtil.navigateToEventsFragment(
                        displayMode = EventStatus.LINE_ONLINE.id,
                        title = navigation.name,
                        sportId = navigation.sportId,
                        leagueArray = longArrayOf(navigation.ids)
                    )
                    NavToLatrobet -> {
                        amplitudeUtils.latrobetOpenFromLobby()
                        navigationUtil.openWebView(
                            url = null,
                            title = getString(R.string.racing),
                            webContentType = WebContentType.LATROBET,
                        )
                    }
                    null -> {}
                }
            }
        }
    }

    override fun openFullStory(
        x: Int?,
        y: Int?,
        position: Int,
        view: View,
        stories: List<StoriesDataModel.Story>
    ) {
        // The bounds must be computed before the animation below reads startBounds, finalBounds
        // and startScale.
        calculatingBounds(view)
        // Cancelling a running closing set runs its cancel listener. That listener hides the
        // container and removes the fragment still held in storiesContainerFragment, so the cancel
        // must come before the field is reassigned below.
        if (storiesAnimator != null) storiesAnimator?.cancel()
        // The close callback reverses everything done at the end of this method: it runs the
        // shrink animation and shows the bottom bar, fast bet and coupon again.
        storiesContainerFragment = FullStoryContainerFragment {
            storyClosingAnimation()
            bottomBarVisibility(true)
            (requireActivity() as? HomeActivity)?.showFastBet(true)
            (requireActivity() as? HomeActivity)?.couponIsVisible(true)
        }
        // Carries the tapped position and the whole story list under the keys read by the
        // container fragment.
        storiesContainerFragment?.arguments = createBundle(position, stories)

        (requireActivity() as? HomeActivity)?.supportFragmentManager?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            // Non-null here because the fragment was assigned just above.
            transaction.replace(R.id.containerViewFragmentFullStory, storiesContainerFragment!!)
            transaction.commit()
        }

        storyOpeningAnimation()
        bottomBarVisibility(false)
        (requireActivity() as? HomeActivity)?.showFastBet(false)
        (requireActivity() as? HomeActivity)?.couponIsVisible(false)
    }

    private fun storyOpeningAnimation() {
        if (storiesAnimator != null) storiesAnimator?.cancel()

        binding.viewStoriesContainer.visibility = View.VISIBLE
        // A top-left pivot makes scaling grow from the same corner that the X and Y animators
        // move, so the container stays aligned with the rectangle.
        binding.viewStoriesContainer.pivotX = 0f
        binding.viewStoriesContainer.pivotY = 0f
        val set = AnimatorSet()
        // Four animators run together: X and Y move from the start corner to the final corner, and
        // both scales go from startScale to 1.
        val builder = set.play(
            ObjectAnimator.ofFloat(
                binding.viewStoriesContainer,
                View.X,
                startBounds.left, finalBounds.left
            )
        ).apply {
            with(ObjectAnimator.ofFloat(binding.viewStoriesContainer, View.Y, startBounds.top, finalBounds.top))
            with(ObjectAnimator.ofFloat(binding.viewStoriesContainer, View.SCALE_X, startScale, 1.0f))
            with(ObjectAnimator.ofFloat(binding.viewStoriesContainer, View.SCALE_Y, startScale, 1.0f))
        }
        set.duration = ANIMATION_DURATION.toLong()
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                storiesAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                storiesAnimator = null
            }
        })
        set.start()
        // Stored so the next open or close can cancel this set. Both listeners reset the field to
        // null.
        storiesAnimator = set
    }

    /**
     * Takes the thumbnail's visible rectangle and the root's visible rectangle, makes both
     * relative to the root's screen offset, then widens the start rectangle to the root's aspect
     * ratio and picks one uniform scale. Example: start 200x200, final 1080x1920. The ratio 0.5625
     * is not above 1, so startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and delta ≈ 77.8, and
     * 77 is added to each vertical edge.
     */
    private fun calculatingBounds(viewStory: View) {
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()

        viewStory.getGlobalVisibleRect(startBoundsInt)
        binding.root.getGlobalVisibleRect(finalBoundsInt, globalOffset)
        // Both rectangles are expressed in the root's coordinates rather than the screen's, which
        // is the frame the X and Y animators use.
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)

        startBounds = RectF(startBoundsInt)
        finalBounds = RectF(finalBoundsInt)

        // If the final rectangle is relatively wider, the heights set the scale and the start
        // rectangle is widened. Otherwise the widths set the scale and the start rectangle is made
        // taller.
        if (finalBounds.width() / finalBounds.height() > startBounds.width() / startBounds.height()) {
            startScale = startBounds.height() / finalBounds.height()
            val startWidth = startScale * finalBounds.width()
            val deltaWidth = (startWidth - startBounds.width()) / 2
            startBounds.left -= deltaWidth.toInt()
            startBounds.right += deltaWidth.toInt()
        } else {
            startScale = startBounds.width() / finalBounds.width()
            val startHeight = startScale * finalBounds.height()
            val deltaHeight = (startHeight - startBounds.height()) / 2
            startBounds.top -= deltaHeight.toInt()
            startBounds.bottom += deltaHeight.toInt()
        }
    }

    private fun storyClosingAnimation() {
        if (storiesAnimator != null) storiesAnimator?.cancel()

        val storiesContainer = binding.viewStoriesContainer
        val set = AnimatorSet()
        // Only end values are given, so the shrink starts from wherever the container currently is
        // and returns to the rectangle and scale saved at opening.
        val builder = set.play(ObjectAnimator.ofFloat(storiesContainer, View.X, startBounds.left))
            .apply {
                with(ObjectAnimator.ofFloat(storiesContainer, View.Y, startBounds.top))
                with(ObjectAnimator.ofFloat(storiesContainer, View.SCALE_X, startScale))
                with(ObjectAnimator.ofFloat(storiesContainer, View.SCALE_Y, startScale))
            }
        set.duration = ANIMATION_DURATION.toLong()
        set.interpolator = DecelerateInterpolator()
        // Both end and cancel hide the container and remove the stories fragment, so an
        // interrupted close still tears it down.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                storiesContainer.visibility = View.GONE
                removeStoriesFragment()
                storiesAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                storiesContainer.visibility = View.GONE
                removeStoriesFragment()
                storiesAnimator = null
            }
        })
        set.start()
        storiesAnimator = set
    }

    /**
     * The cast means the list must be non-null and Serializable at runtime; otherwise it throws
     * before the bundle is returned.
     */
    private fun createBundle(
        position: Int,
        storiesList: List<StoriesDataModel.Story>?
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("story_list", storiesList as Serializable)
        bundle.putInt("position", position)
        return bundle
    }

    private fun runAnimation(pressedViewedStory: View) {
        // Loads the zoom animation and plays it on the tapped thumbnail. The listener clears it
        // once it ends, so the view does not keep the finished animation.
        val anim = AnimationUtils.loadAnimation(context, R.anim.zoom)
        insertAnimationToSmallStories(anim, pressedViewedStory)
        pressedViewedStory.startAnimation(anim)
    }

    private fun insertAnimationToSmallStories(anim: Animation, pressedViewedStory: View) {
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                pressedViewedStory.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The timers start on every resume. The lobby events reload only after a stop, because of
        // isRefreshingTabData.
        timerUseCase.startTimer()
        startGamblingTimer()
        if (isRefreshingTabData) {
            viewModel.loadEventsData(true)
            isRefreshingTabData = false
        }
        viewModel.checkAuthForLobby()
        // Marked active after the resume work and marked inactive in onPause before super runs.
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        viewModel.setIsActive(false)
        super.onPause()
    }

    /**
     * The status bar height plus 16.px.
     */
    private fun getMarginTop(): Int = getStatusBarHeight() + 16.px

    private fun startGamblingTimer() {
        // When the gambling timer fires, the flag is saved in prefs first. The snack is then
        // posted through runOnUiThread, so it runs on the main thread whichever thread invokes the
        // callback; if the fragment is detached, activity is null and nothing is shown.
        homeModel.startGamblingTimer {
            appPrefs.isNeedShowGamblingSnack.set(true)
            activity?.runOnUiThread { (activity as? HomeActivity)?.showGamblingSnack() }
        }
    }

    /**
     * Called from the closing animation's end and cancel listeners, and requires
     * storiesContainerFragment to be set, which openFullStory does before any close.
     */
    internal fun removeStoriesFragment() {
        (requireActivity() as? HomeActivity)?.supportFragmentManager?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(storiesContainerFragment!!)
            transaction.commit()
        }
    }

    private fun initializeSearchView() {
        // The search bar is 48.px tall, and its top margin clears the status bar as computed by
        // getMarginTop.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            48.px
        ).apply {
            topMargin = getMarginTop()
            bottomMargin = 8.px
        }
        binding.searchViewItem.layoutParams = layoutParams
        binding.searchViewItem.setOnClickListener {
            viewModel.navigationLiveData.value = LobbyViewModel.Navigation.NavToSearch
        }
    }

    /**
     * Both are injected lazily; their first use is in onResume.
     */
    private val appPrefs by inject<AppPrefs>()
    private val timerUseCase by inject<LobbyTimerUseCase>()

    companion object {
        // In milliseconds, shared by the story opening and closing animations.
        private const val ANIMATION_DURATION = 400
    }
}
