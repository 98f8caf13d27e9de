/*
 * Shows a bottom-anchored, non-modal quick-bet sheet where the user enters a stake, picks a preset
 * or bonus stake and places a bet. BetViewModel owns the bet state and pushes it back through
 * LiveData and flows, and the shared HomeViewModel supplies settings, locale, keyboard preference
 * and global errors. Typed text is normalized by a TextWatcher into inputAmount and sent to
 * inputStake. The view model answers through inputErrorLiveData and checkingStakeLiveData, which
 * drive the message line under the amount. The host passes a disableHome callback through
 * setDisableHome before showing the dialog; it gets true when the betting controls are locked and
 * false when they unlock or the dialog closes.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.BANNED_COOLING_OFF
import com.fenlabex.bet20.BANNED_SUSPENDED
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseDialogFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.BetLimitExceededDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.RiskFreeBetErrorDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack.BalloonIcon
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.CheckingStake
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_ACCEPT_CHANGES
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_ANIMATION_MULTI
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_ANIMATION_SINGLE
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_DELETE_INACTIVE
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_GLOBAL_PROBLEM
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_MULTI_PAUSED
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState.IS_SINGLE_PAUSED_IF_SELECTED
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.Navigation
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.SnackStatus
import com.fenlabex.bet20.architecture.features.betslip.presentation.controller.StakeController
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel.OutcomeStatus
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel.BetAndWinTaxPresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel.Default
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel.Hide
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel.NotEnabled
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel.WinTaxPresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.SwipeDialogTouchListener
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.databinding.ViewFastBetBinding
import com.fenlabex.core.extensions.orEuro
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.core.utils.Logg
import com.fenlabex.core.utils.Tag
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.core.utils.getCurrencySymbol
import com.fenlabex.userinfo.domain.user.domain.BanData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.RoundingMode

class FastBetDialog : BaseDialogFragment(R.layout.view_fast_bet) {

    internal val binding by viewBinding(ViewFastBetBinding::bind)
    private val viewModel by viewModel<BetViewModel>()
    internal val homeModel by sharedViewModel<HomeViewModel>()
    /**
     * Koin resolves this lazily, so the nav host fragment is looked up in the activity's fragment
     * manager on first use, not at construction.
     */
    internal val navigationUtil by inject<NavigationUtil> {
        val fragment: Fragment? =
            activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment)
        parametersOf(fragment)
    }
    private val stakesController = StakeController()
    /**
     * Host-supplied callback, called with true whenever the menu state locks the controls and with
     * false on unlock, swipe-dismiss, deposit or ban navigation, and deletion of inactive
     * outcomes.
     */
    private var disableHome: ((Boolean) -> Unit)? = null

    internal var swipeImageTouchListener: SwipeDialogTouchListener? = null

    /**
     * Last accepted amount text, always with '.' as the decimal separator. Observers and the
     * amount-layout click re-run inputStake with it, so it must match what the user sees.
     */
    private var inputAmount: String = ""

    fun getDisableHome(): ((Boolean) -> Unit)? {
        return disableHome
    }

    fun setDisableHome(disableHome: ((Boolean) -> Unit)?) {
        this.disableHome = disableHome
    }

    override fun onStart() {
        super.onStart()
        setupViewTreeObserver()
    }

    /**
     * A new global-layout listener is added on each onStart. While the amount field has focus it
     * turns off the swipe listener's animations; otherwise it only logs the measured heights.
     */
    private fun setupViewTreeObserver() = view?.viewTreeObserver?.addOnGlobalLayoutListener {
        if (binding.amountEditText.isFocused) {
            swipeImageTouchListener?.allowAnimations = false
        } else {
            if (isClickAllowed()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    Logg.debug { Tag.FAST_BET.value + "Body height: ${binding.root.measuredHeight}" }
                    val screenHeight = requireActivity().window.decorView.height
                    Logg.debug { Tag.FAST_BET.value + "Screen height: ${screenHeight}" }
                    val layoutHeight = binding.fastBetSwipeHolder.height
                    Logg.debug { Tag.FAST_BET.value + "Layout height: $layoutHeight" }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeUI()
        observe()

        (homeModel.settings.value)?.let { viewModel.reloadAcceptOddsInCoupon(it.changeLive) }

        // Swipe gestures are read from the small swipe handle, but the listener moves the whole
        // root view.
        swipeImageTouchListener = SwipeDialogTouchListener(binding.root)
        binding.fastBetSwipePlace.setOnTouchListener(swipeImageTouchListener)
        swipeImageTouchListener?.setSwipeListener(object : SwipeDialogTouchListener.SwipeListener {
            override fun onDismissed() {
                dialog?.dismiss()
                disableHome?.invoke(false)
            }

            override fun onKeyboardHide() {
                // This only acts when the amount field owns the focus, so a keyboard-hide signal
                // without focus changes nothing.
                if (binding.amountEditText.isFocused) {
                    binding.amountEditText.clearFocus()

                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(85)

                        // The heights are read after the delay and only while the fragment is
                        // still added, because requireActivity would throw once it is detached.
                        if (isAdded) {
                            val screenHeight = requireActivity().window.decorView.height
                            Logg.debug { "${Tag.TIMING.value} screenHeight $screenHeight" }
                            val layoutHeight = binding.fastBetSwipeHolder.height
                            Logg.debug { "${Tag.TIMING.value} layoutHeight $layoutHeight" }

                            // The layout is nudged only when the sheet is shorter than a third of
                            // the window, e.g. a 2400 px window gives 800, so a 600 px holder is
                            // translated and a 900 px one is not.
                            if (layoutHeight < (screenHeight.div(3))) {
                                swipeImageTouchListener?.translateLayout(50)
                            }
                        }
                    }
                }
            }
        }
        )

        // A bet-limit error stops the button's progress animation and opens a dialog that shows
        // the error text; its confirm button opens the limits web page.
        viewModel.dialogError.observe(viewLifecycleOwner) {
            binding.placeBetButton.endAnimation()

            BetLimitExceededDialog(DefaultDialogModel(
                mainTextResource = R.string.the_bet_limit_has_been_exceeded,
                descriptionTextResource = DescriptionText.DescriptionTextString(it),
                animationResource = R.raw.no_permissions_anim,
                cancelButton = ButtonParameters(R.string.ok),
                confirmButton = ButtonParameters(
                    R.string.check_the_limits,
                    { openBetLimits() }
                )
            )).show(requireActivity().supportFragmentManager, "BetLimitExceededDialog")
        }
    }

    internal fun openBetLimits() {
        val title = getString(R.string.bet_limits)
        // The path is passed with its {lang} placeholder unchanged; openWebView gets a null third
        // argument.
        navigationUtil.openWebView(
            "{lang}/cabinet/my-limits?webView=true",
            title,
            null
        )
    }

    private fun initializeUI() {
        binding.placeBetButton.setText(R.string.placeBet)
        binding.placeBetButton.setSmall()

        // The locale has to be set before the controller is attached to the recycler view, so the
        // first render formats amounts with it.
        stakesController.languageLocale = homeModel.languageLocale
        binding.stakeRecyclerView.setController(stakesController)

        // The keyboard is set up before the TextWatcher, so the custom keyboard's setText calls
        // use the same normalization as typed input.
        initializeKeyboard()
        setUpClickListeners()
        setUpInput()
    }

    private fun observe() {
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) {
            // A balance change reloads the stakes only if stakes were already loaded; a null or
            // empty list is left alone.
            if (!viewModel.stakes.isNullOrEmpty()) viewModel.reloadStakes()
        }

        viewModel.selectedOutcomeLiveData.observe(viewLifecycleOwner) {
            // When the selected outcome changes, the current amount is re-validated, but only if
            // no input error is showing, so the error text stays visible.
            if (viewModel.inputErrorLiveData.value == null) viewModel.inputStake(inputAmount)
        }

        // A null error id clears nothing here; the message text and border stay until another
        // observer or the TextWatcher changes them.
        viewModel.inputErrorLiveData.observe(viewLifecycleOwner) { stringId ->
            stringId?.let {
                binding.placeBetButton.endAnimation()

                binding.amountMsgTextView.setText(it)
                binding.amountPlaceBetLayout.setBackgroundResource(R.drawable.bg_textinputlayout_border_fill_error)
                binding.amountMsgTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.salmon))
            }
        }

        viewModel.showRiskFreeError.observe(viewLifecycleOwner) {
            it?.let {
                // The value is reset to null right away so this one-shot event is not replayed to
                // a new observer, since LiveData delivers the last value.
                viewModel.showRiskFreeError.value = null
                binding.placeBetButton.endAnimation()

                RiskFreeBetErrorDialog {
                    viewModel.onRiskFreeBetErrorAction(it)
                    // The chosen action goes to the view model first and is then run locally
                    // through FastBetDialogRiskFreeBetRulesAction with this dialog.
                    FastBetDialogRiskFreeBetRulesAction(this, it)()
                }
                    .show(childFragmentManager, "RiskFreeBetErrorDialog")
            }
        }

        viewModel.stakesLiveData.observe(viewLifecycleOwner) {
            it?.let { stakesController.presentationModel = it }
        }

        viewModel.currencyLiveData.observe(viewLifecycleOwner) {
            binding.currCodeTextView.text = getCurrencySymbol(it)
        }

        homeModel.errorMessageFlow
            .onEach { showErrorBalloonSnack(it.getText()) }
            .repeatOnLifecycle(viewLifecycleOwner)

        viewModel.errorMessageFlow
            .onEach {
                // A message whose text is exactly "500" is replaced with the generic
                // something-went-wrong string; any other text is shown as it is.
                if (it.getText() == "500") {
                    showErrorBalloonSnack(R.string.somethingWentWrong)
                } else {
                    showErrorBalloonSnack(it.getText())
                }
            }
            .repeatOnLifecycle(viewLifecycleOwner)

        viewModel.apiErrorCodeLiveData.observe(viewLifecycleOwner) {
            // The sheet is closed before any ban dialog or snack is shown. The two saved codes
            // also block later taps on the place-bet button.
            disableHome?.invoke(false)
            dismiss()

            // Status codes 4 and 2 restrict the account and are shown with the ban dialog
            when (it) {
                BANNED_SUSPENDED -> {
                    viewModel.saveDisableStatusCode(it)
                    openBanDialog(BANNED_SUSPENDED)
                }
                BANNED_COOLING_OFF -> {
                    viewModel.saveDisableStatusCode(it)
                    openBanDialog(BANNED_COOLING_OFF)
                }
                in allBanCodes -> banUser(BanData(it))
                else -> showErrorBalloonSnack(R.string.wrongData1)
            }
        }

        viewModel.checkingStakeLiveData.observe(viewLifecycleOwner) {
            // Tax and possible-win text is updated only while no input error is shown, so a
            // validation message is not overwritten.
            if (viewModel.inputErrorLiveData.value == null) setTaxesAndPossibleWin(it.taxes, it)
        }

        viewModel.selectStakeLiveData.observe(viewLifecycleOwner) { stake ->
            val isFreeBet = stake is BetUseCase.Stakes.BonusStake
            val isRiskFree = (stake as? BetUseCase.Stakes.BonusStake)?.type ==
                    BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET

            binding.selectFreeBetLayout.isVisible = isFreeBet
            binding.amountEditText.isVisible = !isFreeBet
            binding.currCodeTextView.isGone = isFreeBet
            binding.bonusTypeImageView.setImageResource(
                if (isRiskFree) R.drawable.ic_protected_risk else R.drawable.ic_bonus
            )

            when (stake) {
                is BetUseCase.Stakes.BonusStake -> {
                    val formattedAmount = formatAmount(
                        stake.amount,
                        viewModel.currencyLiveData.value.orEuro()
                    )
                    binding.freeBetAmountTextView.text = formattedAmount
                }

                is BetUseCase.Stakes.Stake -> {
                    // A plain stake shows only the whole-number part of its amount. Setting the
                    // text fires the TextWatcher, which updates inputAmount and calls inputStake.
                    binding.amountEditText.setText(stake.amount.toInt().toString())
                }

                is BetUseCase.Stakes.WalletStake -> {
                    // Wallet stakes are written with their full toString, so decimals go through
                    // the TextWatcher's rounding.
                    binding.amountEditText.setText(stake.amount.toString())
                }

                else -> {}
            }
        }

        viewModel.menuStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == IS_GLOBAL_PROBLEM) return@observe

            val isAccept = state == IS_ACCEPT_CHANGES
            val isDelete = state == IS_DELETE_INACTIVE
            val isAnimation = state == IS_ANIMATION_MULTI || state == IS_ANIMATION_SINGLE
            val isPaused = when (state) {
                IS_MULTI_PAUSED -> true
                // A single-bet pause locks the sheet only when the selected outcome itself has
                // PAUSE status; IS_MULTI_PAUSED always does.
                IS_SINGLE_PAUSED_IF_SELECTED -> viewModel.selectedOutcomeLiveData.value
                    ?.outcomePresentationModel?.outcomeStatus == OutcomeStatus.PAUSE
                else -> false
            }

            // Deleting inactive outcomes closes the sheet, and return@observe skips the layout
            // update for the now-dismissed view.
            if (isDelete) {
                viewModel.deleteInactiveOutcomes()
                disableHome?.invoke(false)
                dismiss()
                return@observe
            }

            binding.apply {
                acceptLayout.isVisible = isAccept
                placeBetLayout.isVisible = !isAccept

                amountMsgTextView.isVisible = !isPaused && !isAccept
                disableBetMenu.isVisible = isAnimation || isPaused
                placeBetLayout.alpha = if (isAnimation || isPaused) 0.5f else 1f
                amountEditText.setEnabled(!isAnimation)

                // Animation, pause and the accept-changes prompt all lock input the same way:
                // keyboard hidden, host disabled, stakes and deposit button turned off.
                if (isAnimation || isPaused || isAccept) {
                    hideKeyboard()
                    disableHome?.invoke(true)
                    keyboard.setDisabled()

                    disableStake.isVisible = true
                    stakesController.disabled = true
                    stakeContainer.alpha = 0.5f
                    binding.depositButton.setBackgroundResource(R.drawable.bg_keyboard_input_disabled)
                    binding.depositButton.setEnabled(false)
                } else {
                    disableHome?.invoke(false)
                    keyboard.setEnabled()
                    disableStake.isVisible = false
                    stakesController.disabled = false
                    stakeContainer.alpha = 1f
                    binding.depositButton.setBackgroundResource(R.drawable.bg_stake_plus)
                    binding.depositButton.setEnabled(true)
                }
            }
        }

        // Only switches the amount field back from the free-bet layout; inputAmount and the stakes
        // are not touched.
        viewModel.clearBonusLiveData.observe(viewLifecycleOwner) {
            binding.selectFreeBetLayout.isVisible = false
            binding.amountEditText.isVisible = true
            binding.currCodeTextView.isVisible = true
        }

        viewModel.showSnack.observe(viewLifecycleOwner) {
            it?.let {
                // Cleared before handling so the snack is shown once, even if the observer is
                // attached again.
                viewModel.showSnack.value = null

                when (it) {
                    is SnackStatus.Success -> openSnackGoToMyBets()
                    is SnackStatus.EventPaused -> showWarningBalloonSnack(
                        R.string.eventPause,
                        icon = BalloonIcon.ALERT_ROUND
                    )
                    is SnackStatus.EventClosed -> showErrorBalloonSnack(
                        it.text,
                        icon = BalloonIcon.BIN
                    )
                    is SnackStatus.Error -> showErrorBalloonSnack(it.text)
                    else -> {}
                }
            }
        }

        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Consumed at once like the other one-shot events; the sheet closes and the
                // keyboard is hidden before the navigation runs.
                viewModel.navigationLiveData.value = null
                disableHome?.invoke(false)
                dismiss()
                hideKeyboard()

                if (it == Navigation.Result) {
                    // After a successful bet, session validation on the home model starts before
                    // the success snack is opened.
                    homeModel.startSessionValidationJob()
                    openSnackGoToMyBets()
                } else if (it == Navigation.Deposit) {
                    openCashOut()
                }
            }
        }
    }

    private fun setTaxesAndPossibleWin(
        taxes: TaxesPresentationModel,
        state: CheckingStake
    ) {
        // Both tax models pass their after-tax win so it replaces the state's own message. Every
        // other tax model, including the ones listed here, falls back to the state text.
        when {
            taxes is BetAndWinTaxPresentationModel -> setPossibleWin(state, taxes.possibleWinAfterTax)
            taxes is WinTaxPresentationModel -> setPossibleWin(state, taxes.possibleWinAfterTax)
            taxes is Default || taxes == NotEnabled || taxes == Hide -> setPossibleWin(state)
            else -> setPossibleWin(state)
        }
    }

    private fun setPossibleWin(
        state: CheckingStake,
        amountFromTaxes: String? = null
    ) {
        // In the possible-win state the text is the state's string resource, a space, and then the
        // after-tax amount, else messageStr, else nothing. The !! throws if that state has no
        // message id.
        if (state.menuMessageState == CheckingStake.MenuMessageState.POSSIBLE_WIN) {
            val messageStr = requireContext().getString(
                state.menuMessageState.messageId!!
            ) + " ${(amountFromTaxes ?: state.messageStr) ?: ""}"

            binding.amountMsgTextView.text = messageStr
        } else {
            // Any other state stops the button's progress animation. A ready messageStr wins over
            // the resource, and only the resource path also updates the field border.
            binding.placeBetButton.endAnimation()

            if (state.messageStr != null) {
                binding.amountMsgTextView.text = state.messageStr
            } else {
                state.menuMessageState.messageId?.let {
                    editTextInputBgInit(state.menuMessageState)
                    binding.amountMsgTextView.setText(it)
                }
            }
        }
        // The text color comes from the state on every path, including when no text was set.
        binding.amountMsgTextView.setTextColor(
            ContextCompat.getColor(requireContext(), state.menuMessageState.messageColor)
        )
    }

    private fun setUpClickListeners() {
        binding.placeBetButton.setClickListener {
            it.requestFocus()

            // A comma is turned into a dot before parsing. Empty or unparsable text gives null,
            // and the view model gets that null as the amount.
            val amount = binding.amountEditText.text.toString().replace(",", ".").toFloatOrNull()
            // A suspension or cooling-off code saved earlier by the API error observer opens the
            // ban dialog instead of placing the bet.
            when (viewModel.disableStatusCodeLiveData.value) {
                BANNED_SUSPENDED -> openBanDialog(BANNED_SUSPENDED)
                BANNED_COOLING_OFF -> openBanDialog(BANNED_COOLING_OFF)
                else -> {
                    binding.placeBetButton.startAnimation()
                    viewModel.placeBet(amount)
                }
            }
        }

        binding.depositButton.setOnClickListener {
            // Deposit goes through the view model's navigation event, so it runs the same
            // dismiss-and-navigate path as other navigation.
            if (isClickAllowed()) {
                viewModel.navigateTo(Navigation.Deposit)
            }
        }

        binding.acceptButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.acceptButton.setOnClickListener {
            binding.placeBetButton.endAnimation()
            viewModel.acceptAllOdds()
        }

        binding.clearAmountButton.setOnClickListener {
            viewModel.clearStakes()

            binding.amountEditText.requestFocus()
            // The text is set to "0" and then selected, so the next typed digit replaces it; the
            // custom keyboard also replaces a lone "0".
            binding.amountEditText.setText("0")
            binding.amountEditText.selectAll()
            binding.selectFreeBetLayout.isVisible = false
            binding.amountEditText.isVisible = true
            binding.currCodeTextView.isVisible = true
        }

        // Tapping the amount area drops the chosen stake, clears the error, re-checks the current
        // inputAmount and brings back the editable field.
        binding.amountPlaceBetLayout.setOnClickListener {
            viewModel.clearStakes()
            viewModel.inputErrorLiveData.postValue(null)
            viewModel.inputStake(inputAmount)
            binding.selectFreeBetLayout.isVisible = false
            binding.amountEditText.isVisible = true
            binding.currCodeTextView.isVisible = true
        }
    }

    private fun initializeKeyboard() {
        // With the custom keyboard on, the system keyboard is kept from opening on focus and each
        // key press edits the text directly.
        if (homeModel.isCustomKeyboardEnabled()) {
            binding.amountEditText.showSoftInputOnFocus = false
            binding.keyboard.setOnKeysPressed {
                var text = binding.amountEditText.text.toString()
                // A lone "0" is replaced unless a dot is typed, e.g. "0" and "5" give "5", while
                // "0" and "." give "0.".
                if (text == "0" && it != ".") text = ""
                // A dot is accepted only after at least one character and only if none is there
                // yet, so "" and "." or "3." and "." are ignored. Digits are always appended.
                if ((text.isNotEmpty() && !text.contains(".")) || it != ".") {
                    binding.amountEditText.setText(text + it)
                    binding.amountEditText.setSelection(binding.amountEditText.length())
                }
            }
            binding.keyboard.setOnDelete {
                val text = binding.amountEditText.text.toString()
                // Delete removes the last character and does nothing on empty text, then moves the
                // caret to the end.
                if (text.length > 0) {
                    binding.amountEditText.setText(text.substring(0, text.length - 1))
                    binding.amountEditText.setSelection(binding.amountEditText.length())
                }
            }
            // Focus only shows the custom keyboard; losing focus does not hide it here.
            binding.amountEditText.setOnFocusChangeListener { view, b ->
                if (view.hasFocus()) {
                    binding.keyboard.isVisible = true
                }
            }
        } else {
            binding.amountEditText.showSoftInputOnFocus = true
        }
    }

    private fun setUpInput() {
        binding.amountEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A comma is treated as a decimal point so BigDecimal can parse input typed
                    // with either separator. The checks and parsing below use this converted
                    // copy.
                    val removedText = s.toString().replace(",", ".")

                    // The check compares the raw text to inputAmount, so the text this block
                    // writes itself does not get reprocessed.
                    if (s != null && s.toString() != inputAmount) {
                        // Rounding only runs once the fraction has a digit that is not a pending
                        // ".", ".0" or ".00", so the user can keep typing those, e.g. "12.0".
                        if (
                            !removedText.endsWith(".") &&
                            !removedText.endsWith(".0") &&
                            !removedText.endsWith(".00") &&
                            removedText.contains(".")
                        ) {
                            // The watcher is removed during setText so rewriting the field does
                            // not call onTextChanged again.
                            binding.amountEditText.removeTextChangedListener(this)

                            // "12.000" is cut to 12.00, stripped to "12" and becomes "12.00".
                            // Without this branch the text would collapse to "12".
                            inputAmount = if (removedText.endsWith(".000")) {
                                val stripedText = removedText.toBigDecimalOrNull()
                                    ?.setScale(2, RoundingMode.DOWN)
                                    ?.stripTrailingZeros()?.toPlainString()
                                "$stripedText.00"
                            } else {
                                // Extra decimals are cut, not rounded, and trailing zeros removed,
                                // e.g. "12.345" gives "12.34" and "12.50" gives "12.5".
                                // toPlainString keeps "100.001" as "100" and not "1E+2".
                                removedText.toBigDecimalOrNull()
                                    ?.setScale(2, RoundingMode.DOWN)
                                    ?.stripTrailingZeros()?.toPlainString()
                            } ?: ""

                            binding.amountEditText.setText(inputAmount)
                            binding.amountEditText.addTextChangedListener(this)
                        } else {
                            // Text with no fraction to normalize is kept as typed with a dot,
                            // except a bare "." which counts as empty.
                            inputAmount = if (removedText != ".") removedText else ""
                        }

                        binding.amountPlaceBetLayout.setBackgroundResource(R.drawable.bg_betslip_textinput_border_fill)
                        // The caret is moved to the end of the stored amount; the comma-to-dot
                        // swap keeps the length the same, so the index fits the field text.
                        binding.amountEditText.setSelection(inputAmount.length)
                    }

                    // Every text change, even an unchanged one, clears the error and sends the
                    // amount to validation.
                    viewModel.inputErrorLiveData.postValue(null)
                    viewModel.inputStake(inputAmount)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * Only the three listed error states get the error border; every other message state gets the
     * normal border.
     */
    private fun editTextInputBgInit(checkingStake: CheckingStake.MenuMessageState) {
        val bg = when (checkingStake) {
            CheckingStake.MenuMessageState.ENTER_BET_ERROR,
            CheckingStake.MenuMessageState.SERVER_ERROR,
            CheckingStake.MenuMessageState.NO_DEPOSIT_ERROR -> R.drawable.bg_textinputlayout_border_fill_error

            else -> R.drawable.bg_betslip_textinput_border_fill
        }

        binding.amountPlaceBetLayout.setBackgroundResource(bg)
    }

    fun updateNetworkStatus(networkStatus: Int) {
        // 1 - no connection, 2 - connection restored, 3 - connected
        if (networkStatus == 1) {
            binding.placeBetButton.setDisabled()
        } else {
            binding.placeBetButton.setEnabled()
        }

        when (networkStatus) {
            1 -> {
                binding.internetText.isVisible = true
                binding.internetText.text = getString(R.string.noInternetConnection)
                binding.internetText.setBackgroundResource(R.drawable.bg_grad_red_no_corners)
            }

            2 -> {
                binding.internetText.isVisible = true
                binding.internetText.text = getString(R.string.internetConnection)
                binding.internetText.setBackgroundResource(R.drawable.bg_grad_green_no_corners)
            }

            3 -> {
                binding.internetText.isGone = true
            }
        }
    }

    /**
     * The HomeActivity flag is set after the base dismissal handling; in any other host activity
     * the cast gives null and nothing is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (requireActivity() as? HomeActivity)?.fastBetWasDismissedByUser = true
    }

    /**
     * A bare Dialog is built here instead of the base dialog. It sits at the bottom, full width
     * with wrapped height, on a transparent background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireContext())
        dialog.setContentView(root)
        dialog.window?.setWindowAnimations(R.style.DefaultDialogAnimation)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the window behind it, and
        // clearing FLAG_DIM_BEHIND keeps that screen undimmed, so the sheet behaves like an
        // overlay.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    /**
     * The success snack is opened by the host HomeActivity; in any other host the cast gives null
     * and no snack is shown.
     */
    private fun openSnackGoToMyBets() {
        (requireActivity() as? HomeActivity)?.openSuccessSnack()
    }
}
