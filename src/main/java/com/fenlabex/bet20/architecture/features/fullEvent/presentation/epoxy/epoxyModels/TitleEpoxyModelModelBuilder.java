/*
 * Declares the chainable setter contract for a title row model, where every method returns the
 * builder so calls can be strung together, and TitleEpoxyModelModel_ implements it with its own
 * type as the return.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.ShownMarkets;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.Tip;

/**
 * Marks the builder scope, so that in nested Epoxy builder blocks the setters of an outer builder
 * cannot be called by accident.
 */
@EpoxyBuildScope
public interface TitleEpoxyModelModelBuilder {

    /**
     * Each id overload hands its keys to the base model, which derives one id from them; that id
     * should stay the same across rebuilds so diffing can match rows.
     */
    TitleEpoxyModelModelBuilder id(long id);

    TitleEpoxyModelModelBuilder id(long id1, long id2);

    TitleEpoxyModelModelBuilder id(CharSequence key);

    TitleEpoxyModelModelBuilder id(CharSequence key1, long id2);

    TitleEpoxyModelModelBuilder id(CharSequence key1, CharSequence... key2);

    TitleEpoxyModelModelBuilder id(Number... arg0);

    TitleEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    TitleEpoxyModelModelBuilder onBind(OnModelBoundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onUnbind(OnModelUnboundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    TitleEpoxyModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener);

    /**
     * tipText, marketShownClick and animateShownMarketButton are required, and the implementing
     * model rejects null for each of them.
     */
    TitleEpoxyModelModelBuilder tipText(Tip tipText);

    TitleEpoxyModelModelBuilder marketShownClick(ShownMarkets marketShownClick);

    TitleEpoxyModelModelBuilder animateShownMarketButton(ShownMarkets animateShownMarketButton);

    /**
     * All title overloads fill one title slot, so the last call wins; an int is a string resource
     * id that is resolved against the view's context when the model is bound.
     */
    TitleEpoxyModelModelBuilder title(int title);

    TitleEpoxyModelModelBuilder title(int title, Object... formatArgs);

    TitleEpoxyModelModelBuilder title(CharSequence title);

    /**
     * quantity picks the plural form of titleRes before formatArgs are applied.
     */
    TitleEpoxyModelModelBuilder titleQuantityRes(int titleRes, int quantity, Object... formatArgs);
}
