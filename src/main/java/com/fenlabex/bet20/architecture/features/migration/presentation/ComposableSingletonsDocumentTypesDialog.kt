package com.fenlabex.bet20.architecture.features.migration.presentation

import androidx.compose.runtime.Composable

import com.fenlabex.network.model.response.migration.DocumentType

// Sample content for previewing the document types dialog.
internal val documentTypesDialogPreviewContent: @Composable () -> Unit = {
    DocumentTypesDialog(
        DocumentType(1, "Voter ID Card", ""),
        listOf(
            DocumentType(1, "Voter ID Card", ""),
            DocumentType(2, "Passport ID Cared", ""),
            DocumentType(3, "Driver License Card", ""),
            DocumentType(4, "SSNIT", ""),
        ),
        {},
        {},
    )
}
