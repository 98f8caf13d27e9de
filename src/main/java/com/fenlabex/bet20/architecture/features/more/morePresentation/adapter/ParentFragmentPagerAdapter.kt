/*
 * A ViewPager2 adapter that turns each ViewPagerPresentationModel into a page fragment. Tournament
 * items get a fragment chosen by tournament status, with Serializable arguments in a Bundle, and
 * each VIP widget gets its own fragment. Assigning data replaces the whole list, bumps a
 * generation counter and requests a full refresh. Item ids combine the generation with the
 * position, so containsItem rejects ids from earlier lists and FragmentStateAdapter recreates
 * those pages instead of reusing their fragments.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.InLeadBoardPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.StatusOfTournament
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.inTable.BettersTournamentPersonInGame
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.lose.BettersTournamentLose
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.BettersTournamentStarts
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.win.BettersTournamentWin
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipCasino.VipCasinoFragment
import com.fenlabex.bet20.architecture.features.more.vipProgram.presentation.vipSport.VipSportFragment
import java.io.Serializable

class ParentFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    // Part of every item id, so the pages of an earlier data list are never reused.
    private var generation = 0L

    var data: List<ViewPagerPresentationModel> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // The counter is bumped before the notify call, so every id queried during the refresh
            // already carries the new generation.
            generation++
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        // The when needs no else branch because the item type is sealed; a position outside the
        // list makes data[position] throw.
        return when (val item = data[position]) {
            is ViewPagerPresentationModel.BettersTournamentsPresentationModel -> {
                getRightTournamentFragment(item)
            }

            is ViewPagerPresentationModel.VipSportWidget -> {
                VipSportFragment()
            }

            is ViewPagerPresentationModel.VipCasinoWidget -> {
                VipCasinoFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // The generation goes in the upper 32 bits and the position in the lower 32; for example,
        // generation 2 at position 3 gives 8589934592 + 3 = 8589934595.
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Both halves are checked, so id 8589934595 stops matching once generation becomes 3, and
        // a position at or past the current size is rejected.
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < data.size
    }

    private fun getRightTournamentFragment(item: ViewPagerPresentationModel.BettersTournamentsPresentationModel): Fragment {
        // Each status gets its own fragment and Bundle, and every branch stores OVERVIEW_DATA,
        // while what goes under DATA depends on the status.
        return when (item.overViewData.status) {
            // IN_GAME passes the tournament model, which may be null, under DATA.
            StatusOfTournament.IN_GAME -> BettersTournamentStarts().newInstance(Bundle().apply
            {
                putSerializable(DATA, item.tournament)
                putSerializable(OVERVIEW_DATA, item.overViewData)
            }
            )

            StatusOfTournament.IN_LEADERBOARDS -> BettersTournamentPersonInGame().newInstance(
                Bundle().apply {
                    putSerializable(DATA, item.inLeadBoardPresentationModel as Serializable)
                    putSerializable(OVERVIEW_DATA, item.overViewData)
                }
            )

            // LOSE is the only branch that stores nothing under DATA.
            StatusOfTournament.LOSE -> BettersTournamentLose().newInstance(Bundle().apply {
                putSerializable(OVERVIEW_DATA, item.overViewData)
            }
            )

            StatusOfTournament.WIN -> BettersTournamentWin().newInstance(Bundle().apply {
                putSerializable(DATA, item.winModel as Serializable)
                putSerializable(OVERVIEW_DATA, item.overViewData)
            }
            )

            // LOADING reuses the leaderboard fragment and gives it an empty list, so the page can
            // show before any leaderboard data exists.
            StatusOfTournament.LOADING -> BettersTournamentPersonInGame().newInstance(Bundle().apply {
                putSerializable(DATA, emptyList<InLeadBoardPresentationModel>() as Serializable)
                putSerializable(OVERVIEW_DATA, item.overViewData)
            })
        }
    }
}
