/*
 * Declares a chainable builder for a title row in an Epoxy list. Each setter returns the same
 * builder type, so calls can be chained. The chain sets the row's id, two ShownMarkets values, its
 * title text, and its bind, unbind, visibility and span callbacks.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.ShownMarkets;

/**
 * A builder interface for creating {@link TitleEpoxyModelModel_} instances.
 */
@EpoxyBuildScope
public interface TitleEpoxyModelModelBuilder {

    /**
     * Every id overload sets the model's identity. Epoxy matches models across rebuilds by this
     * id, so ids must stay unique and stable within one list.
     */
    TitleEpoxyModelModelBuilder id(long id);

    TitleEpoxyModelModelBuilder id(long id, long id2);

    TitleEpoxyModelModelBuilder id(CharSequence key);

    TitleEpoxyModelModelBuilder id(CharSequence key, long id);

    TitleEpoxyModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TitleEpoxyModelModelBuilder id(Number... keys);

    TitleEpoxyModelModelBuilder marketShownClick(
            ShownMarkets marketShownClick);

    TitleEpoxyModelModelBuilder animateShownMarketButton(
            ShownMarkets animateShownMarketButton);

    /**
     * The title can be literal text, a string resource or a formatted resource.
     */
    TitleEpoxyModelModelBuilder title(CharSequence title);

    TitleEpoxyModelModelBuilder title(int stringRes);

    TitleEpoxyModelModelBuilder title(int stringRes,
                                      Object... formatArgs);

    /**
     * A plural resource picks its form by quantity, so 1 and 3 may resolve to different strings.
     */
    TitleEpoxyModelModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

    /**
     * The listener receives both this model and the TitleEpoxyModel view it is attached to.
     */
    TitleEpoxyModelModelBuilder onBind(
            OnModelBoundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onUnbind(
            OnModelUnboundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    /**
     * Lets a grid give this row its own span count instead of the default.
     */
    TitleEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
