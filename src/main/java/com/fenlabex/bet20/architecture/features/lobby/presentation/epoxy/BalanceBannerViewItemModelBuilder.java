/*
 * Declares the chainable setters for a balance banner list item. Each call returns the builder, so
 * the id, the lifecycle listeners, the banner text and two click callbacks can be set in one
 * expression. BalanceBannerViewItemModel_ implements it: it stores each value and applies the text
 * and callbacks to the view when binding.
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
public interface BalanceBannerViewItemModelBuilder {
  BalanceBannerViewItemModelBuilder id(long id);

  /**
   * The id overloads give several ways to form one identity. Keep it the same across rebuilds so
   * the list can match this banner to its previous model.
   */
  BalanceBannerViewItemModelBuilder id(Number... ids);

  BalanceBannerViewItemModelBuilder id(long id1, long id2);

  BalanceBannerViewItemModelBuilder id(CharSequence key);

  BalanceBannerViewItemModelBuilder id(CharSequence key1, CharSequence... key2);

  BalanceBannerViewItemModelBuilder id(CharSequence key, long id);

  BalanceBannerViewItemModelBuilder onBind(
      OnModelBoundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener);

  BalanceBannerViewItemModelBuilder onUnbind(
      OnModelUnboundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener);

  BalanceBannerViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener);

  BalanceBannerViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener);

  BalanceBannerViewItemModelBuilder data(String data);

  /**
   * Both click actions are zero-argument Kotlin callbacks. The model compares them with equals to
   * decide whether to set them again on a reused view.
   */
  BalanceBannerViewItemModelBuilder clickRootAction(Function0<Unit> clickRootAction);

  BalanceBannerViewItemModelBuilder clickDepositAction(Function0<Unit> clickDepositAction);

  BalanceBannerViewItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
