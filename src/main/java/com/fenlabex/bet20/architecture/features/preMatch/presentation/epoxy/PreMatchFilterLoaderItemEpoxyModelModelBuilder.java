/*
 * Declares the chainable setters for the filter-loader row whose view is
 * PreMatchFilterLoaderItemEpoxyModel. Each setter returns the builder, so a controller can set the
 * id, attach bind, unbind and visibility callbacks and give a span override in one chain before
 * adding the row.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface PreMatchFilterLoaderItemEpoxyModelModelBuilder {

  /**
   * The id overloads turn numbers or text into the single key Epoxy uses to tell rows apart when
   * it diffs one build against the next.
   */
  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(long id);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(long key1, long key2);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(CharSequence key);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(CharSequence key1,
      CharSequence... key2);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(CharSequence key, long id);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder id(Number... ids);

  /**
   * Callbacks are typed to this model and its view, so a handler can read both directly.
   */
  PreMatchFilterLoaderItemEpoxyModelModelBuilder onBind(
      OnModelBoundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder onUnbind(
      OnModelUnboundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener);

  PreMatchFilterLoaderItemEpoxyModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener);

  /**
   * The callback picks how many grid columns this row fills.
   */
  PreMatchFilterLoaderItemEpoxyModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
