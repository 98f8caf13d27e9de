/*
 * Runs the bet slip screen. It shows BetViewModel state in the coupon list, the stake bottom
 * sheet, the tax panel and several dialogs, and sends user actions back to the view model: typed
 * stakes, place-bet taps and navigation requests. onViewCreated attaches the controllers and
 * buttons, then observeData and setUpPositioningBet register almost all observers, and setUpInput
 * and initializeKeyboard hook up the amount field. menuStateLiveData decides which controls are
 * enabled, dimmed or blocked, and whether the place-bet rotation runs. inputAmount holds the last
 * normalised stake text; the text watcher writes it and several observers resend it. Snack,
 * risk-free error and navigation events are set back to null as soon as they are handled.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.BANNED_COOLING_OFF
import com.fenlabex.bet20.BANNED_SUSPENDED
import com.fenlabex.bet20.R
import com.fenlabex.bet20.RESULT_SHOW_SNACK
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.core.common.base.BaseActivity
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.dialogs.BetLimitExceededDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.ChangeCoefficientDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.DeleteBetDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.RiskFreeBetErrorDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.behaviors.BottomSheetHeightChanged
import com.fenlabex.bet20.architecture.features.betslip.presentation.behaviors.TaxesBehavior
import com.fenlabex.bet20.architecture.features.betslip.presentation.controller.CouponOutcomeController
import com.fenlabex.bet20.architecture.features.betslip.presentation.controller.CouponOutcomeParams
import com.fenlabex.bet20.architecture.features.betslip.presentation.controller.StakeController
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel
import com.fenlabex.bet20.architecture.features.coupon.domain.BetInCouponDomainModule
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentBetBinding
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.extensions.orEuro
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.extensions.repeatOnLifecycle
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.core.utils.getCurrencySymbol
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.utils.androidColorFromGradientList
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.BanData
import java.math.RoundingMode
import kotlin.math.min
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.onEach

const val IS_BET_SLIP_EMPTY = "isBetSlipEmpty"

/**
 * The host activity must be a BaseActivity, because onViewCreated uses a plain cast that throws
 * otherwise. The fragment must also sit inside a parent fragment, because navigationUtil is built
 * from requireParentFragment().
 */
class BetFragment : BaseFragment(R.layout.fragment_bet) {

    companion object {
        /**
         * These are child indexes of menuTitleMultiViewFlipper, so they must match the order of
         * its children: default title, free-bet combo boost title, then the accept-changes title.
         */
        private const val MENU_DEFAULT_TITLE_VIEW = 0
        private const val MENU_FREE_BET_TITLE_VIEW = 1
        private const val MENU_ACCEPT_CHANGES_VIEW = 2
    }

    private val binding by viewBinding(FragmentBetBinding::bind)
    /**
     * BetViewModel lives in this fragment's own store, while homeModel comes from the activity and
     * is shared with other screens; settings, locale and keyboard mode are read from it.
     */
    internal val viewModel: BetViewModel by viewModel()
    internal val homeModel: HomeViewModel by sharedViewModel()
    /**
     * Gets a new outcome list, plus the single/multi mode and boost colour, on every
     * outcomeListLiveData update.
     */
    private val outcomeController = CouponOutcomeController()
    /**
     * Receives its presentation model from stakesLiveData; menu state switches it to disabled
     * while the stake cannot be changed.
     */
    private val stakesController = StakeController()
    /**
     * Last accepted stake text, with a comma turned into a dot and trimmed to at most two
     * decimals. Empty means no amount. It is resent to viewModel.inputStake when the selected
     * outcome changes or a bonus stake is dropped.
     */
    private var inputAmount: String = ""
    /**
     * Holds the open coefficient-change dialog so that a settings save or an error message can
     * dismiss it.
     */
    private var dialog: ChangeCoefficientDialog? = null
    private val amplitudeUtils: AmplitudeUtils by inject()
    /**
     * Set to false while a placement animation runs; the root view's key listener then consumes
     * the back key.
     */
    private var isBackAvailable: Boolean = true

    private val customVibrator by inject<CustomVibrator>()
    /**
     * Resolved lazily on first use with the parent fragment as its parameter. It can only be used
     * while this fragment is attached under a parent fragment.
     */
    internal val navigationUtil by inject<NavigationUtil> { parametersOf(requireParentFragment()) }

    private val appPrefs by inject<AppPrefs>()
    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()

    /**
     * The running rotation of the gradient during a multi placement, or null when none runs.
     * startPlaceBetAnimation is only called while this is null, so at most one animator exists.
     */
    private var animation: ObjectAnimator? = null
    /**
     * The bottom sheet's behaviour when it is a TaxesBehavior. It reports sheet height changes,
     * collapses after a bet and is attached in onStart and detached in onStop.
     */
    private var taxesBehavior: TaxesBehavior? = null

    /**
     * These getters read binding on each access, so they work only while the fragment's view
     * exists.
     */
    private val bottomSheetBody get() = binding.bottomSheetBody
    private val betMenuBinding get() = bottomSheetBody.menuBetLayout
    private val layoutTaxes get() = bottomSheetBody.taxesLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The as? cast gives null for any other behaviour class; every later use goes through ?.,
        // so height tracking, collapse and the start/stop hooks are then skipped.
        taxesBehavior = BottomSheetBehavior.from(bottomSheetBody.root) as? TaxesBehavior

        // The combo boost banner draws only while qualifiedEventLiveData holds a value. In the
        // same pass the scroll view's bottom padding is set to combo_boost_view, so the list can
        // scroll clear of the banner, or back to 0 when there is no banner.
        bottomSheetBody.comboBoostView.setContent {
            val qualifiedEvent = viewModel.qualifiedEventLiveData.observeAsState()
            qualifiedEvent.value?.let {
                SoftLabTheme {
                    QualifiedEventContent(it, this)
                }
            }
            binding.scrollView.setPadding(
                0,
                0,
                0,
                if (qualifiedEvent.value != null)
                    resources.getDimensionPixelOffset(R.dimen.combo_boost_view)
                else
                    0
            )
        }

        stakesController.languageLocale = homeModel.languageLocale

        (activity as BaseActivity).placeBetButton = betMenuBinding.placeBetButton

        binding.betsRecyclerView.setController(outcomeController)
        betMenuBinding.stakeRecyclerView.setController(stakesController)
        setTouchListeners()

        // Back goes through the view model, which posts Navigation.Back; the navigation observer
        // then hides the keyboard and pops the back stack.
        binding.backButton.setOnClickListener { viewModel.navigateTo(BetViewModel.Navigation.Back) }

        // Opens at most one coefficient dialog: isDialogOpened blocks repeated taps, and the
        // dialog's callback clears the flag. The setting type falls back to 1 while home settings
        // are not loaded.
        binding.icFlashWhite.setOnClickListener {
            if (!viewModel.isDialogOpened()) {
                dialog = ChangeCoefficientDialog { viewModel.setDialogOpened(false) }
                viewModel.setDialogOpened(true)
                dialog?.settingType = homeModel.settings.value?.changeLive ?: 1
                dialog?.listener = CoefficientDoneListener(this)
                dialog?.show(requireActivity().supportFragmentManager, "ChangeCoefficientDialog")
            }
        }

        observeData()

        setUpPositioningBet()

        setUpInput()

        initializeKeyboard()

        // Seeds the accept-changes mode from the saved settings. The observer of this value in
        // observeData reloads odds acceptance and chooses the flash icon.
        viewModel.isHadToAcceptLiveData().value = homeModel.settings.value?.changeLive

        // The root view must be focusable in touch mode and hold focus to receive key events.
        // Returning true consumes the back key, which happens only while isBackAvailable is false,
        // that is, during the placement animation.
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && !isBackAvailable
            }
        }
        // Keeps the scroll view's bottom margin equal to the sheet height, so the last coupon rows
        // are not hidden under the bottom sheet when it grows.
        taxesBehavior?.bottomSheetHeightChanged = (object : BottomSheetHeightChanged {
            override fun heightChanged(newHeight: Int) {
                val params = binding.scrollView.layoutParams as? ConstraintLayout.LayoutParams
                params?.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    newHeight
                )
                binding.scrollView.layoutParams = params
            }
        })
        // Places the top guideline just below the status bar.
        binding.statusBarLine.setGuidelineBegin(getStatusBarHeight())
    }

    private fun observeData() {
        // After settings are saved, an open coefficient dialog is closed and the accept-changes
        // mode is reloaded from the new settings.
        homeModel.settingsSavedTrigger.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            viewModel.isHadToAcceptLiveData().value = homeModel.settings.value?.changeLive
        }
        // A balance change refreshes stakes only when a non-empty stake list already exists; a
        // null or empty list is left alone.
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) {
            if (viewModel.stakes != null) {
                if (!viewModel.stakes.isNullOrEmpty()) viewModel.reloadStakes()
            }
        }

        viewModel.outcomeListLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                outcomeController.setData(it, CouponOutcomeParams(viewModel.isMultiBet(), viewModel.comboBoostColor))
            }
        }
        viewModel.qualifiedEventLiveData.observe(viewLifecycleOwner) {
            // A missing qualified event shows as "x0.00". The format uses the default locale, so
            // an odd of 1.5 shows as "x1.50", or "x1,50" under a comma-decimal locale.
            val xFactor = it?.oddValue.orZero()
            updateXFactorState()
            betMenuBinding.possibleWinXFactor.text = "x%.2f".format(xFactor)
        }
       // Builds the multi-bet header and is skipped in single mode. Without combo boost info it
       // shows only the outcome count and the plain multibet title.
       viewModel.multiBetCouponInfoLiveData.observe(viewLifecycleOwner) { model ->
            if (!viewModel.isMultiBet()) return@observe
            val couponSize = model.couponAmount
            model.comboBoostBetInfo?.run {
                // The boosted count is capped by the coupon size: 7 boosted outcomes in a
                // 5-outcome coupon count as 5.
                val comboBoostCount = min(comboBoostAmount, couponSize)
                val comboBoostSize = comboBoostCount.toString()

                betMenuBinding.possibleWinXFactor
                    .setTextColor(
                        comboBoostProgressColors.androidColorFromGradientList(
                            positionBoostAmount,
                            maxComboBoostAmount,
                            minSelections
                        )
                    )

                // With at least one boosted outcome the plural argument becomes "boosted/total",
                // for example "3/5", and the first "3" in the result is coloured. Otherwise only
                // the total is shown.
                betMenuBinding.outcomesAmountTextView.text = if (comboBoostCount > 0)
                    getColoredString(
                        text = resources.getQuantityString(
                            R.plurals.comboboost_outcomes,
                            couponSize,
                            "$comboBoostSize/$couponSize"
                        ),
                        subtext = comboBoostSize
                    )
                else
                    resources.getQuantityString(
                        R.plurals.comboboost_outcomes,
                        couponSize,
                        couponSize.toString()
                    )

                // Picks the title by progress. With minSelections 3 and maxSelections 10, a count
                // of 2 shows the minimum-outcomes text with the minimum odd in the user's format,
                // 5 asks for one more, and 10 or more says the maximum is reached.
                betMenuBinding.menuNameMultiTextView.text = when {
                    comboBoostCount < minSelections -> {
                        getString(
                            R.string.comboboost_min_n_outcomes,
                            minSelections,
                            oddsToString(comboBoostMinOdd, appPrefs.oddsFormat.get())
                        )
                    }

                    minSelections <= comboBoostCount && comboBoostCount < maxSelections -> {
                        getString(R.string.comboboost_add_one_more)
                    }

                    else -> {
                        getString(R.string.comboboost_maximum_reached)
                    }
                }

            } ?: run {
               betMenuBinding.outcomesAmountTextView.text = resources.getQuantityString(
                   R.plurals.comboboost_outcomes,
                   couponSize,
                   couponSize.toString()
               )
               betMenuBinding.menuNameMultiTextView.text =
                   getString(R.string.multibet_events, couponSize)
            }

            // The coupon odd is formatted with the odds format from AppPrefs; the single-bet odd
            // below uses the format from home settings instead.
            betMenuBinding.menuCoeffMultiTextView.updateOddStatus(
                oddStatus = model.oddsStatus,
                oddStrValue = oddsToString(
                    model.couponOdd,
                    format = appPrefs.oddsFormat.get()
                )
            )
        }

        // Fills the single-bet header with the outcome name, its odd (decimal format while
        // settings are missing) and the coupon count.
        viewModel.selectedOutcomeLiveData.observe(viewLifecycleOwner) { model ->
            if (model != null) {
                val couponSize = model.couponAmount
                betMenuBinding.menuNameTextView.text = model.outcomePresentationModel.staticData.outcomeName
                betMenuBinding.menuCoeffTextView.updateOddStatus(
                    oddStatus = model.outcomePresentationModel.odd.oddStatus,
                    oddStrValue = oddsToString(
                        model.outcomePresentationModel.odd.newOdds,
                        format = homeModel.settings.value?.oddsFormat ?: OddsFormatType.ODDS_FORMAT_DECIMAL
                    ),
                    animationRequired = model.isPreviousAndCurrentSame()
                )
                betMenuBinding.outcomesAmountTextView.text = resources.getQuantityString(
                    R.plurals.comboboost_outcomes,
                    couponSize,
                    couponSize.toString()
                )

            }
            // Runs even for a null model. Resending inputAmount makes the view model recheck the
            // stake against the newly selected outcome, unless an input error is currently shown.
            if (viewModel.inputErrorLiveData.value == null) viewModel.inputStake(inputAmount)
        }

        // A non-null error replaces the message under the amount with red text and an error
        // border. Null is ignored here; the text watcher and the checking-stake observer restore
        // the normal look.
        viewModel.inputErrorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.bottomSheetLayout.isEnabled = true

                betMenuBinding.amountMsgTextView.text = it
                betMenuBinding.amountPlaceBetLayout
                    .setBackgroundResource(R.drawable.bg_textinputlayout_border_fill_error)
                betMenuBinding.amountMsgTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.salmon
                    )
                )
            }
        }

        // Shows the bet-limit dialog with the emitted text; the !! throws if the value is null.
        // Its second button opens the limits page.
        viewModel.dialogError.observe(viewLifecycleOwner) {
            BetLimitExceededDialog(
                DefaultDialogModel(
                    R.string.the_bet_limit_has_been_exceeded,
                    DescriptionText.DescriptionTextString(it!!),
                    R.raw.no_permissions_anim,
                    ButtonParameters(R.string.ok),
                    ButtonParameters(R.string.check_the_limits, {
                        openBetLimits()
                    })
                )
            )
                .show(requireActivity().supportFragmentManager, "BetLimitExceededDialog")
        }

        // Mode 1 shows the white flash icon and any other value shows the green one. Every
        // non-null value also reloads odds acceptance for the coupon.
        viewModel.isHadToAcceptLiveData().observe(viewLifecycleOwner) {
            it?.let {
                viewModel.reloadAcceptOddsInCoupon(it)

                if (it != 1) {
                    binding.icFlashWhite.setImageResource(R.drawable.ic_flash_green)
                } else {
                    binding.icFlashWhite.setImageResource(R.drawable.ic_flash_white)
                }
            }
        }

        // Null stake models are ignored, so the controller keeps its last list.
        viewModel.stakesLiveData.observe(viewLifecycleOwner) {
            if (it != null) stakesController.presentationModel = it
        }

        viewModel.currencyLiveData.observe(viewLifecycleOwner) {
            betMenuBinding.currCodeTextView.text = getCurrencySymbol(it)
        }

        viewModel.setUpTabLayoutLiveData.observe(viewLifecycleOwner) {
            setUpTabLayout(viewModel.isMultiBet())
        }

        // Any error message closes the coefficient dialog. The exact text "500" is replaced by the
        // generic wrongData1 string; any other text is shown as it is.
        viewModel.errorMessageFlow.onEach {
            dialog?.dismiss()
            if (it.getText() == "500")
                showErrorBalloonSnack(R.string.wrongData1)
            else
                showErrorBalloonSnack(it.getText())
        }.repeatOnLifecycle(viewLifecycleOwner)

        // The two specific ban codes are matched before allBanCodes, so they take their own
        // branches even if that set contains them. Suspended stays on the slip and shows the
        // dialog; cooling-off leaves first; other ban codes leave and ban the user; any other code
        // shows the generic error.
        viewModel.apiErrorCodeLiveData.observe(viewLifecycleOwner) { code ->
            when (code) {
                BANNED_SUSPENDED -> {
                    viewModel.saveDisableStatusCode(code)
                    openBanDialog(BANNED_SUSPENDED)
                }

                BANNED_COOLING_OFF -> {
                    navigationUtil.popBackStack()
                    viewModel.saveDisableStatusCode(code)
                    openBanDialog(BANNED_COOLING_OFF)
                }

                in allBanCodes -> {
                    navigationUtil.popBackStack()
                    banUser(BanData(code))
                }

                else -> showErrorBalloonSnack(R.string.wrongData1)
            }
        }
    }

    /**
     * Chooses the tax panel content from the taxes model, then writes the possible-win line. Last,
     * the spacer under the list is shown only when the tax panel is visible.
     */
    private fun setTaxesAndPossibleWin(
        taxes: TaxesPresentationModel,
        state: BetViewModel.CheckingStake
    ) {
        when (taxes) {
            is TaxesPresentationModel.BetAndWinTaxPresentationModel -> {
                setTaxesView(isTaxesDisable = false)
                // Win tax is shown as a deduction by prefixing "- " to its value.
                setTaxForWin(
                    possibleWin = taxes.possibleWinValue,
                    winTaxPercent = taxes.winTaxPercent,
                    winTax = "- ${taxes.winTaxValue}",
                    possibleWinAfterTax = taxes.possibleWinAfterTax
                )
                // This must run after setTaxForWin, which hides the stake-tax rows; this call
                // shows them again for the bet-and-win case.
                setTaxForBet(
                    yourStake = taxes.yourStakeValue,
                    exciseTaxPercent = taxes.exciseTaxPercent,
                    exciseTax = taxes.exciseTaxValue,
                    stakeAfterTax = taxes.stakeAfterTaxValue
                )
                setPossibleWin(state, amountFromTaxes = taxes.possibleWinAfterTax)
            }

            is TaxesPresentationModel.WinTaxPresentationModel -> {
                setTaxesView(isTaxesDisable = false)
                setTaxForWin(
                    possibleWin = taxes.possibleWinValue,
                    winTaxPercent = taxes.winTaxPercent,
                    winTax = "- ${taxes.winTaxValue}",
                    possibleWinAfterTax = taxes.possibleWinAfterTax
                )
                // Win-only tax also passes the boosted win after tax, which becomes the arrow part
                // of the message.
                setPossibleWin(
                    state,
                    amountFromTaxes = taxes.possibleWinAfterTax,
                    comboBoostFromTaxes = taxes.possibleWinComboBoostAfterTax
                )
            }

            is TaxesPresentationModel.Default -> {
                // Default leaves the tax panel's visibility as it was and only writes the untaxed
                // possible win.
                setPossibleWin(state, amountFromTaxes = null)
            }

            is TaxesPresentationModel.NotEnabled,
            TaxesPresentationModel.Hide -> {
                // NotEnabled and Hide remove the panel before writing the untaxed possible win.
                setTaxesView(isTaxesDisable = true)
                setPossibleWin(state, amountFromTaxes = null)
            }

            else -> {
                setPossibleWin(state, amountFromTaxes = null)
            }
        }
        // Reads the visibility just set, so the spacer follows the panel in every branch.
        binding.taxesSpacer.visibility = if (bottomSheetBody.taxesLayout.root.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Disabled taxes remove the panel (GONE) but only hide the view flipper (INVISIBLE), so the
     * flipper keeps its space in the menu.
     */
    private fun setTaxesView(isTaxesDisable: Boolean) {
        bottomSheetBody.taxesLayout.root.visibility =
            if (isTaxesDisable) View.GONE else View.VISIBLE
        bottomSheetBody.menuBetLayout.viewFlipper.visibility =
            if (isTaxesDisable) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Fills the win-tax rows and hides the stake-tax part. The label is the winTax string
     * formatted with the percent.
     */
    private fun setTaxForWin(
        possibleWin: String,
        winTaxPercent: String?,
        winTax: String?,
        possibleWinAfterTax: String?
    ) {
        layoutTaxes.apply {
            stakeTaxLayout.isVisible = false
            spacerBetweenContainers.isVisible = false
            possibleWinValue.text = possibleWin
            winTaxLabel.text = resources.getString(R.string.winTax).format(winTaxPercent)
            winTaxValue.text = winTax
            possibleWinAfterTaxValue.text = possibleWinAfterTax
        }
        // The after-tax win is also put under the amount field; setPossibleWin, which callers run
        // next, may replace it.
        betMenuBinding.amountMsgTextView.text = possibleWinAfterTax
    }

    /**
     * Shows and fills the stake-tax rows: stake, excise tax with its percent, and stake after tax.
     */
    private fun setTaxForBet(
        yourStake: String?,
        exciseTaxPercent: String?,
        exciseTax: String?,
        stakeAfterTax: String?
    ) {
        layoutTaxes.apply {
            stakeTaxLayout.isVisible = true
            spacerBetweenContainers.isVisible = true
            yourStakeValue.text = yourStake
            exciseTaxLabel.text =
                resources.getString(R.string.exciseTaxes).format(exciseTaxPercent)
            exciseTaxValue.text = exciseTax
            stakeAfterTaxValue.text = stakeAfterTax
        }
    }

    /**
     * Writes the message under the amount field. In the POSSIBLE_WIN state it joins the label, the
     * amount and an optional boosted amount, for example "<label> 25.00 ➞ 30.00". After-tax values
     * win over those in the state, and missing values become empty. Other states show messageStr
     * or the state's message resource.
     */
    private fun setPossibleWin(
        state: BetViewModel.CheckingStake,
        amountFromTaxes: String? = null,
        comboBoostFromTaxes: String? = null
    ) {
        // POSSIBLE_WIN relies on messageId being set; the !! throws otherwise.
        if (state.menuMessageState == BetViewModel.CheckingStake.MenuMessageState.POSSIBLE_WIN) {
            val messageStrFull = requireContext().getString(state.menuMessageState.messageId!!)+
                " ${amountFromTaxes ?: state.messageStr ?: ""}"

            val comboBoost = comboBoostFromTaxes ?: state.comboBoostWinStr ?: ""
            val comboBoostFull = if (comboBoost.isNotEmpty()) "\u279E $comboBoost" else ""

            val text = "$messageStrFull $comboBoostFull"

            // The boosted amount is coloured, except during the multi placement animation, when
            // plain text is used.
            betMenuBinding.amountMsgTextView.text = when {
                viewModel.menuStateLiveData.value == BetViewModel.MenuState.IS_ANIMATION_MULTI -> text
                else -> getColoredString(text, comboBoost)
            }

            betMenuBinding.amountMsgTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dtGrayFont
                )
            )
        } else {
            // messageStr has priority over the resource. Only the resource path also resets the
            // amount border, which is red for the three error states. With neither value set, the
            // previous text stays.
            if (state.messageStr != null) {
                betMenuBinding.amountMsgTextView.text = state.messageStr
            } else if (state.menuMessageState.messageId != null) {
                editTextInputBgInit(state.menuMessageState)
                betMenuBinding.amountMsgTextView.setText(state.menuMessageState.messageId!!)
            }
        }
        // Whichever branch ran, the text colour ends as the state's messageColor.
        betMenuBinding.amountMsgTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                state.menuMessageState.messageColor
            )
        )
    }

    /**
     * Colours only the first occurrence of subtext with the combo boost colour. For text "2/12"
     * and subtext "2", only the leading "2" is coloured. If subtext is not found, the text comes
     * back uncoloured.
     */
    private fun getColoredString(text: String, subtext: String): Spannable {
        val color = viewModel.comboBoostColor
        val spannable = SpannableString(text)
        val startIndex = text.indexOf(subtext)
        if (startIndex >= 0) spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + subtext.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Clearing focus first also hides the custom keyboard, whose visibility follows the field's
     * focus.
     */
    internal fun showComboBoostInfo() {
        betMenuBinding.amountEditText.clearFocus()
        navigationUtil.navigateToComboBoostInfo()
    }

    /**
     * These checks run before super.onResume. Without a network the content is swapped for a
     * placeholder, and a user who is not signed in is sent back.
     */
    override fun onResume() {
        binding.root.requestFocus()

        if (isNetworkDisabled())
            onNoInternet()

        if (!userAlreadyLoggedInManager.isAuth())
            navigationUtil.popBackStack()

        super.onResume()
    }

    /**
     * The retry button restores the content and reloads stakes only when the network is back;
     * otherwise the placeholder stays.
     */
    private fun onNoInternet() {
        binding.mainHolder.isVisible = false
        binding.noInternetHolder.isVisible = true
        binding.noInternetHolder.setData(
            PlaceHolderModel(
                PlaceHoldersUIData.NO_INTERNET_PLACEHOLDER,
                actionText = R.string.tryAgain,
                action = {//Try again button
                    if (!isNetworkDisabled()) {
                        binding.noInternetHolder.isVisible = false
                        binding.mainHolder.isVisible = true

                        viewModel.reloadStakes()
                    }
                }
            )
        )
    }

    /**
     * Registered once, at setup, and only if checking-stake data already exists and taxes are
     * enabled. The tax panel is removed while the keyboard is visible and shown again when the
     * keyboard hides.
     */
    private fun setInputListenerToDetectKeyboard() {
        viewModel.checkingStakeLiveData.value?.let {
            if (it.taxes is TaxesPresentationModel.NotEnabled) return
            betMenuBinding.amountEditText.setOnKeyboardVisibilityChangedListener(
                actionWhenBecomeVisible = {
                    bottomSheetBody.taxesLayout.root.visibility = View.GONE
                },
                actionWhenBecomeHide = {
                    bottomSheetBody.taxesLayout.root.visibility = View.VISIBLE
                })
        }
    }

    private fun setUpInput() {
        setInputListenerToDetectKeyboard()
        // The watcher normalises each edit into inputAmount and forwards it to the view model.
        betMenuBinding.amountEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The branching runs only when the text differs from inputAmount. Afterwards the
            // cursor moves to the end, the normal border returns and any bet-change message is
            // hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amount = s.toString().replace(",", ".")

                if (s != null && s.toString() != inputAmount) {
                    when {
                        // matches needs the whole text to match, so only the exact text "00" is
                        // reset to "0". The watcher is removed around setText so the change does
                        // not call it again.
                        s.toString().matches("^00".toRegex()) -> {
                            val watcher: TextWatcher = this
                            with(betMenuBinding.amountEditText) {
                                removeTextChangedListener(watcher)
                                setText("0")
                                addTextChangedListener(watcher)
                            }
                        }
                        // Decimals not ending in ".", ".0" or ".00" are cut, not rounded, to two
                        // places: "12.345" becomes "12.34" and "1.50" becomes "1.5". Text that is
                        // not a number, such as "1.2.3", becomes empty.
                        amount.endsWith(".").not() &&
                                amount.endsWith(".0").not() &&
                                amount.endsWith(".00").not() &&
                                amount.contains(".") -> {
                            //If pasted value like 10.0000
                            val watcher: TextWatcher = this
                            with(betMenuBinding.amountEditText) {
                                removeTextChangedListener(watcher)
                                // Trailing zeros are stripped and ".00" is added only for a ".000"
                                // ending: "10.000" becomes "10" then "10.00", while "10.0000"
                                // takes the other path and becomes "10".
                                inputAmount =
                                    if (amount.endsWith(".000")) {
                                        (amount.toBigDecimalOrNull()?.setScale(2,
                                            RoundingMode.DOWN)?.stripTrailingZeros()
                                            ?.toPlainString() + ".00")
                                    } else {
                                        amount.toBigDecimalOrNull()?.setScale(
                                            2,
                                            RoundingMode.DOWN
                                        )?.stripTrailingZeros()?.toPlainString()
                                    }.orEmpty()
                                setText(inputAmount)
                                addTextChangedListener(watcher)
                            }
                        }
                        else -> {
                            // Whole numbers and unfinished decimals such as "5.", "5.0" or "5.00"
                            // are kept as typed; a lone "." is stored as empty.
                            inputAmount = if (amount != ".") amount else ""
                        }
                    }

                    betMenuBinding.amountEditText.setSelection(inputAmount.length)
                    betMenuBinding.amountPlaceBetLayout
                        .setBackgroundResource(R.drawable.bg_betslip_textinput_border_fill)
                    betMenuBinding.amountMsgTextView.isVisible = true
                    betMenuBinding.betChangeTextView.isVisible = false
                }

                // These run on every change, even when the text equals inputAmount: the input
                // error is cleared and the current amount is sent to be checked.
                viewModel.inputErrorLiveData.postValue(null)
                viewModel.inputStake(inputAmount)
            }
        })
    }

    /**
     * Registers the stake, menu and one-shot event observers and the bet menu's click handlers.
     */
    private fun setUpPositioningBet() {

        //Empty listeners make the overlay views consume clicks
        betMenuBinding.disableStake.setOnClickListener {}
        binding.disableBetMenu.setOnClickListener {}
        binding.disableTopMenu.setOnClickListener {}

        // Skipped while an input error is shown, so the possible-win line cannot overwrite the
        // error text.
        viewModel.checkingStakeLiveData.observe(viewLifecycleOwner) {
            if (viewModel.inputErrorLiveData.value == null) {
                setTaxesAndPossibleWin(it.taxes, it)
            }
        }

        viewModel.betSharingEnabledLiveData.observe(viewLifecycleOwner) {
            betMenuBinding.shareBetButton.isVisible = it
        }

        // A bonus stake replaces the amount field with the free-bet label, using the shield icon
        // for risk-free bets. A normal or wallet stake writes its amount into the field, which
        // runs the text watcher.
        viewModel.selectStakeLiveData.observe(viewLifecycleOwner) { it ->
            val isFreeBet = it is BetUseCase.Stakes.BonusStake
            val isRiskFree =
                (it as? BetUseCase.Stakes.BonusStake)?.type == BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET
            val isFreeBetComboBoost = isFreeBet && viewModel.isActiveComboBoost()
            betMenuBinding.menuTitleMultiViewFlipper.displayedChild =
                if (!isFreeBetComboBoost)
                    MENU_DEFAULT_TITLE_VIEW
                else
                    MENU_FREE_BET_TITLE_VIEW
            betMenuBinding.bonusTypeImageView.setImageResource(
                if (isRiskFree) R.drawable.ic_protected_risk else R.drawable.ic_bonus
            )
            betMenuBinding.amountPlaceBetLayout
                .setBackgroundResource(R.drawable.bg_betslip_textinput_border_fill)
            betMenuBinding.selectFreeBetLayout.isVisible = isFreeBet
            betMenuBinding.amountEditText.isVisible = !isFreeBet
            betMenuBinding.currCodeTextView.isVisible = !isFreeBet

            when {
                isFreeBet -> {
                    betMenuBinding.freeBetAmountTextView.text = formatAmount(
                        it.amount,
                        viewModel.currencyLiveData.value.orEuro()
                    )
                }
                it is BetUseCase.Stakes.Stake -> {
                    // Regular stake amounts are truncated to whole numbers, so 12.7 becomes "12";
                    // wallet stakes keep their full value.
                    betMenuBinding.amountEditText.setText(it.amount.toInt().toString())
                }

                it is BetUseCase.Stakes.WalletStake -> {
                    betMenuBinding.amountEditText.setText(it.amount.toString())
                }
            }
        }

        // Requesting focus on the button takes focus away from the amount field. A saved ban code
        // shows the ban dialog instead of placing. Otherwise the text, with a comma turned into a
        // dot, is parsed to a Float (null when empty or invalid) and the sheet collapses.
        betMenuBinding.placeBetButton.setOnClickListener {
            it.requestFocus()

            when (viewModel.disableStatusCodeLiveData.value) {
                BANNED_COOLING_OFF -> openBanDialog(BANNED_COOLING_OFF)
                BANNED_SUSPENDED -> openBanDialog(BANNED_SUSPENDED)
                else -> {
                    viewModel.placeBet(betMenuBinding.amountEditText.text.toString().replace(",", ".").toFloatOrNull())
                    taxesBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }

        // With the system keyboard off, clearing focus closes the custom keyboard before the share
        // dialog opens. Multi bets share the whole coupon; singles share the selected event's id
        // and type, with 0 for missing values.
        betMenuBinding.shareBetButton.setOnClickListener {
            if (!appPrefs.isSystemKeyboardEnabled.get())
                betMenuBinding.amountEditText.clearFocus()

            if (viewModel.isMultiBet())
                navigationUtil.navigationBetShareDialog(BetShareConfig.MultiBetCoupon)
            else
                navigationUtil.navigationBetShareDialog(
                    BetShareConfig.SingleBetCoupon(
                        viewModel.selectedOutcome.eventId.orZero(),
                        viewModel.selectedOutcome.eventType.orZero()
                    )
                )
        }
        // Opens no second dialog while one is already marked open.
        binding.binButton.setOnClickListener {
            if (!viewModel.isDialogOpened()) showDeleteDialog()
        }

        betMenuBinding.depositButton.setOnClickListener { viewModel.navigateTo(BetViewModel.Navigation.Deposit) }

        // Every state except IS_GLOBAL_PROBLEM shows the bet menu and sets its controls from the
        // flags below. IS_GLOBAL_PROBLEM swaps the menu for the problem group.
        viewModel.menuStateLiveData.observe(viewLifecycleOwner) {

            updateXFactorState()

            if (it != BetViewModel.MenuState.IS_GLOBAL_PROBLEM) {
                bottomSheetBody.menuBetLayout.root.isVisible = true
                binding.problemBetsGroup.isVisible = false

                val isSingle = !viewModel.isMultiBet()
                val isFreeBetComboBoost = viewModel.isFreeBetComboBoost()
                val isAnimation =
                    it == BetViewModel.MenuState.IS_ANIMATION_MULTI || it == BetViewModel.MenuState.IS_ANIMATION_SINGLE
                // Paused covers the multi paused state, and the single paused state only when the
                // selected outcome is paused or its market is suspended.
                val isPaused = when {
                    it == BetViewModel.MenuState.IS_MULTI_PAUSED -> true
                    it == BetViewModel.MenuState.IS_SINGLE_PAUSED_IF_SELECTED ->
                        viewModel.selectedOutcomeLiveData.value?.outcomePresentationModel?.outcomeStatus == OutcomePresentationModel.OutcomeStatus.PAUSE ||
                                viewModel.selectedOutcomeLiveData.value?.outcomePresentationModel?.outcomeStatus == OutcomePresentationModel.OutcomeStatus.SUSPENDED_MARKET
                    else -> false
                }
                // Placing is off while inactive outcomes must be deleted, odds changes accepted or
                // the user sent to live; each of these states shows its own button instead.
                val isEnabled =
                    it != BetViewModel.MenuState.IS_DELETE_INACTIVE && it != BetViewModel.MenuState.IS_ACCEPT_CHANGES && it != BetViewModel.MenuState.IS_GO_TO_LIVE

                betMenuBinding.deleteButton.isVisible =
                    it == BetViewModel.MenuState.IS_DELETE_INACTIVE
                betMenuBinding.acceptButton.isVisible =
                    it == BetViewModel.MenuState.IS_ACCEPT_CHANGES
                betMenuBinding.placeBetLayout.isVisible = isEnabled

                val shareEnabled =
                    viewModel.betSharingEnabledLiveData.value.orFalse() && isEnabled

                betMenuBinding.shareBetButton.isVisible = shareEnabled
                betMenuBinding.gotoLiveButton.isVisible =
                    it == BetViewModel.MenuState.IS_GO_TO_LIVE
                betMenuBinding.menuCoeffTextView.isVisible =
                    isSingle && it != BetViewModel.MenuState.IS_DELETE_INACTIVE
                betMenuBinding.menuNameTextView.isVisible =
                    isSingle && it != BetViewModel.MenuState.IS_DELETE_INACTIVE
                betMenuBinding.menuCoeffMultiTextView.visibility =
                    if (isSingle) View.INVISIBLE else View.VISIBLE

                // Pauses the odd view that matches the current mode.
                if (isPaused)
                    if (isSingle) betMenuBinding.menuCoeffTextView.pause()
                    else betMenuBinding.menuCoeffMultiTextView.pause()

                betMenuBinding.menuCoeffTextView.visibility =
                    if (isSingle) View.VISIBLE else View.INVISIBLE
                // The combo boost banner shows only in multi mode and not during placement.
                bottomSheetBody.comboBoostView.isVisible = !isSingle && !isAnimation
                betMenuBinding.menuTitleMultiViewFlipper.isVisible = !isSingle &&
                        it != BetViewModel.MenuState.IS_DELETE_INACTIVE &&
                        it != BetViewModel.MenuState.IS_GO_TO_LIVE

                when (it) {
                    BetViewModel.MenuState.IS_GO_TO_LIVE ->
                        betMenuBinding.someEventWereDeleted.setText(R.string.youNeedAt2Outcomes)
                    BetViewModel.MenuState.IS_DELETE_INACTIVE ->
                        betMenuBinding.someEventWereDeleted.setText(R.string.someEventWereDeleted)
                    else -> {}
                }

                betMenuBinding.someEventWereDeleted.isVisible =
                    it == BetViewModel.MenuState.IS_DELETE_INACTIVE ||
                            it == BetViewModel.MenuState.IS_GO_TO_LIVE

                betMenuBinding.disableStake.isVisible = !isEnabled
                betMenuBinding.stakeContainer.alpha = if (!isEnabled) 0.5f else 1f
                betMenuBinding.depositButton.isEnabled = isEnabled
                betMenuBinding.amountMsgTextView.isVisible = !isPaused && isEnabled

                // Controls are interactive only when the state is enabled and nothing is
                // animating. Otherwise the keyboard, stake chips, deposit and place buttons are
                // disabled, and the x-factor turns grey.
                if (isEnabled && !isAnimation) {
                    betMenuBinding.keyboard.setEnabled()
                    stakesController.disabled = false
                    betMenuBinding.depositButton.setBackgroundResource(R.drawable.bg_stake_plus)
                    betMenuBinding.depositButton.isEnabled = true
                    betMenuBinding.placeBetButton.isEnabled = true
                } else {
                    betMenuBinding.keyboard.setDisabled()
                    stakesController.disabled = true
                    betMenuBinding.depositButton
                        .setBackgroundResource(R.drawable.bg_keyboard_input_disabled)
                    betMenuBinding.depositButton.isEnabled = false
                    betMenuBinding.placeBetButton.isEnabled = false
                    betMenuBinding.possibleWinXFactor.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dtGrayFont
                        )
                    )
                    // Setting the text again as a plain String drops its spans, which removes the
                    // combo boost colouring while the menu is disabled.
                    betMenuBinding.amountMsgTextView.text =
                        betMenuBinding.amountMsgTextView.text.toString()
                    betMenuBinding.outcomesAmountTextView.text =
                        betMenuBinding.outcomesAmountTextView.text.toString()
                    betMenuBinding.amountPlaceBetLayout
                        .setBackgroundResource(R.drawable.bg_betslip_textinput_border_fill)
                }

                // The accept-changes title takes priority. In any other state the bet-change
                // message is hidden, and the title follows the free-bet combo boost state.
                if (it == BetViewModel.MenuState.IS_ACCEPT_CHANGES) {
                    betMenuBinding.menuTitleMultiViewFlipper.displayedChild =
                        MENU_ACCEPT_CHANGES_VIEW
                } else {
                    betMenuBinding.betChangeTextView.isVisible = false
                    betMenuBinding.menuTitleMultiViewFlipper.displayedChild =
                        if (isFreeBetComboBoost)
                            MENU_FREE_BET_TITLE_VIEW
                        else
                            MENU_DEFAULT_TITLE_VIEW
                }

                // While animating or paused, the keyboard closes and an overlay takes taps on the
                // menu. During animation the toolbar, tabs and back button are also dimmed and the
                // back key is blocked.
                if (isAnimation || isPaused) hideSoftKeyboard()

                binding.disableBetMenu.visibility =
                    if (isAnimation || isPaused) View.VISIBLE else View.GONE
                bottomSheetBody.menuBetLayout.root.alpha =
                    if (isAnimation || isPaused) 0.5f else 1f
                bottomSheetBody.taxesLayout.root.alpha =
                    if (isAnimation || isPaused) 0.5f else 1f
                // The amount field is disabled only during animation, not while paused.
                betMenuBinding.amountEditText.isEnabled = !isAnimation
                binding.disableTopMenu.visibility =
                    if (isAnimation) View.VISIBLE else View.GONE
                binding.toolbar.alpha = if (isAnimation) 0.5f else 1f
                binding.tabLayout.alpha = if (isAnimation) 0.5f else 1f
                binding.backButton.alpha = if (isAnimation) 0.5f else 1f
                binding.backButton.isEnabled = !isAnimation
                isBackAvailable = !isAnimation

                // A new animation starts on IS_ANIMATION_MULTI only if none is running, and any
                // other state stops it.
                if (it == BetViewModel.MenuState.IS_ANIMATION_MULTI) {
                    if (animation == null) startPlaceBetAnimation()
                } else {
                    stopPlaceBetAnimation()
                }
            } else {
                bottomSheetBody.menuBetLayout.root.isVisible = false
                binding.problemBetsGroup.isVisible = true
            }
        }

        binding.actionButton.setOnClickListener { viewModel.tryToLoadCoupon() }

        betMenuBinding.deleteButton.setOnClickListener { viewModel.deleteInactiveOutcomes() }

        betMenuBinding.acceptButton.setOnClickListener { viewModel.acceptAllOdds() }

        betMenuBinding.gotoLiveButton.setOnClickListener {
            viewModel.navigateTo(BetViewModel.Navigation.GoToLive)
        }

        // Clear drops the selected stakes and leaves "0" selected in the field, so the next digit
        // replaces it. The text watcher forwards the "0" to the view model.
        betMenuBinding.clearAmountButton.setOnClickListener {
            viewModel.clearStakes()
            updateXFactorState()
            betMenuBinding.amountEditText.requestFocus()
            betMenuBinding.amountEditText.setText("0")
            betMenuBinding.amountEditText.selectAll()
            betMenuBinding.selectFreeBetLayout.isVisible = false
            betMenuBinding.amountEditText.isVisible = true
            betMenuBinding.currCodeTextView.isVisible = true
            betMenuBinding.menuTitleMultiViewFlipper.displayedChild = MENU_DEFAULT_TITLE_VIEW
        }

        // Tapping the amount area drops a selected bonus stake, clears any input error and resends
        // the typed amount.
        betMenuBinding.amountPlaceBetLayout.setOnClickListener {
            viewModel.clearStakes()
            updateXFactorState()
            viewModel.inputErrorLiveData.postValue(null)
            viewModel.inputStake(inputAmount)
            betMenuBinding.selectFreeBetLayout.isVisible = false
            betMenuBinding.amountEditText.isVisible = true
            betMenuBinding.currCodeTextView.isVisible = true
            betMenuBinding.menuTitleMultiViewFlipper.displayedChild = MENU_DEFAULT_TITLE_VIEW
        }

        // When the view model clears the bonus, the typing field returns in place of the free-bet
        // label.
        viewModel.clearBonusLiveData.observe(viewLifecycleOwner) {
            updateXFactorState()
            betMenuBinding.selectFreeBetLayout.isVisible = false
            betMenuBinding.amountEditText.isVisible = true
            betMenuBinding.currCodeTextView.isVisible = true
            betMenuBinding.menuTitleMultiViewFlipper.displayedChild = MENU_DEFAULT_TITLE_VIEW
        }

        // The value is set back to null before handling, so an observer that subscribes again does
        // not show the same snack twice. Error snacks also place their text under the amount as an
        // input error.
        viewModel.showSnack.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.showSnack.value = null

                if (it is BetViewModel.SnackStatus.Success)
                    showSuccessBalloonSnack(
                        if (it.isMulti) R.string.snackMultiBetSuccess else R.string.snackSingleBetSuccess,
                        actionClick = { openMyBets() }
                    )
                else if (it is BetViewModel.SnackStatus.EventPaused)
                    showWarningBalloonSnack(R.string.eventPause, icon = BalloonSnack.BalloonIcon.PAUSE)
                else if (it is BetViewModel.SnackStatus.EventClosed)
                    showErrorBalloonSnack(R.string.eventWasDeleted, icon = BalloonSnack.BalloonIcon.BIN)
                else if (it is BetViewModel.SnackStatus.MarketSuspended)
                    showWarningBalloonSnack(R.string.marketIsSuspended, icon = BalloonSnack.BalloonIcon.PAUSE)
                else if (it is BetViewModel.SnackStatus.MarketDeactivated)
                    showErrorBalloonSnack(R.string.marketIsDeactivated, icon = BalloonSnack.BalloonIcon.BIN)
                else if (it is BetViewModel.SnackStatus.Error) {
                    showErrorBalloonSnack(it.text)
                    showInputError(it.text)
                }
            }
        }

        // Handled once in the same way. The dialog action reports to the view model, then opens
        // the rules for these requirements.
        viewModel.showRiskFreeError.observe(viewLifecycleOwner) {
            it?.let { requirements ->
                viewModel.showRiskFreeError.value = null

                RiskFreeBetErrorDialog {
                    viewModel.onRiskFreeBetErrorAction(requirements)
                    RiskFreeBetRulesAction(this, requirements)()
                }
                    .show(childFragmentManager, "RiskFreeBetErrorDialog")
            }
        }

        // Set back to null first so each navigation is handled once. The keyboard is always hidden
        // before the screen changes.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.navigationLiveData.value = null

                hideSoftKeyboard()

                when (it) {
                    is BetViewModel.Navigation.FullActivity -> showFullActivity(it.selectedOutcome)

                    BetViewModel.Navigation.Back -> navigationUtil.popBackStack()

                    is BetViewModel.Navigation.FullLeague -> showFullLeague(it.outrightId)

                    BetViewModel.Navigation.Result -> closeWithResult()

                    BetViewModel.Navigation.MyBets -> openMyBets()

                    BetViewModel.Navigation.Deposit -> openDeposit()

                    BetViewModel.Navigation.GoToLive -> navigationUtil.navigateToLiveFragment()

                    BetViewModel.Navigation.ForceBack -> forceBack()
                }
            }
        }
    }

    /**
     * Shows the message in the bet-change view instead of the amount message, in red with an error
     * border. The text watcher hides it again on the next edit.
     */
    private fun showInputError(message: String?) {
        betMenuBinding.amountMsgTextView.isVisible = false
        betMenuBinding.betChangeTextView.isVisible = true
        betMenuBinding.betChangeTextView.text = message
        betMenuBinding.betChangeTextView.setTextColor(
            resources.getColor(
                R.color.salmon,
                activity?.theme
            )
        )
        betMenuBinding.amountPlaceBetLayout
            .setBackgroundResource(R.drawable.bg_textinputlayout_border_fill_error)
    }

    /**
     * ENTER_BET_ERROR, SERVER_ERROR and NO_DEPOSIT_ERROR get the red border; every other state
     * gets the normal one.
     */
    private fun editTextInputBgInit(state: BetViewModel.CheckingStake.MenuMessageState) {
        betMenuBinding.amountPlaceBetLayout.setBackgroundResource(
            when (state) {
                BetViewModel.CheckingStake.MenuMessageState.ENTER_BET_ERROR,
                BetViewModel.CheckingStake.MenuMessageState.SERVER_ERROR,
                BetViewModel.CheckingStake.MenuMessageState.NO_DEPOSIT_ERROR -> R.drawable.bg_textinputlayout_border_fill_error
                else -> R.drawable.bg_betslip_textinput_border_fill
            }
        )
    }

    /**
     * In custom keyboard mode the system keyboard stays closed, and key presses edit the field
     * directly. Each setText runs the text watcher, which normalises the result.
     */
    private fun initializeKeyboard() {
        if (homeModel.isCustomKeyboardEnabled()) {
            betMenuBinding.amountEditText.showSoftInputOnFocus = false
            betMenuBinding.keyboard.setOnKeysPressed {
                val text = betMenuBinding.amountEditText.text.toString()
                // A lone "0" is replaced by a digit but kept before a dot, and a dot is accepted
                // only once and never first: "0"+"5" gives "5", "0"+"." gives "0.", while "" + "."
                // and "1.5" + "." are ignored.
                val newText = if (text == "0" && it != ".") "" else text
                if (newText.isNotEmpty() && !newText.contains(".") || it != ".") {
                    betMenuBinding.amountEditText.setText(newText + it)
                    betMenuBinding.amountEditText.setSelection(betMenuBinding.amountEditText.length())
                }
            }
            // Delete removes the last character and does nothing on empty text.
            betMenuBinding.keyboard.setOnDelete {
                val text = betMenuBinding.amountEditText.text.toString()
                if (text.isNotEmpty()) {
                    betMenuBinding.amountEditText.setText(text.substring(0, text.length - 1))
                    betMenuBinding.amountEditText.setSelection(betMenuBinding.amountEditText.length())
                }
            }
            // The custom keyboard is visible exactly while the field has focus, and the tax panel
            // is removed when the field gains focus.
            betMenuBinding.amountEditText.setOnFocusChangeListener { view, _ ->
                betMenuBinding.keyboard.isVisible = view.hasFocus()
                if (view.hasFocus()) {
                    bottomSheetBody.taxesLayout.root.visibility = View.GONE
                }
            }
        } else {
            betMenuBinding.amountEditText.showSoftInputOnFocus = true
        }
    }

    /**
     * The x-factor label and the clear button never show together. Which one shows depends on
     * whether a combo boost is active and is not a free bet.
     */
    private fun updateXFactorState() {
        val isActiveComboBoost = viewModel.isActiveComboBoostNotFreeBet()
        betMenuBinding.possibleWinXFactor.isVisible = isActiveComboBoost
        betMenuBinding.clearAmountButton.isVisible = !isActiveComboBoost
    }

    /**
     * Rebuilds the tabs each time: Singles at position 0 and Multi at position 1. It selects one
     * from isMulti and sets the accept-button text and list background to match.
     */
    private fun setUpTabLayout(isMulti: Boolean) {
        binding.tabLayout.removeAllTabs()

        val singles = binding.tabLayout.newTab().setText(R.string.betSlip_Singles)
        val multi = binding.tabLayout.newTab().setText(R.string.betSlip_MultiBet)
        binding.tabLayout.addTab(singles)
        binding.tabLayout.addTab(multi)

        // The selection is made before this call adds its listener, so that listener does not call
        // setIsMultiBet back.
        if (isMulti) multi.select() else singles.select()

        betMenuBinding.acceptButton.text = getString(
            if (multi.isSelected) R.string.acceptAllChanges else R.string.acceptChanges
        )
        binding.betsBackground.isVisible = multi.isSelected

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // User tab changes set multi mode by position: 1 means multi, 0 means single.
                viewModel.setIsMultiBet(tab.position == 1)
                if (tab.position == 0) {
                    binding.betsBackground.isVisible = false
                    betMenuBinding.acceptButton.setText(R.string.acceptChanges)
                } else {
                    binding.betsBackground.isVisible = true
                    betMenuBinding.acceptButton.setText(R.string.acceptAllChanges)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Does nothing when no view in the activity has focus, since the window token comes from the
     * focused view.
     */
    private fun hideSoftKeyboard() {
        requireActivity().currentFocus?.let {
            val imm: InputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * With a combo boost, the gradient sweeps from two transparent stops (colour int 0) to the
     * boost colour; otherwise a green sweep drawable is used. The view spins from 0 to 360 degrees
     * every 2000 ms, linearly and without end.
     */
    private fun startPlaceBetAnimation() {
        bottomSheetBody.comboBoostView.isVisible = false
        when {
            viewModel.isActiveComboBoost() -> {
                val colors = intArrayOf(
                    0,
                    0,
                    viewModel.comboBoostColor
                )
                val shape = GradientDrawable()
                shape.colors = colors
                shape.gradientType = GradientDrawable.SWEEP_GRADIENT
                shape.shape = GradientDrawable.RECTANGLE
                binding.viewGradient.background = shape
            }
            else -> {
                binding.viewGradient.setBackgroundResource(R.drawable.bg_loader_green_sweep)
            }
        }

        // Clipping to the holder's outline keeps the rotating view inside the holder's shape.
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradient.isVisible = true
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
            start()
        }
    }

    /**
     * Cancels and drops the animator and hides the gradient while keeping its space. Does nothing
     * when no animation is running.
     */
    private fun stopPlaceBetAnimation() {
        animation?.let {
            it.cancel()
            animation = null
            binding.viewGradient.visibility = View.INVISIBLE
        }
    }

    /**
     * Marks a dialog as open, so the bin and flash buttons cannot open another; the dismiss
     * callback clears the mark. Confirming logs the clean-up, clears the coupons and vibrates.
     */
    private fun showDeleteDialog() {
        DeleteBetDialog { viewModel.setDialogOpened(false) }.apply {
            viewModel.setDialogOpened(true)
            listener = object : DeleteBetDialog.OnDeleteDialogActionListener {
                override fun onDelete() {
                    amplitudeUtils.betSlipCleaned()
                    viewModel.clearCoupons()
                    customVibrator.vibrate(CustomVibrationEffect.RIGID)
                }
            }
            show(this@BetFragment.requireActivity().supportFragmentManager, "DeleteDialog")
        }
    }

    /**
     * Runs only when isClickAllowed permits. The navigation value is cleared before the cash-out
     * screen opens.
     */
    private fun openDeposit() {
        if (isClickAllowed()) {
            viewModel.navigationLiveData.postValue(null)
            openCashOut()
        }
    }

    /**
     * Sends allBets=true and the success snack text for the current mode to HomeActivity as a
     * RESULT_SHOW_SNACK result, then leaves. With another host activity, only the leave happens.
     */
    private fun closeWithResult() {
        val result = Bundle().apply {
            putBoolean("allBets", true)
            putInt(
                "snackMsgId",
                if (viewModel.isMultiBet()) R.string.snackMultiBetSuccess else R.string.snackSingleBetSuccess
            )
        }
        (requireActivity() as? HomeActivity)?.tempResultLauncherForFragment(RESULT_SHOW_SNACK, result)

        navigationUtil.popBackStack()
    }

    private fun openMyBets() {
        navigationUtil.navigateToMyBetsFragment()
    }

    /**
     * A null item does nothing. Otherwise the navigation is cleared, the opening is logged and the
     * full event opens by its id.
     */
    private fun showFullActivity(item: BetInCouponDomainModule?) {
        item?.let {
            viewModel.navigationLiveData.postValue(null)
            amplitudeUtils.fullEventOpened()

            navigationUtil.navigateToFullEventFragment(false, item.eventId)
        }
    }

    /**
     * A null outright id does nothing.
     */
    private fun showFullLeague(outrightId: Long?) {
        outrightId?.let {
            amplitudeUtils.fullLeagueOpened()

            navigationUtil.navigateToFullLeagueFragment(outrightId)
        }
    }

    private fun forceBack() {
        navigationUtil.popBackStack()
    }

    private fun setTouchListeners() {

        betMenuBinding.placeBetButton.setOnTouchListener(ListenersUtil.onTouch())
        betMenuBinding.depositButton.setOnTouchListener(ListenersUtil.onTouch())
        betMenuBinding.deleteButton.setOnTouchListener(ListenersUtil.onTouch())
        betMenuBinding.acceptButton.setOnTouchListener(ListenersUtil.onTouch())
        betMenuBinding.gotoLiveButton.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * The sheet behaviour is attached only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        taxesBehavior?.addExistingBottomSheetBehaviour()
    }

    /**
     * Detaches the sheet behaviour and closes the keyboard when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        taxesBehavior?.removeExistingBottomSheetBehaviour()
        hideSoftKeyboard()
    }

    /**
     * Opens the bet limits page in the in-app web view with the bet_limits title; the
     * limit-exceeded dialog also calls it.
     */
    internal fun openBetLimits() {
        navigationUtil.openWebView(
            "{lang}/cabinet/my-limits?webView=true",
            getString(R.string.bet_limits),
            null
        )
    }
}
