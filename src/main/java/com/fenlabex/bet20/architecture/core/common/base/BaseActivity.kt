/*
 * Shared base class that the app's activities extend. Before creation it gives each activity a
 * context in the saved language with font scale fixed at 1.0, then makes the status bar
 * transparent. It listens for connectivity broadcasts and mirrors each change onto an optional
 * internet banner, the bet button and the network manager. It also offers navigation, ban and exit
 * dialog, snack, keyboard and support chat helpers. Subclasses supply the optional views by
 * assigning the protected and public fields, and every helper that touches them tolerates null.
 * The receiver registered in onCreate is released in onDestroy, and one click timestamp debounces
 * the ban dialog.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.app.Activity
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import com.livechatinc.inappchat.ChatWindowView
import java.lang.reflect.Modifier
import android.app.ActionBar
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.skydoves.balloon.Balloon
import com.fenlabex.bet20.ARG_CUSTOM_MESSAGE
import com.fenlabex.bet20.ARG_DESTINATION
import com.fenlabex.bet20.ARG_IS_FROM_GUEST_SIGN_IN
import com.fenlabex.bet20.ARG_IS_FROM_GUEST_SIGN_UP
import com.fenlabex.bet20.ARG_SHOW_SESSION_EXPIRED
import com.fenlabex.bet20.ARG_SNACK_BETS
import com.fenlabex.bet20.ARG_SNACK_MSG_ID
import com.fenlabex.bet20.ARG_TITLE
import com.fenlabex.bet20.BANNED_BLOCKED_USER_UPLOAD
import com.fenlabex.bet20.BANNED_COOLING_OFF
import com.fenlabex.bet20.BANNED_SUSPENDED
import com.fenlabex.bet20.LIVE_DESTINATION
import com.fenlabex.bet20.MIN_PAUSE_BETWEEN_CLICK
import com.fenlabex.bet20.MY_BETS_DESTINATION
import com.fenlabex.bet20.NETWORK_STATUS_GONE
import com.fenlabex.bet20.NETWORK_STATUS_OFFLINE
import com.fenlabex.bet20.NETWORK_STATUS_ONLINE
import com.fenlabex.bet20.RESULT_GOTO_MYBETS
import com.fenlabex.bet20.RESULT_SHOW_SNACK
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.network.NetworkChangeReceiver
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.dialogs.BanDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.LengthOfBalloonSnack
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.MessageResourceType
import com.fenlabex.bet20.architecture.core.view.utils.NetworkUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.environmentControl.SupportChatType
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.languageUtils.LanguageContextWrapper
import com.fenlabex.bet20.architecture.features.language.languageUtils.wrapContext
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.BanData
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Two constructors mirror AppCompatActivity: a subclass either passes a layout id for the
 * superclass to inflate or sets its content itself.
 */
open class BaseActivity : AppCompatActivity {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
    constructor() : super()

    protected var snackAnchor: Space? = null

    /**
     * Toggled only by showCoupon and hideCoupon.
     */
    protected var couponView: CouponView? = null

    /**
     * Container for every balloon snack. While it is null, each snack coroutine returns without
     * showing anything.
     */
    protected var mainSnackHolder: ViewGroup? = null

    /**
     * Banner that sendNetworkError fills and shows. The broadcast hide callback and onResume hide
     * it again.
     */
    protected var internetText: TextView? = null

    private val appLanguageManager: AppLanguageManager by inject()
    private val networkManager: NetworkManager by inject()

    /**
     * Enabled or disabled, with matching background, by sendNetworkError.
     */
    var placeBetButton: Button? = null

    /**
     * Read only by closeActivity. openActivity takes its own transition argument instead.
     */
    var transitionType: TransitionType = TransitionType.LEFT_RIGHT

    /**
     * Mirrors the last state reported to sendNetworkError and is cleared by onResume when the
     * internet is reachable.
     */
    var isNetworkDisabled: Boolean = false
    /**
     * Keeps the most recent ban dialog so dismissBanDialog can close it.
     */
    private var banDialog: BanDialog? = null

    /**
     * The injection parameters are built from this activity, and the delegate resolves on first
     * use, so navigation acts on this activity's host.
     */
    private val navigationUtil by inject<NavigationUtil>{
        NavHostParameters(this@BaseActivity).invoke()
    }

    private val balloonSnack by inject<BalloonSnack>()

    private val amplitudeUtils by inject<AmplitudeUtils>()

    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()

    private val userContactDataManager by inject<UserContactDataManager>()

    /**
     * Captured when the activity object is constructed. It is used as the exit dialog title and
     * message argument.
     */
    private var appName = EnvironmentControl.currentEnvironment.appName

    private val appPrefs: AppPrefs by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // A missing extras bundle or title key falls back to an empty title.
        val title: String? = intent.extras?.getString(ARG_TITLE) ?: ""
        setTitle(title)
        // This is the framework action bar, not supportActionBar. When it is null the subtitle
        // assignment is skipped.
        val ab: ActionBar? = actionBar
        ab?.subtitle = intent.extras?.getString(ARG_TITLE)
        // The listener routes broadcast results into sendNetworkError or hides the banner, so
        // every state change passes through the same UI and manager updates.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        val networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.listener = object : NetworkChangeReceiver.OnNetworkStateChangeListener {
            override fun onShowMessage(isNetworkError: Boolean) {
                sendNetworkError(isNetworkError)
            }

            override fun onHideMessage() {
                internetText?.visibility = View.GONE
                updateFastBetNetworkStatus(NETWORK_STATUS_GONE)
            }

            override fun onReloadRequested() {
            }
        }
        // Registered on the application context, so onDestroy must unregister it from that same
        // context. The field keeps the instance for that.
        applicationContext.registerReceiver(networkChangeReceiver, filter)
        receiver = networkChangeReceiver

        // Each emission ignores the emitted value and rereads the current locale synchronously. It
        // then sets the JVM default and the activity's resource configuration, collected through
        // the project's repeatOnLifecycle extension bound to this activity.
        appLanguageManager.languageFlow.onEach {
            val locale = appLanguageManager.getCurrentAppLocaleSynchronously()

            Locale.setDefault(locale)

            val resources = resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)

            // Updates resources in place, so later getString calls resolve in the new locale. Text
            // already set on views is not changed by this.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }.repeatOnLifecycle(this)
    }

    protected fun refreshMainMenu() {}

    /**
     * Only HomeActivity receives the status. In every other activity the call has no effect.
     */
    fun updateFastBetNetworkStatus(status: Int) {
        if(this is HomeActivity)
            this.updateNetworkStatus(status)
    }

    /**
     * Both branches leave the banner visible; only its text and colour differ. For example, going
     * offline disables the bet button, shows the red no-connection text and marks the network
     * manager DEACTIVATED.
     */
    fun sendNetworkError(isNetworkError: Boolean) {
        if (isNetworkError) {
            updateFastBetNetworkStatus(NETWORK_STATUS_OFFLINE)
            placeBetButton?.isEnabled = false
            placeBetButton?.setBackgroundResource(R.drawable.bg_button_disabled)
            internetText?.text = getString(R.string.noInternetConnection)
            internetText?.setBackgroundResource(R.drawable.bg_grad_red_no_corners)
            networkManager.setNetworkState(NetworkManager.NetworkState.DEACTIVATED)
        } else {
            updateFastBetNetworkStatus(NETWORK_STATUS_ONLINE)
            placeBetButton?.isEnabled = true
            placeBetButton?.setBackgroundResource(R.drawable.bg_grad_green_half)
            internetText?.text = getString(R.string.internetConnection)
            internetText?.setBackgroundResource(R.drawable.bg_grad_green_no_corners)
            networkManager.setNetworkState(NetworkManager.NetworkState.ACTIVE)
        }
        internetText?.visibility = View.VISIBLE
        isNetworkDisabled = isNetworkError
    }

    override fun onResume() {
        super.onResume()
        // Only the banner and flag are reset here. The bet button and network manager keep
        // whatever the last broadcast set.
        if (NetworkUtil.isInternetAvailable(this)) {
            internetText?.visibility = View.GONE
            isNetworkDisabled = false
        }
    }

    /**
     * The up arrow shown here reports android.R.id.home, which onOptionsItemSelected turns into
     * closeActivity.
     */
    fun setHomeEnabled() {
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private var menuUser: MenuItem? = null

    /**
     * Keeps the user item for the menu refresh hook. Returning true makes the inflated menu
     * display.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        menuUser = menu?.findItem(R.id.actionUser)
        refreshMainMenu()
        return true
    }

    /**
     * Suspended and cooling-off codes open the ban dialog, and the blocked-upload code navigates
     * to the account-blocked screen. Any other code sends the user back to StartActivity and
     * finishes this activity. For example, an unknown code with a null or empty message sets the
     * session-expired flag, while a non-empty message is passed through as the custom message.
     */
    fun banUser(banData: BanData) {
        when {
            banData.code == BANNED_SUSPENDED -> openBanDialog(BANNED_SUSPENDED)
            banData.code == BANNED_COOLING_OFF -> openBanDialog(BANNED_COOLING_OFF)
            banData.code == BANNED_BLOCKED_USER_UPLOAD -> navigationUtil.navigateToAccountBlockedId()
            else -> {
                val bundle = Bundle()
                if (banData.message.isNullOrEmpty()) {
                    bundle.putBoolean(ARG_SHOW_SESSION_EXPIRED, true)
                } else {
                    bundle.putString(ARG_CUSTOM_MESSAGE, banData.message)
                }
                openActivity(StartActivity::class.java, bundle)
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts at zero, so the first isClickAllowed call passes once uptime exceeds the minimum
     * pause.
     */
    private var lastClickTime: Long = 0

    private var receiver: NetworkChangeReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { applicationContext.unregisterReceiver(receiver) }
    }


    /**
     * Runs before onCreate, so the locale must come from the synchronous lookup. A null newBase
     * throws here.
     */
    override fun attachBaseContext(newBase: Context?) {
        val locale = appLanguageManager.getCurrentAppLocaleSynchronously()
        val localeSet = LanguageContextWrapper(baseContext).wrapContext(newBase!!, locale)
        super.attachBaseContext(localeSet)

        // Copies the localized configuration and pins fontScale to 1.0, so the system font size
        // setting does not scale text. The override must be applied before this activity's
        // resources are first read.
        val overrideConfiguration = Configuration(localeSet.resources?.configuration)
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK and copies the bundle's extras when one is given. The
     * transition argument picks an animation pair, and null or any other type keeps the default
     * animation.
     */
    fun openActivity(
        activity: Class<*>,
        bundle: Bundle? = null,
        transitionType: TransitionType? = TransitionType.LEFT_RIGHT
    ) {
        val i = Intent()
        bundle?.let { i.putExtras(it) }
        i.setClass(this, activity)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)

        when (transitionType) {
            TransitionType.LEFT_RIGHT ->
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            TransitionType.UP_DOWN ->
                overridePendingTransition(R.anim.slide_up, R.anim.slide_no_change)
            TransitionType.SLIDE_DOWN ->
                overridePendingTransition(R.anim.slide_down, R.anim.slide_down)
            else -> {}
        }
    }

    /**
     * Finishes this activity first, then opens HomeActivity with the live destination. The open
     * call's left-right animation is the last override applied.
     */
    fun goToLive() {
        closeActivity()
        val bundle = Bundle()
        bundle.putInt(ARG_DESTINATION, LIVE_DESTINATION)
        openActivity(HomeActivity::class.java, bundle)
    }

    /**
     * Uses the transitionType field, so the reverse animation matches how the activity was
     * configured. SLIDE_DOWN and other types keep the default exit animation.
     */
    fun closeActivity() {
        finish()
        when (transitionType) {
            TransitionType.LEFT_RIGHT ->
                overridePendingTransition(R.anim.left_in, R.anim.right_out)
            TransitionType.UP_DOWN ->
                overridePendingTransition(R.anim.slide_no_change, R.anim.slide_down)
            else -> {}
        }
    }

    fun showExitDialog() {
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(appName)
        // The exit string is formatted with the app name as its argument.
        val message: String = String.format(this.resources.getString(R.string.exit), appName)
        builder.setMessage(message)

        // Yes finishes every activity below this one that shares its affinity. No just dismisses
        // the dialog.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            finishAffinity()
        }
        builder.setNegativeButton(R.string.no, null)

        val dialog = builder.create()
        // The animation style is set on the window attributes before show, so the dialog uses it
        // on appearance and dismissal.
        val wmlp = dialog.window?.attributes
        wmlp?.windowAnimations = R.style.DialogAnimation
        // Skipped while the activity is finishing, since its window is going away.
        if (!isFinishing) dialog.show()
    }

    /**
     * Shows no dialog itself. It opens StartActivity with either the guest sign-in flag or the
     * guest sign-up flag.
     */
    fun showNeedLoginDialog(isLogin: Boolean = true) {
        val bundle = Bundle()
        if (isLogin) {
            bundle.putBoolean(ARG_IS_FROM_GUEST_SIGN_IN, true)
            openActivity(StartActivity::class.java, bundle)
        } else {
            bundle.putBoolean(ARG_IS_FROM_GUEST_SIGN_UP, true)
            openActivity(StartActivity::class.java, bundle)
        }
    }

    fun showWarningBalloonSnack(message: MessageResourceType, duration: LengthOfBalloonSnack, icon: BalloonIcon) {
        initWarningBalloonSnack(message, duration, icon)
    }

    fun showSuccessBalloonSnack(
        message: MessageResourceType,
        actionMessage: MessageResourceType? = null,
        duration: LengthOfBalloonSnack,
        icon: BalloonIcon,
        actionClick: ((view: Balloon) -> Unit)? = null,
    ) {
        initSuccessBalloonSnack(message, actionMessage, duration, icon, actionClick)
    }

    /**
     * Resource-id overload with long duration and success icon as defaults. No action text is
     * passed, so actionMessage stays null.
     */
    fun showSuccessBalloonSnack(
        message: Int,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.SUCCESS,
        actionClick: ((view: Balloon) -> Unit)? = null,
    ) {
        showSuccessBalloonSnack(
            message = MessageResourceType.MessageId(message),
            duration = duration,
            icon = icon,
            actionClick = actionClick
        )
    }

    fun showErrorBalloonSnack(message: MessageResourceType, duration: LengthOfBalloonSnack, icon: BalloonIcon) {
        initErrorBalloonSnack(message, duration, icon)
    }

    /**
     * A null message falls back to the generic wrong-data string before the error snack is shown.
     */
    fun showErrorBalloonSnack(
        message: String?,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ERROR
    ) {
        showErrorBalloonSnack(
            MessageResourceType.Message(
                message ?: this.resources.getString(R.string.wrongData1)
            ), duration, icon
        )
    }

    fun showErrorBalloonSnack(
        message: Int,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ERROR
    ) {
        showErrorBalloonSnack(MessageResourceType.MessageId(message), duration, icon)
    }

    /**
     * One-shot per preference value. The flag is cleared before the snack is created, so a missing
     * snack holder still consumes the single showing.
     */
    fun showGamblingSnack() {
        if (appPrefs.isNeedShowGamblingSnack.get()) {
            appPrefs.isNeedShowGamblingSnack.set(false)
            initGamblingSnack()
        }
    }

    fun showCoupon() {
        couponView?.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE, unlike GONE, keeps the coupon's layout space.
     */
    fun hideCoupon() {
        couponView?.visibility = View.INVISIBLE
    }

    /**
     * Uses the window token of whichever view currently has focus.
     */
    fun hideKeyboard() {
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * Launches on the main dispatcher, so callers on any thread can request a snack. The holder is
     * read when the coroutine runs, not when the request is made.
     */
    private fun initErrorBalloonSnack(
        message: MessageResourceType,
        duration: LengthOfBalloonSnack,
        icon: BalloonIcon
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val holder = mainSnackHolder ?: return@launch
            balloonSnack.createBalloonErrorSnack(
                message = message,
                duration = duration,
                snackHolder = holder,
                icon = icon
            )
        }
    }

    private fun initSuccessBalloonSnack(
        message: MessageResourceType,
        actionMessage: MessageResourceType?,
        duration: LengthOfBalloonSnack,
        icon: BalloonIcon,
        actionClick: ((view: Balloon) -> Unit)? = null,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val holder = mainSnackHolder ?: return@launch
            balloonSnack.createBalloonSuccessSnack(
                message = message,
                actionMessage = actionMessage,
                duration = duration,
                snackHolder = holder,
                icon = icon,
                actionClick = actionClick
            )
        }
    }

    private fun initWarningBalloonSnack(
        message: MessageResourceType,
        duration: LengthOfBalloonSnack,
        icon: BalloonIcon
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val holder = mainSnackHolder ?: return@launch
            balloonSnack.createBalloonWarningSnack(
                message = message,
                duration = duration,
                snackHolder = holder,
                icon = icon
            )
        }
    }

    /**
     * The snack's action is a GamblingSnackOpener bound to this activity.
     */
    private fun initGamblingSnack() {
        CoroutineScope(Dispatchers.Main).launch {
            val holder = mainSnackHolder ?: return@launch
            balloonSnack.createGamblingSnack(
                snackHolder = holder,
                actionClick = GamblingSnackOpener(this@BaseActivity)
            )
        }
    }

    /**
     * RESULT_GOTO_MYBETS navigates only inside HomeActivity. RESULT_SHOW_SNACK needs a non-null
     * bundle, and other codes are ignored.
     */
    fun tempResultLauncherForFragment(resultCode: Int, bundle: Bundle?) {
        when (resultCode) {
            RESULT_GOTO_MYBETS -> {
                if (this is HomeActivity) navigationUtil.navigateToMyBetsFragment()
            }
            RESULT_SHOW_SNACK -> {
                bundle?.let {
                    if (it.getBoolean(ARG_SNACK_BETS, false)) {
                        val messageId = it.getInt(ARG_SNACK_MSG_ID, R.string.snackSingleBetSuccess)
                        // With the bets flag set, a success snack shows the given message id,
                        // defaulting to the single-bet text, plus a go-to-bets action. That action
                        // does nothing outside HomeActivity. Without the flag, an error snack with
                        // the bin icon uses the id, defaulting to the base error text.
                        showSuccessBalloonSnack(
                            MessageResourceType.MessageId(messageId),
                            MessageResourceType.MessageId(R.string.snackGoToBets),
                            LengthOfBalloonSnack.LONG,
                            BalloonIcon.SUCCESS,
                            actionClick = {
                                if (this is HomeActivity) navigationUtil.navigateToMyBetsFragment()
                            }
                        )
                    } else {
                        val messageId = it.getInt(ARG_SNACK_MSG_ID, R.string.baseError)

                        showErrorBalloonSnack(
                            MessageResourceType.MessageId(messageId),
                            LengthOfBalloonSnack.LONG,
                            BalloonIcon.BIN
                        )
                    }
                }
            }
        }
    }

    /**
     * The go-to-bets action navigates within HomeActivity. From any other activity it opens
     * HomeActivity with the my-bets destination instead.
     */
    fun openSuccessSnack() {
        showSuccessBalloonSnack(
            MessageResourceType.MessageId(R.string.snackSingleBetSuccess),
            MessageResourceType.MessageId(R.string.snackGoToBets),
            LengthOfBalloonSnack.LONG,
            BalloonIcon.SUCCESS,
            actionClick = {
                if (this is HomeActivity) {
                    navigationUtil.navigateToMyBetsFragment()
                } else {
                    val bundle = Bundle()
                    bundle.putInt(ARG_DESTINATION, MY_BETS_DESTINATION)
                    openActivity(HomeActivity::class.java, bundle)
                }
            }
        )
    }

    /**
     * Clearing the reference after dismissal makes a second call a no-op.
     */
    fun dismissBanDialog() {
        banDialog?.let {
            it.dismiss()
            banDialog = null
        }
    }

    /**
     * Debounced through isClickAllowed, so a repeat call within the minimum pause shows nothing.
     * Cooling off reuses the suspended description. Any code other than suspended or cooling off
     * gets the blocked title and text.
     */
    fun openBanDialog(banType: Int, statusBarTransparent: Boolean = true) {
        if (isClickAllowed()) {
            val banDialogTitle: Int; val banDialogDescription: Int
            when (banType) {
                BANNED_SUSPENDED -> {
                    banDialogTitle = R.string.yourAccountIsSuspended
                    banDialogDescription = R.string.yourAccountIsSuspendedDetails
                }
                BANNED_COOLING_OFF -> {
                    banDialogTitle = R.string.yourAccountIsCoolingOff
                    banDialogDescription = R.string.yourAccountIsSuspendedDetails
                }
                else -> {
                    banDialogTitle = R.string.yourAccountIsBlocked
                    banDialogDescription = R.string.accountIsBlocked
                }
            }

            val model = DefaultDialogModel(
                mainTextResource = banDialogTitle,
                descriptionTextResource = DescriptionText.DescriptionTextResource(banDialogDescription),
                animationResource = R.raw.account_blocked_cropped_anim,
                confirmButton = ButtonParameters(R.string.close),
                cancelButton = ButtonParameters(R.string.support, ::openSupportWindow)
            )
            // Each accepted call creates a new dialog and replaces the stored reference.
            banDialog = BanDialog(model)
            banDialog?.show(supportFragmentManager, "BanDialog")
        }
    }

    /**
     * Always uses the deposit cash type. It records an analytics event first, then opens the pay
     * session loader.
     */
    fun openCashOut() {
        val cashType = CashType.DEPOSIT
        amplitudeUtils.webOpenedEvents(null, cashType)
        navigationUtil.openPaySessionLoader(cashType)
    }

    private fun createSupportWindow(firstName: String, email: String) {
        // The default chat type opens an in-app web view for the support-chat path. Any other type
        // launches the chat library's activity with its configuration bundle.
        if (EnvironmentControl.currentEnvironment.supportChatType == SupportChatType.DEFAULT){
            navigationUtil.openWebView("support-chat", getString(R.string.supportChat))
        } else {
            val intent = Intent(this, ChatWindowActivity::class.java)
            intent.putExtras(
                ChatWindowConfiguration.Builder()
                    .setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
                    .setGroupId("39")
                    .build().asBundle()
            )
            // These extra keys are the same strings that getConfiguration looks up in a chat
            // configuration's params.
            intent.putExtra("KEY_VISITOR_NAME", firstName)
            intent.putExtra("KEY_VISITOR_EMAIL", email)
            startActivity(intent)
        }
    }

    fun openSupportWindow() {
        // Authenticated users get their name and email from two separate first-value reads of the
        // contact flow. A missing value becomes an empty string. Guests get single spaces instead.
        if (userAlreadyLoggedInManager.isAuth()){
            lifecycleScope.launch {
                val firstName = userContactDataManager.userContactDataFlow.firstOrNull()?.firstName ?: ""
                val email = userContactDataManager.userContactDataFlow.firstOrNull()?.email ?: ""

                createSupportWindow(firstName, email)
            }
        } else {
            createSupportWindow(" ", " ")
        }
    }

    /**
     * Prefers the platform's status_bar_height dimension. If that identifier is missing, so
     * getIdentifier returns 0, it falls back to the top of the window's visible frame.
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        }
    }

    /**
     * Only accepted calls move the timestamp, so rejected taps do not extend the wait. With a
     * pause of P ms, a call at t is accepted, one at t+P-1 is rejected, and one at t+P passes.
     */
    fun isClickAllowed(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_PAUSE_BETWEEN_CLICK) {
            return false
        }

        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }
}

/**
 * Extension usable on any Activity. It clears the translucent flag so the bar colour can be set,
 * lets the window draw the bar background, then lays content under the bar and makes the bar
 * transparent.
 */
fun Activity.setTransparentStatusBar() {
    val window: Window = window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // Assignment, not OR, so any system UI flags set earlier are replaced.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
// finally change the color
    window.statusBarColor = Color.TRANSPARENT;
}

/**
 * Finds the view's private ChatWindowConfiguration field by reflection and reads the visitor name
 * and email params into UserChatFields. No matching field, a non-matching value or any exception
 * yields null.
 */
private fun ChatWindowView.getConfiguration(): UserChatFields? {
    try {
        val fields = this::class.java.declaredFields
        val configurationField = fields.find {
            // The modifiers must equal PRIVATE exactly, so a field that is also final or static is
            // not matched.
            it.type == ChatWindowConfiguration::class.java && it.modifiers == Modifier.PRIVATE
        }
        // Access must be enabled before a private field can be read.
        configurationField?.apply { isAccessible = true }
        val configuration = configurationField?.get(this)

        if (configuration is ChatWindowConfiguration) {
            return UserChatFields(
                configuration.params["KEY_VISITOR_NAME"],
                configuration.params["KEY_VISITOR_EMAIL"],
            )
        }
    } catch (e: Exception) {
    }
    return null
}
