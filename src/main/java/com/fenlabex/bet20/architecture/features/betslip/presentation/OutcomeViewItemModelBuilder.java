/*
 * Declares the chained setters that a list controller uses to fill in one outcome row model before
 * adding it to an Epoxy list. Each setter returns the same builder, so attributes are set in one
 * expression, and the EpoxyBuildScope annotation limits that chain to this builder's receiver.
 * Identity, span, row content, user callbacks and lifecycle listeners are all set through this one
 * interface.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set attributes on an instance of an OutcomeViewItem model.
 */
@EpoxyBuildScope
public interface OutcomeViewItemModelBuilder {
    /**
     * The id overloads give the row a stable identity, so the list can match it with its previous
     * version between rebuilds; pass the same key for the same outcome every time.
     */
    OutcomeViewItemModelBuilder id(long id);
    OutcomeViewItemModelBuilder id(long id1, long id2);
    OutcomeViewItemModelBuilder id(CharSequence key);
    OutcomeViewItemModelBuilder id(CharSequence key1, long id1);
    OutcomeViewItemModelBuilder id(CharSequence key1, CharSequence... keys);
    OutcomeViewItemModelBuilder id(Number... otherIds);
    /**
     * Lets a grid layout choose how many columns this row spans at a given position.
     */
    OutcomeViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    OutcomeViewItemModelBuilder outcomeStatus(OutcomePresentationModel.OutcomeStatus outcomeStatus);
    OutcomeViewItemModelBuilder disableView(boolean disableView);
    /**
     * The three actions are no-argument callbacks that return Unit, so Kotlin lambdas can be
     * passed straight in.
     */
    OutcomeViewItemModelBuilder clickAction(Function0<Unit> clickAction);
    OutcomeViewItemModelBuilder deleteAction(Function0<Unit> deleteAction);
    OutcomeViewItemModelBuilder acceptAction(Function0<Unit> acceptAction);
    OutcomeViewItemModelBuilder isSeparatorVisible(boolean separatorVisible);
    OutcomeViewItemModelBuilder staticData(OutcomePresentationModel.StaticData staticData);
    /**
     * The score text can be set as literal text, as a string resource id, as a resource with
     * format arguments, or as a plural resource chosen by quantity.
     */
    OutcomeViewItemModelBuilder score(CharSequence score);
    OutcomeViewItemModelBuilder score(int res);
    OutcomeViewItemModelBuilder score(int res, Object... args);
    OutcomeViewItemModelBuilder scoreQuantityRes(int res, int quantity, Object... args);
    /**
     * Time takes the same four forms as score.
     */
    OutcomeViewItemModelBuilder time(CharSequence time);
    OutcomeViewItemModelBuilder time(int res);
    OutcomeViewItemModelBuilder time(int res, Object... args);
    OutcomeViewItemModelBuilder timeQuantityRes(int res, int quantity, Object... args);
    /**
     * Odd pairs the odds value with a Boolean flag instead of using two separate setters.
     */
    OutcomeViewItemModelBuilder odd(Pair<OutcomePresentationModel.Odd, Boolean> odd);
    OutcomeViewItemModelBuilder itemChosen(Boolean itemChosen);
    /**
     * The listener setters take the concrete model and view types, so a callback gets both without
     * casting.
     */
    OutcomeViewItemModelBuilder onBind(OnModelBoundListener<OutcomeViewItemModel_, OutcomeViewItem> listener);
    OutcomeViewItemModelBuilder onUnbind(OnModelUnboundListener<OutcomeViewItemModel_, OutcomeViewItem> listener);
    OutcomeViewItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OutcomeViewItemModel_, OutcomeViewItem> listener);
    OutcomeViewItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OutcomeViewItemModel_, OutcomeViewItem> listener);
    OutcomeViewItemModelBuilder isHadToAccept(boolean isHadToAccept);
    OutcomeViewItemModelBuilder isNeedTouch(boolean isNeedTouch);
    OutcomeViewItemModelBuilder isPlayAnimation(boolean isPlayAnimation);
}
