/*
 * Shows a document type picker as a full-width dialog pinned to the bottom of the screen. The
 * current pick is held in remembered state. That state is passed to DocumentTypesDialogContent,
 * which draws the list, together with two horizontal gradients and the onTypeSelected callback.
 * Dismissal is reported through onDismissRequest.
 */
package com.fenlabex.bet20.architecture.features.migration.presentation

import android.view.Gravity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.eventGradientColors
import com.fenlabex.network.model.response.migration.DocumentType

@Composable
fun DocumentTypesDialog(
    type: DocumentType?,
    documentTypes: List<DocumentType>,
    onTypeSelected: (DocumentType) -> Unit,
    onDismissRequest: () -> Unit
) {
    val eventGradient = Brush.horizontalGradient(eventGradientColors)
    val buttonGradient = Brush.horizontalGradient(accentGreenGradient)
    // The initial pick is the passed type or, when it is null, the first list entry, so a null
    // type with an empty list throws here. remember keeps the pick across recompositions, so a
    // later change of type does not reset it.
    val selectedRadioButton = remember { mutableStateOf(type ?: documentTypes.first()) }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Anchor the dialog window to the bottom of the screen
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        dialogWindowProvider.window.setGravity(Gravity.BOTTOM)
        val shape = RoundedCornerShape(16.dp)
        Surface(
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            shape = shape,
            color = Color.Transparent,
            elevation = 0.dp,
        ) {
            DocumentTypesDialogContent(
                eventGradient,
                buttonGradient,
                onTypeSelected,
                selectedRadioButton,
                documentTypes,
            )
        }
    }
}

@Composable
fun ShakeDialogContentPreview() {
    SoftLabTheme {
    }
}
