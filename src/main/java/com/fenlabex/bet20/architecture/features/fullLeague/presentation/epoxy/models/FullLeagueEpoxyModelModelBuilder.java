/*
 * Declares the chainable builder for a generated Epoxy model that renders one league row: every
 * setter returns the builder, so calls can be chained inside an Epoxy build scope. The setters set
 * the row's id and title, its outcome-status background, animated odds, touch state and click
 * handling, plus listeners for binding, unbinding and visibility changes.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.OddsWithAnimation;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.TouchListenerState;

/**
 * A builder interface to generate {@link FullLeagueEpoxyModel}.
 */
@EpoxyBuildScope
public interface FullLeagueEpoxyModelModelBuilder {

    /**
     * The id overloads give the row the stable identity Epoxy uses to match models between builds;
     * the multi-part forms combine their parts into one id, so building from the same parts keeps
     * the same identity.
     */
    FullLeagueEpoxyModelModelBuilder id(long id);
    FullLeagueEpoxyModelModelBuilder id(long id1, long id2);
    FullLeagueEpoxyModelModelBuilder id(CharSequence key);
    FullLeagueEpoxyModelModelBuilder id(CharSequence key1, long id2);
    FullLeagueEpoxyModelModelBuilder id(CharSequence key, CharSequence... otherKeys);
    FullLeagueEpoxyModelModelBuilder id(Number... ids);
    /**
     * The title can be literal text or an Android string resource; the resource forms accept
     * format arguments, and titleQuantityRes also picks a plural form by quantity.
     */
    FullLeagueEpoxyModelModelBuilder title(CharSequence title);
    FullLeagueEpoxyModelModelBuilder title(int titleRes);
    FullLeagueEpoxyModelModelBuilder title(int titleRes, Object... formatArgs);
    FullLeagueEpoxyModelModelBuilder titleQuantityRes(int titleRes, int quantity, Object... formatArgs);
    FullLeagueEpoxyModelModelBuilder backgroundToRoot(FullEventOutcomeStatus backgroundToRoot);
    FullLeagueEpoxyModelModelBuilder odds(OddsWithAnimation odds);
    FullLeagueEpoxyModelModelBuilder touchListener(TouchListenerState touchListener);
    FullLeagueEpoxyModelModelBuilder isShowAnimation(boolean isShowAnimation);
    /**
     * This form's callback also receives the model and its bound view; the next form takes a plain
     * Android click listener.
     */
    FullLeagueEpoxyModelModelBuilder clickItem(OnModelClickListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> clickItem);
    FullLeagueEpoxyModelModelBuilder clickItem(View.OnClickListener clickItem);
    /**
     * Lifecycle listeners receive this generated model type together with the bound
     * FullLeagueEpoxyModel.
     */
    FullLeagueEpoxyModelModelBuilder onBind(OnModelBoundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelBoundListener);
    FullLeagueEpoxyModelModelBuilder onUnbind(OnModelUnboundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelUnboundListener);
    FullLeagueEpoxyModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelVisibilityStateChangedListener);
    FullLeagueEpoxyModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelVisibilityChangedListener);
    /**
     * Lets a grid layout ask this model how many columns the row spans.
     */
    FullLeagueEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
