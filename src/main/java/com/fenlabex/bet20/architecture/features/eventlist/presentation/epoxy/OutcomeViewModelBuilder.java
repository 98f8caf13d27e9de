/*
 * Declares the chained setters for building an outcome row model inside an Epoxy build scope, and
 * OutcomeViewModel_ implements them. Every method returns the builder, so calls can be strung
 * together. odd, modeOutcome and header must each be given before the model is added to a
 * controller. isSelected, amount, onClick, onTouch and the listeners are optional.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;
import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link OutcomeViewModel_}.
 */
@EpoxyBuildScope
public interface OutcomeViewModelBuilder {
    /**
     * The id overloads all feed the model identity that Epoxy uses to match a model with the one
     * it replaces when the list is rebuilt.
     */
    OutcomeViewModelBuilder id(CharSequence key);

    OutcomeViewModelBuilder id(long id);

    OutcomeViewModelBuilder id(long id1, long id2);

    OutcomeViewModelBuilder id(CharSequence key, long id);

    OutcomeViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    OutcomeViewModelBuilder id(Number... ids);

    OutcomeViewModelBuilder isSelected(EventListPresentationData.Outcome.OutcomeStatus isSelected);

    OutcomeViewModelBuilder amount(int amount);

    OutcomeViewModelBuilder odd(EventListPresentationData.Outcome.Odds odd);

    OutcomeViewModelBuilder onClick(EventListPresentationData.Outcome.OutcomeClick onClick);

    OutcomeViewModelBuilder onTouch(Function1<? super Integer, Unit> onTouch);

    OutcomeViewModelBuilder modeOutcome(OutcomeMode modeOutcome);

    /**
     * Each header overload marks the header as assigned. Resource-based forms are turned into text
     * only when the view is bound, using the view's context.
     */
    OutcomeViewModelBuilder header(int stringRes);

    OutcomeViewModelBuilder headerQuantityRes(int pluralRes, int quantity, Object... args);

    OutcomeViewModelBuilder header(int stringRes, Object... args);

    OutcomeViewModelBuilder header(CharSequence header);

    OutcomeViewModelBuilder onBind(
            OnModelBoundListener<OutcomeViewModel_, OutcomeView> listener);

    OutcomeViewModelBuilder onUnbind(
            OnModelUnboundListener<OutcomeViewModel_, OutcomeView> listener);

    OutcomeViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OutcomeViewModel_, OutcomeView> listener);

    OutcomeViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OutcomeViewModel_, OutcomeView> listener);

    /**
     * OutcomeViewModel_ hands the callback to EpoxyModel. Its own getSpanSize always returns the
     * full span count.
     */
    OutcomeViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
