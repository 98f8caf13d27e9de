package com.fenlabex.bet20.architecture.core.common.epoxy;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Builder interface for {@link NestedScrollCarouselModel_}.
 */
@EpoxyBuildScope
public interface NestedScrollCarouselModelBuilder {

  /**
   * Sets the model id.
   */
  
  NestedScrollCarouselModelBuilder id(long id);

  /**
   * Sets the model id from two longs.
   */
  
  NestedScrollCarouselModelBuilder id(long id1, long id2);

  /**
   * Sets the model id from a string key.
   */
  
  NestedScrollCarouselModelBuilder id(CharSequence key);

  /**
   * Sets the model id from a string key and a long.
   */
  
  NestedScrollCarouselModelBuilder id(CharSequence key1, long key2);

  /**
   * Sets the model id from several string keys.
   */
  
  NestedScrollCarouselModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Sets the model id from several numbers.
   */
  
  NestedScrollCarouselModelBuilder id(Number... ids);

  /**
   * Required.
   *
   * @param items Models to display in the carousel.
   */
  NestedScrollCarouselModelBuilder models(List<? extends EpoxyModel<?>> items);

  /**
   * Padding between items in the carousel.
   *
   * @param padding The padding that should be applied around each item.
   */
  NestedScrollCarouselModelBuilder padding(Carousel.Padding padding);

  /**
   * @param hasFixedSize passed to the carousel's setHasFixedSize.
   */
  NestedScrollCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * Sets how many views are visible on screen at once.
   *
   * @param numViewsToShowOnScreen Can be a fraction to represent a partially visible item
   */
  NestedScrollCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  /**
   * Alternative to {@link #numViewsToShowOnScreen(float)}; setting one clears the other.
   *
   * @param initialPrefetchItemCount How many views to prefetch when initial items are inflated and
   *                                 bound.
   */
  NestedScrollCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * Padding between items in the carousel, from a dimension resource.
   *
   * @param paddingRes Dimension resource for the padding that should be applied around each item.
   */
  NestedScrollCarouselModelBuilder paddingRes(@DimenRes int paddingRes);

  /**
   * Padding between items in the carousel, in dp.
   */
  NestedScrollCarouselModelBuilder paddingDp(int paddingDp);

  /**
   * The listener receives this model, the carousel view and the adapter position after each bind,
   * and is checked again in equality, so setting or clearing it counts as a model change.
   */
  NestedScrollCarouselModelBuilder onBind(
      OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener);

  /**
   * Runs on unbind before the carousel's own models are cleared, so the view still holds them
   * inside the callback.
   */
  NestedScrollCarouselModelBuilder onUnbind(
      OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener);

  /**
   * Called before the base model's own visibility handling; only whether a listener is set, not
   * which one, affects equality.
   */
  NestedScrollCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener);

  /**
   * Receives visible percentages and pixel sizes for both axes; like the other listeners it marks
   * the model as changed when set.
   */
  NestedScrollCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener);

  /**
   * A null callback is accepted; without one this model returns the full span count and takes a
   * whole row in a grid.
   */
  NestedScrollCarouselModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
