/*
 * Chained-setter contract for configuring a LobbyLeagueModelModel_ inside an Epoxy build block,
 * where each call returns the builder so calls can be strung together. @EpoxyBuildScope marks it
 * as a Kotlin DSL scope, so setters of an outer builder are not reached implicitly from a nested
 * block. Besides the id overloads, it sets a bottom-spacer flag and six text values, a navigation
 * payload, two kinds of click listener, a click callback taking that payload's type, and lifecycle
 * and visibility listeners. Every text value has the same four setter forms, so a change to one of
 * them usually needs the matching change to all four.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface LobbyLeagueModelModelBuilder {

  /**
   * Each id overload sets the stable id Epoxy uses to match this item across rebuilds; the
   * overloads differ only in which values are combined into it.
   */
  LobbyLeagueModelModelBuilder id(long id);

  LobbyLeagueModelModelBuilder id(long id1, long id2);

  LobbyLeagueModelModelBuilder id(CharSequence key);

  LobbyLeagueModelModelBuilder id(CharSequence key, long id2);

  LobbyLeagueModelModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  LobbyLeagueModelModelBuilder id(Number... ids);

  /**
   * A plain flag; its effect lies in LobbyLeagueModel, not in this contract.
   */
  LobbyLeagueModelModelBuilder showBotSpacer(boolean showBotSpacer);

  /**
   * The icon is a text value: this form takes it as a CharSequence, and the int forms below take a
   * string resource id, not a drawable.
   */
  LobbyLeagueModelModelBuilder icon(CharSequence icon);

  LobbyLeagueModelModelBuilder icon(int iconStringRes);

  /**
   * The string resource is formatted with the given arguments, e.g. a resource with one
   * placeholder and one argument.
   */
  LobbyLeagueModelModelBuilder icon(int iconStringRes,
      Object... iconStringResArgs);

  /**
   * The quantity selects the plural form of the resource, and the trailing arguments fill its
   * placeholders.
   */
  LobbyLeagueModelModelBuilder iconQuantityRes(int iconQuantityRes, int quantity,
      Object... iconQuantityResArgs);

  LobbyLeagueModelModelBuilder title(CharSequence title);

  LobbyLeagueModelModelBuilder title(int titleStringRes);

  LobbyLeagueModelModelBuilder title(int titleStringRes,
      Object... titleStringResArgs);

  LobbyLeagueModelModelBuilder titleQuantityRes(int titleQuantityRes, int quantity,
      Object... titleQuantityResArgs);

  LobbyLeagueModelModelBuilder dataOwnership(CharSequence dataOwnership);

  LobbyLeagueModelModelBuilder dataOwnership(int dataOwnershipStringRes);

  LobbyLeagueModelModelBuilder dataOwnership(int dataOwnershipStringRes,
      Object... dataOwnershipStringResArgs);

  LobbyLeagueModelModelBuilder dataOwnershipQuantityRes(int dataOwnershipQuantityRes,
      int quantity, Object... dataOwnershipQuantityResArgs);

  LobbyLeagueModelModelBuilder liveCount(CharSequence liveCount);

  LobbyLeagueModelModelBuilder liveCount(int liveCountStringRes);

  LobbyLeagueModelModelBuilder liveCount(int liveCountStringRes,
      Object... liveCountStringResArgs);

  LobbyLeagueModelModelBuilder liveCountQuantityRes(int liveCountQuantityRes,
      int quantity, Object... liveCountQuantityResArgs);

  LobbyLeagueModelModelBuilder lineCount(CharSequence lineCount);

  LobbyLeagueModelModelBuilder lineCount(int lineCountStringRes);

  LobbyLeagueModelModelBuilder lineCount(int lineCountStringRes,
      Object... lineCountStringResArgs);

  LobbyLeagueModelModelBuilder lineCountQuantityRes(int lineCountQuantityRes,
      int quantity, Object... lineCountQuantityResArgs);

  LobbyLeagueModelModelBuilder totalCount(CharSequence totalCount);

  LobbyLeagueModelModelBuilder totalCount(int totalCountStringRes);

  LobbyLeagueModelModelBuilder totalCount(int totalCountStringRes,
      Object... totalCountStringResArgs);

  LobbyLeagueModelModelBuilder totalCountQuantityRes(int totalCountQuantityRes,
      int quantity, Object... totalCountQuantityResArgs);

  /**
   * Holds a NavToEventsFragment value, the same type the function passed to clickAction receives.
   */
  LobbyLeagueModelModelBuilder callbackData(LobbyViewModel.Navigation.NavToEventsFragment callbackData);

  /**
   * This listener receives the model along with the view, while the View.OnClickListener form
   * below receives only the clicked view.
   */
  LobbyLeagueModelModelBuilder clickItem(final OnModelClickListener<LobbyLeagueModelModel_, LobbyLeagueModel> listener);

  LobbyLeagueModelModelBuilder clickItem(View.OnClickListener listener);

  /**
   * Takes a function of one NavToEventsFragment argument that returns Unit, so it can be given a
   * Kotlin lambda.
   */
  LobbyLeagueModelModelBuilder clickAction(
      Function1<? super LobbyViewModel.Navigation.NavToEventsFragment, Unit> clickAction);

  /**
   * The four listener setters mirror the lifecycle hooks a model exposes: bound, unbound,
   * visibility state and visible fraction.
   */
  LobbyLeagueModelModelBuilder onBind(
      OnModelBoundListener<LobbyLeagueModelModel_, LobbyLeagueModel> listener);

  LobbyLeagueModelModelBuilder onUnbind(
      OnModelUnboundListener<LobbyLeagueModelModel_, LobbyLeagueModel> listener);

  LobbyLeagueModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> listener);

  LobbyLeagueModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LobbyLeagueModelModel_, LobbyLeagueModel> listener);

  /**
   * Lets the caller choose how many grid spans the item takes, in place of the model's own span
   * size.
   */
  LobbyLeagueModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
