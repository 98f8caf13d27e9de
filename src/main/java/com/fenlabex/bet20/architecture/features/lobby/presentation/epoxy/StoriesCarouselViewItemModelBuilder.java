/*
 * Declares the chainable setters that an Epoxy controller uses to configure a stories carousel
 * model. Each method returns the builder so calls can be chained, and the listener types are bound
 * to StoriesCarouselViewItemModel_ and StoriesCarouselViewItem.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the methods used to build a model in an Epoxy Controller.
 */
@EpoxyBuildScope
public interface StoriesCarouselViewItemModelBuilder {
  /**
   * The id overloads let identity be given as numbers, text or a prefix with extra parts; the
   * resulting id is what Epoxy uses to match this model across builds.
   */
  StoriesCarouselViewItemModelBuilder id(long id);

  StoriesCarouselViewItemModelBuilder id(Number... ids);

  StoriesCarouselViewItemModelBuilder id(long id, long secondaryId);

  StoriesCarouselViewItemModelBuilder id(CharSequence id);

  StoriesCarouselViewItemModelBuilder id(CharSequence idPrefix, CharSequence... idSuffixes);

  StoriesCarouselViewItemModelBuilder id(CharSequence idPrefix, long id);

  StoriesCarouselViewItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes the story's static data as the item's content.
   */
  StoriesCarouselViewItemModelBuilder data(SmallStory.StaticData data);

  /**
   * Unlike the sport item's no-argument action, this callback receives the clicked View.
   */
  StoriesCarouselViewItemModelBuilder clickAction(Function1<? super View, Unit> clickAction);

  /**
   * The four listener hooks follow the bind, unbind and visibility lifecycle of the carousel item.
   */
  StoriesCarouselViewItemModelBuilder onBind(
      OnModelBoundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener);

  StoriesCarouselViewItemModelBuilder onUnbind(
      OnModelUnboundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener);

  StoriesCarouselViewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener);

  StoriesCarouselViewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener);
}
