/*
 * Holds the settings for one NestedScrollCarousel row and applies them to the view. Setters record
 * a value and mark a bit in assignedAttributes, and addTo refuses a model whose models list was
 * never set. buildView creates the view in code, bind pushes every value, and the two-argument
 * bind compares against the previous model and calls only the setters whose values changed. unbind
 * lets the listener see the view before clearing it. equals and hashCode cover every stored value,
 * which is what lets the pre-bind and post-bind checks notice a model changed after it was added.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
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

public class NestedScrollCarouselModel_ extends EpoxyModel<NestedScrollCarousel> implements GeneratedModel<NestedScrollCarousel>, NestedScrollCarouselModelBuilder {
    /**
     * Bit per attribute: 0 models, 1 padding, 3 numViewsToShowOnScreen, 4
     * initialPrefetchItemCount, 5 paddingRes, 6 paddingDp; no setter here touches bit 2. The bits,
     * not the field values, decide which member of an exclusive group bind applies.
     */
    private final BitSet assignedAttributes;
    /**
     * For the four listeners, equals and hashCode look only at whether each one is null, never at
     * which instance it is.
     */
    private OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private List<? extends EpoxyModel<?> > models;
    private Carousel.Padding padding;
    private boolean hasFixedSize;
    private float numViewsToShowOnScreen;
    private int initialPrefetchItemCount;
    private int paddingRes;
    private int paddingDp;

    public NestedScrollCarouselModel_() {
        // Seven bits cover indices 0 to 6. reset writes the same field defaults as this
        // constructor.
        this.assignedAttributes = new BitSet(7);
        this.padding = null;
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0f;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        // With no padding option chosen, bind passes this -1 to setPaddingDp.
        this.paddingDp = -1;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The models check runs after the model has been handed to the controller, so a missing
        // list surfaces as an IllegalStateException from addTo itself.
        this.addWithDebugValidation(epoxyController);
        if(!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public NestedScrollCarousel buildView(ViewGroup parent) {
        NestedScrollCarousel nestedScrollCarousel = new NestedScrollCarousel(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the carousel fills the parent's width
        // and sizes its height to its content.
        nestedScrollCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return nestedScrollCarousel;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final NestedScrollCarousel object, final int position) {
        // Compares the current state with the one recorded when the model was added; calling any
        // setter between adding and binding makes this fail.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final NestedScrollCarousel object) {
        super.bind(object);
        // Setters keep at most one of bits 1, 5 and 6 set, so the order of these checks never has
        // to choose between two. When none is set, the default paddingDp of -1 is applied.
        if(assignedAttributes.get(1)) {
            object.setPadding(padding);
        } else if(assignedAttributes.get(5)) {
            object.setPaddingRes(paddingRes);
        } else if(assignedAttributes.get(6)) {
            object.setPaddingDp(paddingDp);
        } else {
            object.setPaddingDp(paddingDp);
        }

        object.setHasFixedSize(hasFixedSize);
        // When neither bit 3 nor bit 4 is set, the default numViewsToShowOnScreen of 0.0f is
        // applied.
        if(assignedAttributes.get(3)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if(assignedAttributes.get(4)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }

        // The child models are set last, after padding and sizing are already on the view.
        object.setModels(models);
    }

    @Override
    public void bind(final NestedScrollCarousel object, EpoxyModel previousModel) {
        // A previous model of another type has nothing to compare against, so every value is
        // pushed.
        if(!(previousModel instanceof NestedScrollCarouselModel_)) {
            bind(object);
            return;
        }

        final NestedScrollCarouselModel_ that = (NestedScrollCarouselModel_)previousModel;
        super.bind(object);

        // The padding group has three cases: this model chose a member, so that member is pushed
        // when it differs from the previous value or the previous model chose another member; this
        // model chose none but the previous one did, so the default -1 is pushed to undo it; or
        // neither chose one, and no padding setter is called. Example: previous paddingDp(8), this
        // one no padding call, so bit 6 on that gives setPaddingDp(-1).
        if(this.assignedAttributes.get(1)) {
            if(that.assignedAttributes.get(1)) {
                if(this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(this.padding);
                }
            } else {
                object.setPadding(this.padding);
            }
        } else if(this.assignedAttributes.get(5)) {
            if(this.paddingRes != that.paddingRes) {
                object.setPaddingRes(this.paddingRes);
            }
        } else if(this.assignedAttributes.get(6)) {
            if(this.paddingDp != that.paddingDp) {
                object.setPaddingDp(this.paddingDp);
            }
        } else if(that.assignedAttributes.get(1) || that.assignedAttributes.get(5) || that.assignedAttributes.get(6)) {
            object.setPaddingDp(this.paddingDp);
        }

        if(this.hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(this.hasFixedSize);
        }

        if(this.assignedAttributes.get(3)) {
            // Float.compare matches the comparison in equals, so a value equals considers
            // unchanged is not pushed again.
            if(Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if(this.assignedAttributes.get(4)) {
            if(this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
            }
        } else if(that.assignedAttributes.get(3) || that.assignedAttributes.get(4)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        // The lists are compared with List.equals, which compares elements in order. A change from
        // a list to null is passed on as setModels(null).
        if(this.models != null) {
            if(!this.models.equals(that.models)) {
                object.setModels(this.models);
            }
        } else if(that.models != null) {
            object.setModels(this.models);
        }
    }

    @Override
    public void handlePostBind(final NestedScrollCarousel object, int position) {
        // The bound listener runs before the state check, so a listener that modifies this model
        // makes the check fail.
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NestedScrollCarouselModel_ onBind(OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
        // Each setter calls onMutation before changing a field.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(NestedScrollCarousel object) {
        super.unbind(object);
        if(this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        // The unbound listener has already seen the view with its content by the time clear()
        // runs.
        object.clear();
    }

    @Override
    public NestedScrollCarouselModel_ onUnbind(OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final NestedScrollCarousel object) {
        if(this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is called before the superclass handler, for both visibility callbacks.
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NestedScrollCarouselModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final NestedScrollCarousel object) {
        if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public NestedScrollCarouselModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ models(List<? extends EpoxyModel<?> > models) {
        // A null list is refused outright, so bit 0 is set only by a non-null value, and that bit
        // is what addTo checks.
        if(models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.assignedAttributes.set(0);
            this.onMutation();
            this.models = models;
            return this;
        }
    }

    public List<? extends EpoxyModel<?> > models() {
        return this.models;
    }

    @Override
    public NestedScrollCarouselModel_ padding(Carousel.Padding padding) {
        // Choosing padding clears the other two padding bits and restores their field defaults, so
        // equals and hashCode do not see stale values. Example: paddingDp(8) then padding(p)
        // leaves paddingDp at -1 and bit 6 clear.
        this.assignedAttributes.set(1);
        this.assignedAttributes.clear(5);
        this.paddingRes = 0;
        this.assignedAttributes.clear(6);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    public Carousel.Padding paddingPadding() {
        return this.padding;
    }

    @Override
    public NestedScrollCarouselModel_ hasFixedSize(boolean hasFixedSize) {
        // hasFixedSize has no bit and no alternative; both bind methods apply it from its value
        // alone.
        this.onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public boolean hasFixedSize() {
        return this.hasFixedSize;
    }

    @Override
    public NestedScrollCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Clears the prefetch choice and puts initialPrefetchItemCount back to 0.
        this.assignedAttributes.set(3);
        this.assignedAttributes.clear(4);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    public float numViewsToShowOnScreenFloat() {
        return this.numViewsToShowOnScreen;
    }

    @Override
    public NestedScrollCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
        // Clears the numViewsToShowOnScreen choice and puts that field back to 0.0f.
        this.assignedAttributes.set(4);
        this.assignedAttributes.clear(3);
        this.numViewsToShowOnScreen = 0.0f;
        this.onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int initialPrefetchItemCountInt() {
        return this.initialPrefetchItemCount;
    }

    @Override
    public NestedScrollCarouselModel_ paddingRes(int paddingRes) {
        // Clears padding and paddingDp and their bits, as padding() does for the other two
        // options.
        this.assignedAttributes.set(5);
        this.assignedAttributes.clear(1);
        this.padding = null;
        this.assignedAttributes.clear(6);
        this.paddingDp = -1;
        this.onMutation();
        this.paddingRes = paddingRes;
        return this;
    }

    public int paddingResInt() {
        return this.paddingRes;
    }

    @Override
    public NestedScrollCarouselModel_ paddingDp(int paddingDp) {
        // Clears padding and paddingRes and their bits, leaving paddingDp as the only padding
        // choice.
        this.assignedAttributes.set(6);
        this.assignedAttributes.clear(1);
        this.padding = null;
        this.assignedAttributes.clear(5);
        this.paddingRes = 0;
        this.onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    public int paddingDpInt() {
        return this.paddingDp;
    }

    @Override
    public NestedScrollCarouselModel_ id(long id) {
        // Each id overload delegates to the superclass and returns this class, so the chain keeps
        // the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ layout(int layoutRes) {
        // The view is built in code by buildView, so no layout resource can be given.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NestedScrollCarouselModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NestedScrollCarouselModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public NestedScrollCarouselModel_ reset() {
        // Clears the listeners and every bit and restores the constructor defaults before the
        // superclass reset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes.clear();
        this.models = null;
        this.padding = null;
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0f;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal when the superclass agrees, each listener is present on both or
        // absent on both, and every stored field matches, including the defaults of options that
        // were not chosen.
        if(o == this) {
            return true;
        } else if(!(o instanceof NestedScrollCarouselModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            NestedScrollCarouselModel_ that = (NestedScrollCarouselModel_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                if(this.models != null) {
                    if(!this.models.equals(that.models)) {
                        return false;
                    }
                } else if(that.models != null) {
                    return false;
                }

                if(this.padding != null) {
                    if(!this.padding.equals(that.padding)) {
                        return false;
                    }
                } else if(that.padding != null) {
                    return false;
                }

                if(this.hasFixedSize != that.hasFixedSize) {
                    return false;
                } else if(Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    return false;
                } else if(this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    return false;
                } else if(this.paddingRes != that.paddingRes) {
                    return false;
                } else {
                    return this.paddingDp == that.paddingDp;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each present listener adds 1 and each absent one adds 0, mirroring the null-only
        // comparison in equals.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.models != null?this.models.hashCode():0);
        result = 31 * result + (this.padding != null?this.padding.hashCode():0);
        result = 31 * result + (this.hasFixedSize?1:0);
        // 0.0f adds 0; -0.0f also passes the != 0.0f test as false and adds 0. equals separates
        // the two, but unequal models may share a hash.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0f?Float.floatToIntBits(this.numViewsToShowOnScreen):0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        return result;
    }

    @Override
    public String toString() {
        // All stored fields are listed, followed by the superclass text.
        return "NestedScrollCarouselModel_{models_List=" + this.models + ", padding_Padding=" + this.padding + ", hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The carousel always takes every span, so it fills a full row in a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Epoxy saves and restores this view's state, such as its scroll position, keyed by the
        // model id.
        return true;
    }
}
