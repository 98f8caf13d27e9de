/*
 * Adds Epoxy DSL functions for the three verification rows. Each function creates the row's model,
 * applies the caller's builder block to it and adds the model to the collector, so rows can be
 * declared inline while models are built.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.documentItem(modelInitializer: DocumentItemModelBuilder.() -> Unit) {
    add(DocumentItemModel_().apply(modelInitializer))
}

fun ModelCollector.loaderDocumentItem(modelInitializer: LoaderDocumentItemModelBuilder.() -> Unit) {
    add(LoaderDocumentItemModel_().apply(modelInitializer))
}

fun ModelCollector.uploadDocumentsEpoxyModel(modelInitializer: UploadDocumentsEpoxyModelModelBuilder.() -> Unit) {
    add(UploadDocumentsEpoxyModelModel_().apply(modelInitializer))
}
