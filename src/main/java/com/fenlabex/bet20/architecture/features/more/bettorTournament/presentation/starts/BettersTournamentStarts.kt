/*
 * Sets up the banner page of a running tournament from the DATA and OVERVIEW_DATA arguments and
 * wires its buttons by login state. Signed-in users get the authorized button group, and the join
 * button appears there only while the tournament model asks for it. Guests get a single
 * leaderboards button. Join calls the view model, which posts its outcome to
 * participationLiveData; the observer then stops the animation and either hides join on success or
 * shows a generic error for any other state.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationState
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.DATA
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.OVERVIEW_DATA
import com.fenlabex.bet20.databinding.BettersTournamentStartsBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Banner page of a running tournament: prize fund and days left, a join button while the user has
 * not joined, and the leaderboards web page.
 */
class BettersTournamentStarts : BaseFragment(R.layout.betters_tournament_starts) {

    private val binding by viewBinding(BettersTournamentStartsBinding::bind)
    private val viewModel: BettersTournamentStartsViewModel by viewModel()
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment))
    }

    fun newInstance(bundle: Bundle?): BettersTournamentStarts =
        BettersTournamentStarts().apply {
            arguments = bundle
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.getSerializable(DATA) as TournamentPresentationModel
        val overviewData = arguments?.getSerializable(OVERVIEW_DATA) as OverViewData

        binding.title.text = overviewData.title
        binding.daysLeft.text = overviewData.daysLeft
        binding.valuePrizeFund.text = data.prizeFund

        // Read once when the view is created, so logging in or out later leaves the buttons
        // unchanged until the view is created again.
        val isAuth = viewModel.isAuth()
        binding.authorizedUserButtons.isVisible = isAuth
        binding.btnLeaderboardsGuest.isVisible = !isAuth
        binding.btnJoin.isVisible = isAuth && data.isNeedJoinBtn

        // Both leaderboard buttons share one listener; the user token is sent only when the user
        // is signed in.
        val openLeaderboards = View.OnClickListener {
            navigationUtil.openWebView(url = data.webViewUrl, title = overviewData.title, useToken = isAuth)
        }
        binding.btnLeaderboards.setOnClickListener(openLeaderboards)
        binding.btnLeaderboardsGuest.setOnClickListener(openLeaderboards)
        binding.btnJoin.setText(R.string.btnJoin)
        binding.btnJoin.setClickListener {
            // The animation runs until participationLiveData delivers a state.
            binding.btnJoin.startAnimation()
            viewModel.joinTournament(data)
        }

        // The LiveData belongs to the view model and replays its last value to a new observer, so
        // a recreated view shows the last result again.
        viewModel.participationLiveData.observe(viewLifecycleOwner) { state ->
            binding.btnJoin.endAnimation()
            when (state) {
                is ChangeParticipationState.Success -> binding.btnJoin.isVisible = false
                else -> showErrorBalloonSnack(R.string.wrongData1)
            }
        }
    }
}
