/*
 * Implements the placeholder row as an Epoxy model whose view, PlaceHolderModelMH, is created in
 * code and filled from one PlaceHolderModel. A controller configures it through the chained
 * setters and adds it. addTo rejects a model without data; Epoxy then builds the view, binds the
 * data, and forwards unbind and visibility events to any listeners that are set. Every setter
 * calls onMutation before changing state, and the pre-bind and post-bind hooks compare the model
 * against its state at add time, so the model must not change once added. equals and hashCode,
 * which drive diffing, cover data and which listeners are set.
 */
package com.fenlabex.bet20.architecture.core.common.base;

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

/**
 * Generated model for {@link PlaceHolderModelMH}.
 */
public class PlaceHolderModelMHModel_ extends EpoxyModel<PlaceHolderModelMH>
        implements GeneratedModel<PlaceHolderModelMH>, PlaceHolderModelMHModelBuilder {
    /**
     * Holds one bit per required attribute; only bit 0, for data, is used, and data(...) sets it
     * while reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    /**
     * The listener fields start null and reset clears them; each callback below skips a null
     * listener, so every listener is optional.
     */
    private OnModelBoundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The view's sole input: null until data(...) runs, and null again after reset.
     */
    private PlaceHolderModel data;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller; addWithDebugValidation then records
        // the state that the bind hooks later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 0 records that data(...) was called; a model added without data fails here instead
        // of binding a null.
        if (!assignedAttributes.get(0)) {
            // The check runs after the model has been added, so the exception surfaces from
            // whichever call added it.
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public PlaceHolderModelMH buildView(ViewGroup parent) {
        // A new view per call, created from the parent's context; RecyclerView asks for one only
        // when no recycled view of this type is free.
        PlaceHolderModelMH v = new PlaceHolderModelMH(parent.getContext());
        // Width and height both fill the parent; views are built in code, so no
        // layout resource applies.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PlaceHolderModelMH v, final int position) {
        // Checks that nothing changed the model between addTo and this bind; the hash it compares
        // covers data and which listeners are set.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final PlaceHolderModelMH v) {
        // The base bind runs first, then data goes to the view unconditionally; Epoxy uses this
        // overload when it has no previous model to diff against.
        super.bind(v);
        v.setData(data);
    }

    @Override
    public void bind(final PlaceHolderModelMH v, EpoxyModel previousModel) {
        // A previous model of another type gives no diff base, so the full bind runs.
        if (!(previousModel instanceof PlaceHolderModelMHModel_)) {
            bind(v);
            return;
        }
        // After the instanceof check the cast always succeeds; super.bind still runs on this diff
        // path as well.
        PlaceHolderModelMHModel_ that = (PlaceHolderModelMHModel_) previousModel;
        super.bind(v);
        // When the previous model was the same type, setData runs only if data differs by equals;
        // a PlaceHolderModel whose equals ignores a changed field will leave the view stale.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            v.setData(data);
        }
    }

    @Override
    public void handlePostBind(final PlaceHolderModelMH v, int position) {
        // The listener receives this model, the bound view and the adapter position passed to this
        // hook.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, v, position);
        }
        // Runs after the bound listener, so a listener that mutates this model fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PlaceHolderModelMHModel_ onBind(
            OnModelBoundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener) {
        // Listener setters go through onMutation just like data(...), even though equals only
        // notices a listener changing between null and non-null.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PlaceHolderModelMH v) {
        // The base unbind runs first, then the listener.
        super.unbind(v);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, v);
        }
    }

    @Override
    public PlaceHolderModelMHModel_ onUnbind(
            OnModelUnboundListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final PlaceHolderModelMH v) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener sees the state before the superclass handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, v, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, v);
    }

    @Override
    public PlaceHolderModelMHModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final PlaceHolderModelMH v) {
        // Same order as the state callback: the listener runs first with the raw percentages and
        // pixel sizes, then the superclass.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, v, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, v);
    }

    @Override
    public PlaceHolderModelMHModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PlaceHolderModelMHModel_, PlaceHolderModelMH> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ data(PlaceHolderModel data) {
        // Null is refused here, so after a successful call data is never null until reset.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // The bit is set before onMutation so the required-value check in addTo sees it even if
        // the model is later reset.
        this.assignedAttributes.set(0);
        // onMutation runs before the field changes, so a model already added to a controller is
        // caught when changed.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Plain getter; null before data(...) is called and after reset.
     */
    public PlaceHolderModel data() {
        return data;
    }

    @Override
    public PlaceHolderModelMHModel_ id(long id) {
        // Each id overload forwards to EpoxyModel and returns this as PlaceHolderModelMHModel_, so
        // a chain keeps the subclass type and its data setter.
        super.id(id);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ layout(int layoutRes) {
        // This model always builds its view in code, so any layout id is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PlaceHolderModelMHModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ show() {
        // show, show(boolean) and hide only forward to the base class and return this; a hidden
        // model stays in the list, but its view is not shown.
        super.show();
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PlaceHolderModelMHModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Any request for a layout id throws; the view comes from buildView and the view type from
        // getViewType instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PlaceHolderModelMHModel_ reset() {
        // Clears every listener, the assigned-attribute bits and data, then the base state,
        // leaving a model that must be configured again from scratch.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing bit 0 means the model needs data(...) again before it can be added.
        this.assignedAttributes.clear();
        data = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type check comes first, then base EpoxyModel equality, before the subclass fields
        // are compared.
        if (!(o instanceof PlaceHolderModelMHModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlaceHolderModelMHModel_ that = (PlaceHolderModelMHModel_) o;
        // Only whether each listener is set counts, not which instance; two models differing only
        // in listener objects are equal and the view is not rebound for that.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Null-safe data comparison: two models that both lack data count as equal on this field.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals; for example with only the bound listener set
        // the first step gives 31 * super + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // data adds its own hashCode, or 0 when null, mirroring the null-safe comparison in
        // equals; this hash is also what the add-time validation compares.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data's toString followed by the base model's toString, for debug output.
        return "PlaceHolderModelMHModel_{" +
                "data_PlaceHolderModel=" + data +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the item fill a whole row in a grid of any span count, e.g. 3
        // of 3.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // One fixed view type for all instances, since the view comes from code and not from a
        // layout id.
        return 0;
    }

    @Override public boolean shouldSaveViewState() {
        // View state is saved and restored across recycling for this model.
        return true;
    }
}
