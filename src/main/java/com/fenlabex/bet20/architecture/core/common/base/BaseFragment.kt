/*
 * Gives fragments shared helpers that mostly forward to the hosting activity. Each forwarding
 * helper casts requireActivity() to BaseActivity or HomeActivity with a safe cast and does nothing
 * when the host is another type, returning null, or false for the boolean checks. A launcher
 * registered at construction starts the casino game screen and routes two of its result codes to
 * the support window or the cash-out flow. onResume and onDestroy branch on the concrete subclass
 * to start session validation, set the keyboard resize mode and show the gambling snack. Because
 * the helpers call requireActivity(), they must only run while the fragment is attached.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.LengthOfBalloonSnack
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.MessageResourceType
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.AccountVerificationFragment
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetFragment
import com.fenlabex.bet20.architecture.features.casino.presentation.fragments.GameActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.keyboardType.presentation.KeyboardTypeFragment
import com.fenlabex.bet20.architecture.features.start.block.AccountBlockedIdFragment
import com.fenlabex.bet20.architecture.features.start.pin.presentation.PinFragment
import com.fenlabex.bet20.architecture.features.userInfo.presentation.UserInfoFragment
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentFragment
import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.userinfo.domain.user.domain.BanData

abstract class BaseFragment : Fragment {

    /**
     * Assigned in both constructors, so every instance registers exactly once and openGame can
     * call launch() without an initialization check.
     */
    private lateinit var gameActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens in the constructor because the Activity Result API only accepts
     * registrations made before the fragment is created; registering later throws.
     */
    constructor() : super() {
        gameActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Result codes returned by GameActivity
            when (it.resultCode) {
                // Any other result code, including a plain cancel, matches no branch and is
                // ignored.
                992 -> openSupportWindow()
                994 -> openCashOut()
            }
        }
    }
    /**
     * Registers the same launcher as the no-argument constructor; the layout id is passed to
     * Fragment, which inflates it without an onCreateView override.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {
        gameActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Result codes returned by GameActivity
            when (it.resultCode) {
                992 -> openSupportWindow()
                994 -> openCashOut()
            }
        }
    }

    /**
     * Hides the fast bet UI first, but only when the host is HomeActivity. The extras keys contain
     * spaces, so anything reading them must use these exact strings.
     */
    fun openGame(game: CasinoGame) {
        (requireActivity() as? HomeActivity)?.showFastBet(show = false)
        val intent = Intent(context, GameActivity::class.java).apply {
            putExtra("identifier", game.identifier)
            putExtra("has live", game.hasLive)
            putExtra("category name", game.category)
            putExtra("game name", game.title)
        }

        gameActivityLauncher.launch(intent)
    }

    fun openActivity(
        activity: Class<*>
    ) {
        // A one-argument call resolves to this exact overload rather than the defaulted one below,
        // which it delegates to with no bundle.
        openActivity(activity, transitionType = TransitionType.LEFT_RIGHT)
    }

    /**
     * Returns null and leaves the activity open when the host is not a BaseActivity.
     */
    fun finish() = (requireActivity() as? BaseActivity)?.finish()

    fun openActivity(
        activity: Class<*>,
        bundle: Bundle? = null,
        transitionType: TransitionType = TransitionType.LEFT_RIGHT
    ) {
        (requireActivity() as? BaseActivity)?.openActivity(
            activity = activity,
            bundle = bundle,
            transitionType = transitionType
        )
    }

    /**
     * The Int overloads wrap a resource id in MessageId and the String overloads wrap text in
     * Message; warnings default to a long snack with the round alert icon.
     */
    fun showWarningBalloonSnack(
        @StringRes message: Int,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ALERT_ROUND
    ) = (requireActivity() as? BaseActivity)?.showWarningBalloonSnack(
        MessageResourceType.MessageId(message),
        duration,
        icon
    )
    fun showWarningBalloonSnack(
        message: String,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ALERT_ROUND,
    ) = (requireActivity() as? BaseActivity)?.showWarningBalloonSnack(
        MessageResourceType.Message(message),
        duration,
        icon
    )
    /**
     * actionClick receives the shown Balloon; null means the snack has no action.
     */
    fun showSuccessBalloonSnack(
        @StringRes message: Int,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.SUCCESS,
        actionClick: ((Balloon)->Unit)? = null
    ) = (requireActivity() as? BaseActivity)?.showSuccessBalloonSnack(
        MessageResourceType.MessageId(message),
        duration = duration,
        icon = icon,
        actionClick = actionClick
    )
    fun showSuccessBalloonSnack(
        message: String,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.SUCCESS,
        actionClick: ((Balloon)->Unit)? = null
    ) = (requireActivity() as? BaseActivity)?.showSuccessBalloonSnack(
        MessageResourceType.Message(message),
        duration = duration,
        icon = icon,
        actionClick = actionClick
    )
    fun showErrorBalloonSnack(
        @StringRes message: Int,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ERROR
    ) = (requireActivity() as? BaseActivity)?.showErrorBalloonSnack(
        MessageResourceType.MessageId(message),
        duration,
        icon
    )
    /**
     * A null message falls back to the wrongData1 string resource, so the snack always receives
     * text.
     */
    fun showErrorBalloonSnack(
        message: String?,
        duration: LengthOfBalloonSnack = LengthOfBalloonSnack.LONG,
        icon: BalloonIcon = BalloonIcon.ERROR,
    ) = (requireActivity() as? BaseActivity)?.showErrorBalloonSnack(
        MessageResourceType.Message(message ?: getString(R.string.wrongData1)),
        duration,
        icon,
    )

    /**
     * Returns false when the host is not a BaseActivity, so the guarded dialogs at the end of this
     * class do nothing there.
     */
    fun isClickAllowed(): Boolean = (requireActivity() as? BaseActivity)?.isClickAllowed() ?: false

    fun openSupportWindow() = (requireActivity() as? BaseActivity)?.openSupportWindow()

    fun showNeedLoginDialog() = (requireActivity() as? BaseActivity)?.showNeedLoginDialog()

    fun openCashOut() = (requireActivity() as? BaseActivity)?.openCashOut()


    fun openBanDialog(
        banType: Int,
        statusBarTransparent: Boolean = true,
    ) = (requireActivity() as? BaseActivity)?.openBanDialog(banType = banType, statusBarTransparent = statusBarTransparent)

    fun banUser(banData: BanData) = (requireActivity() as? BaseActivity)?.banUser(banData)

    fun closeActivity() = (requireActivity() as? BaseActivity)?.closeActivity()


    fun hideKeyboard() = (requireActivity() as? BaseActivity)?.hideKeyboard()

    fun showKeyboard(view: View) = (requireActivity() as? BaseActivity)?.showKeyboard(view)


    /**
     * Session validation is skipped on the blocked-account, verification and PIN screens, and it
     * only starts when the host is HomeActivity.
     */
    override fun onResume() {
        if (this !is AccountBlockedIdFragment &&
            this !is AccountVerificationFragment &&
            this !is PinFragment
        ) {
            (requireActivity() as? HomeActivity)?.startSessionValidationJob()
        }

        // Only these three subclasses set ADJUST_RESIZE, which lets the window shrink above the
        // keyboard; the mode stays on the window after this fragment leaves.
        if (this is BetFragment || this is WebContentFragment || this is UserInfoFragment) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        // The gambling snack is skipped on the PIN and keyboard-type screens; super.onResume runs
        // last, after all these steps.
        if (this !is PinFragment && this !is KeyboardTypeFragment) (requireActivity() as? BaseActivity)?.showGamblingSnack()
        super.onResume()

    }


    override fun onDestroy() {
        // Uses activity with safe calls instead of requireActivity(), so the window update is
        // skipped rather than throwing if the fragment is already detached.
        if (this is BetFragment || this is WebContentFragment || this is UserInfoFragment) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        super.onDestroy()
    }

    /**
     * getIdentifier returns 0 when the platform dimen is missing; the fallback then uses the top
     * of the visible display frame, which equals the status bar height only when content is laid
     * out below the bar.
     */
    fun getStatusBarHeight(): Int {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            val rectangle = Rect()
            val window = requireActivity().window
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            rectangle.top
        }
    }

    fun bottomBarVisibility(isVisible: Boolean) =
        (requireActivity() as? HomeActivity)?.bottomBarVisibility(isVisible = isVisible)

    /**
     * On API 26 and above this opens the app's notification settings, addressed by the package
     * extra. Older versions open the app details page via a URI, e.g. package "a.b" gives
     * "package:a.b".
     */
    fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + requireContext().packageName)
        }
        requireContext().startActivity(intent)
    }

    /**
     * Reads the host's isNetworkDisabled flag and reports false when the host is not a
     * BaseActivity.
     */
    fun isNetworkDisabled(): Boolean {
        return (requireActivity() as? BaseActivity)?.isNetworkDisabled ?: false
    }

    /**
     * color is a resource id, resolved to an ARGB value through ContextCompat before it is written
     * to the window.
     */
    fun initStatusBarColor(@ColorRes color: Int) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(), color
        )
    }

    /**
     * The hard cast is reached only after isClickAllowed returned true, which requires a
     * BaseActivity host.
     */
    fun showLoginDialog() {
        if (isClickAllowed()) {
            (requireActivity() as BaseActivity).showNeedLoginDialog()
        }
    }

    /**
     * Same guard as showLoginDialog; it differs only by passing false to showNeedLoginDialog.
     */
    fun showRegistrationDialog() {
        if (isClickAllowed()) {
            (requireActivity() as BaseActivity).showNeedLoginDialog(false)

        }
    }
}
