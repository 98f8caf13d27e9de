/*
 * Declares the chained setters a controller uses to configure one placeholder row model: its data,
 * an id, lifecycle and visibility listeners, and a span override. PlaceHolderModelMHModel_
 * implements every setter by returning itself, so calls chain, and it requires data before the
 * model is added.
 */
package com.fenlabex.bet20.architecture.core.common.base;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for a {@link PlaceHolderModelMH}.
 */
@EpoxyBuildScope
public interface PlaceHolderModelMHModelBuilder {

    /**
     * install placeholder data.
     */
    PlaceHolderModelMHModelBuilder data(PlaceHolderModel data);

    /**
     * The id is how the controller's diff matches this row between builds, so it must be stable
     * and unique among that controller's models.
     */
    PlaceHolderModelMHModelBuilder id(long id);

    PlaceHolderModelMHModelBuilder id(long id1, long id2);

    PlaceHolderModelMHModelBuilder id(CharSequence key);

    /**
     * Combines a string key with a number into one id, for example a section name plus an item
     * index.
     */
    PlaceHolderModelMHModelBuilder id(CharSequence key1, long id2);

    /**
     * Every key given here feeds the one model id, so two models built from the same keys collide
     * in the controller.
     */
    PlaceHolderModelMHModelBuilder id(CharSequence key, CharSequence... keys);

    PlaceHolderModelMHModelBuilder id(Number... ids);

    /**
     * The listener is called after each bind with this model, the view and its adapter position.
     */
    PlaceHolderModelMHModelBuilder onBind(OnModelBoundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener);

    /**
     * Called after the base unbind, with the model and view but no position.
     */
    PlaceHolderModelMHModelBuilder onUnbind(OnModelUnboundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener);

    PlaceHolderModelMHModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener);

    /**
     * Receives the integer visibility state before the model's own superclass handling of it runs.
     */
    PlaceHolderModelMHModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener);

    /**
     * Without an override the model spans the full row, since getSpanSize returns spanCount.
     */
    PlaceHolderModelMHModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
