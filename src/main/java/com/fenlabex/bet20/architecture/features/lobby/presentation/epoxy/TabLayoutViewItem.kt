/*
 * Lobby tab strip with three fixed tabs, top live, top prematch and top league, at positions 0, 1
 * and 2. setClickAction registers a single selection listener, which records the chosen position
 * in selectedTabId and forwards it to the caller. setSelectedTab uses that field to skip selecting
 * a tab that is already current.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.TablayoutLobbyViewItemBinding

class TabLayoutViewItem : FrameLayout {

    /**
     * Both constructors build the same three tabs in the same order, so tab positions match the
     * ids that setSelectedTab and the click action use.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.tablayout_lobby_view_item)
        binding = TablayoutLobbyViewItemBinding.bind(this)

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topLive)
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topPreMatch)
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topLeague)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.tablayout_lobby_view_item)
        binding = TablayoutLobbyViewItemBinding.bind(this)

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topLive)
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topPreMatch)
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(R.string.topLeague)
        )
    }

    private val binding: TablayoutLobbyViewItemBinding

    /**
     * Only the listener from setClickAction updates this field, and it starts at 0, matching the
     * first tab.
     */
    var selectedTabId = 0

    private var clickListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Selecting a different tab dispatches onTabSelected to the registered listener, so the click
     * action runs for programmatic selections as well as for taps.
     */
    fun setSelectedTab(id: Int) {
        if (selectedTabId != id)
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(id))
    }

    /**
     * Each call replaces the listener registered by the previous call, so only the latest action
     * is invoked on a selection.
     */
    fun setClickAction(action: ((Int) -> Unit)?) = binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                selectedTabId = tab.position
                action?.invoke(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }.also { listener ->
        clickListener?.let { previous -> binding.tabLayout.removeOnTabSelectedListener(previous) }
        // Storing the new listener here lets the next call remove it. The removal of the previous
        // listener runs before the new one is added to the tab layout.
        clickListener = listener
    })
}
