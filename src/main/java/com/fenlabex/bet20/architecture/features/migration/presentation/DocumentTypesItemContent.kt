/*
 * Draws one selectable row of the document type list. Every row shares a single MutableState that
 * holds the chosen type. Tapping a row or its radio button writes that row's item into the state,
 * and since every row reads it, all rows recompose and the highlight moves to the new pick.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.color.accentColor
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFontColor
import com.fenlabex.network.model.response.migration.DocumentType

/**
 * Built with the full list so that a lazy list can invoke it once per item index.
 */
internal class DocumentTypesItemContent(
    private val items: List<DocumentType>,
    private val selectedRadioButton: MutableState<DocumentType>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise this lookup throws.
        val item = items[index]
        Row(
            modifier = Modifier
                .background(color = eventColor, shape = RoundedCornerShape(8.dp))
                .clickable { selectedRadioButton.value = item }
                .height(48.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Matching by id rather than by instance lets a preselected type that arrived
            // separately from the list still mark its row.
            val isSelected = selectedRadioButton.value.id == item.id
            RadioButton(
                selected = isSelected,
                colors = RadioButtonDefaults.colors(
                    selectedColor = accentColor,
                    unselectedColor = grayFontColor
                ),
                onClick = { selectedRadioButton.value = item },
            )
            Text(
                text = item.name,
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(bottom = 2.dp),
                color = if (isSelected) accentColor else grayFontColor
            )
        }
    }
}
