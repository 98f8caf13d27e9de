/*
 * A custom action bar for the full-event screen that shows a title, subtitle, sport icon, live
 * badge, a pre-match counter and a TabLayout whose selection switches between the stats view and
 * the live-video container. setData fills everything from the presentation model, then
 * loadBackground calls selectLiveVideo, which can jump to the video tab once per request. Each tab
 * selection goes through selectedTab, which sends analytics, toggles visibility, runs the
 * registered navigation lambdas and launches the stat view when it is shown. Tabs are rebuilt only
 * when the resource list no longer matches the texts already displayed.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.view.utils.DateAndTimeCombo
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.databinding.ActionbarFulleventBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullEventActionBarView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : RelativeLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener, KoinComponent {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Registers this view as the tab listener; binding is already set here because the init block
     * runs inside the primary constructor before this body. The one-argument constructor delegates
     * to the primary constructor without this step.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    val binding: ActionbarFulleventBinding
    private var liveVideoSelectedNavigationAction: (() -> Unit)? = null
    private var liveVideoUnSelectedNavigationAction: (() -> Unit)? = null
    private var data: ActionBarGeneralPresentationModel? = null
    /**
     * One-shot request from setData, cleared by selectLiveVideo once the video tab has been
     * selected.
     */
    private var isLiveVideoTab = false
    private var isPrematch = true
    /**
     * Lets the first updateTabs call add tabs without comparing them, since the layout starts
     * empty.
     */
    private var isFirstInit = true
    private val amplitudeUtils: AmplitudeUtils by inject()
    private val imageViewUtils: ImageViewUtils by inject()
    private var linkBroadcast = ""
    val fullEventTabLayout get() = binding.tabLayout
    private var statsVisibleOnPreMatch: Boolean = false

    init {
        binding = ActionbarFulleventBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface OnBackClickListener {
        fun onHomeClick()
    }

    var onBackClickListener: OnBackClickListener? = null;

    @SuppressLint("SetTextI18n")
    fun setData(data: ActionBarGeneralPresentationModel, selectVideoTab: Boolean = false) {
        this.data = data
        linkBroadcast = data.actionBarModel.linkBroadcast.orEmpty()
        isLiveVideoTab = selectVideoTab
        isPrematch = data.actionBarModel.isTypePreMatch
        binding.titleTextView.setText(data.actionBarModel.titleTextView)
        binding.subtitleTextView.setText(data.actionBarModel.subtitleTextView)
        binding.sportImageView.setAssetsImage(data.actionBarModel.sportImageView)
        binding.sportImageView.setImageColor(R.color.dtWhite)
        binding.backImageView.isVisible = data.actionBarModel.isBackImageViewVisible
        binding.backImageView.setOnClickListener {
            onBackClickListener?.onHomeClick()
        }
        // The live badge shows only for events that are not pre-match.
        binding.liveImage.root.isVisible = !isPrematch
        updateTabs(data.actionBarModel.tabNames)
        binding.eventInfoView.loadData(
            data = data.eventInfoModel,
            dateTime = data.dateTime,
            matchTime = data.matchTime
        )
        // Starts the countdown only when the model is pre-match.
        refreshCounter(data.dateTime)

        // Stats data is pushed only if the stats tab is already showing; otherwise launchStatView
        // fills it when that tab is chosen.
        if (binding.eventStatView.isVisible) {
            binding.eventStatView.setupInfoData(data.eventInfoModel)
        }
        // Must stay last: loadBackground ends in selectLiveVideo, which needs the tabs built by
        // updateTabs.
        loadBackground(data.actionBarModel.backgroundUrl)
    }

    private fun refreshCounter(dateTime: DateAndTimeCombo) {
        if (isPrematch) {
            binding.preMatchCounter.setupCounter(dateTime.timestamp)
        }
    }

    /**
     * Tabs are matched by their localized text, which works because setTabs creates them from the
     * same string resources.
     */
    private fun selectedTab(text: String) {
        if (text == context.getString(R.string.stats)) {
            amplitudeUtils.fullEventStats()
        }

        if (text == context.getString(R.string.liveVideo)) {
            data?.let { item ->
                item.actionBarModel.let { model ->
                    model.titleTextView?.let {
                        amplitudeUtils.fullEventStreamStart(it)
                    }
                }
            }
        }
        // In pre-match mode, any tab selection makes the counter and its holder visible again.
        if (isPrematch) {
            binding.preMatchCounter.visibility = VISIBLE
            binding.preMatchCounterMotionHolder.visibility = VISIBLE
        }
        binding.eventStatView.visibility = when (text) {
            context.getString(R.string.stats) -> VISIBLE
            else -> GONE
        }
        binding.videoFragmentContainer.visibility = when (text) {
            context.getString(R.string.liveVideo) -> VISIBLE
            else -> GONE
        }
        // The live-video tab runs the selected action and every other tab runs the unselected
        // action, so switching between two non-video tabs also fires the unselected callback.
        binding.videoFragmentContainer.apply {
            visibility = when (text) {
                context.getString(R.string.liveVideo) -> {
                    liveVideoSelectedNavigationAction?.invoke()
                    VISIBLE
                }
                else -> {
                    liveVideoUnSelectedNavigationAction?.invoke()
                    GONE
                }
            }
        }
        // Runs after the visibility updates above, so the stat view is launched only when the
        // stats tab was chosen.
        launchStatView()
    }

    private fun launchStatView() {
        if (binding.eventStatView.isVisible) {
            // Missing ids are passed as empty strings.
            binding.eventStatView.launch(
                vendorEventId = data?.vendorEventId ?: "",
                liveMatchTracker = data?.liveMatchTracker ?: ""
            )
            binding.eventStatView.setupInfoData(data?.eventInfoModel)
        }
    }

    fun setOnLiveVideoSelectedNavigation(action: () -> Unit) {
        liveVideoSelectedNavigationAction = action
    }

    fun setOnLiveVideoUnSelectedNavigation(action: () -> Unit) {
        liveVideoUnSelectedNavigationAction = action
    }


    fun setNoInternetStub(networkState: NetworkManager.NetworkState) {
        binding.eventStatView.changePlaceholderByNetworkState(networkState)
    }

    /**
     * isPrematch is not changed here, so refreshCounter still restarts the countdown if the last
     * setData call was pre-match.
     */
    fun switchToLive(data: ActionBarGeneralPresentationModel?, dateTime: DateAndTimeCombo?) {
        if (data == null || dateTime == null) return
        binding.eventInfoView.loadData(
            data = data.eventInfoModel,
            dateTime = dateTime,
            matchTime = data.matchTime
        )
        binding.liveImage.root.isVisible = true
        refreshCounter(dateTime)
    }


    private fun loadBackground(url: String?) {
        imageViewUtils.loadSvgIcon(url, binding.sportImage)
        selectLiveVideo()
    }

    /**
     * Index 1 is selected no matter where the live-video tab sits in the list. If that tab was not
     * already selected, the listener calls selectedTab a second time.
     */
    private fun selectLiveVideo() {
        if (isLiveVideoTab) {
            isLiveVideoTab = false
            selectedTab(resources.getString(R.string.liveVideo))
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab becomes the text "null", which matches neither resource, so both the stats
        // view and the video container are hidden.
        selectedTab(tab?.text.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Example: tab texts Stats and Live video with the list [stats, liveVideo] returns false. A
     * three-item list returns true on the size check before any text is compared.
     */
    private fun isNeedUpdateTabs(tabs: List<Int>): Boolean {
        if (tabs.size != binding.tabLayout.tabCount) return true
        tabs.forEachIndexed { index, tabId ->
            if (binding.tabLayout.getTabAt(index)?.text != resources.getString(tabId)) return true
        }
        return false
    }

    private fun updateTabs(list: List<Int>) {
        if (isFirstInit) {
            isFirstInit = false
            setTabs(list)
        } else {
            if (isNeedUpdateTabs(list)) {
                // Clearing all tabs before re-adding them keeps the tab order equal to the list
                // order.
                binding.tabLayout.removeAllTabs()
                setTabs(list)
            }
        }
    }

    /**
     * Adds the tabs in list order, using each resource id as its text.
     */
    private fun setTabs(list: List<Int>) {
        list.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
    }
}
