/*
 * Shows a full-screen dialog about a payment permission problem, with its title and message taken
 * from the paymentTitle and paymentErrorMessage arguments. The action bar's back action and the
 * not-now button pop the back stack through NavigationUtil, while the edit button navigates to the
 * user info screen. NavigationUtil is resolved with the parent fragment as its parameter, so the
 * dialog must be hosted under a parent fragment.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar
import com.fenlabex.bet20.architecture.core.view.dialogs.capitalFirst
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.DialogPaymentPermissionBinding

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PaymentPermissionDialogFragment : DialogFragment(R.layout.dialog_payment_permission) {

    /**
     * Binds the already inflated layout view, so the binding may be read only once the view
     * exists, from onViewCreated on.
     */
    private val binding by viewBinding(
        { fragment: Fragment -> DialogPaymentPermissionBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * Resolved lazily on first use, which here happens inside click callbacks, and
     * requireParentFragment throws if there is no parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(requireParentFragment()) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A missing title argument gives an empty title, and the host activity must be a
            // BaseActivity or the cast throws.
            actionBar.init(
                true,
                arguments?.getString("paymentTitle")?.capitalFirst() ?: "",
                { navigationUtil.popBackStack() },
                statusBarHeight = (requireActivity() as BaseActivity).getStatusBarHeight()
            )

            descriptionPermission.text = arguments?.getString("paymentErrorMessage")?.capitalFirst()

            btnEdit.setOnTouchListener(ListenersUtil.onTouch())
            btnEdit.setOnClickListener {
                navigationUtil.navigateToUserInfoFragment()
            }

            btnNotNow.setOnTouchListener(ListenersUtil.onTouch())
            btnNotNow.setOnClickListener {
                navigationUtil.popBackStack()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenWithdrawalDialog
    }
}
