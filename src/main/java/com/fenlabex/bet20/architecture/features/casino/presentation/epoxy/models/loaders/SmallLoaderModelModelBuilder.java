/*
 * Declares the setters for configuring the loader model. Each returns the builder so calls can be
 * chained. @EpoxyBuildScope marks it as a Kotlin DSL scope, which stops an outer builder's methods
 * from being called implicitly inside nested blocks.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder view of the loader model; it has no data setters, only id, lifecycle listeners and span
 * size.
 */
@EpoxyBuildScope
public interface SmallLoaderModelModelBuilder {
  SmallLoaderModelModelBuilder id(long id);

  /**
   * Combines all the given numbers into a single id.
   */
  SmallLoaderModelModelBuilder id(Number... ids);

  SmallLoaderModelModelBuilder id(long id1, long id2);

  SmallLoaderModelModelBuilder id(CharSequence key);

  /**
   * The first key is joined with every following key into a single id, which must be unique among
   * the controller's models.
   */
  SmallLoaderModelModelBuilder id(CharSequence key1, CharSequence... key2);

  SmallLoaderModelModelBuilder id(CharSequence key, long id);

  /**
   * Listener is called with this model, the bound view and its position after each bind.
   */
  SmallLoaderModelModelBuilder onBind(
      OnModelBoundListener<SmallLoaderModelModel_, SmallLoaderModel> listener);

  /**
   * The unbind listener receives the model and the view, without a position.
   */
  SmallLoaderModelModelBuilder onUnbind(
      OnModelUnboundListener<SmallLoaderModelModel_, SmallLoaderModel> listener);

  /**
   * Receives the integer visibility state reported by Epoxy's visibility tracking.
   */
  SmallLoaderModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SmallLoaderModelModel_, SmallLoaderModel> listener);

  /**
   * Receives the visible percentages and pixel sizes for both height and width.
   */
  SmallLoaderModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SmallLoaderModelModel_, SmallLoaderModel> listener);

  /**
   * Replaces the span size the model would otherwise report to the grid layout.
   */
  SmallLoaderModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
