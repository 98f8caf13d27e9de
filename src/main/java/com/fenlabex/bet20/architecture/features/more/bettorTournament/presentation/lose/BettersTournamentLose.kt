/*
 * Shows only the tournament title on the page for a lost tournament, read from the Serializable
 * OVERVIEW_DATA argument. Unlike the other banner pages it needs no DATA argument and does no
 * navigation.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.lose

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.OVERVIEW_DATA
import com.fenlabex.bet20.databinding.BettersTournamentLoseBinding

/**
 * Banner page of a finished tournament the user did not win; it gets only the overview.
 */
class BettersTournamentLose : Fragment(R.layout.betters_tournament_lose) {

    private val binding by viewBinding(BettersTournamentLoseBinding::bind)

    fun newInstance(bundle: Bundle?): BettersTournamentLose =
        BettersTournamentLose().apply {
            arguments = bundle
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is non-null, so a bundle without OVERVIEW_DATA makes it throw; the fragment
        // must be created with that argument.
        val overviewData = arguments?.getSerializable(OVERVIEW_DATA) as OverViewData

        binding.title.text = overviewData.title
    }
}
