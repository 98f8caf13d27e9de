/*
 * Builds the user profile screen: a balance header, cashier and account rows, promotion rows gated
 * by blockers, and a prompt to create a password. onViewCreated first wires click handlers, then
 * registers observers on this fragment's view model, the activity-shared home view model and the
 * account verification view model, and only after that requests the unwatched-document count and
 * the withdrawal permission. Every row click is routed through navigationUtil, which is resolved
 * against the parent fragment. On every onResume the view model is asked again whether to show the
 * password dialog, and createPasswordDialog keeps the current instance between resumes.
 */
package com.fenlabex.bet20.architecture.features.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.AccountVerificationViewModel
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.px
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.WithdrawalState
import com.fenlabex.bet20.architecture.features.userInfo.presentation.ShowPasswordDialogState
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog.CreatePasswordDialogFragment
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog.OnCancelDialogListener
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.FragmentUserProfileBinding
import com.fenlabex.core.extensions.repeatOnLifecycle
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserProfileFragment : BaseFragment() {

    /**
     * Obtained with sharedViewModel, so it is the same instance the host activity's other
     * fragments use. The error flow and the session validation job below come from that shared
     * instance.
     */
    private val homeModel: HomeViewModel by sharedViewModel()
    /**
     * Obtained with viewModel, so each fragment instance gets its own copy, unlike homeModel.
     */
    private val accountVerificationViewModel: AccountVerificationViewModel by viewModel()
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val viewModel: UserProfileViewModel by viewModel()

    /**
     * Built lazily with the parent fragment as its parameter. The first click or dialog action
     * calls requireParentFragment(), which throws if this fragment is not hosted inside another
     * fragment.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf(requireParentFragment()) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned here into the lateinit field at the bottom of the class. Touching binding
        // before onCreateView throws UninitializedPropertyAccessException.
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        // Zeroes any padding the included balance layout declares, so the header sits flush inside
        // this screen.
        binding.balanceView.root.setPadding(0, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initUiDependsOnPromoBlockers()
        subscribeUI()
        observe()
        // These two requests run on every view creation, after the observers above exist. The
        // document count is requested again on pull-to-refresh.
        accountVerificationViewModel.getCountUserUnwatchedDocuments()
        viewModel.isUserCanWithdrawal()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the change-password screen re-asks the view
        // model whether the prompt is still needed.
        showCreatePasswordDialog()
    }

    private fun initCreatePasswordDialog() {
        // Returns early if the previous dialog is still attached, so a second resume cannot stack
        // a second copy.
        if (createPasswordDialog?.isAdded == true) return
        // Both buttons mark the prompt as already shown before acting. Cancel dismisses the dialog
        // itself, while confirm only navigates to the change-password screen.
        createPasswordDialog = CreatePasswordDialogFragment(
            DefaultDialogModel(
                mainTextResource = R.string.create_password_now,
                descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.create_password_discription),
                animationResource = R.raw.no_permissions_anim,
                cancelButton = ButtonParameters(R.string.not_yet,
                    onClick = {
                        viewModel.setPasswordDialogAlreadyBeenShown(true)
                        createPasswordDialog?.dismiss()
                    }
                ),
                confirmButton = ButtonParameters(R.string.create,
                    onClick = {
                        viewModel.setPasswordDialogAlreadyBeenShown(true)
                        navigationUtil.navigateToChangePasswordFragment(false)
                    }
                ),
            )
        )
        // Created and shown only after ShowPasswordDialogState.ShowDialog arrives, and shown
        // straight away, so a new instance is built on a resume that asks for the dialog unless the
        // previous one is still added. The
        // tag is the simple class name of the function-reference type, not a fixed string.
        createPasswordDialog!!.show(
            requireActivity().supportFragmentManager,
            ::initCreatePasswordDialog::class.java.simpleName
        )
        // Assigned right after show(). A cancel, as opposed to a button press, then also records
        // the prompt as shown.
        createPasswordDialog?.cancelListener = (object: OnCancelDialogListener {
            override fun onCancelDialog() {
                viewModel.setPasswordDialogAlreadyBeenShown(true)
            }
        })
    }

    /**
     * Holds the dialog most recently built. SkipDialog sets it to null but does not dismiss a
     * dialog that is already showing.
     */
    private var createPasswordDialog: CreatePasswordDialogFragment? = null

    private fun showCreatePasswordDialog() {
        // The view model answers through a callback instead of LiveData. Each resume gets a fresh
        // answer, either building the dialog or clearing the reference.
        viewModel.showCreatePasswordDialog {
            when (it) {
                is ShowPasswordDialogState.ShowDialog -> initCreatePasswordDialog()
                is ShowPasswordDialogState.SkipDialog -> {
                    createPasswordDialog = null
                }
            }
        }
    }

    private fun subscribeUI() {
        // Each error stops the pull-to-refresh spinner and shows the error text. Collection is
        // bound to viewLifecycleOwner, not to the fragment.
        homeModel.errorMessageFlow.onEach {
            binding.refreshLayout.setRefreshing(false)
            showErrorBalloonSnack(it.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        accountVerificationViewModel.userUnwatchedDocumentsLiveData.observe(viewLifecycleOwner) {
            // A count of 0 is passed as an empty string rather than "0"; a count of 3 is passed as
            // "3".
            binding.accountVerificationView.updateGrayIndicator(if (it.changedDocumentCount.count == 0) "" else it.changedDocumentCount.count.toString())
        }
    }

    private fun initUI() {
        setHeightActionBar()

        with(binding) {
            // A refresh reloads the document count and restarts session validation. The spinner is
            // cleared in the job's completion callback, or earlier by an error from
            // errorMessageFlow.
            refreshLayout.setOnRefreshListener {
                accountVerificationViewModel.getCountUserUnwatchedDocuments()
                homeModel.startSessionValidationJob { binding.refreshLayout.isRefreshing = false }
            }
            // Read once when the UI is built; it is not observed, so a later avatar change needs
            // the view to be recreated.
            avatarTextView.text = homeModel.userAvatar

            with(balanceView) {
                loaderView.isVisible = false

                // The touch listener comes from ListenersUtil. The click itself is gated by
                // isClickAllowed(), so rapid taps can be dropped.
                userInfoIcon.setOnTouchListener(ListenersUtil.onTouch())
                userInfoIcon.setOnClickListener {
                    if (isClickAllowed())
                        navigationUtil.navigateToUserInfoFragment()
                }
                settingsIcon.setOnTouchListener(ListenersUtil.onTouch())
                settingsIcon.setOnClickListener {
                    if (isClickAllowed())
                        navigationUtil.navigateToSettingsFragment()
                }

                holder.setBackgroundResource(R.color.dtEvent)
                balanceLabel.text = getString(R.string.yourAccount)

                depositButton.setOnTouchListener(ListenersUtil.onTouch())
                // Reads the current value without observing it. A null value, meaning nothing has
                // loaded yet, or any code other than 4 or 2 falls through to openCashOut().
                depositButton.setOnClickListener {
                    // Status codes 4 and 2 block deposits and show the ban dialog instead
                    when (viewModel.disableStatusCodeLiveData.value) {
                        4 -> openBanDialog(4)
                        2 -> openBanDialog(2)
                        else -> openCashOut()
                    }
                }

            }
            withdrawalView.setUp(R.drawable.ic_withdrawal, null, getString(R.string.cashierWithdrawal)) {
                // Reads the state that isUserCanWithdrawal() loads in onViewCreated. Until a
                // Success, OpenPaymentPermissionDialog or Error state arrives, a tap shows the
                // wrongData1 message.
                val isWithdrawalAllowed = viewModel.isWithdrawalAllowed.value
                when {
                    isWithdrawalAllowed is WithdrawalState.Success -> navigationUtil.openPaySessionLoader(CashType.WITHDRAWAL)
                    // The permission dialog receives the state's message together with the name
                    // type of the withdrawal cash content.
                    isWithdrawalAllowed is WithdrawalState.OpenPaymentPermissionDialog -> navigationUtil.navigateToPaymentPermissionDialog(isWithdrawalAllowed.message, WebContentType.CASH(
                        CashType.WITHDRAWAL).type.nameType)
                    isWithdrawalAllowed is WithdrawalState.Error -> showErrorBalloonSnack(isWithdrawalAllowed.error)
                    else -> showErrorBalloonSnack(R.string.wrongData1)
                }
            }
            accountVerificationView.setUp(R.drawable.ic_send_document, null, getString(R.string.accountVerification)) {
                if (isClickAllowed()) {
                    // The unwatched count is reset only while the gray indicator is visible;
                    // navigation happens either way.
                    if (binding.accountVerificationView.grayIndicatorIsVisible()) {
                        accountVerificationViewModel.resetCountUserUnwatchedDocuments()
                    }
                    navigationUtil.navigateToAccountVerificationFragment()
                }
            }
            transactionHistoryView.setUp(R.drawable.ic_promotion_history, null, getString(R.string.transactionHistory)) {
                if (isClickAllowed()) navigationUtil.navigateToTransactionHistoryFragment()
            }
            supportView.setUp(R.drawable.ic_support_chat, null, getString(R.string.supportChat)) {
                if (isClickAllowed()) openSupportWindow()
            }
            aboutView.setUp(R.drawable.ic_info, null, getString(R.string.aboutApplication)) {
                if (isClickAllowed()) navigationUtil.navigateToAboutApplicationFragment()
            }
            gamingToolsView.setUp(R.drawable.ic_settings_toggle, null, getString(R.string.responsibleGamingTools)) {
                // Both this row and the bet limits row pass the same path, with only the title
                // differing. The {lang} placeholder is passed through unchanged.
                openWebView("{lang}/cabinet/my-limits?webView=true", getString(R.string.responsibleGamingTools))
            }
            betLimitsView.setUp(R.drawable.ic_bet_limits, null, getString(R.string.bet_limits)) {
                openWebView("{lang}/cabinet/my-limits?webView=true", getString(R.string.bet_limits))
            }
            // Visibility is decided later by a view model callback, so the row may appear or
            // disappear after the screen is already drawn.
            showResponsibleGamingToolsEnabled()
        }
    }

    private fun showResponsibleGamingToolsEnabled() {
        viewModel.isResponsibleGamingToolsEnabled {
            binding.gamingToolsView.setVisibility(if (it) View.VISIBLE else View.GONE)
        }
    }

    private fun initUiDependsOnPromoBlockers() {
        with(binding) {
            // Runs on every emission. If promotions are blocked, the whole promotionsLayout is
            // hidden. Otherwise: VIP sport needs VIP unblocked, VIP casino needs both VIP and
            // casino unblocked, and casino bonus needs casino unblocked. For example, isBlockedVip
            // = true with isBlockedCasino = false hides both VIP rows but sets up the casino
            // bonus, sport bonus and history rows.
            viewModel.promoBlockersLiveData.observe(viewLifecycleOwner) {
                if (!it.isBlockedPromotions) {
                    if (!it.isBlockedVip) {
                        vipSportView.setUp(R.drawable.ic_vip_sport, null, getString(R.string.vipSport)) {
                            // The analytics event is logged with the same path as the page that
                            // opens, before the click gate in openWebView is checked.
                            amplitudeUtils.webOpenedEvents("{lang}/sport-vip-programs?webView=true")
                            openWebView("{lang}/sport-vip-programs?webView=true", getString(R.string.vipSport))
                        }
                    } else vipSportView.isVisible = false

                    if (!it.isBlockedVip && !it.isBlockedCasino) {
                        vipCasinoView.setUp(R.drawable.ic_vip_casino, null, getString(R.string.vipCasino)) {
                            amplitudeUtils.webOpenedEvents("{lang}/vip-programs?webView=true")
                            openWebView("{lang}/vip-programs?webView=true", getString(R.string.vipCasino))
                        }
                    } else vipCasinoView.isVisible = false

                    if (!it.isBlockedCasino) {
                        casinoBonusView.setUp(R.drawable.ic_casino_bonus, null, getString(R.string.casinoBonus)) {
                            // The casino bonus, sport bonus and promotion history rows share one
                            // promotions path and differ only in the type fragment passed
                            // alongside it.
                            openWebView("{lang}/cabinet/promotions?webView=true", getString(R.string.casinoBonus), "#type=casino")
                        }
                    } else casinoBonusView.isVisible = false

                    sportBonusView.setUp(R.drawable.ic_sport_bonus, null, getString(R.string.sportBonus)) {
                        openWebView("{lang}/cabinet/promotions?webView=true", getString(R.string.sportBonus), "#type=sport")
                    }

                    promotionHistoryView.setUp(R.drawable.ic_promotion_history, null, getString(R.string.promotionHistory)) {
                        openWebView("{lang}/cabinet/promotions?webView=true", getString(R.string.promotionHistory), "#type=history")
                    }

                } else promotionsLayout.isVisible = false
            }
        }
    }

    private fun observe() {
        with(viewModel) {
            userContactDataLiveData.observe(viewLifecycleOwner) { binding.tvUsername.text = it.fullName  }
            balanceAmountLiveData.observe(viewLifecycleOwner) { binding.balanceView.balanceTextView.text = it }
            userBonusAmountsLiveData.observe(viewLifecycleOwner) {
                // For each bonus row, the gray indicator carries the bonus amount and the red
                // indicator carries the bonus count.
                binding.sportBonusView.updateGrayIndicator(it.sportBonusAmount)
                binding.sportBonusView.updateRedIndicator(it.sportBonusCount)
                binding.casinoBonusView.updateGrayIndicator(it.casinoBonusAmount)
                binding.casinoBonusView.updateRedIndicator(it.casinoBonusCount)
            }
            availableForWithdrawalLiveData.observe(viewLifecycleOwner) { binding.withdrawalView.updateGrayIndicator(it)  }
            // Bet limits visibility follows LiveData and updates on every emission, while gaming
            // tools visibility comes from a one-off callback.
            isBetLimitsEnabledLiveData.observe(viewLifecycleOwner) { binding.betLimitsView.setVisibility(if (it) View.VISIBLE else View.GONE)  }
        }
    }

    /**
     * This is the single click gate for all web rows. The fourth argument is always true, and no
     * caller in this class overrides langAtEnd, so it is always false here.
     */
    private fun openWebView(url: String, title: String, type: String? = null, langAtEnd: Boolean = false) {
        if (isClickAllowed()) {
            navigationUtil.openWebView(url, title, type, true, langAtEnd)
        }
    }

    /**
     * Sets the action bar height to the status bar height plus 80.px, so the bar's content sits
     * below the status bar. The cast throws ClassCastException if the action bar's parent is not a
     * LinearLayout.
     */
    private fun setHeightActionBar() = with(binding.actionBar) {
        (layoutParams as LinearLayout.LayoutParams).height = getStatusBarHeight() + 80.px
    }

    /**
     * Public and lateinit. It is valid only from onCreateView onward and is never cleared when the
     * view is destroyed.
     */
    lateinit var binding: FragmentUserProfileBinding
}
