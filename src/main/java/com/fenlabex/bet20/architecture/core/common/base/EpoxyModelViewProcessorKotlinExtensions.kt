package com.fenlabex.bet20.architecture.core.common.base

import com.airbnb.epoxy.ModelCollector

// Extension methods to use this api via kotlin's trailing lambda syntax.
// Usage:
//
// placeHolderModelMH {
//   }

fun ModelCollector.placeHolderModelMH(modelInitializer: PlaceHolderModelMHModelBuilder.() -> Unit) {
    // Builds the generated model, applies the caller's settings, then adds it to the collector.
    add(PlaceHolderModelMHModel_().apply(modelInitializer))
}

// Extension methods to use this api via kotlin's trailing lambda syntax.
// Usage:
//
// placeHolderModelWH {
//   }

fun ModelCollector.placeHolderModelWH(modelInitializer: PlaceHolderModelWHModelBuilder.() -> Unit) {
    // Same as above, for the wrap-height variant.
    add(PlaceHolderModelWHModel_().apply(modelInitializer))
}
