/*
 * Receives the tab selection events that the custom tab layout forwards after restyling the tab.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import com.google.android.material.tabs.TabLayout

interface TabSelectedListener {
    fun onTabSelected(tab: TabLayout.Tab?)
    fun onTabUnselected(tab: TabLayout.Tab?)
    fun onTabReselected(tab: TabLayout.Tab?)
}
