/*
 * Declares the chained setters for a league list item model: an icon, a title, live, line and
 * total counts, a bottom spacer flag, a click listener and a data ownership value. It also accepts
 * a Kotlin navigation callback and a navigation value of the same NavToEventsFragmentFromTopLeague
 * type. Each setter returns the builder so calls chain before the model is added to a controller.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin DSL marker that keeps nested build lambdas from reaching outer builders' setters
 * implicitly.
 */
@EpoxyBuildScope
public interface PrematchLeagueModelModelBuilder {
  /**
   * Any id overload settles on a single long id for matching this model across controller
   * rebuilds.
   */
  PrematchLeagueModelModelBuilder id(long id);

  PrematchLeagueModelModelBuilder id(Number... ids);

  PrematchLeagueModelModelBuilder id(long id1, long id2);

  PrematchLeagueModelModelBuilder id(CharSequence key);

  PrematchLeagueModelModelBuilder id(CharSequence key, long id);

  PrematchLeagueModelModelBuilder id(CharSequence key, CharSequence... args);

  /**
   * Lifecycle listeners are typed on this model and its PrematchLeagueModel view.
   */
  PrematchLeagueModelModelBuilder onBind(OnModelBoundListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener);

  PrematchLeagueModelModelBuilder onUnbind(OnModelUnboundListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener);

  PrematchLeagueModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener);

  PrematchLeagueModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PrematchLeagueModelModel_, PrematchLeagueModel> listener);

  PrematchLeagueModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The icon, title, each count and dataOwnership accept a string resource id, an id with format
   * arguments, a CharSequence, or a quantity-dependent resource with arguments.
   */
  PrematchLeagueModelModelBuilder icon(int icon);

  PrematchLeagueModelModelBuilder icon(int icon, Object... icon_);

  PrematchLeagueModelModelBuilder icon(CharSequence icon);

  PrematchLeagueModelModelBuilder iconQuantityRes(int icon, int quantity,
      Object... icon_);

  PrematchLeagueModelModelBuilder title(int title);

  PrematchLeagueModelModelBuilder title(int title, Object... title_);

  PrematchLeagueModelModelBuilder title(CharSequence title);

  PrematchLeagueModelModelBuilder titleQuantityRes(int title, int quantity,
      Object... title_);

  /**
   * An int count is a resource id, not the number to show.
   */
  PrematchLeagueModelModelBuilder liveCount(int liveCount);

  PrematchLeagueModelModelBuilder liveCount(int liveCount, Object... liveCount_);

  PrematchLeagueModelModelBuilder liveCount(CharSequence liveCount);

  PrematchLeagueModelModelBuilder liveCountQuantityRes(int liveCount, int quantity,
      Object... liveCount_);

  PrematchLeagueModelModelBuilder lineCount(int lineCount);

  PrematchLeagueModelModelBuilder lineCount(int lineCount, Object... lineCount_);

  PrematchLeagueModelModelBuilder lineCount(CharSequence lineCount);

  PrematchLeagueModelModelBuilder lineCountQuantityRes(int lineCount, int quantity,
      Object... lineCount_);

  PrematchLeagueModelModelBuilder totalCount(int totalCount);

  PrematchLeagueModelModelBuilder totalCount(int totalCount, Object... totalCount_);

  PrematchLeagueModelModelBuilder totalCount(CharSequence totalCount);

  PrematchLeagueModelModelBuilder totalCountQuantityRes(int totalCount, int quantity,
      Object... totalCount_);

  PrematchLeagueModelModelBuilder showBotSpacer(boolean showBotSpacer);

  /**
   * Accepts either a View.OnClickListener or a listener that is handed the model as well as the
   * clicked view.
   */
  PrematchLeagueModelModelBuilder clickItem(View.OnClickListener clickNavigation);

  PrematchLeagueModelModelBuilder clickItem(
      final OnModelClickListener<PrematchLeagueModelModel_, PrematchLeagueModel> clickNavigation);

  PrematchLeagueModelModelBuilder dataOwnership(int dataOwnership);

  PrematchLeagueModelModelBuilder dataOwnership(int dataOwnership, Object... dataOwnership_);

  PrematchLeagueModelModelBuilder dataOwnership(CharSequence dataOwnership);

  PrematchLeagueModelModelBuilder dataOwnershipQuantityRes(int dataOwnership,
      int quantity, Object... dataOwnership_);

  /**
   * Takes a Kotlin Function1 that receives a NavToEventsFragmentFromTopLeague and returns Unit, so
   * Kotlin callers can pass a lambda directly.
   */
  PrematchLeagueModelModelBuilder clickAction(
      Function1<? super SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague, Unit> clickNavigation);

  /**
   * Stores a NavToEventsFragmentFromTopLeague value, the same type that clickAction's callback
   * accepts.
   */
  PrematchLeagueModelModelBuilder callbackData(
      SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague clickNavigation);
}
