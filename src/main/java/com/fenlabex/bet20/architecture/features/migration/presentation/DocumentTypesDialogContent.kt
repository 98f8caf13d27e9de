/*
 * Lays out a document-type picker: a padded column on the event gradient holds a lazy list of
 * rows, followed by a full-width confirm bar. Row content, keys and content types all come from
 * helpers built from the same documentTypes list, so a lazy-list index always points into that
 * list. The selection lives in the caller's MutableState. The rows change it, and the confirm bar
 * reads it only at tap time. The callback therefore gets whatever is selected at that moment,
 * including the initial value if the user never picks another row.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlabex.bet20.R
import com.fenlabex.core_ui.presentation.ui.theme.color.white
import com.fenlabex.network.model.response.migration.DocumentType

/**
 * Body of DocumentTypesDialog: the document types as radio rows on the event gradient, and a
 * confirm button that passes the selected type to onTypeSelected.
 */
@Composable
fun DocumentTypesDialogContent(
    eventGradient: Brush,
    buttonGradient: Brush,
    onTypeSelected: (DocumentType) -> Unit,
    selectedRadioButton: MutableState<DocumentType>,
    documentTypes: List<DocumentType>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(eventGradient)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Built from the list and the shared selection state; the items lambda below calls it with
        // the lazy item scope and the row index.
        val itemContent = DocumentTypesItemContent(documentTypes, selectedRadioButton)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are the type ids, so rows keep their identity if the list changes order; a lazy
            // list requires unique keys, so two types must never share an id.
            items(
                count = documentTypes.size,
                key = DocumentTypesItemKey({ _, type -> type.id }, documentTypes),
                contentType = DocumentTypesItemContentType(documentTypes)
            ) { index -> itemContent(this, index) }
        }
        // The confirm bar is 48 dp tall with 8 dp rounded corners. It passes on the current
        // selection only when tapped and never tracks the selection while it changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(buttonGradient, RoundedCornerShape(8.dp))
                .clickable { onTypeSelected(selectedRadioButton.value) },
            contentAlignment = Alignment.Center
        ) {
            // The label is the shared confirm string, drawn in the theme's white on the button
            // gradient.
            Text(
                text = stringResource(R.string.confirm),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.white
            )
        }
    }
}
