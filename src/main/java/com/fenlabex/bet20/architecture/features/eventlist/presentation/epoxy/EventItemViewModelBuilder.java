/*
 * Declares the chainable setters of the event row model EventItemViewModel_: the row id, the event
 * data and click action, the time text, the lifecycle listeners and the grid span. Each setter
 * returns the builder, so a model can be configured in one chained expression.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;
import com.fenlabex.network.model.response.events.MatchStatisticData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface to ensure that all generated model methods are declared in an interface that
 * the generated model implements.
 */
@EpoxyBuildScope
public interface EventItemViewModelBuilder {
  /**
   * These overloads build the stable id that Epoxy uses to match this row across rebuilds, from
   * numbers, text keys, or a key combined with a number.
   */
  EventItemViewModelBuilder id(long id);

  EventItemViewModelBuilder id(long id1, long id2);

  EventItemViewModelBuilder id(CharSequence key);

  EventItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventItemViewModelBuilder id(CharSequence key, long id);

  EventItemViewModelBuilder id(Number... ids);

  /**
   * The next four setters take the row's event data from EventListPresentationData and
   * MatchStatisticData.
   */
  EventItemViewModelBuilder staticData(EventListPresentationData.StaticData staticData);

  EventItemViewModelBuilder scoreField(EventListPresentationData.ScoreFields scoreField);

  EventItemViewModelBuilder eventStatus(EventListPresentationData.EventStatusPresentation eventStatus);

  EventItemViewModelBuilder redCard(MatchStatisticData redCard);

  /**
   * Takes a Kotlin lambda with no arguments, typed as Function0<Unit>.
   */
  EventItemViewModelBuilder clickAction(Function0<Unit> clickAction);

  /**
   * The time text can be given in four ways: literal text, a string resource, a string resource
   * with format arguments, or a plural resource chosen by quantity.
   */
  EventItemViewModelBuilder timeText(CharSequence timeText);

  EventItemViewModelBuilder timeText(int stringRes);

  EventItemViewModelBuilder timeText(int stringRes, Object... formatArgs);

  EventItemViewModelBuilder timeTextQuantityRes(int pluralRes, int quantity, Object... formatArgs);

  /**
   * Listener setters for bind, unbind and visibility events; each listener receives the concrete
   * model and its EventItemView.
   */
  EventItemViewModelBuilder onBind(OnModelBoundListener<EventItemViewModel_, EventItemView> listener);

  EventItemViewModelBuilder onUnbind(OnModelUnboundListener<EventItemViewModel_, EventItemView> listener);

  EventItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventItemViewModel_, EventItemView> listener);

  EventItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventItemViewModel_, EventItemView> listener);

  EventItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
