/*
 * Declares the chained setters for configuring a placeholder row model inside an Epoxy build
 * scope, where each call returns the builder so calls can be strung together. The implementing
 * model requires data to be set before it is added, and each id overload sets the identity Epoxy
 * uses to match rows across rebuilds.
 */
package com.fenlabex.bet20.architecture.core.common.base;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for a {@link PlaceHolderModelWH}.
 */
@EpoxyBuildScope
public interface PlaceHolderModelWHModelBuilder {

    /**
     * install placeholder data.
     */
    PlaceHolderModelWHModelBuilder data(PlaceHolderModel data);

    PlaceHolderModelWHModelBuilder id(long id);

    PlaceHolderModelWHModelBuilder id(long id1, long id2);

    PlaceHolderModelWHModelBuilder id(CharSequence key);

    PlaceHolderModelWHModelBuilder id(CharSequence key1, long id2);

    PlaceHolderModelWHModelBuilder id(CharSequence key, CharSequence... keys);

    PlaceHolderModelWHModelBuilder id(Number... ids);

    PlaceHolderModelWHModelBuilder onBind(OnModelBoundListener<PlaceHolderModelWHModel_, PlaceHolderModelWH> listener);

    PlaceHolderModelWHModelBuilder onUnbind(OnModelUnboundListener<PlaceHolderModelWHModel_, PlaceHolderModelWH> listener);

    PlaceHolderModelWHModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PlaceHolderModelWHModel_, PlaceHolderModelWH> listener);

    PlaceHolderModelWHModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PlaceHolderModelWHModel_, PlaceHolderModelWH> listener);

    /**
     * The callback supplies the span width in a grid layout in place of the model's own span size.
     */
    PlaceHolderModelWHModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
