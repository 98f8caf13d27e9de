/*
 * Shows one banner page for a user already playing in a tournament: the title and days left come
 * from the overview, followed by one row per leaderboard. Both values arrive as Serializable
 * arguments under DATA and OVERVIEW_DATA, so the fragment must be given a bundle holding both;
 * with a missing argument the non-null casts throw. Tapping a row opens that row's web page with
 * the user token, titled with the tournament title.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.inTable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.InLeadBoardPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.DATA
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.OVERVIEW_DATA
import com.fenlabex.bet20.databinding.BettersTournamentPersonInGameBinding
import com.fenlabex.bet20.databinding.BettersTournamentPersonInGameItemBinding

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Banner page of a running tournament the user takes part in: the user's place, points and prize
 * per leaderboard; an empty list while loading.
 */
class BettersTournamentPersonInGame : Fragment(R.layout.betters_tournament_person_in_game) {

    private val binding by viewBinding(BettersTournamentPersonInGameBinding::bind)
    /**
     * Uses whatever fragment the activity holds under R.id.navHostFragment; with no activity or no
     * such fragment the parameter is null.
     */
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment))
    }

    /**
     * A member function that ignores its receiver and returns a fresh fragment carrying the given
     * bundle as its arguments.
     */
    fun newInstance(bundle: Bundle?): BettersTournamentPersonInGame =
        BettersTournamentPersonInGame().apply {
            arguments = bundle
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The suppression is needed because generic element types are erased at runtime, so only
        // the cast to List itself is checked.
        @Suppress("UNCHECKED_CAST")
        val data = arguments?.getSerializable(DATA) as List<InLeadBoardPresentationModel>
        val overviewData = arguments?.getSerializable(OVERVIEW_DATA) as OverViewData

        binding.title.text = overviewData.title
        binding.daysLeft.text = overviewData.daysLeft
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter takes the list once and is never updated afterwards; each click passes the
        // tapped item to openWebView.
        binding.recyclerView.adapter = LeadBoardAdapter(data) { item ->
            navigationUtil.openWebView(url = item.webViewUrl, title = overviewData.title, useToken = true)
        }
    }

    /**
     * An adapter over a fixed list, with no diffing and no change notifications.
     */
    private class LeadBoardAdapter(
        private val items: List<InLeadBoardPresentationModel>,
        private val onClick: (InLeadBoardPresentationModel) -> Unit,
    ) : RecyclerView.Adapter<LeadBoardAdapter.Holder>() {

        class Holder(val binding: BettersTournamentPersonInGameItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            BettersTournamentPersonInGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = items.size

        /**
         * Exactly one of the two views is visible: the place, users and points group when the user
         * is on this leaderboard, or the not-in-leaderboard text otherwise.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
            val item = items[position]
            personInLeaderboardGroup.isVisible = item.isPersonInLeaderboard
            personNotInLeaderboardText.isVisible = !item.isPersonInLeaderboard
            personNotInLeaderboardText.text = item.notInLeadBoardText
            currentPlace.text = item.place
            allUsers.text = item.allUsers
            amount.text = item.points
            giftAmount.text = item.gift
            // The listener is set again on every bind, so a recycled holder always reports the
            // item it currently shows.
            mainContainer.setOnClickListener { onClick(item) }
        }
    }
}
