/*
 * Renders the forecast rules card from one Epoxy model prop. The card shows three prize rows and a
 * requirements sentence with highlighted parts. The constructor inflates the item layout and binds
 * it once. forecastInfo, called by the generated model on bind, fills the prize texts and then
 * formats the sentence from the forecast_info resource. To place the spans, it finds the days
 * value with its following word, and the deposit with its currency, by splitting the formatted
 * text on their printed values. Those ranges are then coloured white and made bold.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.databinding.ItemForecastInfoBinding
import com.fenlabex.core.extensions.orZero

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@SuppressLint("ViewConstructor")
class ForecastInfoItemView : ConstraintLayout {

    private val binding: ItemForecastInfoBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        inflateSelf(R.layout.item_forecast_info)
        // ViewBinding's bind looks up the layout's child views under this root, so it must run
        // after inflateSelf.
        binding = ItemForecastInfoBinding.bind(this)
    }


    @ModelProp
    fun forecastInfo(forecastPresentationModel: ForecastPresentationModel) {
        val forecastInfoDataDomain = forecastPresentationModel.forecastInfoDataDomain
        // winningCount and forecastInfoDataDomain may be null; the size check below tests both of
        // them.
        val winningCount = forecastInfoDataDomain?.winningCount

        // Prize rows are filled only when there are exactly three winning counts; otherwise these
        // six views are not set here. winningAmount is not size-checked, so it must hold at least
        // three entries or the index access throws.
        if (forecastInfoDataDomain != null && winningCount?.size == 3) {
            binding.prize1.text = forecastInfoDataDomain.winningAmount[0]
            // All three descriptions use the same string resource, each formatted with one count
            // as text, e.g. counts [5, 7, 10] give descriptions built from "5", "7" and "10".
            binding.description1.text = context.getString(R.string.for_successfully_guessing_the_outcomes_of_matches).format(winningCount[0].toString())
            binding.prize2.text = forecastInfoDataDomain.winningAmount[1]
            binding.description2.text = context.getString(R.string.for_successfully_guessing_the_outcomes_of_matches).format(winningCount[1].toString())
            binding.prize3.text = forecastInfoDataDomain.winningAmount[2]
            binding.description3.text = context.getString(R.string.for_successfully_guessing_the_outcomes_of_matches).format(winningCount[2].toString())
        }



        // Arguments go in the order days, deposit, currency; Kotlin's String.format prints a null
        // argument as "null".
        val forecastInfo = context.getString(R.string.forecast_info)
            .format(
                forecastPresentationModel.forecastInfoDataDomain?.requirements?.days,
                forecastPresentationModel.notEnoughDeposit,
                forecastPresentationModel.forecastInfoDataDomain?.currency
            )

        // The offsets where the days value and the deposit first appear; a null
        // deposit is searched as "null", the text it formats as.
        val daysStart = forecastInfo.split(forecastPresentationModel.forecastInfoDataDomain?.requirements?.days.toString())[0].length
        // If the searched text does not occur, split returns the whole string and the start equals
        // forecastInfo.length.
        val depositStart = forecastInfo.split(forecastPresentationModel.notEnoughDeposit ?: "null")[0].length
        // The word after the days value. The value must be followed by a space and a word,
        // or the index access throws.
        val wordAfterDays = forecastInfo.split(forecastPresentationModel.forecastInfoDataDomain?.requirements?.days.toString())[1].split(" ")[1]


        // With days 7 and a four-letter word after it, the first two spans cover 7 + 1 + 4 = 6 characters.
        binding.textForecastInfo.text = SpannableStringBuilder(forecastInfo).apply {
            // The white span starts at the days value and covers that value, one space and the
            // following word. EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the
            // span.
            this.setSpan(
                ForegroundColorSpan(Color.WHITE),
                daysStart,
                daysStart + forecastPresentationModel.forecastInfoDataDomain?.requirements?.days.toString().length + wordAfterDays.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Bold span over exactly the same range as the white one above.
            this.setSpan(
                StyleSpan(Typeface.BOLD),
                daysStart,
                daysStart + forecastPresentationModel.forecastInfoDataDomain?.requirements?.days.toString().length + wordAfterDays.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Covers the deposit, a space and the currency; 4 is the length of the "null"
            // fallback.
            this.setSpan(
                ForegroundColorSpan(Color.WHITE),
                depositStart,
                depositStart + (forecastPresentationModel.notEnoughDeposit?.length ?: 4) + forecastPresentationModel.forecastInfoDataDomain?.currency?.length.orZero() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Unlike the white deposit span, this bold range is counted back from the end of the
            // text rather than found by search. It covers the last deposit-length +
            // currency-length + 1 characters, e.g. deposit "100" and currency "USD" give the last
            // 3 + 3 + 1 = 7 characters. The range matches the deposit only when the sentence ends
            // with the deposit, a space and the currency.
            this.setSpan(
                (StyleSpan(Typeface.BOLD)),
                forecastInfo.length - (forecastPresentationModel.notEnoughDeposit?.length ?: 4) - (forecastPresentationModel.forecastInfoDataDomain?.currency?.length.orZero() + 1),
                forecastInfo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
