/*
 * Loads a payment session for the cash type passed in the arguments and acts on the result.
 * onCreateView inflates the binding, subscribes to both view-model streams, then requests the
 * session and sets the title. A success opens the returned URL in a Custom Tab and closes this
 * screen. A permission result closes it and opens a dialog. Errors show the error view without its
 * action button, and a missing cash type pops back at once.
 */
package com.fenlabex.bet20.architecture.features.pay_session

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.domain.PaymentSessionStatus
import com.fenlabex.bet20.databinding.FragmentPaySessionBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaySessionLoaderFragment : BaseFragment() {

    private lateinit var binding: FragmentPaySessionBinding

    private val viewModel: PaySessionLoaderViewModel by viewModel()
    /**
     * Resolved lazily with the parent fragment as parameter; requireParentFragment throws if this
     * fragment has no parent when first used.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }

    /**
     * Re-read from the arguments on every access; null when the key is absent or holds something
     * other than a CashType.
     */
    private val cashType get() = arguments?.getSerializable("cashType") as? CashType

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaySessionBinding.inflate(inflater, container, false)
        subsLiveData()

        // With no valid cash type nothing is requested and the screen is popped.
        cashType?.let { cashType ->
            viewModel.getCashInfo(cashType)

            getString(
                when (cashType) {
                    // Only DEPOSIT gets the deposit title; every other CashType falls to the
                    // withdrawal title.
                    CashType.DEPOSIT -> R.string.deposit
                    else -> R.string.cashierWithdrawal
                }
            ).also { initializeActionBar(title = it) }

        } ?: navigationUtil.popBackStack()

        return binding.root
    }

    private fun initializeActionBar(title: String) {
        binding.actionBar.init(
            false,
            title = title,
            onBackClicked = {
                hideKeyboard()
                navigationUtil.popBackStack()
            },
            statusBarHeight = getStatusBarHeight(),
        )
    }

    private fun subsLiveData() {
        // Tied to the view lifecycle, so results arriving after the view is destroyed are not
        // delivered here.
        viewModel.cashUrlLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is PaymentSessionStatus.Success -> { // New payment session
                    CustomTabsIntent.Builder().build()
                        .launchUrl(requireContext(), Uri.parse(res.url))

                    // The loader only exists to start the session, so it leaves once the tab is
                    // launched.
                    navigationUtil.popBackStack()
                }

                is PaymentSessionStatus.OpenPaymentPermissionDialog -> {
                    // Pops this screen before opening the dialog, passing empty strings where the
                    // message or the type name is null.
                    navigationUtil.popBackStack()
                    navigationUtil.navigateToPaymentPermissionDialog(
                        res.message.orEmpty(),
                        cashType?.nameType.orEmpty()
                    )
                }

                is PaymentSessionStatus.Error -> {
                    // A null message leaves the error view's current description unchanged, but
                    // the view is still shown.
                    res.message?.let { binding.errorView.showError(errorDescriptionText = it) }
                    binding.errorView.hideActionButton()
                    binding.errorView.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        // The emitted value is ignored; any emission only reveals the error view.
        viewModel.errorMessageFlow.onEach { _ ->
            binding.errorView.hideActionButton()
            binding.errorView.visibility = View.VISIBLE
        }.repeatOnLifecycle(viewLifecycleOwner)
    }
}
