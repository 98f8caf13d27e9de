/*
 * Declares the chained-setter contract for configuring a SportDataModelModel_, the model behind a
 * SportDataModel view. It covers ids, bind and visibility listeners, icon and title text, two
 * display flags, a SportsDiscipline payload, a click handler and span sizing. Every method returns
 * the builder, so calls can be chained inside an Epoxy build block. The build-scope annotation
 * marks this builder for Kotlin's DSL scoping.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline;

@EpoxyBuildScope
public interface SportDataModelModelBuilder {

  /**
   * The id overloads combine numbers or character sequences into the single id that Epoxy uses to
   * match items between updates.
   */
  SportDataModelModelBuilder id(long id);

  SportDataModelModelBuilder id(long id1, long id2);

  SportDataModelModelBuilder id(CharSequence key);

  SportDataModelModelBuilder id(CharSequence key1, CharSequence... key2);

  SportDataModelModelBuilder id(CharSequence key, long id);

  SportDataModelModelBuilder id(Number... ids);

  SportDataModelModelBuilder onBind(
      OnModelBoundListener<SportDataModelModel_, SportDataModel> listener);

  SportDataModelModelBuilder onUnbind(
      OnModelUnboundListener<SportDataModelModel_, SportDataModel> listener);

  SportDataModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SportDataModelModel_, SportDataModel> listener);

  SportDataModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SportDataModelModel_, SportDataModel> listener);

  /**
   * Icon and title each accept a string resource, a formatted resource with arguments, a plural
   * resource chosen by quantity, or literal text. So the icon is supplied as text here, not as a
   * drawable.
   */
  SportDataModelModelBuilder icon(int iconRes);

  SportDataModelModelBuilder icon(int iconRes, Object... args);

  SportDataModelModelBuilder icon(CharSequence icon);

  SportDataModelModelBuilder iconQuantityRes(int iconRes, int quantity,
      Object... args);

  SportDataModelModelBuilder isCircleBottom(boolean isCircleBottom);

  SportDataModelModelBuilder showBotSpacer(boolean showBotSpacer);

  SportDataModelModelBuilder title(int titleRes);

  SportDataModelModelBuilder title(int titleRes, Object... args);

  SportDataModelModelBuilder title(CharSequence title);

  SportDataModelModelBuilder titleQuantityRes(int titleRes, int quantity,
      Object... args);

  SportDataModelModelBuilder data(
      SportsDiscipline data);

  /**
   * The model-aware form receives the model, its view and the clicked position. The
   * View.OnClickListener form receives only the clicked view.
   */
  SportDataModelModelBuilder clickItem(OnModelClickListener<SportDataModelModel_, SportDataModel> clickItem);

  SportDataModelModelBuilder clickItem(
      View.OnClickListener clickItem);

  /**
   * Lets a callback pick this item's span count in a grid.
   */
  SportDataModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
