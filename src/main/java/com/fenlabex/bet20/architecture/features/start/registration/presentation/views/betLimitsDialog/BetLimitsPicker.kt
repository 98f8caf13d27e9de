/*
 * Shows a wheel of bet limits on a gradient background and reports the chosen one. BetLimitsPicker
 * turns each model into a text item for WheelSinglePicker and keeps the snapped model in
 * remembered state. A Done button passes that state to onClick. The wheel's list state starts at
 * the current limit's index. While the wheel scrolls, the button is disabled, so a value that is
 * still moving can't be confirmed.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.views.betLimitsDialog

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitType
import com.fenlabex.core_ui.presentation.components.button.ActionStateButton
import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.components.wheel_picker.TextSnappedItem
import com.fenlabex.core_ui.presentation.components.wheel_picker.WheelSinglePicker
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.eventGradientColors
import com.fenlabex.core_ui.presentation.ui.theme.color.white

@Composable
fun BetLimitsPicker(
	betLimits: List<BetLimitRegistrationModel>,
	currentBetLimit: BetLimitRegistrationModel,
	provider: ResourceProvider?,
	onClick: (BetLimitRegistrationModel) -> Unit
) {
	val brush = Brush.horizontalGradient(
		colors = eventGradientColors
	)

	// indexOfFirst returns -1 when currentBetLimit is not in the list, and takeIf turns that into
	// 0. For example, the current limit as the second of two entries gives 1, while a limit that
	// is not in the list starts the wheel at the top.
	val startIndex =
		betLimits.indexOfFirst { it == currentBetLimit }.takeIf { it > 0 } ?: 0

	// remember has no key, so this keeps the first currentBetLimit across recompositions. The
	// value changes only when the wheel reports a snapped item.
	var betLimitSelected by remember {
		mutableStateOf(currentBetLimit)
	}

	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(brush)
			.padding(16.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The start index is used only when this state is first created. A later change to
		// currentBetLimit does not move the wheel.
		val listState = rememberLazyListState(startIndex)

		// Reading this in composition recomposes the button each time scrolling starts or stops.
		val isScrollProgress = listState.isScrollInProgress
		BetLimitsTitle()
		// A snapped item is matched back to its model by fullName, not by id. If two limits share
		// a name, the earliest one wins. If no name matches, first throws. When provider is null,
		// both fonts fall back to Typeface.DEFAULT.
		WheelSinglePicker(
			items = betLimits.map { TextSnappedItem(text = it.fullName, id = it.id) },
			lazyListState = listState,
			height = 160.dp,
			rowCount = 5,
			selectedFontFamily = FontFamily(
				typeface = provider?.getFont(R.font.roboto_bold) ?: Typeface.DEFAULT
			),
			defaultFontFamily = FontFamily(
				provider?.getFont(R.font.roboto_regular) ?: Typeface.DEFAULT
			),
			userScrollEnabled = true,
			onSnappedItem = {
				betLimitSelected = betLimits.first { betLimitRegistrationModel ->
					betLimitRegistrationModel.fullName == it.text
				}
			}
		)

		ActionStateButton(
			text = stringResource(R.string.done),
			state = if (isScrollProgress) ButtonState.DISABLED else ButtonState.DEFAULT
		) {
			// This repeats the disabled check, using the scroll flag read at the last composition.
			if (!isScrollProgress)
				onClick(betLimitSelected)
		}
	}
}

@Composable
fun BetLimitsTitle() {
	Text(
		modifier = Modifier.padding(vertical = 16.dp),
		text = stringResource(R.string.select_limit_type),
		style = MaterialTheme.typography.h3,
		color = MaterialTheme.colors.white,
	)
}

@Composable
@Preview
private fun PreviewDefault() {
	SoftLabTheme {
		// The preview passes a null provider, so default fonts are used, and its onClick does
		// nothing.
		BetLimitsPicker(
			betLimits = listOf(
				BetLimitRegistrationModel(
					0,
					"test1",
					"12345",
					"1233",
					"\u20ac",
					1,
					null,
					BetLimitType.WAGER_PER_PERIOD
				),
				BetLimitRegistrationModel(
					1,
					"test2",
					"1234567",
					"1233",
					"\u20ac",
					1,
					null,
					BetLimitType.WAGER_PER_PERIOD
				)
			),
			currentBetLimit = BetLimitRegistrationModel(
				1,
				"test2",
				"1234567890",
				"1233",
				"\u20ac",
				1,
				null,
				BetLimitType.WAGER_PER_PERIOD
			),
			provider = null
		){ }
	}
}
