/*
 * Chained-setter contract for configuring a SearchViewItemModel_ in an Epoxy build block: the id
 * overloads, an optional no-argument click callback, lifecycle and visibility listeners, and a
 * span override. Every method returns the builder, and @EpoxyBuildScope keeps outer builders'
 * setters out of reach inside nested Kotlin blocks.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface SearchViewItemModelBuilder {

  SearchViewItemModelBuilder id(long id);

  SearchViewItemModelBuilder id(long id1, long id2);

  SearchViewItemModelBuilder id(CharSequence key);

  SearchViewItemModelBuilder id(CharSequence key, long id2);

  SearchViewItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SearchViewItemModelBuilder id(Number... ids);

  /**
   * The only content setter; it takes no argument and returns Unit, so the callback gets no data
   * from the item.
   */
  SearchViewItemModelBuilder clickAction(Function0<Unit> clickAction);

  SearchViewItemModelBuilder onBind(
      OnModelBoundListener<SearchViewItemModel_, SearchViewItem> listener);

  SearchViewItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchViewItemModel_, SearchViewItem> listener);

  SearchViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchViewItemModel_, SearchViewItem> listener);

  SearchViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchViewItemModel_, SearchViewItem> listener);

  SearchViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
