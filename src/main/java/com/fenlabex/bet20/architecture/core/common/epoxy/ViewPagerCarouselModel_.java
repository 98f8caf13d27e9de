/*
 * Describes one full-width ViewPagerCarousel row for an Epoxy controller. It creates the view in
 * code, holds the position, click callback and child model list set through the builder methods,
 * and pushes them onto the view when bound. Each setter calls onMutation before writing, so the
 * library can catch changes made after the model was added; addTo then requires the models list.
 * When rebinding against a previous model of this class, only changed values are pushed. The
 * equals and hashCode methods that drive this diffing compare listeners by presence only.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ViewPagerCarouselModel_ extends EpoxyModel<ViewPagerCarousel>
        implements GeneratedModel<ViewPagerCarousel>, ViewPagerCarouselModelBuilder {
    /**
     * Tracks which required attributes were assigned; only bit 2, set by models(...), is read, and
     * reset() clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private OnModelBoundListener<ViewPagerCarouselModel_, ViewPagerCarousel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ViewPagerCarouselModel_, ViewPagerCarousel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private int positionCarousel_Int = 0;
    private Function1<? super Integer, Unit> onClick_Function1 = null;
    /**
     * Compared and hashed through the list's own equals and hashCode, so a rebuilt list with equal
     * elements causes no rebind.
     */
    private List<? extends EpoxyModel<?>> models_List;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always claims every span, so in a grid of 4 columns the carousel takes all 4 and sits
        // alone on its row.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Adding without ever calling models(...) throws here, because only that setter sets bit
        // 2.
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public ViewPagerCarousel buildView(ViewGroup parent) {
        // Built in code rather than inflated, which is why layout(...) and getDefaultLayout()
        // throw; the params fill the parent's width, wrap the content's height and accept margins.
        ViewPagerCarousel carousel = new ViewPagerCarousel(parent.getContext());
        carousel.setLayoutParams(
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return carousel;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewPagerCarousel object,
            final int position) {
        // Fails if the model's state differs from when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final ViewPagerCarousel object) {
        super.bind(object);
        // A full bind pushes all three values, including a null click callback.
        object.setPositionCarousel(positionCarousel_Int);
        object.setModels(models_List);
        object.setOnClick(onClick_Function1);
    }

    /**
     * Bind only the attributes that have changed since the model was last bound.
     */
    @Override
    public void bind(final ViewPagerCarousel object, EpoxyModel previousModel) {
        // A missing previous model, or one of another class, gives no baseline to compare against,
        // so everything is bound.
        if (!(previousModel instanceof ViewPagerCarouselModel_)) {
            bind(object);
            return;
        }
        ViewPagerCarouselModel_ that = (ViewPagerCarouselModel_) previousModel;
        super.bind(object);
        // Example: previous position 0 and current 2 calls setPositionCarousel(2) only, while
        // equal model lists and the same callback are left untouched.
        if (positionCarousel_Int != that.positionCarousel_Int) {
            object.setPositionCarousel(positionCarousel_Int);
        }
        // The first branch handles exactly one side being null, and the else branch handles both
        // non-null but unequal; when both are null nothing is pushed.
        if ((models_List == null) != (that.models_List == null)) {
            object.setModels(models_List);
        } else if (models_List != null && !models_List.equals(that.models_List)) {
            object.setModels(models_List);
        }
        if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
            object.setOnClick(onClick_Function1);
        } else if (onClick_Function1 != null && !onClick_Function1.equals(that.onClick_Function1)) {
            object.setOnClick(onClick_Function1);
        }
    }

    @Override
    public void handlePostBind(final ViewPagerCarousel object, int position) {
        // The bound listener runs before the check, so a listener that changes the model also
        // trips it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ViewPagerCarouselModel_ onBind(
            OnModelBoundListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    ) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewPagerCarousel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The callback is dropped and the view's clear() is called only after the unbound listener
        // has run, so the listener still sees the view as it was bound.
        object.setOnClick(null);
        object.clear();
    }

    @Override
    public ViewPagerCarouselModel_ onUnbind(
            OnModelUnboundListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ViewPagerCarousel object) {
        // The listener is told first, then the base class handles the new state; the same order
        // holds in onVisibilityChanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ViewPagerCarouselModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final ViewPagerCarousel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ViewPagerCarouselModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ViewPagerCarouselModel_, ViewPagerCarousel> listener
    ) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ positionCarousel(int positionCarousel) {
        onMutation();
        this.positionCarousel_Int = positionCarousel;
        return this;
    }

    public int positionCarousel() {
        return positionCarousel_Int;
    }

    @Override
    public ViewPagerCarouselModel_ onClick(Function1<? super Integer, Unit> onClick) {
        onMutation();
        this.onClick_Function1 = onClick;
        return this;
    }

    public Function1<? super Integer, Unit> onClick() {
        return onClick_Function1;
    }

    @Override
    public ViewPagerCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
        // Null is rejected up front, so models_List is null only before the first assignment or
        // after reset().
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Marks the required attribute before storing the list; this bit is what addTo checks.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.models_List = models;
        return this;
    }

    public List<? extends EpoxyModel<?>> models() {
        return models_List;
    }

    @Override
    public ViewPagerCarouselModel_ id(long id) {
        // Each id overload forwards to the base class and returns this, typed as the model, so
        // chaining keeps access to the carousel setters.
        super.id(id);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ layout(int layoutRes) {
        // Layout resources cannot apply because buildView creates the view.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ViewPagerCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ViewPagerCarouselModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ViewPagerCarouselModel_ reset() {
        // Returns every field to its initial value and clears the required-attribute bit, so the
        // model needs a new models list before it can be added again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        positionCarousel_Int = 0;
        onClick_Function1 = null;
        models_List = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewPagerCarouselModel_)) return false;
        if (!super.equals(o)) return false;

        ViewPagerCarouselModel_ that = (ViewPagerCarouselModel_) o;
        // Listeners count only as set or not set: two models with different non-null bound
        // listeners still compare equal, so swapping one listener for another does not by itself
        // register as a change.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((positionCarousel_Int != that.positionCarousel_Int)) {
            return false;
        }
        if (onClick_Function1 != null ? !onClick_Function1.equals(that.onClick_Function1) : that.onClick_Function1 != null) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 when set and 0 when not, so models that compare
        // equal also hash equal.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The usual 31-multiplier fold; overflow wraps around, which is harmless for a hash.
        result = 31 * result + positionCarousel_Int;
        result = 31 * result + (onClick_Function1 != null ? onClick_Function1.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the position and the model list are printed; the click callback and the listeners
        // are left out.
        return "ViewPagerCarouselModel_{" +
                "positionCarousel_Int=" + positionCarousel_Int +
                ", models_List=" + models_List +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
