/*
 * Declares the chained setup calls for a PreMatchFilterMainItemEpoxyModelModel_, each returning
 * the builder so that calls can be strung together. EpoxyBuildScope marks it as a Kotlin DSL
 * scope, so inside nested builder blocks, calls cannot fall through to an outer builder by
 * mistake.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface PreMatchFilterMainItemEpoxyModelModelBuilder {

  /**
   * The six id overloads give the item a stable identity from numbers, strings or a mix of the
   * two.
   */
  PreMatchFilterMainItemEpoxyModelModelBuilder id(long id);

  PreMatchFilterMainItemEpoxyModelModelBuilder id(long id1, long id2);

  PreMatchFilterMainItemEpoxyModelModelBuilder id(CharSequence key);

  PreMatchFilterMainItemEpoxyModelModelBuilder id(CharSequence key1, CharSequence... keys);

  PreMatchFilterMainItemEpoxyModelModelBuilder id(CharSequence key, long id);

  PreMatchFilterMainItemEpoxyModelModelBuilder id(Number... ids);

  /**
   * Sets the filter name data the item shows.
   */
  PreMatchFilterMainItemEpoxyModelModelBuilder text(PreMatchFilterNameData text);

  /**
   * Sets whether this filter item is shown as selected.
   */
  PreMatchFilterMainItemEpoxyModelModelBuilder isSelected(boolean isSelected);

  /**
   * Takes a no-argument Kotlin lambda that is called when the item is clicked.
   */
  PreMatchFilterMainItemEpoxyModelModelBuilder clickListener(
      Function0<Unit> clickListener);

  PreMatchFilterMainItemEpoxyModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * The four listener setters take callbacks for bind, unbind and the two kinds of visibility
   * change.
   */
  PreMatchFilterMainItemEpoxyModelModelBuilder onBind(
      OnModelBoundListener<PreMatchFilterMainItemEpoxyModelModel_, PreMatchFilterMainItemEpoxyModel> p0);

  PreMatchFilterMainItemEpoxyModelModelBuilder onUnbind(
      OnModelUnboundListener<PreMatchFilterMainItemEpoxyModelModel_, PreMatchFilterMainItemEpoxyModel> p0);

  PreMatchFilterMainItemEpoxyModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreMatchFilterMainItemEpoxyModelModel_, PreMatchFilterMainItemEpoxyModel> p0);

  PreMatchFilterMainItemEpoxyModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PreMatchFilterMainItemEpoxyModelModel_, PreMatchFilterMainItemEpoxyModel> p0);
}
