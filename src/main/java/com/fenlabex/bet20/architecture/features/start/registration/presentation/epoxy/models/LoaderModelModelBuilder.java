/*
 * Declares the chained setters a controller can call on a LoaderModelModel_. There are six id
 * overloads, four listener setters for bind, unbind and visibility changes, and a span size
 * override, and each returns the builder. Unlike IdSwitchModelModelBuilder it declares no
 * attribute setters, so only identity, listeners and span size can be configured through it.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoaderModelModelBuilder {
    LoaderModelModelBuilder id(long id);

    LoaderModelModelBuilder id(long id, long id2);

    LoaderModelModelBuilder id(CharSequence key);

    LoaderModelModelBuilder id(CharSequence key, long id);

    LoaderModelModelBuilder id(CharSequence key, CharSequence... id2);

    /**
     * Several numbers passed together make up one id for the model.
     */
    LoaderModelModelBuilder id(Number... ids);

    LoaderModelModelBuilder onBind(
            OnModelBoundListener<LoaderModelModel_, LoaderModel> listener);

    LoaderModelModelBuilder onUnbind(
            OnModelUnboundListener<LoaderModelModel_, LoaderModel> listener);

    LoaderModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LoaderModelModel_, LoaderModel> listener);

    LoaderModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LoaderModelModel_, LoaderModel> listener);

    /**
     * Supplies a callback that can decide the model's span size.
     */
    LoaderModelModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
