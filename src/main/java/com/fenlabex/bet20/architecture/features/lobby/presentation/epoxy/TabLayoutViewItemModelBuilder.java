/*
 * Lists the chaining setters that callers use to configure a TabLayoutViewItem row in an Epoxy
 * list: ids, span size, the selected tab index, a click callback that receives an Integer, and
 * bind, unbind and visibility listeners typed to TabLayoutViewItemModel_. Each setter returns the
 * builder so calls can be chained.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for generated Epoxy model for {@link TabLayoutViewItem}.
 */
@EpoxyBuildScope
public interface TabLayoutViewItemModelBuilder {
  /**
   * The id overloads turn longs, numbers or character sequences into the single id Epoxy uses to
   * match rows between builds.
   */
  TabLayoutViewItemModelBuilder id(long id);

  TabLayoutViewItemModelBuilder id(long id1, long id2);

  TabLayoutViewItemModelBuilder id(CharSequence key);

  TabLayoutViewItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TabLayoutViewItemModelBuilder id(Number... ids);

  TabLayoutViewItemModelBuilder id(CharSequence key, long id);

  TabLayoutViewItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TabLayoutViewItemModelBuilder selectedTab(int selectedTab);

  TabLayoutViewItemModelBuilder clickAction(Function1<? super Integer, Unit> clickAction);

  TabLayoutViewItemModelBuilder onBind(
      OnModelBoundListener<TabLayoutViewItemModel_, TabLayoutViewItem> listener);

  TabLayoutViewItemModelBuilder onUnbind(
      OnModelUnboundListener<TabLayoutViewItemModel_, TabLayoutViewItem> listener);

  TabLayoutViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TabLayoutViewItemModel_, TabLayoutViewItem> listener);

  TabLayoutViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabLayoutViewItemModel_, TabLayoutViewItem> listener);
}
