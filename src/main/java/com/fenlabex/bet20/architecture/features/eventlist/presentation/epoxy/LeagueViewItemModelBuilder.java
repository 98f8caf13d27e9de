/*
 * Declares the chainable calls for building a league row model over a LeagueViewItem. The calls
 * set its id, its league static data, a span size override, and listeners for bind, unbind and
 * visibility. Each call returns the builder, so settings can be chained one after another in a
 * single expression.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;

/**
 * A Builder interface to ensure that all generated model methods are declared in an interface that
 * the generated model implements.
 */
@EpoxyBuildScope
public interface LeagueViewItemModelBuilder {
  /**
   * The id overloads all identify the row for diffing: a number, two numbers, a key, several keys,
   * or a key with a number.
   */
  LeagueViewItemModelBuilder id(long id);

  LeagueViewItemModelBuilder id(long id1, long id2);

  LeagueViewItemModelBuilder id(CharSequence key);

  LeagueViewItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LeagueViewItemModelBuilder id(CharSequence key, long id);

  LeagueViewItemModelBuilder id(Number... _epoxy_hash);

  /**
   * Supplies the league data that LeagueViewItem shows once bound.
   */
  LeagueViewItemModelBuilder staticData(EventListPresentationData.LeagueStaticData staticData);

  LeagueViewItemModelBuilder onBind(
      OnModelBoundListener<LeagueViewItemModel_, LeagueViewItem> listener);

  LeagueViewItemModelBuilder onUnbind(
      OnModelUnboundListener<LeagueViewItemModel_, LeagueViewItem> listener);

  LeagueViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LeagueViewItemModel_, LeagueViewItem> listener);

  LeagueViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LeagueViewItemModel_, LeagueViewItem> listener);

  /**
   * Lets the caller choose how many grid spans this row takes.
   */
  LeagueViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
