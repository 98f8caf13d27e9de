/*
 * One day cell of the calendar, showing a day-of-month number and a weekday label. A cell starts
 * dimmed and not clickable. enable makes it opaque and, on click, reports its position from the
 * view tag to listener. selectDay switches background and text colors for the chosen cell.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewCalendarItemBinding

class PrematchCalendarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewCalendarItemBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: OnDayClickListener? = null
    var day: Int? = null
    var selectDay: Boolean = false
        set(value) {
            // The value is stored first and then the style is applied; setting the same value
            // again reapplies the same style.
            field = value
            if (value) {
                binding.root.setBackgroundResource(R.drawable.bg_item_sportmenu)
                binding.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
                binding.dowTextView.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
            } else {
                binding.root.setBackgroundResource(R.color.transparent)
                binding.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.dtGrayFont))
                binding.dowTextView.setTextColor(ContextCompat.getColor(context, R.color.dtGrayFont))
            }
        }

    init {
        // Text stays dimmed until enable is called, matching the state that disable produces.
        binding.dateTextView.alpha = 0.5f
        binding.dowTextView.alpha = 0.5f
    }

    fun setDate(day: Int, dow: String){
        // PrematchCalendarView matches this number in enableDay and disableDay.
        this.day = day;
        binding.dateTextView.text = day.toString();
        binding.dowTextView.text = dow;
    }

    fun disable(){
        binding.dateTextView.alpha = 0.5f
        binding.dowTextView.alpha = 0.5f
        // Clearing the listener stops click reports, though doClick still reports.
        binding.root.setOnClickListener(null)
    }

    // The view's tag holds its position in the calendar
    fun enable(){
        binding.dateTextView.alpha = 1f
        binding.dowTextView.alpha = 1f
        binding.root.setOnClickListener {
            listener?.onItemClick(tag.toString().toInt())
        }
    }

    /**
     * Reports a click without touching the cell, even when it is disabled; the tag must hold an
     * integer string or toInt throws.
     */
    fun doClick(){ listener?.onItemClick(tag.toString().toInt()) }

    interface OnDayClickListener {
        fun onItemClick(position: Int)
    }
}
