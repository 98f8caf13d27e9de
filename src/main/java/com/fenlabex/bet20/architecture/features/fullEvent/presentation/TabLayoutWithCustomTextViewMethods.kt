/*
 * Declares the contract for the custom tab layout: rebuilding tabs from names, reading tab text,
 * finding tabs by title, and holding one selection listener.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import com.google.android.material.tabs.TabLayout

interface TabLayoutWithCustomTextViewMethods {
    fun replaceAllTabsWithNames(names: List<String>?)
    fun getText(tab: TabLayout.Tab?): String?
    fun findTabByText(text: String): TabLayout.Tab?
    fun isTitleExists(text: String): Boolean
    fun getTabTextAt(index: Int): String?
    fun addOnTabSelectedListener(listener: TabSelectedListener)
    fun removeOnTabSelectedListener()
}
