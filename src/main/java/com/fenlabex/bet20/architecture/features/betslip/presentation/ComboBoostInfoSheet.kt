/*
 * Shows a bottom sheet with the combo boost rules and a progress bar of boost multipliers, read
 * from the coupon in the shared home view model. onCreateView reads the current coupon's
 * comboBoost once. If there is none, it dismisses the sheet and returns an empty ComposeView.
 * Otherwise it passes the values to ComboBoostInfoSheetContent, which derives the top multiplier,
 * renders each rule line through LabelWithValue and passes the odds values to
 * CoefficientProgressBar. The coupon is read only when the view is created, so later coupon
 * changes do not show while the sheet is open.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.core_ui.presentation.components.bottom_sheet.TopSheetDivider
import com.fenlabex.core_ui.presentation.components.progressbar.CoefficientProgressBar
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.white
import com.fenlabex.preferences.AppPrefs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ComboBoostInfoSheet : BottomSheetDialogFragment() {

    /**
     * Shared with the host activity, so the sheet reads the same coupon as the screen that opened
     * it.
     */
    private val homeModel: HomeViewModel by sharedViewModel()
    private val appPrefs: AppPrefs by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the custom theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view being detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // getFont can return null, which is why the label typeface is nullable all the way down to
        // the progress bar.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        // This is a one-time snapshot of the LiveData value; it is null both when no coupon is
        // loaded and when the coupon has no boost.
        val comboBoost = homeModel.couponLiveData.value?.comboBoost
        if (comboBoost == null) {
            // Returning after dismiss leaves the ComposeView with no content set.
            dismiss()
            return@apply
        }

        setContent {
            SoftLabTheme {
                ComboBoostInfoSheetContent(comboBoost.minSelections, comboBoost.maxSelections, comboBoost.minOdd, comboBoost.odds, typeface)
            }
        }
    }

    @Composable
    fun ComboBoostInfoSheetContent(minSelections: Int, maxSelections: Int, minOdd: Float, odds: LinkedHashMap<Int, Float>, labelTypeface: Typeface? = null) {

        // Takes the value at the largest key (the most selections), not the largest value. max()
        // throws on an empty map. In the preview, the largest key is 20, so maxOdd is 2.80f, shown
        // as "2.8x".
        val maxOdd = odds[odds.keys.max()]

        Column(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(eventColor).padding(top = 8.dp, bottom = 36.dp),
        ) {
            TopSheetDivider()
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp)
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),

                    text = stringResource(id = R.string.comboboost_rules),
                    color = MaterialTheme.colors.white,
                    style = MaterialTheme.typography.h4
                )

                LabelWithValue(R.string.first_boost_minimum_outcomes, minSelections.toString())
                LabelWithValue(R.string.maximum_boost, "${maxOdd}x")
                LabelWithValue(R.string.maximum_outcomes_amount, maxSelections.toString())
                LabelWithValue(R.string.minimum_odd_for_boost, oddsToString(minOdd, appPrefs.oddsFormat.get()))
                LabelWithValue(R.string.freebet_cant_be_used)
                LabelWithValue(R.string.risk_freebet_cant_be_used)

                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),

                    text = stringResource(id = R.string.coefficient_progress),
                    color = MaterialTheme.colors.white,
                    style = MaterialTheme.typography.h6
                )
            }
            // Only the values are passed, in the map's insertion order, so the bar gets positions
            // rather than selection counts. The preview's minSelections of 3 becomes 2 here.
            CoefficientProgressBar(Modifier.padding(end = 6.dp), odds.values.toList(), minSelections - 1, labelTypeface = labelTypeface)
        }
    }

    /**
     * Renders one bulleted line with a gray label. When value is null, only the label is shown;
     * otherwise the value follows in bold white.
     */
    @Composable
    fun LabelWithValue(labelResId: Int, value: String? = null) {
        Text(
                buildAnnotatedString {
                    append("  •  ")
                    append(stringResource(id = labelResId))
                    // This trailing space is appended even when no value follows.
                    append(" ")
                    value?.let { withStyle(style = SpanStyle(color = MaterialTheme.colors.white, fontWeight = FontWeight.Bold)) { append(value) } }
                },
            modifier = Modifier.padding(vertical = 2.dp),
            color = MaterialTheme.colors.grayFont,
            style = MaterialTheme.typography.body2
        )
    }

    @Preview
    @Composable
    fun CoefficientProgressBarPreview() {
        SoftLabTheme {
            // The map covers 3 to 20 selections, so the top multiplier resolves to 2.80f.
            ComboBoostInfoSheetContent(3, 2, 2.00f, linkedMapOf(
                3 to 1.10f,
                4 to 1.20f,
                5 to 1.30f,
                6 to 1.40f,
                7 to 1.50f,
                8 to 1.60f,
                9 to 1.70f,
                10 to 1.80f,
                11 to 1.90f,
                12 to 2.00f,
                13 to 2.10f,
                14 to 2.20f,
                15 to 2.30f,
                16 to 2.40f,
                17 to 2.50f,
                18 to 2.60f,
                19 to 2.70f,
                20 to 2.80f
            ))
        }
    }
}
