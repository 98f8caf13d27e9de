/*
 * A self-inflating list row that shows one forecast history entry: a status badge, a date and ID
 * header or a fallback title, the outcome count, sport icons, up to three win amounts and one
 * status marker per outcome. Callers fill it through independent setters. setOutcomesStatus then
 * passes the outcome statuses to the statuses view and decides, from counts of lost, won and
 * pending outcomes, which win amounts are struck through. Strike-through only changes paint flags
 * and colour, so it works together with whatever setWinningAmount wrote to the same three text
 * views.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.forecast.data.models.Outcome
import com.fenlabex.bet20.databinding.ItemForecastHistoryBinding
import com.fenlabex.core.domain.enums.ForecastHistoryStatus
import com.fenlabex.core.domain.enums.ForecastOutcomeHistoryStatus

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForecastHistoryItemView : ConstraintLayout, KoinComponent {

    /**
     * Secondary constructor bodies run after the init block and the binding initializer, so the
     * binding already exists when the touch listener is attached.
     */
    constructor(context: Context) : super(context) {
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * Koin's by inject() resolves lazily, on the first string lookup, not during construction.
     */
    private val resourceProvider: ResourceProvider by inject()

    // The layout has to be inflated before the binding is created
    init {
        inflateSelf(this, R.layout.item_forecast_history)
    }

    /**
     * Must stay below the init block: property initializers and init blocks run in declaration
     * order, and bind needs the inflated children.
     */
    private val binding =
        ItemForecastHistoryBinding.bind(this)

    /**
     * Index 0 goes to the 1000 view, 1 to the 100 view and 2 to the 50 view. An empty list hides
     * all three values and the divider and shows the bottom spacer instead. A list of one or two
     * items leaves the text of the remaining views as it was.
     */
    fun setWinningAmount(winningAmount: List<String>) {
        binding.outcomeWinValue1000.isVisible = winningAmount.isNotEmpty()
        binding.outcomeWinValue100.isVisible = winningAmount.isNotEmpty()
        binding.outcomeWinValue50.isVisible = winningAmount.isNotEmpty()
        binding.bottomSpacer.isVisible = winningAmount.isEmpty()
        binding.line.isVisible = winningAmount.isNotEmpty()
        if (winningAmount.size >= 1) {
            binding.outcomeWinValue1000.text = winningAmount[0]
        }
        if (winningAmount.size >= 2) {
            binding.outcomeWinValue100.text = winningAmount[1]
        }
        if (winningAmount.size >= 3) {
            binding.outcomeWinValue50.text = winningAmount[2]
        }
    }

    /**
     * The icons are always hidden first, so a non-null list replaces the earlier icons rather than
     * adding to them; null only clears them.
     */
    fun setSportIcons(iconList: List<String>?) {
        if (iconList != null) {
            binding.sportIconsView.hideSportsIcons()
            binding.sportIconsView.setSportsIcons(iconList)
        } else {
            binding.sportIconsView.hideSportsIcons()
        }
    }


    fun setOutcomesNumber(outcomesNumber: Int) {
        // The count is passed as a format argument to the outcomesForecast string resource.
        binding.outcomesNumberTextView.text =
            String.format(resourceProvider.getString(R.string.outcomesForecast, outcomesNumber))
    }

    /**
     * A non-null time shows the date and the ID line and hides the generic title. Null does the
     * reverse and sets the forecast title, so the ID is only visible when a time is given.
     */
    fun setTime(time: CharSequence?) {
        if (time != null) {
            binding.dateForecastText.text = time.toString()
            binding.idForecastText.isVisible = true
            binding.dateForecastText.isVisible = true
            binding.forecastLobbyTitle.isVisible = false
        } else {
            binding.forecastLobbyTitle.isVisible = true
            binding.dateForecastText.isVisible = false
            binding.idForecastText.isVisible = false
            binding.forecastLobbyTitle.text = resourceProvider.getString(R.string.forecast)
        }
    }

    /**
     * Null leaves the earlier ID text in place; whether the ID line is visible is decided by
     * setTime.
     */
    fun setIdForecastHistory(id: CharSequence?) {
        if (id != null) {
            binding.idForecastText.text = String.format("ID %s", id)
        }
    }

    /**
     * PENDING and CALCULATING share the pending background and differ only in text. Any other
     * status leaves the badge unchanged.
     */
    fun setStatus(status: ForecastHistoryStatus) {
        when (status) {
            ForecastHistoryStatus.PENDING -> {
                binding.statusText.text = resourceProvider.getString(R.string.pending)
                binding.statusText.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_mybet_pending)
            }

            ForecastHistoryStatus.CALCULATING -> {
                binding.statusText.text = resourceProvider.getString(R.string.calculation)
                binding.statusText.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_mybet_pending)
            }

            ForecastHistoryStatus.WON -> {
                binding.statusText.text = resourceProvider.getString(R.string.betStatusWon)
                binding.statusText.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_mybet_won)
            }

            ForecastHistoryStatus.LOST -> {
                binding.statusText.text = resourceProvider.getString(R.string.betStatusLose)
                binding.statusText.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_mybet_lost)
            }

            else -> {}
        }
    }

    /**
     * Markers are added in list order before the strike-through is worked out from the same
     * outcomes.
     */
    fun setOutcomesStatus(outcomesStatusWithForecastStatus: OutcomesStatusWithForecastStatus) {
        val outcomesList = outcomesStatusWithForecastStatus.outcomesList
        val outcomesStatus = outcomesList.map { it.status }
        binding.forecastStatusesView.addStatusesForecast(outcomesStatus)
        initPossibleWin(
            outcomesStatusWithForecastStatus.outcomesList,
            outcomesStatusWithForecastStatus.forecastStatus,
        )
    }

    /**
     * Each outcome is counted once under LOST, WON or PENDING. The branches are checked in order,
     * so the won counts are only reached when nothing is lost. Example with nothing pending: 1
     * lost strikes through 50 and 1000 and keeps 100; 10 won and 0 lost keeps only 1000. With
     * outcomes still pending: 1 lost strikes only 1000; 9 won and 0 lost strikes only 50.
     */
    private fun initPossibleWin(
        outcomes: List<Outcome>,
        forecastStatus: ForecastHistoryStatus,
    ) {
        val lostOutcomes = outcomes.count { it.status == ForecastOutcomeHistoryStatus.LOST }
        val wonOutcomes = outcomes.count { it.status == ForecastOutcomeHistoryStatus.WON }
        val pendingOutcomes = outcomes.count { it.status == ForecastOutcomeHistoryStatus.PENDING }
        // With 2 or more lost, both branches give the same result. Only the one-lost case and the
        // won-count case differ between them.
        if(pendingOutcomes == 0) {
            when {
                lostOutcomes >= 3 -> {
                    showStrikeThrough(binding.outcomeWinValue50, true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000,true, forecastStatus = forecastStatus)
                }
                lostOutcomes == 2 -> {
                    showStrikeThrough(binding.outcomeWinValue50,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000,true, forecastStatus = forecastStatus)
                }
                lostOutcomes == 1 -> {
                    showStrikeThrough(binding.outcomeWinValue50,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, true, forecastStatus = forecastStatus)
                }
                wonOutcomes == 10 -> {
                    showStrikeThrough(binding.outcomeWinValue50,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, false, forecastStatus = forecastStatus)
                }
                else -> {
                    showStrikeThrough(binding.outcomeWinValue50,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, false, forecastStatus = forecastStatus)
                }
            }
        } else {
            when {
                lostOutcomes >= 3 -> {
                    showStrikeThrough(binding.outcomeWinValue50, true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000,true, forecastStatus = forecastStatus)
                }
                lostOutcomes == 2 -> {
                    showStrikeThrough(binding.outcomeWinValue50,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000,true, forecastStatus = forecastStatus)
                }
                lostOutcomes == 1 -> {
                    showStrikeThrough(binding.outcomeWinValue50,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, true, forecastStatus = forecastStatus)
                }
                wonOutcomes == 9 -> {
                    showStrikeThrough(binding.outcomeWinValue50, true, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, false, forecastStatus = forecastStatus)
                }
                else -> {
                    showStrikeThrough(binding.outcomeWinValue50,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue100,false, forecastStatus = forecastStatus)
                    showStrikeThrough(binding.outcomeWinValue1000, false, forecastStatus = forecastStatus)
                }
            }

        }
    }

    /**
     * The listener is always installed; a null action makes a tap do nothing rather than removing
     * the listener.
     */
    fun setClickOpenForecast(action: (() -> Unit)?) {
        binding.root.setOnClickListener { action?.invoke() }
    }

    /**
     * The flag is added with or and removed with and-inv, so other paint flags on the view are
     * kept. A struck value is white60 unless isNeedWhiteColor is true. A value that is not struck
     * is dtWhite only when forecastStatus is WON, and white60 otherwise, including when
     * forecastStatus is null.
     */
    private fun showStrikeThrough(
        textView: TextView,
        show: Boolean,
        isNeedWhiteColor: Boolean = false,
        forecastStatus: ForecastHistoryStatus? = null,
    ) {
        if (show) {
            textView.paintFlags = textView.paintFlags or STRIKE_THRU_TEXT_FLAG
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    if (!isNeedWhiteColor) R.color.white60 else R.color.dtWhite,
                )
            )
        } else {
            textView.paintFlags = textView.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    if (forecastStatus != ForecastHistoryStatus.WON) R.color.white60 else R.color.dtWhite,
                )
            )
        }
    }
}
