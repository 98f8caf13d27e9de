/*
 * Gives Epoxy's ModelCollector a DSL-style call that builds a
 * LoadingTransactionHistoryModelModel_, runs the caller's lambda on its builder interface to
 * configure it, and then adds the configured model.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy

import com.airbnb.epoxy.ModelCollector

@Suppress(
    "NewApi",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "UnnecessaryVariable",
    "LocalVariableName",
    "PublicApiImplicitType",
    "MemberVisibilityCanBePrivate",
)
@androidx.annotation.Keep
public inline fun ModelCollector.loadingTransactionHistoryModel(modelInitializer:
    LoadingTransactionHistoryModelModelBuilder.() -> Unit) {
  add(LoadingTransactionHistoryModelModel_().apply(modelInitializer))
}
