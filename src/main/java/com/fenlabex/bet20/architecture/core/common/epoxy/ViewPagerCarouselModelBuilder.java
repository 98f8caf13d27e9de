/*
 * Declares the chainable setters for configuring a ViewPagerCarousel row model. They cover several
 * id overloads, bound, unbound and visibility listeners typed to ViewPagerCarouselModel_ and
 * ViewPagerCarousel, the carousel position, a click callback, the child model list and a span-size
 * override. Every method returns the builder so calls can be chained, and ViewPagerCarouselModel_
 * implements it with its own type as the return.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface ViewPagerCarouselModelBuilder {

    ViewPagerCarouselModelBuilder id(long id);

    ViewPagerCarouselModelBuilder id(long id, long id2);

    ViewPagerCarouselModelBuilder id(CharSequence id);

    ViewPagerCarouselModelBuilder id(CharSequence id, long id2);

    ViewPagerCarouselModelBuilder id(CharSequence id, CharSequence... id2);

    ViewPagerCarouselModelBuilder id(Number... ids);


    ViewPagerCarouselModelBuilder onBind(
            OnModelBoundListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    );

    ViewPagerCarouselModelBuilder onUnbind(
            OnModelUnboundListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    );

    ViewPagerCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    );

    ViewPagerCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    );


    ViewPagerCarouselModelBuilder positionCarousel(int positionCarousel);

    /**
     * The callback takes an Integer; the implementing model pushes it to the view's setOnClick on
     * bind and sets it back to null on unbind.
     */
    ViewPagerCarouselModelBuilder onClick(Function1<? super Integer, Unit> onClick);

    /**
     * Required by the implementing model: a null list is rejected, and adding the model to a
     * controller without ever setting one throws.
     */
    ViewPagerCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

    ViewPagerCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
