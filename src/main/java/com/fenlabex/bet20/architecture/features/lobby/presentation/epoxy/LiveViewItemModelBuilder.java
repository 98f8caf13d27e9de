/*
 * Chainable builder interface for the live-section Epoxy model: every setter returns the builder
 * so calls can be chained, and @EpoxyBuildScope limits which builder's methods are reachable
 * inside nested Kotlin build blocks. It sets ids, span size, click action, data and the bind and
 * visibility listeners.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface LiveViewItemModelBuilder {

    LiveViewItemModelBuilder id(long id);

    LiveViewItemModelBuilder id(long id1, long id2);

    LiveViewItemModelBuilder id(CharSequence key);

    LiveViewItemModelBuilder id(CharSequence key1, CharSequence... key2);

    LiveViewItemModelBuilder id(CharSequence key, long id);

    /**
     * Accepts any number of numeric parts, which are combined into one id.
     */
    LiveViewItemModelBuilder id(Number... ids);

    LiveViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a Kotlin function with no arguments returning Unit, so a Kotlin lambda can be passed
     * directly as the click handler.
     */
    LiveViewItemModelBuilder liveClickAction(Function0<Unit> onClickAction);

    /**
     * Supplies the NumberOfSports value the live item shows.
     */
    LiveViewItemModelBuilder liveData(NumberOfSports data);

    LiveViewItemModelBuilder onBind(OnModelBoundListener<LiveViewItemModel_, LiveViewItem> listener);

    LiveViewItemModelBuilder onUnbind(OnModelUnboundListener<LiveViewItemModel_, LiveViewItem> listener);

    LiveViewItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LiveViewItemModel_, LiveViewItem> listener);

    LiveViewItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LiveViewItemModel_, LiveViewItem> listener);
}
