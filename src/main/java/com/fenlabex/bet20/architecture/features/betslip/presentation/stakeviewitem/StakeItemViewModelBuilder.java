/*
 * Describes the chainable setup calls for one stake row in an Epoxy list, where each call returns
 * the builder so settings can be strung together before the row is added to a controller. Identity
 * comes from the id overloads, behaviour from the bind, unbind and visibility listener hooks, and
 * content from the disabled flag, the click callback and the stake text. StakeItemViewModel_
 * implements every method here, and in that class a stake value must be supplied before the row is
 * added.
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
public interface StakeItemViewModelBuilder {
    StakeItemViewModelBuilder id(long id);

    StakeItemViewModelBuilder id(long id1, long id2);

    StakeItemViewModelBuilder id(CharSequence key);

    StakeItemViewModelBuilder id(CharSequence key, long id);

    /**
     * Combines one or more text keys into a single model id, so rows keyed by several strings can
     * still be told apart when the list is diffed.
     */
    StakeItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    StakeItemViewModelBuilder id(Number... ids);

    StakeItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    StakeItemViewModelBuilder onBind(
      OnModelBoundListener<StakeItemViewModel_, StakeItemView>
        listener);

    StakeItemViewModelBuilder onUnbind(
      OnModelUnboundListener<StakeItemViewModel_, StakeItemView>
        listener);

    StakeItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StakeItemViewModel_, StakeItemView>
        listener);

    StakeItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StakeItemViewModel_, StakeItemView>
        listener);

    StakeItemViewModelBuilder disabled(boolean disabled);

    StakeItemViewModelBuilder clickAction(Function0<Unit> clickAction);

    /**
     * The four stake overloads set the same text from a literal, a string resource, a formatted
     * resource or a plural resource, and any one of them satisfies the required stake check in
     * StakeItemViewModel_.
     */
    StakeItemViewModelBuilder stake(CharSequence stake);

    StakeItemViewModelBuilder stake(int stringRes);

    StakeItemViewModelBuilder stake(int stringRes, Object... formatArgs);

    StakeItemViewModelBuilder stakeQuantityRes(int pluralRes, int quantity, Object... formatArgs);
}
