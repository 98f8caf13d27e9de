/*
 * Declares the chainable setters for a bottom loader list item, which carries no content of its
 * own. It takes only an id, four lifecycle listeners and a span size override, and each call
 * returns the builder so the calls can be chained.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface BottomLoaderViewItemModelBuilder {
  /**
   * The id overloads give several ways to build one identity. It must stay the same across
   * rebuilds for the list to match this row to its previous model.
   */
  BottomLoaderViewItemModelBuilder id(long id);

  BottomLoaderViewItemModelBuilder id(Number... ids);

  BottomLoaderViewItemModelBuilder id(long id1, long id2);

  BottomLoaderViewItemModelBuilder id(CharSequence key);

  BottomLoaderViewItemModelBuilder id(CharSequence key1, CharSequence... key2);

  BottomLoaderViewItemModelBuilder id(CharSequence key, long id);

  BottomLoaderViewItemModelBuilder onBind(
      OnModelBoundListener<BottomLoaderViewItemModel_, BottomLoaderViewItem> listener);

  BottomLoaderViewItemModelBuilder onUnbind(
      OnModelUnboundListener<BottomLoaderViewItemModel_, BottomLoaderViewItem> listener);

  BottomLoaderViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomLoaderViewItemModel_, BottomLoaderViewItem> listener);

  BottomLoaderViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomLoaderViewItemModel_, BottomLoaderViewItem> listener);

  /**
   * The span size override callback lets the caller decide how many grid columns the loader takes.
   */
  BottomLoaderViewItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
