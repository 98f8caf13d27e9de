/*
 * Fluent setters for a promotion card model: the usual id, listener and span setters plus the
 * card's content, its image, texts, type and the items passed for its two tap targets. Every
 * setter returns the builder, so a controller can chain the whole card set-up in one expression
 * before adding PromotionEpoxyModelModel_. The title and promo code each come in four forms, so
 * callers can pass text or resources without resolving them first.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Stands in for the Epoxy-generated builder of PromotionEpoxyModel, written like the checked-in
 * builders. The build scope keeps calls on an outer builder from being made inside a nested
 * builder block.
 */
@EpoxyBuildScope
public interface PromotionEpoxyModelModelBuilder {

  PromotionEpoxyModelModelBuilder id(long id);

  PromotionEpoxyModelModelBuilder id(Number... id);

  PromotionEpoxyModelModelBuilder id(long id, long id2);

  PromotionEpoxyModelModelBuilder id(CharSequence key);

  /**
   * The vararg keys are combined with key1 into one id, so call sites must pass them in a fixed
   * order.
   */
  PromotionEpoxyModelModelBuilder id(CharSequence key1, CharSequence... key2);

  PromotionEpoxyModelModelBuilder id(CharSequence key1, long key2);

  PromotionEpoxyModelModelBuilder onBind(
      OnModelBoundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener);

  PromotionEpoxyModelModelBuilder onUnbind(OnModelUnboundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener);

  PromotionEpoxyModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener);

  PromotionEpoxyModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener);

  PromotionEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PromotionEpoxyModelModelBuilder image(PromotionsImageData image);

  PromotionEpoxyModelModelBuilder description(String description);

  PromotionEpoxyModelModelBuilder type(String type);

  /**
   * Takes a PromotionItem value rather than a click listener.
   */
  PromotionEpoxyModelModelBuilder clickPromotion(PromotionItem clickPromotion);

  /**
   * Takes a DepositItem value rather than a click listener.
   */
  PromotionEpoxyModelModelBuilder clickCopyBtn(DepositItem clickCopyBtn);

  /**
   * The title overloads take literal text, a string resource, a string resource with format
   * arguments, or a plural resource picked by quantity (in English, quantity 1 picks the singular
   * form).
   */
  PromotionEpoxyModelModelBuilder title(CharSequence title);

  PromotionEpoxyModelModelBuilder title(int stringRes);

  PromotionEpoxyModelModelBuilder title(int stringRes, Object... formatArgs);

  PromotionEpoxyModelModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * The promo code text takes the same four forms as the title.
   */
  PromotionEpoxyModelModelBuilder promocode(CharSequence promocode);

  PromotionEpoxyModelModelBuilder promocode(int stringRes);

  PromotionEpoxyModelModelBuilder promocode(int stringRes, Object... formatArgs);

  PromotionEpoxyModelModelBuilder promocodeQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
