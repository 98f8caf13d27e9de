/*
 * Displays a league's outright markets as an Epoxy-driven list and lets the user add or remove bet
 * selections from it. On view creation it hands the league id from the arguments to
 * FullLeagueViewModel, builds the list controller and then subscribes to the view model's
 * LiveData. Each emitted state drives the loading skeleton, the action bar and the list contents.
 * Bet clicks come back through OnEventClickListener and turn into coupon add or delete calls on
 * the view model. The lifecycle callbacks report foreground state to the view model and clear its
 * data on destroy.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.view.customViews.animated.animatedViewUtils.startLoadingUi
import com.fenlabex.bet20.architecture.core.view.utils.fadeOutAnimation
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.FullLeagueEpoxyController
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.OnEventClickListener
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.databinding.FullLeagueFragmentBinding
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Argument key under which the caller passes the league id as a Long.
 */
const val OUTRIGHT_ID = "outrightId"

class FullLeagueFragment : BaseFragment(R.layout.full_league_fragment), OnEventClickListener {
    private val viewModel: FullLeagueViewModel by viewModel()

    private val amplitudeUtils by inject<AmplitudeUtils>()
    private val customVibrator by inject<CustomVibrator>()
    private val userAlreadyLoggedInManager by inject<UserAlreadyLoggedInManager>()

    private lateinit var binding: FullLeagueFragmentBinding

    private lateinit var epoxyController: FullLeagueEpoxyController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FullLeagueFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to 0L both when there are no arguments and when the key is absent, so
        // firstInit always runs with some id.
        viewModel.leagueId = arguments?.getLong(OUTRIGHT_ID) ?: 0L
        viewModel.firstInit()

        // Must run before initObservers, because the outright observer calls epoxyController,
        // which is a lateinit field set here.
        initEpoxy()
        initObservers()
    }

    private fun initObservers() {
        viewModel.outrightData.observe(
            viewLifecycleOwner
        ) { data ->
            loadingState(data == null)

            // Only EmptyMarkets and Success carry leagueStaticData, so any other state leaves the
            // action bar as it was.
            if (data is OutrightDataState.EmptyMarkets) {
                binding.actionBar.setData(data.leagueStaticData)
            } else if (data is OutrightDataState.Success) {
                binding.actionBar.setData(data.leagueStaticData)
            }

            // Null and error states are passed on too, so the controller decides what to render
            // for each case.
            epoxyController.setData(data)
        }

        viewModel.couponError.observe(viewLifecycleOwner) {
            // Coupon errors are ignored for users who are not signed in, since they cannot place
            // bets.
            if (!userAlreadyLoggedInManager.isAuth()) return@observe

            showErrorBalloonSnack(R.string.snackBetError)
        }

        viewModel.outrightError.observe(viewLifecycleOwner) {
            if (it is OutrightDataState.TotalError) showErrorBalloonSnack(R.string.wrongData1)
        }
    }

    private fun loadingState(showLoading: Boolean) {
        if (showLoading) {
            startLoadingUi(listOf(
                binding.loaderView1,
                binding.loaderView2,
                binding.loaderView3,
                binding.loaderView4,
                binding.loaderView5,
                binding.loaderView6,
                binding.loaderView7,
                binding.loaderView8,
                binding.loaderView9
            ), 0.6f) { }
        } else {
            // Fades out the whole loader container with a duration argument of 200, rather than
            // stopping the individual loader views.
            fadeOutAnimation(binding.loaderViewHolder, 200)
        }
    }

    private fun initEpoxy() {
        // Placeholder model given to the controller for the no-data case.
        val emptyModel = PlaceHolderModel(PlaceHoldersUIData.NO_DATA_FOUND_EMPTY_PLACEHOLDER)

        epoxyController = FullLeagueEpoxyController(
            emptyModel,
            this
        )

        binding.recyclerView.setController(epoxyController)
    }

    /* BETS */
    override fun onBetClick(couponAddRequestData: CouponAddRequestData) {
        if (userAlreadyLoggedInManager.isAuth()) {
            customVibrator.vibrate(CustomVibrationEffect.LIGHT)
            // A true result from makeNotBet means this selection should be removed, so the coupon
            // is deleted instead of added.
            val removeCoupon = viewModel.makeNotBet(couponAddRequestData)

            if (removeCoupon) {
                viewModel.deleteCoupon()
            } else {
                // The selection's loading flag is set before the add request starts, so its item
                // can show progress while the call runs.
                viewModel.isShowLoading(couponAddRequestData, true)

                amplitudeUtils.betOddSelected(
                    null,
                    false,
                    "sport_outright_fullleague"
                )

                viewModel.addCoupon(couponAddRequestData)
            }
        } else {
            (activity as HomeActivity).showNeedLoginDialog()
        }
    }

    override fun onAccountSuspended(suspended: Boolean) {
        if (suspended) {
            // A suspended account opens ban type 4, and any other value opens ban type 2.
            openBanDialog(banType = 4, statusBarTransparent = true)
        } else {
            openBanDialog(banType = 2, statusBarTransparent = true)
        }
    }

    /* LIFECYCLE */
    override fun onResume() {
        super.onResume()

        // Marks the screen as active so the view model knows the fragment is in the foreground;
        // onPause sets it back to false.
        viewModel.setIsActive(true)
    }

    override fun onPause() {
        super.onPause()

        viewModel.setIsActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the view model's data when the fragment itself is destroyed, not merely its view.
        viewModel.clearData()
    }
}
