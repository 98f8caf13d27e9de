/*
 * Lets an Epoxy model-building block add a SmallLoaderModelModel_ that is configured through a
 * receiver lambda.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.smallLoaderModel(modelInitializer: SmallLoaderModelModelBuilder.() -> Unit) {
    add(SmallLoaderModelModel_().apply(modelInitializer))
}
