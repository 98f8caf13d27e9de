/*
 * Composable odds-format chooser that keeps the user's choice in local state and reports it only
 * when save is tapped. The rows and their radio buttons write the same state, so tapping anywhere
 * on a row checks it. The caller's buttonState is passed to the save button, and resourceProvider
 * supplies every label.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core_ui.presentation.components.bottom_sheet.TopSheetDivider
import com.fenlabex.core_ui.presentation.components.button.ActionStateButton
import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.components.text.DialogTitle

/**
 * The odds format list of OddsFormatPickerDialog: one row per format, the current one checked;
 * the save button hands the checked format to onOddFormatSelected.
 */
@Composable
fun OddFormatPicker(
    oddsList: Array<OddsFormatType>,
    selectedOddFormat: OddsFormatType?,
    buttonState: ButtonState,
    resourceProvider: ResourceProvider,
    onOddFormatSelected: (OddsFormatType) -> Unit
) {
    // remember has no keys, so a later change to selectedOddFormat does not reset the choice; null
    // starts on decimal, and if decimal is not in oddsList no row shows as checked.
    var checked by remember { mutableStateOf(selectedOddFormat ?: OddsFormatType.ODDS_FORMAT_DECIMAL) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TopSheetDivider()
        DialogTitle(
            modifier = Modifier.padding(vertical = 16.dp),
            text = resourceProvider.getString(R.string.format_of_coefficients)
        )
        // Rows follow oddsList order; an empty array shows only the title and the button, and save
        // then reports the starting value.
        oddsList.forEach { type ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { checked = type },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Makes the same write as the row click, so checking a row does not depend on
                // hitting the small circle.
                RadioButton(selected = type == checked, onClick = { checked = type })
                Text(
                    text = resourceProvider.getString(getStringId(type)),
                    color = MaterialTheme.colors.onSurface
                )
            }
        }
        // Reports the checked format at click time, even when it is the same as the starting one.
        ActionStateButton(
            text = resourceProvider.getString(R.string.save),
            modifier = Modifier.padding(top = 16.dp),
            state = buttonState,
            onActionClick = { onOddFormatSelected(checked) }
        )
    }
}
