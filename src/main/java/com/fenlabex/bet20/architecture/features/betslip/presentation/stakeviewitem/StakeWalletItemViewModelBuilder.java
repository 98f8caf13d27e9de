/*
 * Describes the chainable setup calls for a stake wallet row in an Epoxy list, where each method
 * returns the builder so calls can be chained. The row is given an id and a span-size override,
 * and can take bind, unbind and visibility listeners, which receive StakeWalletItemViewModel_ and
 * StakeWalletItemView. Content is set through a disabled flag, a click callback and stake text
 * taken from a literal, a string resource, a formatted resource or a plural resource. Each call
 * can be chained in any order before the row is added to a controller.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface StakeWalletItemViewModelBuilder {
    StakeWalletItemViewModelBuilder id(long id);

    StakeWalletItemViewModelBuilder id(long id1, long id2);

    StakeWalletItemViewModelBuilder id(CharSequence key);

    StakeWalletItemViewModelBuilder id(CharSequence key, long id);

    StakeWalletItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    StakeWalletItemViewModelBuilder id(Number... ids);

    /**
     * Overrides how many grid spans the row takes, in place of the model's default.
     */
    StakeWalletItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    StakeWalletItemViewModelBuilder onBind(
      OnModelBoundListener<StakeWalletItemViewModel_, StakeWalletItemView>
        listener);

    StakeWalletItemViewModelBuilder onUnbind(
      OnModelUnboundListener<StakeWalletItemViewModel_, StakeWalletItemView>
        listener);

    StakeWalletItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StakeWalletItemViewModel_, StakeWalletItemView>
        listener);

    StakeWalletItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StakeWalletItemViewModel_, StakeWalletItemView>
        listener);

    /**
     * Sets the disabled flag that the model passes on to the row.
     */
    StakeWalletItemViewModelBuilder disabled(boolean disabled);

    StakeWalletItemViewModelBuilder clickAction(Function0<Unit> clickAction);

    StakeWalletItemViewModelBuilder stake(CharSequence stake);

    StakeWalletItemViewModelBuilder stake(int stringRes);

    StakeWalletItemViewModelBuilder stake(int stringRes, Object... formatArgs);

    /**
     * Chooses the plural form by quantity, then fills that form with the given format arguments.
     */
    StakeWalletItemViewModelBuilder stakeQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
