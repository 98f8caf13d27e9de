/*
 * Declares the chainable setters a caller uses to configure one currency row: a stable id built
 * from numbers or text, lifecycle and visibility callbacks typed to CurrencyEpoxyModelModel_ and
 * CurrencyEpoxyModel, span sizing, and the CurrencyData the row shows. Each setter returns the
 * builder, so calls can be chained, and CurrencyEpoxyModelModel_ implements it.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the generated model class.
 *
 * @see CurrencyEpoxyModel
 * @see CurrencyEpoxyModelModel_
 */
@EpoxyBuildScope
public interface CurrencyEpoxyModelModelBuilder {

    /**
     * The id overloads turn numbers or character sequences into the single identity the list uses
     * to match this row from one model build to the next.
     */
    CurrencyEpoxyModelModelBuilder id(long id);

    CurrencyEpoxyModelModelBuilder id(long id1, long id2);

    CurrencyEpoxyModelModelBuilder id(CharSequence key);

    CurrencyEpoxyModelModelBuilder id(CharSequence key, long id);

    CurrencyEpoxyModelModelBuilder id(CharSequence key, CharSequence... keys);

    CurrencyEpoxyModelModelBuilder id(Number... ids);

    CurrencyEpoxyModelModelBuilder onBind(
        OnModelBoundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onBind
    );

    CurrencyEpoxyModelModelBuilder onUnbind(
        OnModelUnboundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onUnbind
    );

    CurrencyEpoxyModelModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onVisibilityStateChanged
    );

    CurrencyEpoxyModelModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onVisibilityChanged
    );

    CurrencyEpoxyModelModelBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * This is the only value the row requires: the implementing model rejects null here and
     * refuses to be added until it is set.
     */
    CurrencyEpoxyModelModelBuilder currencyData(CurrencyData currencyData);
}
