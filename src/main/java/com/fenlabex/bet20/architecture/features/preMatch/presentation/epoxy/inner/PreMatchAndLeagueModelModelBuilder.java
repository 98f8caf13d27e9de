/*
 * Declares the chained setters for a list item model carrying an icon, a title, live, line and
 * total counts, spacer flags, a click listener and a data ownership value. Each text-like
 * attribute comes in four forms, and every setter returns the builder so calls chain before the
 * model is added to a controller.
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

@EpoxyBuildScope
public interface PreMatchAndLeagueModelModelBuilder {
  /**
   * The id overloads fold their arguments into the one long id the controller uses to match models
   * between rebuilds.
   */
  PreMatchAndLeagueModelModelBuilder id(long id);

  PreMatchAndLeagueModelModelBuilder id(Number... ids);

  PreMatchAndLeagueModelModelBuilder id(long id1, long id2);

  PreMatchAndLeagueModelModelBuilder id(CharSequence key);

  PreMatchAndLeagueModelModelBuilder id(CharSequence key, long id);

  PreMatchAndLeagueModelModelBuilder id(CharSequence key, CharSequence... args);

  /**
   * Listener setters take callbacks typed on this model and its PreMatchAndLeagueModel view.
   */
  PreMatchAndLeagueModelModelBuilder onBind(OnModelBoundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener);

  PreMatchAndLeagueModelModelBuilder onUnbind(OnModelUnboundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener);

  PreMatchAndLeagueModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener);

  PreMatchAndLeagueModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener);

  PreMatchAndLeagueModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The icon has four forms: a string resource id, an id with format arguments, a direct
   * CharSequence, or, through iconQuantityRes, a resource chosen by quantity with arguments. The
   * title, the three counts and dataOwnership use the same four forms.
   */
  PreMatchAndLeagueModelModelBuilder icon(int icon);

  PreMatchAndLeagueModelModelBuilder icon(int icon, Object... icon_);

  PreMatchAndLeagueModelModelBuilder icon(CharSequence icon);

  PreMatchAndLeagueModelModelBuilder iconQuantityRes(int icon,
      int quantity, Object... icon_);

  PreMatchAndLeagueModelModelBuilder title(int title);

  PreMatchAndLeagueModelModelBuilder title(int title, Object... title_);

  PreMatchAndLeagueModelModelBuilder title(CharSequence title);

  PreMatchAndLeagueModelModelBuilder titleQuantityRes(int title, int quantity,
      Object... title_);

  /**
   * Counts take text, not numbers: an int here names a resource, so a numeric count must be turned
   * into a CharSequence first.
   */
  PreMatchAndLeagueModelModelBuilder liveCount(int liveCount);

  PreMatchAndLeagueModelModelBuilder liveCount(int liveCount, Object... liveCount_);

  PreMatchAndLeagueModelModelBuilder liveCount(CharSequence liveCount);

  PreMatchAndLeagueModelModelBuilder liveCountQuantityRes(int liveCount, int quantity,
      Object... liveCount_);

  PreMatchAndLeagueModelModelBuilder lineCount(int lineCount);

  PreMatchAndLeagueModelModelBuilder lineCount(int lineCount, Object... lineCount_);

  PreMatchAndLeagueModelModelBuilder lineCount(CharSequence lineCount);

  PreMatchAndLeagueModelModelBuilder lineCountQuantityRes(int lineCount, int quantity,
      Object... lineCount_);

  PreMatchAndLeagueModelModelBuilder totalCount(int totalCount);

  PreMatchAndLeagueModelModelBuilder totalCount(int totalCount, Object... totalCount_);

  PreMatchAndLeagueModelModelBuilder totalCount(CharSequence totalCount);

  PreMatchAndLeagueModelModelBuilder totalCountQuantityRes(int totalCount,
      int quantity, Object... totalCount_);

  /**
   * Plain boolean flags for the bottom spacers and their rounding.
   */
  PreMatchAndLeagueModelModelBuilder showBotSpacer(boolean showBotSpacer);

  PreMatchAndLeagueModelModelBuilder showBotSecondSpacer(boolean showBotSecondSpacer);

  PreMatchAndLeagueModelModelBuilder roundedSpacer(boolean roundedSpacer);

  /**
   * clickItem accepts either a plain View.OnClickListener or an OnModelClickListener that also
   * receives this model and its view.
   */
  PreMatchAndLeagueModelModelBuilder clickItem(View.OnClickListener clickNavigation);

  PreMatchAndLeagueModelModelBuilder clickItem(
      final OnModelClickListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> clickNavigation);

  PreMatchAndLeagueModelModelBuilder dataOwnership(int dataOwnership);

  PreMatchAndLeagueModelModelBuilder dataOwnership(int dataOwnership,
      Object... dataOwnership_);

  PreMatchAndLeagueModelModelBuilder dataOwnership(CharSequence dataOwnership);

  PreMatchAndLeagueModelModelBuilder dataOwnershipQuantityRes(int dataOwnership,
      int quantity, Object... dataOwnership_);
}
