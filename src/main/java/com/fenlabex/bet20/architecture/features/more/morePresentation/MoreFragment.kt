/*
 * Builds the "More" menu screen. Rows for live, sports, casino, VIP, promotions, racing, settings
 * and help each route a numeric destination code through one debounced navigator, and some of
 * those codes need the user to be logged in. Balance, withdrawal and promo-blocker values come
 * from MoreViewModel LiveData. A ViewPager2 banner carousel shows a loading placeholder first and
 * then the tournament and widget pages, with a row of checkbox dots kept in step with the current
 * page. On stop the fragment saves the page position and clears the state. On the next resume it
 * reloads the banners and restores that position.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.di.ScopeNameConst
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.fadeOutAnimation
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.StatusOfTournament
import com.fenlabex.bet20.architecture.features.more.bettorTournament.utils.ViewPager2ViewHeightAnimator
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.ParentFragmentPagerAdapter
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.bet20.architecture.features.userInfo.domain.WithdrawalState
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentMoreBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Touch listeners from ListenersUtil are attached to clickable views in setUpUI, and this
 * annotation silences the lint check that would otherwise flag those views.
 */
@SuppressLint("ClickableViewAccessibility")
class MoreFragment : BaseFragment(), KoinScopeComponent {

    /**
     * The scope is looked up by a fixed id, so an open scope is reused by a new fragment instance.
     * A new scope is created only when none exists, and onDestroy closes it.
     */
    private val scopeId = ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId
    override val scope: Scope = EnvironmentControl.getKoin().getScopeOrNull(scopeId)
        ?: EnvironmentControl.getKoin().createScope(scopeId, TypeQualifier(MoreFragment::class))

    private val homeModel: HomeViewModel by sharedViewModel()
    private val model: MoreViewModel by viewModel()
    /**
     * Resolved lazily with the parent fragment as a parameter. requireParentFragment throws if
     * this fragment is not nested, so the first navigation would fail outside a parent.
     */
    private val navigationUtil: NavigationUtil by inject(parameters = { parametersOf(requireParentFragment()) })
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()

    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy clears _binding.
     */
    private val binding: FragmentMoreBinding
        get() = _binding!!

    /**
     * Index of the dot that should be checked. It is stored even when the dot does not exist yet,
     * so setCount can apply it later.
     */
    private var checkedIndex = 0
    private var checkedView: CheckBox? = null
    private lateinit var adapter: ParentFragmentPagerAdapter
    /**
     * Page saved in onStop and restored when banner data arrives again.
     */
    private var viewPagerPosition: Int = 0
    /**
     * Time of the last accepted menu click, used by the 700 ms debounce in navigateToDestination.
     */
    private var lastClickTime: Long = 0L
    /**
     * Only ever set to true, so every resume that follows the first stop triggers a banner reload.
     */
    private var isOnStop = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter must exist before initModel registers observers, because the Loading branch
     * writes to the lateinit adapter. The withdrawal check is requested last and fills the state
     * that the withdrawal row reads on click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMarginTopRootContainer()
        setUpUI()
        initializeViewPager()
        registerPageChangeCallback()
        initModel()
        model.isUserCanWithdrawal()
    }

    private fun initializeViewPager() {
        binding.holder.visibility = View.VISIBLE
        adapter = ParentFragmentPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Adds a 16 dp gap between banner pages.
        binding.viewPager.setPageTransformer(MarginPageTransformer(16.dpToPx(requireContext())))
        ViewPager2ViewHeightAnimator().setViewPager2(binding.viewPager)
    }

    private fun setStartAnimation() {
        binding.loader.visibility = View.VISIBLE
        binding.loader.playAnimation()
    }

    private fun setStopAnimation() {
        // Fades the loader out over 500 ms, then stops its looping animation.
        fadeOutAnimation(binding.loader, 500L, 1.2f, 0.2f)
        binding.loader.cancelAnimation()
    }

    private fun initModel() {
        // Re-runs setUpUI on each home resume signal, so a login or logout made elsewhere swaps
        // the sign-in block and the money block.
        homeModel.onResumeCall.observe(viewLifecycleOwner) {
            setUpUI()
        }
        model.availableWithdrawalLiveData.observe(viewLifecycleOwner) {
            binding.withdrawalHeader.text = it
        }
        model.balanceLiveData.observe(viewLifecycleOwner) {
            binding.balanceHeader.text = it
        }
        model.moreScreenPresentationState.observe(viewLifecycleOwner) {
            when (it) {
                is MoreScreenPresentationState.BannerSuccess -> {
                    // A fresh adapter is created for each successful load, which replaces the
                    // placeholder page instead of updating it in place.
                    adapter = ParentFragmentPagerAdapter(this)
                    binding.viewPager.adapter = adapter
                    adapter.data = it.viewPagerPresentationModelList

                    // Dots are only sized for more than one page. For example, 3 pages give 3 dots
                    // and jump, without animation, to the page saved in onStop.
                    if (it.viewPagerPresentationModelList.size > 1) {
                        setCount(it.viewPagerPresentationModelList.size)
                        binding.viewPager.setCurrentItem(viewPagerPosition, false)
                    }
                    // An empty list hides the whole carousel with a 300 ms fade.
                    if (it.viewPagerPresentationModelList.isEmpty()) {
                        fadeOutAnimation(binding.holder, 300L)
                    }
                    setStopAnimation()
                }

                is MoreScreenPresentationState.ActiveTournamentSuccess -> {
                    // The active tournament result is handed back to the view model, which loads
                    // the widget pages.
                    model.getBettorTournamentsWithVipWidget(it.activeTournamentData)
                }

                is MoreScreenPresentationState.Loading -> {
                    binding.holder.visibility = View.VISIBLE
                    setStartAnimation()
                    // The placeholder shows a single page with LOADING status until real data
                    // arrives.
                    adapter.data = generateLoadingModelBettersTournament()
                }

                is MoreScreenPresentationState.Error -> {
                    showErrorBalloonSnack(R.string.wrongData1)
                }
                // Null is written in onStop and is ignored here.
                null -> { }
            }
        }
        // Errors from the flow are collected against the view lifecycle and always show the
        // generic message.
        model.errorMessageFlow.onEach {
            showErrorBalloonSnack(R.string.wrongData1)
        }.repeatOnLifecycle(viewLifecycleOwner)
    }

    private fun setUpUI() {
        initUiDependsOnPromoBlockers()
        initRacingViewDependsOnRacingConfig()
        // Logged-in users see balance, withdrawal and settings. Guests see sign-up and sign-in
        // buttons instead, and settings is hidden.
        if (userAlreadyLoggedInManager.isAuth()) {
            binding.moneyView.visibility = View.VISIBLE
            binding.signView.visibility = View.GONE

            binding.balanceView.setOnTouchListener(ListenersUtil.onTouch())
            binding.balanceView.setOnClickListener {
                // Code 13 opens the cash-out flow.
                navigateToDestination(13, true)
            }
            binding.withdrawalView.setOnTouchListener(ListenersUtil.onTouch())
            binding.withdrawalView.setOnClickListener {
                // Code 14 checks the cached withdrawal state before opening payment.
                navigateToDestination(14, true)
            }

            binding.settingsView.visibility = View.VISIBLE
            binding.settingsView.setUp(
                imageResource = R.drawable.ic_settings_gray,
                text = getString(R.string.settings)
            ) {
                navigateToDestination(9, true)
            }
        } else {
            binding.signView.visibility = View.VISIBLE
            binding.moneyView.visibility = View.GONE

            binding.signUpBtn.setText(R.string.signUp)
            binding.signUpBtn.setOnTouchListener(ListenersUtil.onTouch())
            binding.signUpBtn.setClickListener {
                // Passes the current login type, or false when the LiveData has no value yet.
                if (isClickAllowed())
                    (requireActivity() as? HomeActivity)?.showNeedLoginDialog(homeModel.isLoginType.value ?: false)
            }

            binding.signInBtn.setOnTouchListener(ListenersUtil.onTouch())
            binding.signInBtn.setOnClickListener {
                if (isClickAllowed())
                    showNeedLoginDialog()
            }

            binding.settingsView.visibility = View.GONE
        }

        // SHOW ALWAYS
        binding.liveView.setUp(
            imageResource = R.drawable.ic_live,
            text = getString(R.string.live)
        ) {
            navigateToDestination(1, false)
        }
        binding.sportsView.setUp(
            imageResource = R.drawable.ic_soccer,
            text = getString(R.string.sport)
        ) {
            navigateToDestination(2, false)
        }
        // Counts are read from the model at call time, so they refresh each time setUpUI runs.
        updateSportsCount()
        binding.aboutAppView.setUp(
            imageResource = R.drawable.ic_info,
            text = getString(R.string.aboutApplication)
        ) {
            navigateToDestination(10, false)
        }
        binding.statisticsView.setUp(
            imageResource = R.drawable.ic_statistics,
            text = getString(R.string.statistics)
        ) {
            navigateToDestination(11, false)
        }
        binding.supportChatView.setUp(
            imageResource = R.drawable.ic_support_chat,
            text = getString(R.string.supportChat)
        ) {
            navigateToDestination(12, false)
        }
        binding.forecastView.setUp(
            imageResource = R.drawable.ic_forecast_more,
            text = getString(R.string.forecast)
        ) {
            navigateToDestination(17, false)
        }
    }

    private fun initRacingViewDependsOnRacingConfig() {
        // The racing row is set up only when the callback reports true and the feature flag is on.
        // Otherwise the row is hidden.
        model.isRacingEnabled { isBlockedState ->
            if (isBlockedState && FeaturesControl.latrobetFutureEnabled) {
                binding.racingView.setUp(
                    imageResource = R.drawable.ic_racing,
                    text = getString(R.string.racing)
                ) {
                    amplitudeUtils.latrobetOpenFromMoreFragment()
                    navigateToDestination(18, false)
                }
            } else {
                binding.racingView.visibility = View.GONE
            }
        }
    }

    private fun initUiDependsOnPromoBlockers() {
        // Worked case: casino blocked, VIP allowed and promotions allowed. The casino layout is
        // hidden and the promotions layout stays, with the VIP sport row shown, the VIP casino row
        // hidden and the promotions row set up.
        model.promoBlockersLiveData.observe(viewLifecycleOwner) { promoBlockers ->
            if (!promoBlockers.isBlockedCasino) {
                binding.slotsView.setUp(
                    imageResource = R.drawable.ic_slots,
                    text = getString(R.string.slotGames)
                ) {
                    navigateToDestination(3, true)
                }
                binding.liveCasinoView.setUp(
                    imageResource = R.drawable.ic_casino_bonus,
                    text = getString(R.string.liveGames)
                ) {
                    navigateToDestination(4, true)
                }
            } else {
                binding.casinoLayout.visibility = View.GONE
            }

            // When both casino and VIP are blocked, the whole promotions layout is hidden, even if
            // promotions themselves are not blocked.
            if (promoBlockers.isBlockedCasino && promoBlockers.isBlockedVip) {
                binding.promotionsLayout.visibility = View.GONE
            } else if (promoBlockers.isBlockedPromotions) {
                binding.promotionsLayout.visibility = View.GONE
            } else {
                if (!promoBlockers.isBlockedVip) {
                    binding.vipSportView.setUp(
                        imageResource = R.drawable.ic_vip_sport,
                        text = getString(R.string.vipSport)
                    ) {
                        navigateToDestination(5, true)
                    }
                } else {
                    binding.vipSportView.visibility = View.GONE
                }

                // VIP casino needs both VIP and casino to be unblocked.
                if (!promoBlockers.isBlockedVip && !promoBlockers.isBlockedCasino) {
                    binding.vipCasinoView.setUp(
                        imageResource = R.drawable.ic_vip_casino,
                        text = getString(R.string.vipCasino)
                    ) {
                        navigateToDestination(6, true)
                    }
                } else {
                    binding.vipCasinoView.visibility = View.GONE
                }

                // SHOW ALWAYS
                binding.promotionsField.setUp(
                    imageResource = R.drawable.ic_gift_gray,
                    text = getString(R.string.promotions)
                ) {
                    navigateToDestination(16, false)
                }
            }
        }
    }

    // Clicks closer than 700 ms apart are ignored
    private fun navigateToDestination(
        destination: Int, isNeedToCheckAuth: Boolean
    ) {
        // Uses elapsedRealtime, which wall-clock changes do not affect. For example, with the last
        // click at 1000 ms, a click at 1500 is ignored (500 < 700) and a click at 1700 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 700L) {
            lastClickTime = SystemClock.elapsedRealtime()

            // A blocked click still updates lastClickTime, so a login dialog opened for a guest
            // also starts the 700 ms window.
            if (userAlreadyLoggedInManager.isAuth() || !isNeedToCheckAuth) {
                // Codes with no branch here, such as 7, 8 or 15, do nothing.
                when (destination) {
                    1 -> navigationUtil.navigateToLiveFragment()

                    2 -> {
                        // Two navigations are issued in order: lobby first, then prematch.
                        navigationUtil.navigateToLobbyFragment()
                        navigationUtil.navigateToPrematchFragment()
                    }

                    3 -> {
                        navigationUtil.navigateToCasinoCategoriesFragment("Type Slots", true)
                    }

                    4 -> {
                        navigationUtil.navigateToCasinoCategoriesFragment("Type Casino", true)
                    }

                    5 -> {
                        val title = getString(R.string.vipSport)
                        // Opens the VIP page as a relative path with a language placeholder, and
                        // passes the user token.
                        navigationUtil.openWebView(
                            url = "{lang}/sport-vip-programs?webView=true",
                            title = title,
                            useToken = true
                        )
                    }

                    6 -> {
                        val title = getString(R.string.vipCasino)
                        navigationUtil.openWebView(
                            url = "{lang}/vip-programs?webView=true",
                            title = title,
                            useToken = true
                        )
                    }

                    13 -> openCashOut()

                    14 -> {
                        // Reads the state that isUserCanWithdrawal filled at view creation. A null
                        // state, or any state not listed below, falls through to the generic
                        // error.
                        when (val state = model.isWithdrawalAllowed.value) {
                            is WithdrawalState.Success -> {
                                navigationUtil.openPaySessionLoader(CashType.WITHDRAWAL)
                            }

                            is WithdrawalState.OpenPaymentPermissionDialog -> {
                                navigationUtil.navigateToPaymentPermissionDialog(
                                    errorMessage = state.message,
                                    title = WebContentType.CASH(CashType.WITHDRAWAL).type.nameType
                                )
                            }

                            is WithdrawalState.Error -> {
                                showErrorBalloonSnack(state.error)
                            }

                            else -> {
                                showErrorBalloonSnack(R.string.wrongData1)
                            }
                        }
                    }

                    9 -> {
                        // Profile is opened first, then settings.
                        navigationUtil.navigateToUserProfileFragment()
                        navigationUtil.navigateToSettingsFragment()
                    }

                    10 -> {
                        navigationUtil.navigateToAboutApplicationFragment()
                    }

                    11 -> {
                        navigationUtil.openWebView(
                            url = "${EnvironmentControl.currentEnvironment.resultUrl}${model.language}",
                            title = getString(R.string.results)
                        )
                    }

                    12 -> {
                        openSupportWindow()
                    }

                    16 -> {
                        amplitudeUtils.promotionsScreenOpened()
                        navigationUtil.navigateToPromotionsFragment()
                    }

                    17 -> {
                        navigationUtil.navigateToForecastFragment()
                    }

                    18 -> {
                        // No URL is passed, so the content type alone selects the page to load.
                        navigationUtil.openWebView(
                            url = null,
                            title = getString(R.string.racing),
                            webContentType = WebContentType.LATROBET
                        )
                    }

                    else -> {}
                }
            } else {
                (requireActivity() as? HomeActivity)?.showNeedLoginDialog()
            }
        }
    }

    private fun updateSportsCount() {
        // The live count goes to the red badge on both the live and sports rows. The prematch
        // count becomes the sports row's gray badge.
        binding.liveView.updateRedIndicator(model.liveEventsCount)
        binding.sportsView.updateRedIndicator(model.liveEventsCount)
        binding.sportsView.updateGrayIndicator(model.preMatchEventsCount.toString())
    }

    private fun setChecked(position: Int) {
        checkedIndex = position

        val group: ViewGroup = binding.layoutDots

        // Out-of-range positions only record the index. For example, position 2 with two dots
        // changes no checkbox until setCount adds a third dot.
        if (position < group.childCount) {
            checkedView?.isChecked = false
            val checkView = group.getChildAt(position) as? CheckBox
            checkView?.isChecked = true
            checkedView = checkView
        }
    }

    private fun setCount(count: Int) {
        val group: ViewGroup = binding.layoutDots

        // Extra dots are inflated into the group, and surplus dots are removed from the front. For
        // example, going from 2 dots to 4 inflates 2, and going from 5 to 3 removes the first 2.
        if (count > group.childCount) {
            val different = count - group.childCount
            repeat(different) { View.inflate(context, R.layout.model_item_tab_layout, group) }
        } else if (count < group.childCount) {
            val different = group.childCount - count
            repeat(different) { group.removeViewAt(0) }
        }

        // With no dot checked yet, the recorded index is used. Otherwise the position saved in
        // onStop is checked, matching the page restored right after.
        if (checkedView == null) setChecked(checkedIndex) else setChecked(viewPagerPosition)
    }

    /**
     * A single tournament page marked LOADING, with placeholder fields and null extras, shown
     * while real data loads.
     */
    private fun generateLoadingModelBettersTournament() = listOf(
        ViewPagerPresentationModel.BettersTournamentsPresentationModel(
            OverViewData(
                StatusOfTournament.LOADING, -1, "", ""
            ), null, null, null
        )
    )

    private fun registerPageChangeCallback() = binding.viewPager.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the dot row in step with swipes and with programmatic page changes.
                setChecked(position)
            }
        }
    )

    private fun setMarginTopRootContainer() {
        (binding.containerLayout.layoutParams as FrameLayout.LayoutParams).apply {
            // Pushes the content below the status bar plus a 16 dp gap. The layout params are
            // changed in place.
            topMargin = getStatusBarHeight() + 16.dpToPx(requireContext())
        }
    }

    /**
     * Resets the pager to wrap-content height and asks for a new layout, so the pager can be
     * fitted to a page whose content changed size.
     */
    fun requestViewPagerLayout() {
        binding.viewPager.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.viewPager.requestLayout()
    }

    override fun onResume() {
        super.onResume()
        // Only resumes that follow a stop reload here. The loader and placeholder show while
        // active tournaments are fetched again.
        if (isOnStop) {
            setStartAnimation()
            adapter.data = generateLoadingModelBettersTournament()
            model.getActiveTournaments()
        }
    }

    override fun onStop() {
        super.onStop()
        viewPagerPosition = binding.viewPager.currentItem
        // Clearing the value stops LiveData from handing the last state back to the observer when
        // the fragment becomes active again, so the reload in onResume drives the screen.
        model.moreScreenPresentationState.value = null
        isOnStop = true
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Closing the scope makes the next MoreFragment create a new one.
        scope.close()
    }
}
