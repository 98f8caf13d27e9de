/*
 * Fragment for a tournament win. It reads two serialized models from its arguments and shows the
 * prize fund and the title. The whole view is a tap target that goes to the user profile and then
 * opens the promotions web view.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.win

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.WinTournamentPresentationModel
import com.fenlabex.bet20.architecture.features.web.presentation.WebContentType
import com.fenlabex.bet20.databinding.BettersTournamentWinBinding

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BettersTournamentWin : Fragment(R.layout.betters_tournament_win) {

    private val binding by viewBinding(BettersTournamentWinBinding::bind)
    /**
     * Inject resolves lazily, so the NavHost lookup runs at first use, in the click listener, when
     * the activity is present.
     */
    private val navigationUtil: NavigationUtil by inject {
        parametersOf(
            activity?.supportFragmentManager?.findFragmentById(
                R.id.navHostFragment,
            ),
        )
    }

    /**
     * This is an instance method, so a caller needs an existing fragment to build another; the
     * bundle becomes the arguments read in onViewCreated.
     */
    fun newInstance(bundle: Bundle?): BettersTournamentWin =
        BettersTournamentWin().apply {
            arguments = bundle
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts are to non-null types, so a missing bundle or key throws here.
        val data = arguments?.getSerializable("DATA") as WinTournamentPresentationModel
        val overviewData = arguments?.getSerializable("OVERVIEWDATA") as OverViewData

        binding.congratulationLabel.text = data.prizeFund
        binding.title.text = overviewData.title

        binding.root.setOnClickListener {
            navigationUtil.navigateToUserProfileFragment()

            // Runs on every tap, after the profile navigation, with a fixed promotions path and
            // useToken set.
            navigationUtil.openWebView(
                url = "{lang}/cabinet/promotions?webView=true",
                title = getString(R.string.sportBonus),
                type = "#type=sport",
                useToken = true,
                webContentType = WebContentType.BETTORS_TOURNAMENT,
            )
        }
    }
}
