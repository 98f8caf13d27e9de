/*
 * Hosts the app's main navigation graph together with a bottom navigation bar, a floating coupon
 * view and an optional fast-bet dialog. A destination-change listener decides, screen by screen,
 * whether the coupon, the bottom bar and fast bet are shown. Observers on HomeViewModel refresh
 * the coupon, react to ban codes and route error messages. Launch and new intents both pass
 * through shared handling for snacks, deep links and target destinations. The listener is attached
 * in onResume and detached in onPause, and onStop stores the background stop time that onResume
 * later checks to decide whether the PIN screen must be shown.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.updateLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.betslip.presentation.FastBetDialog
import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MyBetsFragment
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.bet20.databinding.ActivityHomeBinding
import com.fenlabex.bet20.extensions.combineWith
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.core_ui.presentation.components.text.ComboBoostFlyingOdd
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HomeActivity : BaseActivity(R.layout.activity_home), KoinComponent {
    /**
     * Created lazily, so the nav host fragment is looked up by id only on first access and passed
     * to Koin as the parameter for NavigationUtil.
     */
    val navigationUtil by inject<NavigationUtil> { parametersOf(supportFragmentManager.findFragmentById(R.id.navHostFragment)) }
    /**
     * Set in onCreate from the NavHostFragment; every use goes through a safe call.
     */
    private var navController: NavController? = null
    private val binding by viewBinding(ActivityHomeBinding::bind)
    private val homeModel by viewModel<HomeViewModel>()
    private val amplitudeUtils by inject<AmplitudeUtils>()
    private val timerUseCase by inject<LobbyTimerUseCase>()
    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()
    private val socketDataStore by inject<SocketDataStore>()
    private var bottomNavBar: BottomNavigationView? = null
    /**
     * Holds the fast-bet dialog that is currently shown, and is null when none is shown;
     * showFastBet is the only code that assigns it.
     */
    private var fastBetDialog: FastBetDialog? = null
    /**
     * Starts as true, so navigation alone cannot open fast bet until a coupon-view callback calls
     * showFastBet(true, true), which clears the flag.
     */
    var fastBetWasDismissedByUser: Boolean = true

    /**
     * Runs on each destination change while the activity is resumed. Defaults come first: the bet
     * share dialog hides the coupon, and any other screen hides the bottom bar and shows the
     * coupon. The when block below then overrides those defaults, which is why tab screens call
     * bottomBarVisibility(true) after them. A destination not listed keeps the defaults and leaves
     * the fast-bet state unchanged.
     */
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.navigationBetShareDialog) {
            couponIsVisible(false)
        } else {
            bottomBarVisibility(false)
            couponIsVisible(true)
        }
        // Only the forecast screen gets a coupon position from the model; every other screen
        // passes null.
        changeCouponPositionForForecast(
            if (destination.id == R.id.navigationForecastFragment) {
                homeModel.getForecastScreenCouponState()
            } else null
        )
        Timber.tag("destination").d(destination.label.toString())
        amplitudeUtils.updateAmplitudeScreen(destination.id)
        when (destination.id) {
            R.id.navigationAboutApplicationFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationAccountVerificationFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationBetSlip -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationCasinoFragment -> {
                showFastBet(true)
            }

            R.id.navigationCategoriesFragment -> {
                showFastBet(true)
            }

            R.id.navigationCategoryFragment -> {
                showFastBet(true)
            }

            R.id.navigationChangePasswordFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationChangePinFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationComboBoostInfoFragment -> {
                couponIsVisible(false)
            }

            R.id.navigationEventsFragment -> {
                showFastBet(true)
            }

            R.id.navigationForecastFragment -> {
                bottomBarVisibility(false)
                showFastBet(false)
            }

            R.id.navigationFullEvent -> {
                showFastBet(true)
            }

            R.id.navigationFullStoryContainerFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationKeyboardTypeFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            // unselectAll first restores every plain icon, then the selected icon is set by hand,
            // because initBottomBar sets itemIconTintList to null and tinting no longer marks the
            // selection.
            R.id.navigationLive -> {
                unselectAll()
                bottomNavBar?.menu?.findItem(R.id.navigationLive)
                    ?.setIcon(R.drawable.ic_navitem_live_sel)
                couponIsVisible(true)
                bottomBarVisibility(true)
                showFastBet(true)
            }

            R.id.navigationLobby -> {
                unselectAll()
                bottomNavBar?.menu?.findItem(R.id.navigationLobby)
                    ?.setIcon(R.drawable.ic_navitem_lobby_sel)
                couponIsVisible(true)
                bottomBarVisibility(true)
                showFastBet(true)
            }

            R.id.navigationMore -> {
                unselectAll()
                // The More entry is drawn by the separate imgMore2 image rather than by a menu
                // icon, so its selected state is set on that view.
                binding.imgMore2.setImageResource(R.drawable.ic_fab_selected)
                couponIsVisible(false)
                bottomBarVisibility(true)
                showFastBet(false)
            }

            R.id.navigationMyBets -> {
                unselectAll()
                bottomNavBar?.menu?.findItem(R.id.navigationMyBets)
                    ?.setIcon(R.drawable.ic_navitem_mybets_sel)
                couponIsVisible(true)
                bottomBarVisibility(true)
                showFastBet(true)
            }

            R.id.navigationMultibet -> {
                couponIsVisible(false)
            }

            R.id.navigationPersonalDetailsFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationPinFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationPrematchFragment -> {
                showFastBet(true)
            }

            R.id.navigationPromotionsFragment -> {
                couponIsVisible(false)
            }

            R.id.navigationRiskFreeBetRules -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationSearchFragment -> {
                showFastBet(false)
            }

            R.id.navigationSettingsFragment -> {
                couponIsVisible(false)
                showFastBet(false)
                // Settings needs a logged-in user; anyone else is sent back to the lobby as soon
                // as the screen is reached.
                if (!userAlreadyLoggedInManager.isAuth()) {
                    navigationUtil.navigateToLobbyFragment()
                }
            }

            R.id.navigationTransactionHistoryFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationUserInfoFragment -> {
                couponIsVisible(false)
                showFastBet(false)
            }

            R.id.navigationUserProfile -> {
                unselectAll()

                // The profile icon reflects the login state, but the couponIsVisible(false) call
                // after this if/else always runs last, so the coupon ends up hidden on this
                // screen.
                if (userAlreadyLoggedInManager.isAuth()) {
                    bottomNavBar?.menu?.findItem(R.id.navigationUserProfile)
                        ?.setIcon(R.drawable.ic_navitem_user_sel)
                    couponIsVisible(true)
                } else {
                    bottomNavBar?.menu?.findItem(R.id.navigationUserProfile)
                        ?.setIcon(R.drawable.ic_navitem_signin)
                }
                couponIsVisible(false)
                bottomBarVisibility(true)
                showFastBet(false)
            }

            R.id.navigationWebView -> {
                couponIsVisible(false)
                showFastBet(false)
            }
        }
    }
    /**
     * Holds the value from the last navigation-driven showFastBet call, so a coupon-view request
     * cannot open the dialog on a screen whose navigation disallowed fast bet.
     */
    var navigationAllowsFastBet = true

    /**
     * Does nothing unless both the model setting and the feature flag enable fast bet. fromObserve
     * separates coupon-view requests (true) from navigation calls (false), and only navigation
     * calls update navigationAllowsFastBet. Example: on the lobby a single bet is added, so the
     * coupon view calls (true, true), the dismissed flag clears and the dialog opens. Opening the
     * bet slip calls (false), which dismisses the dialog but keeps the flag false. Going back to
     * the lobby calls (true), and the dialog opens again if the coupon still holds exactly one
     * bet.
     */
    fun showFastBet(show: Boolean, fromObserve: Boolean = false) {
        if (homeModel.isFastBetEnabled() && FeaturesControl.fastBetFeatureEnabled) {
            if (!fromObserve) navigationAllowsFastBet = show
            if (show) {
                if (fromObserve) {
                    fastBetWasDismissedByUser = false
                }
                // A show request stops at the first failed condition: logged in, exactly one bet
                // in the coupon, not dismissed by the user, not already showing, and allowed by
                // the current screen.
                if (!userAlreadyLoggedInManager.isAuth()) return
                if (homeModel.couponLiveData.value?.bets?.size != 1) return
                if (fastBetWasDismissedByUser) return
                if (fastBetDialog?.dialog?.isShowing == true) return
                if (!navigationAllowsFastBet) return

                hideKeyboard()
                homeModel.setFastBetActive(true)
                fastBetDialog = FastBetDialog().apply {
                    // While the dialog reports its disabling state as visible, the hover overlay
                    // blocks the home screen and the dialog cannot be cancelled.
                    setDisableHome { visible ->
                        this@HomeActivity.binding.fragmentHover.visibility =
                            if (visible) View.VISIBLE else View.GONE
                        fastBetDialog?.isCancelable = !visible
                    }
                }
                fastBetDialog?.show(supportFragmentManager, "fastbet tag")
            } else {
                if (fastBetDialog != null) {
                    if (fromObserve) {
                        fastBetWasDismissedByUser = true
                    }
                    homeModel.setFastBetActive(false)
                    // The flag is saved before dismiss() and written back afterwards, so nothing
                    // triggered by the dismissal can change the value decided above.
                    val prevValue = fastBetWasDismissedByUser
                    fastBetDialog?.dismiss()
                    fastBetDialog = null
                    fastBetWasDismissedByUser = prevValue  // Restore the value saved before dismissing
                    binding.fragmentHover.visibility = View.GONE
                }
            }
        }
    }

    fun startSessionValidationJob() {
        homeModel.startSessionValidationJob()
    }

    /**
     * Forwards network status only to a fast-bet dialog that is currently showing; otherwise the
     * status is dropped.
     */
    fun updateNetworkStatus(status: Int) {
        if (homeModel.isFastBetEnabled() && FeaturesControl.fastBetFeatureEnabled && fastBetDialog?.dialog?.isShowing == true) {
            fastBetDialog?.updateNetworkStatus(status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        window.navigationBarColor = ContextCompat.getColor(this, R.color.dtEvent)
        setContentView(binding.root)

        // These BaseActivity fields are assigned before the observers and intent handling below
        // run, because those paths use couponView and the snack views.
        couponView = binding.couponView
        snackAnchor = binding.snackAnchor
        internetText = binding.internetText

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // navController must be set before initBottomBar, which wires the bottom bar and the
        // action bar to it.
        navController = navHostFragment.navController
        bottomNavBar = binding.bottomNavigationView

        initBottomBar()
        initializeObserve()
        onFirstIntent(intent)
        setOnClickListenerToCouponView()
        binding.topSnackHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Places the top snack holder below the status bar, with an extra 8 units converted by
            // toPix.
            topMargin = getStatusBarHeight() + 8.toPix()
        }
        val snackHolder = binding.topSnackHolder
        mainSnackHolder = snackHolder
    }

    private fun initializeObserve() {
        homeModel.comboBoostOdds.observe(this) { odds ->
            couponView?.showComboBoostOdd(odds.map { ComboBoostFlyingOdd(it.position, it.totalCount, it.odd) })
        }

        homeModel.banCodeData.observe(this) {
            // Ban code 5 applies the ban at once; any other code logs the user out first and
            // applies the ban in the logout callback.
            when (it.code) {
                5 -> {
                    banUser(it)
                }

                else -> {
                    homeModel.logOut {
                        banUser(it)
                    }
                }
            }
        }

        // Merges the odds format, the API status and the coupon into one Triple, so a change to
        // any of the three redraws the coupon. A missing format falls back to decimal and a
        // missing API status counts as false.
        combineWith(
            combineWith(
                homeModel.oddsFormatType,
                homeModel.apiStatusIsEnabled
            ) { s1, s2 -> s1 to s2 },
            homeModel.couponLiveData
        ) { s1, s2 ->
            Triple(s1?.first, s1?.second, s2)
        }.observe(this) {
            val oddsFormatType = it?.first ?: OddsFormatType.ODDS_FORMAT_DECIMAL
            val isApiEnabled = it?.second.orFalse()
            val coupon = it?.third
            // With no coupon value nothing is redrawn; the refreshData callback sends fast-bet
            // requests back in with fromObserve set to true.
            if (coupon != null)
                couponView?.refreshData(
                    coupon,
                    isApiEnabled,
                    userAlreadyLoggedInManager.isAuth(),
                    oddsFormatType
                ) { showFastBet ->
                    this@HomeActivity.showFastBet(showFastBet, true)
                }
        }

        // Collected through repeatOnLifecycle. The "32" message logs out, opens StartActivity and
        // finishes the whole task; the migration text opens registration completion; any other
        // message becomes an error snack.
        homeModel.errorMessageFlow.onEach {
            when {
                it.equals("32") -> homeModel.logOut {
                    openActivity(StartActivity::class.java)
                    finishAffinity()
                }

                it.getText() == "must complete migration" -> navigationUtil.navigateToRegistrationComplete(
                    false,
                    true
                )

                else -> {
                    showErrorBalloonSnack(
                        BalloonSnack.MessageResourceType.Message(it.getText()),
                        BalloonSnack.LengthOfBalloonSnack.LONG,
                        BalloonSnack.BalloonIcon.ERROR
                    )
                }
            }
        }.repeatOnLifecycle(this)
    }

    /**
     * Handles the launch intent: shared handling first, then the one-time success snack, email
     * confirmation and any pending deep link.
     */
    private fun onFirstIntent(intent: Intent) {
        inBothIntentCases(intent)
        intent.extras?.let {
            if (it.getBoolean("arg_show_success_snack")) {
                // The extra is removed so that a later pass over the same Intent does not show the
                // snack again.
                intent.removeExtra("arg_show_success_snack")
                showSuccessBalloonSnack(
                    message = BalloonSnack.MessageResourceType.MessageId(R.string.successfullySelectedKeyboardType),
                    duration = BalloonSnack.LengthOfBalloonSnack.LONG,
                    icon = BalloonSnack.BalloonIcon.SUCCESS
                )
            }
        }

        handleEmailConfirmationCode(intent)
        handleDeepLink()
    }

    private fun handleEmailConfirmationCode(intent: Intent) {
        // When extras are absent this is null, and when the key is missing getInt gives 0; neither
        // case matches, so nothing is shown.
        val extras = intent.extras?.getInt("token valid")
        when (extras) {
            1 -> {
                showSuccessBalloonSnack(
                    message = BalloonSnack.MessageResourceType.MessageId(R.string.emailConfirmed),
                    duration = BalloonSnack.LengthOfBalloonSnack.LONG,
                    icon = BalloonSnack.BalloonIcon.EMAIL
                )
            }

            2 -> {
                showErrorBalloonSnack(
                    BalloonSnack.MessageResourceType.MessageId(R.string.linkExpired),
                    BalloonSnack.LengthOfBalloonSnack.LONG,
                    BalloonSnack.BalloonIcon.ERROR
                )
            }
        }
    }

    private fun handleDeepLink() {
        // The view model supplies any pending deep-link action. ReplaceCoupon opens the bet slip
        // through the same checks as a coupon tap and confirms it with a snack; Nothing is
        // ignored.
        homeModel.handlePendingDeepLink { action ->
            when (action) {
                DeepLinkAction.Nothing -> Unit
                is DeepLinkAction.ReplaceCoupon -> {
                    openBetSlip()
                    val outcomesAdded = getString(R.string.outcomes_added)
                    showSuccessBalloonSnack(
                        message = BalloonSnack.MessageResourceType.Message(outcomesAdded),
                        duration = BalloonSnack.LengthOfBalloonSnack.LONG,
                        icon = BalloonSnack.BalloonIcon.SUCCESS
                    )
                }
            }
        }
    }

    /**
     * Runs for both the launch intent and new intents. When fast bet is enabled, the
     * showFastBet(false) call also sets navigationAllowsFastBet to false, which blocks
     * coupon-driven fast bet until the next destination change allows it again.
     */
    private fun inBothIntentCases(intent: Intent?) {
        intent?.extras?.let {
            if (it.getBoolean("openDeposit")) {
                homeModel.openDepositOnLoad = true
            }
        }
        if (userAlreadyLoggedInManager.isAuth()) {
            homeModel.loadSettings()
        }
        showFastBet(false)
        binding.couponView.updateCount()
    }

    private fun checkBackgroundStopTimeState() {
        // An OpenPin state sends the user to the PIN screen, unless the PinFragment is already the
        // current destination, so PIN screens do not stack.
        homeModel.getBackgroundTimeState {
            if (it is BackgroundTimeState.OpenPin) {
                val destination = navigationUtil.getCurrentDestination()
                if (destination?.label != "PinFragment")
                    navigationUtil.navigateToPin(true)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { handleEmailConfirmationCode(it) }

        handleDeepLink()

        inBothIntentCases(intent)

        // The extra is read as an untyped value, so only Int values 13, 1 and 15 match; other or
        // missing values are ignored.
        when (intent?.extras?.get("destination")) {
            13 -> openCashOut()
            1 -> navigationUtil.navigateToLiveFragment()
            15 -> navigationUtil.navigateToMyBetsFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        socketDataStore.restartConnection()
        // NavController calls a listener right away with the current destination when it is added,
        // so visibility is re-applied on every resume.
        navController?.addOnDestinationChangedListener(listener)

        if (userAlreadyLoggedInManager.isAuth()) {
            checkBackgroundStopTimeState()
        }
    }

    override fun onPause() {
        socketDataStore.pauseConnection()
        super.onPause()

        // A ChangePinFragment that is open when the activity pauses is popped, so it is not shown
        // again on return.
        if (navController?.currentDestination?.label == "ChangePinFragment") {
            navController?.popBackStack()
        }

        // Removed here so that visibility changes do not run while the activity is not resumed.
        navController?.removeOnDestinationChangedListener(listener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back press is consumed (true is returned) and is routed by the label of the
        // current destination; any other key returns false without being handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentDestination = navController?.currentDestination
            when {
                currentDestination?.label == "PinFragment" -> {
                    homeModel.handlePinState { finishAndRemoveTask() }
                }

                currentDestination?.label == "AccountBlockedIdFragment" || currentDestination?.label == "RegistrationCompleteFragment" -> {
                    finishAndRemoveTask()
                }

                currentDestination?.label == "VerificationFragment" -> {
                    navigationUtil.navigateToLogin()
                }

                currentDestination?.label == "CountryBlockedFragment" -> {
                    // Pops twice, which leaves both the blocked screen and the entry beneath it.
                    navController?.popBackStack()
                    navController?.popBackStack()
                }

                else -> popNavigate()
            }
            return true
        }

        return false
    }

    private fun unselectAll() {
        // Restores the plain icon of every tab. The profile tab's icon and title depend on the
        // login state, and the More tab is reset through imgMore2.
        bottomNavBar?.menu?.forEach {
            when (it.itemId) {
                R.id.navigationLive -> it.setIcon(R.drawable.ic_navitem_live)
                R.id.navigationLobby -> it.setIcon(R.drawable.ic_navitem_lobby)
                R.id.navigationMore -> binding.imgMore2.setImageResource(R.drawable.ic_fab_unselected)
                R.id.navigationMyBets -> it.setIcon(R.drawable.ic_navitem_mybets)
                R.id.navigationUserProfile -> {
                    if (userAlreadyLoggedInManager.isAuth()) {
                        it.setIcon(R.drawable.ic_navitem_user)
                        it.setTitle(R.string.profile)
                    } else {
                        it.setIcon(R.drawable.ic_navitem_signin)
                        it.setTitle(R.string.signIn)
                    }
                }
            }
        }
    }

    fun changeCouponPositionForForecast(couponPosition: Int?) {
        couponView?.changeCouponPositionForForecast(couponPosition)
    }

    private fun setOnClickListenerToCouponView() {
        binding.couponView.setOnClickListener {
            openBetSlip()
        }
    }

    private fun openBetSlip() {
        // Logs the bet count and the current screen label, but only when both are known.
        homeModel.couponLiveData.value?.bets?.size?.also {
            navController?.currentDestination?.label?.let { destinationLabel ->
                amplitudeUtils.betSlipOpen(it, destinationLabel.toString())
            }
        }
        // Outcomes status 4 blocks opening the bet slip entirely. Status 3 clears the coupons
        // instead of navigating. Otherwise a disable status of 2 opens the ban dialog, and any
        // other value opens the bet slip.
        if (homeModel.couponLiveData.value?.outcomesStatus != 4) {
            if (homeModel.couponLiveData.value?.outcomesStatus == 3) {
                couponView?.couponShadowLayoutIsVisible(false)
                homeModel.clearCoupons()
            } else if (homeModel.disableStatusCodeLiveData.value != 2) {
                navigationUtil.navigateToBetSlipFragment()
            } else {
                openBanDialog(2)
            }
        }
    }

    private fun setListenersToBottomBar() {
        // This call replaces the item listener installed by setupWithNavController, so every tab
        // goes through NavigationUtil. Returning false for a logged-out user on My Bets or Profile
        // keeps the current tab selected.
        bottomNavBar?.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigationLive -> {
                    amplitudeUtils.liveOpened()
                    navigationUtil.navigateToLiveFragment()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigationLobby -> {
                    navigationUtil.navigateToLobbyFragment()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigationMore -> {
                    navigationUtil.navigateToMoreFragment()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigationMyBets -> {
                    if (userAlreadyLoggedInManager.isAuth()) {
                        navigationUtil.navigateToMyBetsFragment()
                    } else {
                        showNeedLoginDialog()
                        return@setOnNavigationItemSelectedListener false
                    }

                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigationUserProfile -> {
                    if (userAlreadyLoggedInManager.isAuth()) {
                        navigationUtil.navigateToUserProfileFragment()
                    } else {
                        showNeedLoginDialog()
                        return@setOnNavigationItemSelectedListener false
                    }

                    return@setOnNavigationItemSelectedListener true
                }

            }

            return@setOnNavigationItemSelectedListener false
        }
        // The item at index 3 is compared by id with the reselected item. When they match and the
        // nav host's first child fragment is a MyBetsFragment, it scrolls to the top and
        // refreshes.
        bottomNavBar?.setOnNavigationItemReselectedListener {
            val myBetsReselected = bottomNavBar?.menu?.getItem(3)?.itemId == it.itemId
            if (myBetsReselected) {
                val myBetsFragment = supportFragmentManager
                    .findFragmentById(R.id.navHostFragment)
                    ?.childFragmentManager
                    ?.fragments
                    ?.get(0)
                if (myBetsFragment is MyBetsFragment) {
                    myBetsFragment.scrollToTopAndRefresh()
                }
            }
        }
    }

    private fun initBottomBar() {
        // With the tint removed, the tab drawables keep their own colours, and selection is shown
        // by swapping icons instead.
        bottomNavBar?.itemIconTintList = null
        // Declares the five tab screens as top-level destinations, so the action bar shows no up
        // arrow on them.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigationLobby,
                R.id.navigationLive,
                R.id.navigationMore,
                R.id.navigationMyBets,
                R.id.navigationUserProfile
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        navController?.apply {
            bottomNavBar?.setupWithNavController(this)
            setupActionBarWithNavController(this, appBarConfiguration)
        }
        // Must run after setupWithNavController; otherwise the navigation library's own listener
        // would replace these listeners.
        setListenersToBottomBar()
    }

    fun bottomBarVisibility(isVisible: Boolean) {
        binding.bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.imgMore2.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun couponIsVisible(isVisible: Boolean) {
        // INVISIBLE keeps the coupon's layout space, unlike GONE in bottomBarVisibility.
        couponView?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun popNavigate() {
        // On a tab's root screen, back opens the exit dialog when that tab is the lobby and
        // otherwise goes to the lobby; deeper screens simply pop.
        if (bottomNavBar?.selectedItemId == navController?.currentDestination?.id) {
            if (bottomNavBar?.selectedItemId == R.id.navigationLobby) {
                showExitDialog()
            } else {
                navigationUtil.navigateToLobbyFragment()
            }
        } else {
            navController?.popBackStack()
        }
    }

    override fun onStop() {
        dismissBanDialog()
        super.onStop()
        // Sets onResumeCall to true. For a logged-in user it also pauses the timers and stores the
        // stop time, which checkBackgroundStopTimeState reads on the next resume.
        homeModel.onResumeCall.value = true

        if (userAlreadyLoggedInManager.isAuth()) {
            timerUseCase.pauseTimer()
            homeModel.cancelGamblingTimer()
            homeModel.setBackgroundStopTime()
        }
    }
}
