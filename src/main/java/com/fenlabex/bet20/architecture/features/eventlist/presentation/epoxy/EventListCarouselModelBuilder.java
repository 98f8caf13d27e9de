/*
 * Declares the chained setters for building an EventListCarouselModel_: ids, an amount, the child
 * models to show, four market name labels, lifecycle and visibility listeners and a span size
 * override. Each setter returns the builder so that calls can be chained, and the EpoxyBuildScope
 * annotation marks it as a scope for Epoxy's builder DSL.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface for creating {@link EventListCarouselModel_}.
 */
@EpoxyBuildScope
public interface EventListCarouselModelBuilder {
    /**
     * @param id the default id used for comparison with other models.
     */
    EventListCarouselModelBuilder id(long id);

    /**
     * The two longs are combined into a single model id.
     */
    EventListCarouselModelBuilder id(long id1, long id2);

    EventListCarouselModelBuilder id(CharSequence id);

    EventListCarouselModelBuilder id(CharSequence id, long idSuffix);

    /**
     * The first key and every suffix are combined into one id, so the same sequence always
     * produces the same id.
     */
    EventListCarouselModelBuilder id(CharSequence id1, CharSequence... idSuffixes);

    EventListCarouselModelBuilder id(Number... ids);

    EventListCarouselModelBuilder amount(int value);

    /**
     * The child models are passed as a list whose element types may differ.
     */
    EventListCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

    EventListCarouselModelBuilder market1Name(CharSequence market1Name);

    EventListCarouselModelBuilder market2Name(CharSequence market2Name);

    EventListCarouselModelBuilder market3Name(CharSequence market3Name);

    EventListCarouselModelBuilder market4Name(CharSequence market4Name);

    EventListCarouselModelBuilder onBind(OnModelBoundListener<EventListCarouselModel_, EventListCarousel> listener);

    EventListCarouselModelBuilder onUnbind(OnModelUnboundListener<EventListCarouselModel_, EventListCarousel> listener);

    EventListCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventListCarouselModel_, EventListCarousel> listener);

    EventListCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventListCarouselModel_, EventListCarousel> listener);

    /**
     * The callback lets the model choose its span count in a grid instead of using the default.
     */
    EventListCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
