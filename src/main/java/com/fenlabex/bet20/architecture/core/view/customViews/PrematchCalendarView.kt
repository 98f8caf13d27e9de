/*
 * Shows a seven-day strip starting today, built from seven item views, and tracks which one is
 * selected. initCalendar fills days with each date at midnight and labels the cells. days shares
 * indices with items, so a click on position i reports days[i]. A click on the selected cell is
 * ignored; any other click updates calendarPosition, restyles every cell and calls listener.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewPrematchCalendarBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PrematchCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = ViewPrematchCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Seven cells in display order; their index is the position used for days and
     * calendarPosition.
     */
    var items: List<PrematchCalendarItemView>

    var listener: PrematchCalendarView.OnItemClickListener? = null
    var days = arrayListOf<Date>()
    var defaultDay: Date? = null
    var languageLocale: Locale = Locale("en_GB")

    /**
     * Index of the highlighted cell, reset to 0 by initCalendar.
     */
    private var calendarPosition = 0

    init {
        items = listOf(
            binding.item0,
            binding.item1,
            binding.item2,
            binding.item3,
            binding.item4,
            binding.item5,
            binding.item6)

        items.forEach {
            it.listener = object : PrematchCalendarItemView.OnDayClickListener {
                override fun onItemClick(position: Int) {
                    // Position comes from the cell's tag, so tags must be 0 to 6 for the days
                    // lookup to stay in range.
                    if (position != calendarPosition) {
                        calendarPosition = position
                        items.forEachIndexed { index, prematchCalendarItemView ->
                            prematchCalendarItemView.selectDay = index == calendarPosition
                        }
                        listener?.onItemClick(position, days[calendarPosition])
                    }
                }
            }
        }
        initCalendar()
    }

    /**
     * Day numbers are days of the month, so across seven consecutive days each number matches one
     * cell.
     */
    fun disableDay(day: Int) { items.filter { it.day == day }.forEach { it.disable() } }
    fun enableDay(day: Int) { items.filter { it.day == day }.forEach { it.enable() } }

    /**
     * Index 0 is today, as set by initCalendar.
     */
    fun getToday(): Date = days[0]

    fun initCalendar() {
        days = arrayListOf<Date>()
        val calendar = Calendar.getInstance()
        val numberOfDate = calendar.get(Calendar.DAY_OF_MONTH)
        val dow = resources.getString(R.string.today)
        items[0].setDate(numberOfDate, dow)
        items[0].selectDay = true
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        days.add(calendar.time)
        calendarPosition = 0
        for (index in 1 until 7) {
            // add rolls into the next month: from the 30th of a 31-day month, the cells read 31,
            // 1, 2, 3, 4, 5.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val numberOfDate = calendar.get(Calendar.DAY_OF_MONTH)
            val dow = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, languageLocale)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            days.add(calendar.time)
            items[index].setDate(numberOfDate, dow!!)
        }
        // Enabling every date makes all seven cells opaque and clickable.
        days.forEach { day ->
            enableDay(day.date)
        }
        defaultDay = days[0]
    }

    fun selectDay(position: Int) {
        // Only cells whose state changes are assigned. calendarPosition follows, so a later click
        // on this position is ignored and listener is not called here.
        items.forEachIndexed { index, prematchCalendarItemView ->
            if(prematchCalendarItemView.selectDay && index != position) prematchCalendarItemView.selectDay = false
            else if(index == position) prematchCalendarItemView.selectDay = true
        }
        calendarPosition = position
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, date: Date)
    }
}
