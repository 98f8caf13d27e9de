/*
 * Shows the leagues passed in the fragment arguments and opens the events screen for a tapped
 * league. onCreateView reads the arguments, builds the action bar with a subtitle taken from the
 * optional date, and wires a LeagueAdapter whose taps are throttled before they reach navigation.
 * The action bar balance follows the view model's LiveData for the life of the view.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlabex.bet20.architecture.core.common.base.BaseFragment
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PreMatchLeaguesViewModel
import com.fenlabex.bet20.databinding.FragmentPrematchLeaguesBinding
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.data.models.defaultAppLanguage
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.preMatch.League
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import java.util.Date

class PreMatchLeaguesFragment: BaseFragment() {

    companion object {
        /**
         * The bundle is stored as is; with null, every argument read below falls back, and no list
         * is shown.
         */
        fun newInstance(bundle: Bundle? = null): PreMatchLeaguesFragment {
            return PreMatchLeaguesFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentPrematchLeaguesBinding

    private val viewModel: PreMatchLeaguesViewModel by viewModel()

    private val applicationLanguageData: ApplicationLanguageData by lazy {
        (arguments?.getSerializable("applicationLanguageData") as? ApplicationLanguageData) ?: defaultAppLanguage
    }

    /**
     * When this is null, the list view gets neither a layout manager nor an adapter.
     */
    private val leagueList: ArrayList<League>?       by lazy { arguments?.getParcelableArrayList("leagueArray") }

    private val preMatchMode: Serializable?          by lazy { arguments?.getSerializable("prematch_mode") }

    /**
     * getInt returns 0 for a missing key, so the LINE_ONLINE fallback applies only when there is
     * no argument bundle at all.
     */
    private val eventsStatus: Int?                   by lazy { arguments?.getInt("mode") }

    /**
     * Only this value reaches the events screen; the action bar uses the local subtitle built from
     * the date in onCreateView.
     */
    private val subTitle: String?                    by lazy { arguments?.getString("ARG_SUBTITLE") }

    /**
     * Set in onCreateView and later passed on when a league is opened.
     */
    private var date: Date? = null

    private var lastClickTime: Long = 0L

    /**
     * The parent fragment is resolved on first use (a back press or a league tap), and that call
     * throws if this fragment has no parent fragment.
     */
    private val navigationUtil: NavigationUtil by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrematchLeaguesBinding.inflate(inflater, container, false)

        val mode = arguments?.getInt("mode") ?: 0
        if(arguments?.getSerializable("date") != null) {
            date = arguments?.getSerializable("date") as Date
        }
        val title = arguments?.getString("title") ?: ""

        // This local hides the subTitle property, so the date-based text is used only for the
        // action bar.
        var subTitle: String? = null
        date?.let {
            subTitle = DateUtil.dateToSubTitle(it, applicationLanguageData)
        }

        initializeActionBar(title, subTitle)

        leagueList?.let { leagues ->
            binding.leaguesView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The third argument is true only when the prematch mode is PreMatchMode.Live.
            val adapter = LeagueAdapter(mode, true, preMatchMode is PreMatchMode.Live)
            adapter.listener = (object : LeagueAdapter.OnLeagueItemClickListener {
                override fun onItemClick(item: League) {
                    // Ignore repeated taps within 700 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                        return
                    }
                    // Ignored taps leave lastClickTime as it is: after taps at 1000 and 1500 ms, a
                    // tap at 1701 ms goes through.
                    lastClickTime = SystemClock.elapsedRealtime()
                    openPreMatchDetails(item)
                }
            })
            adapter.data = leagues
            binding.leaguesView.adapter = adapter
        }

        return binding.root
    }

    private fun initializeActionBar(title: String, subTitle: String?) {
        binding.actionBar.init(
            title = title,
            onBackClicked = { navigationUtil.popBackStack() },
            onBalanceClicked = { openCashOut() },
            subTitle = subTitle,
            statusBarHeight = getStatusBarHeight()
        )

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each new view registers it again.
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            binding.actionBar.updateBalance(balance)
        }
    }

    private fun openPreMatchDetails(item: League) {
        // Only the tapped league's id is sent, as a one-element array.
        navigationUtil.navigateToEventsFragment(
            displayMode = eventsStatus ?: EventStatus.LINE_ONLINE.id,
            title = item.name,
            sportId = item.sportId,
            leagueArray = longArrayOf(item.id),
            preMatchMode = preMatchMode,
            date = date,
            subTitle = subTitle
        )
    }

}
