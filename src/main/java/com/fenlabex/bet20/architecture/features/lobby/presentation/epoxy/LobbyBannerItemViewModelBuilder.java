/*
 * Declares the chainable setters used to configure a LobbyBannerItemViewModel_: id overloads,
 * bind, unbind and visibility listeners, a span-size override, and two bound properties. Every
 * method returns the builder so calls can be chained. @EpoxyBuildScope marks the interface as a
 * Kotlin DSL scope, so inside nested builder blocks the setters of an outer builder cannot be
 * called without an explicit receiver.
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
public interface LobbyBannerItemViewModelBuilder {

  LobbyBannerItemViewModelBuilder id(long id);

  LobbyBannerItemViewModelBuilder id(long id1, long id2);

  LobbyBannerItemViewModelBuilder id(CharSequence key);

  LobbyBannerItemViewModelBuilder id(Number... ids);

  LobbyBannerItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  LobbyBannerItemViewModelBuilder id(CharSequence key, long id);

  LobbyBannerItemViewModelBuilder onBind(OnModelBoundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> arg0);

  LobbyBannerItemViewModelBuilder onUnbind(OnModelUnboundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> arg0);

  LobbyBannerItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> arg0);

  LobbyBannerItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> arg0);

  LobbyBannerItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * data takes the view's nested LobbyBannerData type; clickAction takes a callback with no
   * arguments that returns Unit.
   */
  LobbyBannerItemViewModelBuilder data(LobbyBannerItemView.LobbyBannerData data);

  LobbyBannerItemViewModelBuilder clickAction(Function0<Unit> clickAction);
}
