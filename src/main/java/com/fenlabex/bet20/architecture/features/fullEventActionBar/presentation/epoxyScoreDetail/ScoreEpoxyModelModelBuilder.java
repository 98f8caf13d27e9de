/*
 * Declares chained setters for configuring ScoreEpoxyModelModel_ instances: an id, three texts
 * (first team, second team, title), int values for team text colors and backgrounds, bind and
 * visibility listeners, and a grid span override. Every method returns the builder, so calls chain
 * in any order, and the interface itself holds no state.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy ModelBuilder for creating 
 * ScoreEpoxyModelModel_ instances. 
 */
@EpoxyBuildScope
public interface ScoreEpoxyModelModelBuilder {
    
    /**
     * An Epoxy model's id must stay stable and unique among its siblings so that diffing can match
     * models across rebuilds; each overload derives that one id from its arguments.
     */
    ScoreEpoxyModelModelBuilder id(long id);
    
    ScoreEpoxyModelModelBuilder id(long id1,
            long id2);
    
    ScoreEpoxyModelModelBuilder id(@Nullable CharSequence key);
    
    ScoreEpoxyModelModelBuilder id(@Nullable CharSequence key,
            long id);
    
    /**
     * Accepts one key followed by any number of extra keys, all nullable, for ids built from
     * several parts.
     */
    ScoreEpoxyModelModelBuilder id(@Nullable CharSequence key1,
            @Nullable CharSequence... key2);
    
    ScoreEpoxyModelModelBuilder id(@Nullable Number... ids);
    
    /**
     * The four firstTeamText forms are alternative sources for the same text.
     */
    ScoreEpoxyModelModelBuilder firstTeamText(@StringRes int firstTeamTextRes);
    
    ScoreEpoxyModelModelBuilder firstTeamText(@StringRes int firstTeamTextRes,
            Object... firstTeamTextFormatArgs);
    
    ScoreEpoxyModelModelBuilder firstTeamText(CharSequence firstTeamText);
    
    /**
     * The quantity picks the plural form by the locale's rules, and the format arguments fill the
     * chosen string's placeholders.
     */
    ScoreEpoxyModelModelBuilder firstTeamTextQuantityRes(@PluralsRes int firstTeamTextRes,
            int quantity, Object... firstTeamTextFormatArgs);
    
    /**
     * Takes a plain int with no resource annotation, so lint does not check what kind of value is
     * passed here.
     */
    ScoreEpoxyModelModelBuilder textColorToFirstTeam(int textColorToFirstTeam);
    
    ScoreEpoxyModelModelBuilder secondTeamText(@StringRes int secondTeamTextRes);
    
    ScoreEpoxyModelModelBuilder secondTeamText(@StringRes int secondTeamTextRes,
            Object... secondTeamTextFormatArgs);
    
    ScoreEpoxyModelModelBuilder secondTeamText(CharSequence secondTeamText);
    
    ScoreEpoxyModelModelBuilder secondTeamTextQuantityRes(@PluralsRes int secondTeamTextRes,
            int quantity, Object... secondTeamTextFormatArgs);
    
    ScoreEpoxyModelModelBuilder textColorToSecondTeam(int textColorToSecondTeam);
    
    ScoreEpoxyModelModelBuilder backgroundToFirstTeam(int backgroundToFirstTeam);
    
    ScoreEpoxyModelModelBuilder backgroundToSecondTeam(int backgroundToSecondTeam);
    
    ScoreEpoxyModelModelBuilder title(@StringRes int titleRes);
    
    ScoreEpoxyModelModelBuilder title(@StringRes int titleRes, Object... titleFormatArgs);
    
    ScoreEpoxyModelModelBuilder title(CharSequence title);
    
    ScoreEpoxyModelModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity,
            Object... titleFormatArgs);
    
    /**
     * The listener receives both the model and the bound ScoreEpoxyModel view.
     */
    ScoreEpoxyModelModelBuilder onBind(
            OnModelBoundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener
    );
    
    ScoreEpoxyModelModelBuilder onUnbind(
            OnModelUnboundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener
    );
    
    /**
     * Reports discrete visibility states, while onVisibilityChanged reports visible percentages
     * and pixel sizes.
     */
    ScoreEpoxyModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener
    );
    
    ScoreEpoxyModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener
    );
    
    /**
     * Only affects grid layouts; passing null leaves the default span.
     */
    ScoreEpoxyModelModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
