/*
 * Defines the chained setter contract for a nested scrolling carousel row in an Epoxy list; each
 * method returns the builder so calls can be strung together, and NestedScrollCarouselModel_
 * implements it with a concrete return type.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface NestedScrollCarouselModelBuilder {

    NestedScrollCarouselModelBuilder id(CharSequence id);

    NestedScrollCarouselModelBuilder onBind(OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel>  listener);

    NestedScrollCarouselModelBuilder onUnbind(OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel>  listener);

    NestedScrollCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel>  listener);

    NestedScrollCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel>  listener);

    NestedScrollCarouselModelBuilder id(long id);

    NestedScrollCarouselModelBuilder id(long id1, long id2);

    NestedScrollCarouselModelBuilder id(CharSequence key, long id);

    NestedScrollCarouselModelBuilder id(CharSequence id, CharSequence... otherIds);

    NestedScrollCarouselModelBuilder id(Number... ids);

    /**
     * The implementation rejects a null list and requires this call before the model is added to a
     * controller.
     */
    NestedScrollCarouselModelBuilder models(List<? extends EpoxyModel<?> >  models);

    /**
     * padding, paddingRes and paddingDp are alternatives in the implementation: each call discards
     * the other two, so the last one called is the one bound.
     */
    NestedScrollCarouselModelBuilder padding(Carousel.Padding padding);

    NestedScrollCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    /**
     * numViewsToShowOnScreen and initialPrefetchItemCount exclude each other the same way; the
     * later call wins.
     */
    NestedScrollCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    NestedScrollCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    NestedScrollCarouselModelBuilder paddingRes(int paddingRes);

    NestedScrollCarouselModelBuilder paddingDp(int paddingDp);

    NestedScrollCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
