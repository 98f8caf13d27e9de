/*
 * Declares the chainable setters for building a timer lobby item model in the Epoxy library; every
 * method returns the builder so all settings fit in one expression.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The build-scope annotation keeps Kotlin builder lambdas from implicitly calling an outer
 * builder's methods.
 */
@EpoxyBuildScope
public interface TimerLobbyViewItemModelBuilder {
  TimerLobbyViewItemModelBuilder id(long id);

  TimerLobbyViewItemModelBuilder id(long id1, long id2);

  TimerLobbyViewItemModelBuilder id(CharSequence key);

  TimerLobbyViewItemModelBuilder id(CharSequence key1, long id);

  /**
   * Epoxy combines several keys or numbers into one model id.
   */
  TimerLobbyViewItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  TimerLobbyViewItemModelBuilder id(Number... ids);

  /**
   * These overloads are alternative ways to supply the timer text: a resource, a formatted
   * resource, literal text, or a plural resource chosen by quantity.
   */
  TimerLobbyViewItemModelBuilder timerText(int timerTextRes);

  TimerLobbyViewItemModelBuilder timerText(int timerTextRes, Object... timerTextFormatArgs);

  TimerLobbyViewItemModelBuilder timerText(CharSequence timerText);

  TimerLobbyViewItemModelBuilder timerTextQuantityRes(int timerTextRes, int quantity, Object... timerTextFormatArgs);

  /**
   * Each listener receives the generated model and its bound view.
   */
  TimerLobbyViewItemModelBuilder onBind(
      OnModelBoundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener);

  TimerLobbyViewItemModelBuilder onUnbind(
      OnModelUnboundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener);

  TimerLobbyViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener);

  TimerLobbyViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener);

  /**
   * Lets a grid layout ask this model for its span size.
   */
  TimerLobbyViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
