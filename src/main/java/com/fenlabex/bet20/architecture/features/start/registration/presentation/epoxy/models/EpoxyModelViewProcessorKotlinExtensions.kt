/*
 * Each function creates a fresh model, runs the caller's initializer block on it, and adds it only
 * afterwards, so every property is set before the collector receives the model.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import com.airbnb.epoxy.ModelCollector

// Builder-style helpers that add the generated models to a collector
fun ModelCollector.idSwitchModel(modelInitializer: IdSwitchModelModelBuilder.() -> Unit) {
    add(IdSwitchModelModel_().apply(modelInitializer))
}

fun ModelCollector.passwordModel(modelInitializer: PasswordModelModelBuilder.() -> Unit) {
    add(PasswordModelModel_().apply(modelInitializer))
}

fun ModelCollector.loaderModel(modelInitializer: LoaderModelModelBuilder.() -> Unit) {
    add(LoaderModelModel_().apply(modelInitializer))
}
