/*
 * A Material TabLayout whose tabs each show a centered AppCompatTextView, colored by selection
 * state and by whether the title equals the analytics string. replaceAllTabsWithNames adds empty
 * tabs, attaches a text view to each, and then writes the titles and starting colors, keeping a
 * copy of the titles for lookups. An internal listener, registered at construction, recolors the
 * text and swaps the indicator drawable, then forwards each event to one optional
 * TabSelectedListener.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.toPix

internal class TabLayoutWithCustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : TabLayout(context, attrs, defStyleAttr), TabLayoutWithCustomTextViewMethods {

    /**
     * The single external listener that tab events are forwarded to; when it is null, events only
     * restyle the tab.
     */
    private var tabSelectedListener: TabSelectedListener? = null
    /**
     * A copy of the last accepted title list, where index i matches tab i; the title lookups
     * search this list.
     */
    private val mTitles = ArrayList<String>()

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        addOnTabSelectedListener()
    }

    private fun addOnTabSelectedListener() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabUnselected(tab: Tab?) {
                val children = tab?.customView
                if (children is AppCompatTextView) {
                    // The analytics tab is recognized by its displayed text, compared with the
                    // localized string resource.
                    if (getText(tab) == context.resources.getString(R.string.analytics)) {
                        children.setTextColor(unselectedColorSecondary)
                    } else {
                        children.setTextColor(unselectedColorPrimary)
                    }
                    // Forwarding happens only inside this branch, so tabs without a text custom
                    // view never reach the external listener.
                    tabSelectedListener?.onTabUnselected(tab)
                }
            }

            override fun onTabReselected(tab: Tab?) = changeTextAndUnderLineColorForSelectedItem(tab) {
                tabSelectedListener?.onTabReselected(tab) ?: Unit
            }

            override fun onTabSelected(tab: Tab?) = changeTextAndUnderLineColorForSelectedItem(tab) {
                tabSelectedListener?.onTabSelected(tab)
            }
        })
    }

    private fun changeTextAndUnderLineColorForSelectedItem(tab: Tab?, invokedListener: () -> Unit) {
        val selected = tab?.customView
        if (selected is AppCompatTextView) {
            (selected as AppCompatTextView).setTextColor(this@TabLayoutWithCustomTextView.selectedColor)
            if (getText(tab) == resources.getString(R.string.analytics)) {
                setSelectedTabIndicatorHeight(2.toPix())
                setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.bg_yellow_tab))
            } else {
                setSelectedTabIndicatorHeight(2.toPix())
                setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.bg_grad_green_tab))
            }
            invokedListener.invoke()
        }
    }


    /**
     * Must run before setTitlesAtTabs, which writes text only to tabs whose custom view is an
     * AppCompatTextView.
     */
    private fun addViews() {
        for (i in 0 until tabCount) {
            getTabAt(i)?.customView = createCustomFontTextViewForTab()
        }
    }

    //Creates the centered text view used as the custom view of each tab
    private fun createCustomFontTextViewForTab(): AppCompatTextView =
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.TabTextStyle)
        }

    private fun setTitlesAtTabs(titles: List<String>?) {
        // The update is all or nothing: with 3 tabs and 2 titles, nothing changes and mTitles
        // keeps its old contents.
        if (titles == null || titles.size < tabCount)
            return

        if (mTitles.size > 0)
            mTitles.clear()
        mTitles.addAll(titles)
        for (i in 0 until tabCount) {
            getTabAt(i)?.let { tab ->
                (tab.customView as? AppCompatTextView)?.also {
                    it.text = mTitles[i]
                    // TabLayout selects the first added tab before its text view exists, so the
                    // selection callback skips that tab; this starting color covers it.
                    it.setTextColor(getCorrectColorForTabDependsOnNameAndSelection(mTitles[i], tab.isSelected))
                }
            }
        }
    }

    /**
     * For example, an unselected analytics title gets unselectedColorSecondary, and any other
     * unselected title gets unselectedColorPrimary.
     */
    private fun getCorrectColorForTabDependsOnNameAndSelection(title: String?, tabIsSelected: Boolean): Int =
        if (title == context.resources.getString(R.string.analytics)) {
            if (tabIsSelected) selectedColor else unselectedColorSecondary
        } else {
            if (tabIsSelected) selectedColor else unselectedColorPrimary
        }

    override fun replaceAllTabsWithNames(names: List<String>?) {
        this.removeAllTabs()
        // With null, the layout is left with no tabs; an empty list also clears mTitles through
        // setTitlesAtTabs.
        if (names == null)
            return
        repeat(names.size) {
            this.addTab(this.newTab())
        }
        this.addViews()
        this.setTitlesAtTabs(names)
    }

    /**
     * Reads the displayed text view, not mTitles, so it returns null for tabs that lack a text
     * custom view.
     */
    override fun getText(tab: Tab?): String? = (tab?.customView as? AppCompatTextView)?.text?.toString()

    override fun getTabTextAt(index: Int): String? =  (getTabAt(index)?.customView as? AppCompatTextView)?.text?.toString()

    override fun addOnTabSelectedListener(listener: TabSelectedListener) {
        // Only one listener is kept, so a new one replaces the previous one rather than adding to
        // it.
        if (tabSelectedListener != listener)
            tabSelectedListener = listener
    }

    override fun removeOnTabSelectedListener() {
        tabSelectedListener = null
    }

    /**
     * Searches the stored titles, so when titles are duplicated, the first matching index wins.
     */
    override fun findTabByText(text: String): Tab? {
        mTitles.forEachIndexed { index, title ->
            if (title == text) {
                return getTabAt(index)
            }
        }
        return null
    }

    override fun isTitleExists(text: String): Boolean =
        mTitles.contains(text)

    private val selectedColor = ContextCompat.getColor(context, R.color.dtWhite)
    private val unselectedColorPrimary = ContextCompat.getColor(context, R.color.white50)
    private val unselectedColorSecondary = ContextCompat.getColor(context, R.color.yellow)
}
