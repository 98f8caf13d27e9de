/*
 * Declares the chained setters for one stake bonus row, covering its bonus type, disabled flag,
 * click callback and stake text. Each setter returns the builder, so a controller can set a whole
 * row in one expression and then add it to the list. Identity, span and lifecycle listener setters
 * are part of the same chain.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.core.domain.enums.BonusType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set attributes on an instance of a StakeBonusItemView model.
 */
@EpoxyBuildScope
public interface StakeBonusItemViewModelBuilder {
    /**
     * The id overloads set the row's stable identity, which the list uses to pair it with its
     * earlier version when it rebuilds.
     */
    StakeBonusItemViewModelBuilder id(long id);
    StakeBonusItemViewModelBuilder id(long id1, long id2);
    StakeBonusItemViewModelBuilder id(CharSequence key);
    StakeBonusItemViewModelBuilder id(CharSequence key1, long id1);
    StakeBonusItemViewModelBuilder id(CharSequence key1, CharSequence... keys);
    StakeBonusItemViewModelBuilder id(Number... otherIds);
    StakeBonusItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * Type takes the bonus kind from the shared BonusType enum.
     */
    StakeBonusItemViewModelBuilder type(BonusType type);
    StakeBonusItemViewModelBuilder disabled(boolean disabled);
    StakeBonusItemViewModelBuilder clickAction(Function0<Unit> clickAction);
    /**
     * Stake can be given as literal text, a string resource, a formatted resource or a plural
     * resource with a quantity.
     */
    StakeBonusItemViewModelBuilder stake(CharSequence stake);
    StakeBonusItemViewModelBuilder stake(int res);
    StakeBonusItemViewModelBuilder stake(int res, Object... args);
    StakeBonusItemViewModelBuilder stakeQuantityRes(int res, int quantity, Object... args);
    /**
     * Listener callbacks receive both the model and the bound view.
     */
    StakeBonusItemViewModelBuilder onBind(OnModelBoundListener<StakeBonusItemViewModel_, StakeBonusItemView> listener);
    StakeBonusItemViewModelBuilder onUnbind(OnModelUnboundListener<StakeBonusItemViewModel_, StakeBonusItemView> listener);
    StakeBonusItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> listener);
    StakeBonusItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> listener);

}
