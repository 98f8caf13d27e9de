/*
 * Declares the fluent setters a controller uses to set up a LoaderPromotionItemModel_: the id
 * overloads, the four lifecycle listener setters and a span override. Every setter returns the
 * builder so calls chain, and the implementation rejects listener changes once the model has been
 * added.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Stands in for the Epoxy-generated builder of LoaderPromotionItem, written like the checked-in
 * builders. The build scope keeps calls on an outer builder from being made inside a nested
 * builder block.
 */
@EpoxyBuildScope
public interface LoaderPromotionItemModelBuilder {

  LoaderPromotionItemModelBuilder id(long id);

  /**
   * All numbers are hashed into one id in order, so (1, 2) and (2, 1) give different ids.
   */
  LoaderPromotionItemModelBuilder id(Number... id);

  /**
   * The two longs are combined in order, so swapping them changes the id.
   */
  LoaderPromotionItemModelBuilder id(long id, long id2);

  LoaderPromotionItemModelBuilder id(CharSequence key);

  /**
   * The vararg keys are combined with key1 into one id, so call sites must pass them in a fixed
   * order.
   */
  LoaderPromotionItemModelBuilder id(CharSequence key1, CharSequence... key2);

  LoaderPromotionItemModelBuilder id(CharSequence key1, long key2);

  LoaderPromotionItemModelBuilder onBind(
      OnModelBoundListener<LoaderPromotionItemModel_, LoaderPromotionItem> listener);

  LoaderPromotionItemModelBuilder onUnbind(OnModelUnboundListener<LoaderPromotionItemModel_, LoaderPromotionItem> listener);

  LoaderPromotionItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderPromotionItemModel_, LoaderPromotionItem> listener);

  LoaderPromotionItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderPromotionItemModel_, LoaderPromotionItem> listener);

  /**
   * A callback set here is asked for the span size before the model's own getSpanSize.
   */
  LoaderPromotionItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
