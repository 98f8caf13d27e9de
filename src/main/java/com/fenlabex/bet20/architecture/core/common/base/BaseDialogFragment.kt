/*
 * Gives dialog fragments shortcuts to ban, keyboard, balloon-snack, cash-out and click-permission
 * features by forwarding each call to the hosting activity when it is a BaseActivity. Every method
 * starts with requireActivity, so it must only be called while the fragment is attached, or it
 * throws. Methods returning Unit? yield Unit when the call was forwarded and null when the host is
 * another kind of activity, so callers can tell nothing happened. The snack methods wrap their raw
 * message into MessageId or Message before forwarding.
 */
package com.fenlabex.bet20.architecture.core.common.base

import androidx.fragment.app.DialogFragment

import com.skydoves.balloon.Balloon
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon.ALERT_ROUND
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon.ERROR
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon.SUCCESS
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.LengthOfBalloonSnack
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.LengthOfBalloonSnack.LONG
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.MessageResourceType
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.MessageResourceType.Message
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.MessageResourceType.MessageId
import com.fenlabex.userinfo.domain.user.domain.BanData

abstract class BaseDialogFragment : DialogFragment {

    constructor() : super() {
    }

    /**
     * contentLayoutId goes to DialogFragment, which inflates that layout as this fragment's view.
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId) {
    }

    /**
     * statusBarTransparent defaults to true; nothing opens when the host is not a BaseActivity.
     */
    fun openBanDialog(banType: Int, statusBarTransparent: Boolean = true): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.openBanDialog(banType, statusBarTransparent) else null
    }

    fun banUser(banData: BanData): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.banUser(banData) else null
    }

    fun hideKeyboard(): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.hideKeyboard() else null
    }


    /**
     * The activity takes actionMessage before duration and icon, so the argument order differs
     * from this signature. Without actionMessage and actionClick, only the message is passed on.
     */
    fun showSuccessBalloonSnack(
        message: Int,
        duration: LengthOfBalloonSnack = LONG,
        icon: BalloonIcon = SUCCESS,
        actionMessage: MessageResourceType? = null,
        actionClick: ((Balloon) -> Unit)? = null
    ): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.showSuccessBalloonSnack(
            MessageId(message),
            actionMessage,
            duration,
            icon,
            actionClick
        ) else null
    }


    fun showErrorBalloonSnack(
        message: Int,
        duration: LengthOfBalloonSnack = LONG,
        icon: BalloonIcon = ERROR
    ): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.showErrorBalloonSnack(
            MessageId(message),
            duration,
            icon
        ) else null
    }

    /**
     * A null message falls back to the wrongData1 string resource, so a BaseActivity host always
     * gets some text to show.
     */
    fun showErrorBalloonSnack(
        message: String?,
        duration: LengthOfBalloonSnack = LONG,
        icon: BalloonIcon = ERROR
    ): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) {
            activity.showErrorBalloonSnack(
                Message(message ?: resources.getString(R.string.wrongData1)),
                duration,
                icon
            )
        } else null
    }

    fun showWarningBalloonSnack(
        message: Int,
        duration: LengthOfBalloonSnack = LONG,
        icon: BalloonIcon = ALERT_ROUND
    ): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.showWarningBalloonSnack(
            MessageId(message),
            duration,
            icon,
        ) else null
    }


    fun openCashOut(): Unit? {
        val activity = requireActivity()
        return if (activity is BaseActivity) activity.openCashOut() else null
    }

    /**
     * Unlike the other methods this never returns null: a host that is not a BaseActivity, or any
     * answer other than true, gives false.
     */
    fun isClickAllowed(): Boolean {
        val activity = requireActivity() as? BaseActivity
        return activity?.isClickAllowed() == true
    }

}
