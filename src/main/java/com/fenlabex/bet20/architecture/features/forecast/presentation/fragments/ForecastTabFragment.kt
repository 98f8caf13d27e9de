/*
 * Shows one forecast tab, either the active forecast or the forecast history, in an Epoxy recycler
 * chosen by a mode passed in the fragment arguments. loadData or tryToLoadData asks the shared
 * ForecastViewModel to load. observeLiveData then passes each OperationStatus to the matching
 * controller. On an active Success it also decides whether the Compose forecast button shows, and
 * rebuilds that button. A button click calls viewModel.makeForecast with makeForecast as its
 * callback, and an error there can open a deposit dialog, a ban, or a snack. A ShakeDetector
 * started in onViewCreated picks random outcomes, but only while allowShake is set between
 * onResume and onPause.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.fragments

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText
import com.fenlabex.bet20.architecture.core.view.utils.enforceSingleScrollDirection
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView
import com.fenlabex.bet20.architecture.features.forecast.presentation.ForecastViewModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.ForecastActiveEpoxyController
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.ForecastHistoryEpoxyController
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.view.DepositForecastDialog
import com.fenlabex.bet20.architecture.features.forecast.presentation.view.ForecastSection
import com.fenlabex.bet20.architecture.features.forecast.utils.tryToGetEventList
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentForecastTabBinding
import com.fenlabex.core.ShakeDetector
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.extensions.orEuro
import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.userinfo.domain.user.domain.BanData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements OnShakeListener so the ShakeDetector created below can call back into onShake.
 */
class ForecastTabFragment : BaseFragment(R.layout.fragment_forecast_tab), ShakeDetector.OnShakeListener {

    private val binding by viewBinding(FragmentForecastTabBinding::bind)

    /**
     * sharedViewModel scopes these view models to the host activity, so other fragments of that
     * activity see the same load and coupon state.
     */
    private val viewModel by sharedViewModel<ForecastViewModel>()
    private val homeModel by sharedViewModel<HomeViewModel>()

    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()
    private val amplitudeUtils by inject<AmplitudeUtils>()

    /**
     * Both are Compose state read inside setContent, so changing them recomposes the forecast
     * section; setting isVisibleButton to false hides it without calling initForecastButton again.
     */
    private var isVisibleButton by mutableStateOf(false)
    private var buttonState by mutableStateOf(ButtonState.DEFAULT)
    private val customVibrator by inject<CustomVibrator>()

    /**
     * Created on first use, which needs an attached context. The retry lambda pushes Loading into
     * the LiveData first, so the observer shows a loading state before the delayed reload returns.
     */
    private val adapterActive: ForecastActiveEpoxyController by lazy {
        ForecastActiveEpoxyController(requireContext(), userAlreadyLoggedInManager) {
            viewModel.forecastPresentationModelLiveData.value = OperationStatus.Loading
            tryToLoadData()
        }
    }

    private val adapterHistory: ForecastHistoryEpoxyController by lazy {
        ForecastHistoryEpoxyController {
            viewModel.forecastHistoryLiveData.value = OperationStatus.Loading
            tryToLoadData()
        }
    }

    /**
     * Read once from the arguments set by newInstance; if the fragment was built without them, the
     * cast of a null value to this non-null type throws.
     */
    private val displayMode: ForecastDisplayMode by lazy {
        arguments?.getSerializable(MODE) as ForecastDisplayMode
    }

    /**
     * True only between onResume and onPause, so shakes picked up while the fragment is not
     * resumed do nothing.
     */
    private var allowShake: Boolean = false

    override fun onResume() {
        super.onResume()
        allowShake = true
    }

    override fun onPause() {
        super.onPause()
        allowShake = false

        // Closes an open deposit dialog when the fragment leaves the foreground.
        depositForecastDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new detector is created for each view and stopped in onDestroyView.
        shakeDetector = ShakeDetector(this)
        shakeDetector?.start(requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

        if (arguments?.getBoolean(IS_NEED_LOAD_FORECAST_HISTORY) == true) {
            loadData()
        }

        loadData()

        observeLiveData()

        // Null coupon values are ignored; the coupon counts as visible once it holds at least one
        // bet.
        homeModel.couponLiveData.observe(viewLifecycleOwner) {
            it?.let {
                onCouponVisibilityChange(it.betsCount > 0)
            }
        }
    }

    /**
     * Forwards the coupon visibility together with the fast-bet flag, so the active list can
     * adjust for the coupon.
     */
    private fun onCouponVisibilityChange(couponVisible: Boolean) {
        adapterActive.onCouponVisibilityChange(
            couponVisible,
            homeModel.isFastBetEnabled()
        )
    }

    /**
     * setContent replaces the whole composition on each call, which happens on every active
     * Success. total is the number of events and count the number of selected outcomes, each 0
     * when absent. For example, 3 of 5 selected shows the selectedSofS text with 3 and 5 and
     * progress 3/5, while 5 of 5 shows makeForecast.
     */
    private fun initForecastButton(forecastPresentationModel: ForecastPresentationModel) = binding.run {
        forecastButtonContainer.setContent {
            val total =
                forecastPresentationModel.eventPresentationState?.tryToGetEventList()?.size ?: 0
            val count =
                forecastPresentationModel.forecastOutcomesData?.forecastSelectedOutcomeList?.size
                    ?: 0

            SoftLabTheme {
                // The section shows only in ACTIVE mode, when there is at least one event and the
                // visibility flag is set.
                if (isVisibleButton && total > 0 && displayMode == ForecastDisplayMode.ACTIVE) {
                    val text = if (count < total) {
                        stringResource(R.string.selectedSofS, count, total)
                    } else {
                        stringResource(R.string.makeForecast)
                    }

                    ForecastSection(
                        text = text,
                        progress = count,
                        maxProgress = total,
                        state = buttonState,
                        randomClickCount = viewModel.getRandomClickCount(),
                        onProgressClick = {
                            if(userAlreadyLoggedInManager.isAuth()) {
                                if (count >= total) {
                                    viewModel.makeForecast(
                                        { makeForecast(it, forecastPresentationModel) },
                                        forecastPresentationModel
                                    )
                                }
                            } else {
                                showNeedLoginDialog()
                            }
                        },
                        onRandomClick = {
                            amplitudeUtils.forecastRandomEvent()
                            viewModel.updateRandomClickCount(it)
                            viewModel.selectRandomOutcomes()
                        }
                    )
                }
            }
        }
    }

    /**
     * Immediate load used on view creation; tryToLoadData below differs only in calling the
     * WithDelay variants, and serves the controllers' retry lambdas.
     */
    private fun loadData() {
        binding.epoxyRecyclerView.enforceSingleScrollDirection()

        when (displayMode) {
            ForecastDisplayMode.ACTIVE -> {
                viewModel.loadForecastActive()
                binding.epoxyRecyclerView.setController(adapterActive)
            }

            ForecastDisplayMode.HISTORY -> {
                viewModel.loadForecastHistory()
                // History mode never shows the forecast button or its shadow.
                isVisibleButton = false
                binding.shadow.visibility = View.INVISIBLE
                binding.epoxyRecyclerView.setController(adapterHistory)
            }
        }
    }

    private fun tryToLoadData() {
        binding.epoxyRecyclerView.enforceSingleScrollDirection()

        when (displayMode) {
            ForecastDisplayMode.ACTIVE -> {
                viewModel.loadForecastActiveWithDelay()

                binding.epoxyRecyclerView.setController(adapterActive)
            }

            ForecastDisplayMode.HISTORY -> {
                viewModel.loadForecastHistoryWithDelay()
                isVisibleButton = false
                binding.shadow.visibility = View.INVISIBLE
                binding.epoxyRecyclerView.setController(adapterHistory)
            }
        }
    }

    /**
     * Callback for viewModel.makeForecast. Loading switches the button to its progress state,
     * Success hides the button and shadow and shows a snack, and Error is mapped by
     * makeForecastErrorState.
     */
    private fun makeForecast(
        operationStatus: OperationStatus<Unit>,
        forecastPresentationModel: ForecastPresentationModel
    ) = binding.run {
        when (operationStatus) {
            is OperationStatus.Success -> {
                this@ForecastTabFragment.isVisibleButton = false
                showSuccessBalloonSnack(R.string.success_forecast_message)

                shadow.visibility = View.INVISIBLE
            }

            is OperationStatus.Error -> {
                makeForecastErrorState(operationStatus.errorMessage, forecastPresentationModel)
            }

            is OperationStatus.Loading -> {
                this@ForecastTabFragment.buttonState = ButtonState.PROGRESS
            }
        }
    }

    private fun observeLiveData() {
        viewModel.forecastHistoryLiveData.observe(viewLifecycleOwner) {
            adapterHistory.setData(it)
        }

        viewModel.forecastPresentationModelLiveData.observe(viewLifecycleOwner) {
            adapterActive.setData(it)

            // The visibility flag is only recalculated on Success; Loading and Error only update
            // the list.
            if (it is OperationStatus.Success) {
                // Shown for an open forecast not yet made by the user, or always for guests
                isVisibleButton =
                    (it.data.forecastActive?.userForecast == null && it.data.forecastActive?.forecastInfo != null) || !userAlreadyLoggedInManager.isAuth()

                initForecastButton(it.data)

                // The coupon goes back to its default position when history data is present or
                // there is no open forecast.
                if (it.data.forecastHistoryDomainModel != null || it.data.forecastActive?.forecastInfo == null)
                    (requireActivity() as? HomeActivity)?.changeCouponPositionForForecast(CouponView.ForecastScreenCouponState.FORECAST_COUPON_DEFAULT_POS.position)
            }
        }
    }

    private var depositForecastDialog: DepositForecastDialog? = null

    /**
     * Builds a new dialog on each deposit error. The message fills in the missing deposit amount
     * and the forecast currency, falling back through orEuro when the currency is null. The cancel
     * button, labelled later, only dismisses; the confirm button, labelled deposit, goes to
     * onDepositClick.
     */
    private fun createDepositDialog(forecastPresentationModel: ForecastPresentationModel) {
        val description = String.format(
            getString(R.string.total_amount_of_deposits_for_the_last_5_days_must_be_at_least),
            forecastPresentationModel.notEnoughDeposit,
            forecastPresentationModel.forecastActive?.forecastInfo?.currency.orEuro()
        )

        val buttonRight = ButtonParameters(R.string.later,
            onClick = {
                depositForecastDialog?.dismiss()
            }
        )

        val buttonLeft = ButtonParameters(R.string.deposit,
            onClick = {
                onDepositClick()
            }
        )

        val data = DefaultDialogModel(
            mainTextResource = R.string.conditions_not_met,
            descriptionTextResource = DescriptionText.DescriptionTextString(description),
            animationResource = R.raw.forecast_deposit_anim,
            cancelButton = buttonRight,
            confirmButton = buttonLeft
        )

        depositForecastDialog = DepositForecastDialog(data)
    }

    /**
     * checkBan reports a code: 2 or 4 opens the ban dialog for that code, and any other value
     * opens the cash-out flow. The dialog is dismissed right after checkBan is called, without
     * waiting for the callback.
     */
    private fun onDepositClick() {
        viewModel.checkBan {
            when (it) {
                2 -> openBanDialog(2, false)
                4 -> openBanDialog(4, false)
                else -> openCashOut()
            }
        }
        depositForecastDialog?.dismiss()
    }


    /**
     * Maps the error text of a failed forecast to a reaction; trace examples are given next to the
     * branches below.
     */
    private fun makeForecastErrorState(
        errorMessage: String,
        forecastPresentationModel: ForecastPresentationModel
    ) {
        when {
            // "63" is matched by substring and tested first; only a message that is exactly "4"
            // or "2" is treated as a ban of that type.
            errorMessage.contains("63", ignoreCase = true) -> {
                createDepositDialog(forecastPresentationModel)
                depositForecastDialog?.show(
                    requireActivity().supportFragmentManager,
                    "DepositForecastDialog"
                )
            }

            // Examples: "E63" opens the deposit dialog, " 4 " trims to "4" and bans with
            // BanData(4), and "14" matches no branch and shows the wrongData1 snack.
            errorMessage.trim() == "4" -> banUser(BanData(4))
            errorMessage.trim() == "2" -> banUser(BanData(2))

            else -> showErrorBalloonSnack(R.string.wrongData1)
        }

        // Every error path resets the button from PROGRESS, so the user can try again.
        buttonState = ButtonState.DEFAULT
    }

    /**
     * Set in onViewCreated and stopped in onDestroyView; null until the first view exists.
     */
    private var shakeDetector: ShakeDetector? = null

    /**
     * Stops the detector for this view and drops the dialog reference, so neither outlives the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        shakeDetector?.stop()
        depositForecastDialog = null
    }

    /**
     * Shake does the same random selection as the random button, plus an analytics event and a
     * haptic pulse.
     */
    override fun onShake() {
        if (allowShake) {
            amplitudeUtils.forecastShakeEvent()
            customVibrator.vibrate(CustomVibrationEffect.RIGID)

            viewModel.selectRandomOutcomes()
        }
    }

    /**
     * Stored in the arguments bundle as a Serializable and read back by displayMode.
     */
    enum class ForecastDisplayMode {
        ACTIVE,
        HISTORY
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the readers above; renaming one breaks existing
         * arguments.
         */
        private const val MODE = "mode"
        private const val IS_NEED_LOAD_FORECAST_HISTORY = "IS_NEED_LOAD_FORECAST_HISTORY"
        fun newInstance(displayMode: ForecastDisplayMode, isNeedLoadForecastHistory: Boolean) =
            ForecastTabFragment().apply {
                arguments = bundleOf(
                    MODE to displayMode,
                    IS_NEED_LOAD_FORECAST_HISTORY to isNeedLoadForecastHistory
                )
            }
    }
}
