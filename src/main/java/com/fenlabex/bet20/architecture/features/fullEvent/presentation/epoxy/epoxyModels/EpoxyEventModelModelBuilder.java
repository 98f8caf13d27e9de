package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.CoefWithAnimation;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TouchListenerState;

/**
 * A provider of {@link EpoxyEventModelModel_} model instances.
 */
@EpoxyBuildScope
public interface EpoxyEventModelModelBuilder {

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(long id);

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(long id1, long id2);

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(CharSequence id);

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(CharSequence id, long id2);

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Set ID
   */
  EpoxyEventModelModelBuilder id(Number... ids);

  /**
   * Set Coef
   */
  EpoxyEventModelModelBuilder coef(CoefWithAnimation coef);

  /**
   * Set BackgroundToRoot
   */
  EpoxyEventModelModelBuilder backgroundToRoot(FullEventOutcomeStatus backgroundToRoot);

  /**
   * Set TouchListener
   */
  EpoxyEventModelModelBuilder touchListener(TouchListenerState touchListener);

  /**
   * Set IsShowAnimation
   */
  EpoxyEventModelModelBuilder isShowAnimation(boolean isShowAnimation);

  /**
   * Set Title
   */
  EpoxyEventModelModelBuilder title(CharSequence title);

  /**
   * Set Title
   */
  EpoxyEventModelModelBuilder title(int stringRes);

  /**
   * Set Title
   */
  EpoxyEventModelModelBuilder title(int stringRes, Object... formatArgs);

  /**
   * Set Title
   */
  EpoxyEventModelModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * Set ClickItem
   */
  EpoxyEventModelModelBuilder clickItem(
      OnModelClickListener<EpoxyEventModelModel_, EpoxyEventModel> clickItem);

  /**
   * Set ClickItem
   */
  EpoxyEventModelModelBuilder clickItem(View.OnClickListener clickItem);
  /**
   * Set a listener that is called after the model has been bound.
   */
  EpoxyEventModelModelBuilder onBind(
      OnModelBoundListener<EpoxyEventModelModel_, EpoxyEventModel> listener);

  /**
   * Set a listener that is called when the model is unbound.
   */
  EpoxyEventModelModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyEventModelModel_, EpoxyEventModel> listener);

  /**
   * Set a listener that is called when the model's visibility state changes.
   */
  EpoxyEventModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyEventModelModel_, EpoxyEventModel> listener);

  /**
   * Set a listener that is called when the model's visibility changes.
   */
  EpoxyEventModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyEventModelModel_, EpoxyEventModel> listener);

  /**
   * Override the span size of this model.
   */
  EpoxyEventModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
