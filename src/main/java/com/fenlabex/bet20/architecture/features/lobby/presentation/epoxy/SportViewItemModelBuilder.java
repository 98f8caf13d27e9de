/*
 * Declares the chainable setters for configuring a SportViewItemModel_ from an Epoxy controller:
 * ids, lifecycle and visibility listeners, a span override, the sport data and a click callback.
 * Each setter returns the builder so calls can chain.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A DSL scope marker that keeps Kotlin's nested builder lambdas from implicitly calling an outer
 * builder.
 */
@EpoxyBuildScope
public interface SportViewItemModelBuilder {

  SportViewItemModelBuilder id(long id);

  SportViewItemModelBuilder id(long id1, long id2);

  SportViewItemModelBuilder id(CharSequence key);

  SportViewItemModelBuilder id(CharSequence key1, long key2);

  SportViewItemModelBuilder id(CharSequence key1, CharSequence... keys);

  SportViewItemModelBuilder id(Number... ids);

  SportViewItemModelBuilder onBind(
      OnModelBoundListener<SportViewItemModel_, SportViewItem> listener);

  SportViewItemModelBuilder onUnbind(
      OnModelUnboundListener<SportViewItemModel_, SportViewItem> listener);

  SportViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SportViewItemModel_, SportViewItem> listener);

  SportViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SportViewItemModel_, SportViewItem> listener);

  SportViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The view runs this callback when the item is clicked.
   */
  SportViewItemModelBuilder sportClickAction(Function0<Unit> sportClickAction);

  SportViewItemModelBuilder sportData(NumberOfSports sportData);
}
