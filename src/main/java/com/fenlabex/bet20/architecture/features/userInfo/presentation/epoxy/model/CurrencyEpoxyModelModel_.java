/*
 * Describes one full-width currency row in an Epoxy list. It holds a CurrencyData and optional
 * lifecycle and visibility listeners, creates a CurrencyEpoxyModel view in code, and pushes the
 * data into that view on bind. Setters report each change through onMutation, and a one-bit BitSet
 * records that the data was supplied, which addTo checks when the model is added to a controller.
 * When rebinding against a previous model of the same type, the data is pushed again only if it
 * changed. Equality and the hash code cover the data and whether each listener is present, so the
 * list diff treats a row as changed only when one of those differs.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model;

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
 * Generated model for CurrencyEpoxyModel. Binds the currency data to the view.
 *
 * @see CurrencyEpoxyModelModelBuilder
 */
public class CurrencyEpoxyModelModel_ extends EpoxyModel<CurrencyEpoxyModel> implements
    GeneratedModel<CurrencyEpoxyModel>, CurrencyEpoxyModelModelBuilder {
    /**
     * The listeners are optional and each is invoked only when non-null; equality checks only
     * whether a listener is set, not which instance it is.
     */
    private OnModelBoundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 records that currencyData(...) was called, and reset() clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Holds the row's data: null until currencyData(...) is called, and that setter rejects null.
     */
    private CurrencyData currencyData_CurrencyData;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Fails the add when currencyData(...) was never called, or when it was cleared by reset()
        // and not set again.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setCurrencyData");
        }
    }

    @Override
    public CurrencyEpoxyModel buildView(ViewGroup parent) {
        // The view is built in code from the parent's context; its width fills the parent and its
        // height wraps the content.
        CurrencyEpoxyModel v = new CurrencyEpoxyModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CurrencyEpoxyModel object,
            final int position) {
        // Fails if a setter changed this model after it was added to the controller.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    }
)
    public void bind(final CurrencyEpoxyModel object) {
        super.bind(object);
        // A full bind always pushes the current data, even when the view already shows it.
        object.setCurrencyData(currencyData_CurrencyData);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    }
)
    public void bind(final CurrencyEpoxyModel object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so this falls
        // back to a full bind.
        if (!(previousModel instanceof CurrencyEpoxyModelModel_)) {
            bind(object);
            return;
        }
        CurrencyEpoxyModelModel_ that = (CurrencyEpoxyModelModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: equal old and new data skip setCurrencyData entirely, while a null
        // old value paired with a non-null new value pushes the new one.
        if ((currencyData_CurrencyData != null ? !currencyData_CurrencyData.equals(that.currencyData_CurrencyData) : that.currencyData_CurrencyData != null)) {
            object.setCurrencyData(currencyData_CurrencyData);
        }
    }

    @Override
    public void handlePostBind(final CurrencyEpoxyModel object, int position) {
        // The bound listener runs before the check, so a listener that changes the model makes the
        // check below fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CurrencyEpoxyModelModel_ onBind(
            OnModelBoundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelBoundListener) {
        // onMutation runs before the field changes, so the base model can check the change against
        // its added state; the other listener setters follow the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(CurrencyEpoxyModel object) {
        // The base unbind runs first, and only then does the optional listener receive the view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CurrencyEpoxyModelModel_ onUnbind(
            OnModelUnboundListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final CurrencyEpoxyModel object) {
        // The listener sees the new visibility state before the base model handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CurrencyEpoxyModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final CurrencyEpoxyModel object) {
        // As with the state callback, the listener receives the visible percentages and sizes
        // before the base handling runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CurrencyEpoxyModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CurrencyEpoxyModelModel_, CurrencyEpoxyModel> onModelVisibilityChangedListener_) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ currencyData(CurrencyData currencyData) {
        // Null is rejected before any state changes; a non-null value sets bit 0, so addTo then
        // accepts the model.
        if (currencyData == null) {
            throw new IllegalArgumentException("currencyData cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.currencyData_CurrencyData = currencyData;
        return this;
    }

    /**
     * Returns null until data is set, and again after reset().
     */
    public CurrencyData currencyData() {
        return currencyData_CurrencyData;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(long id) {
        // Each id overload delegates to the base model and returns this as
        // CurrencyEpoxyModelModel_, so chaining keeps the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ layout(int layoutRes) {
        // The view comes from buildView, so layout resources cannot be used; this method and
        // getDefaultLayout both throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CurrencyEpoxyModelModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CurrencyEpoxyModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CurrencyEpoxyModelModel_ reset() {
        // Returns the model to an unconfigured state; with bit 0 cleared, addTo throws until
        // currencyData(...) is called again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        currencyData_CurrencyData = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CurrencyEpoxyModelModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CurrencyEpoxyModelModel_ that = (CurrencyEpoxyModelModel_) o;
        // Listeners are compared only by presence: two models with different non-null bound
        // listeners still count as equal, so swapping one listener for another is not seen as a
        // change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The data is the only value compared by content, using the same null-safe test as the
        // rebind path.
        if ((currencyData_CurrencyData != null ? !currencyData_CurrencyData.equals(that.currencyData_CurrencyData) : that.currencyData_CurrencyData != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, with each listener adding 1 or 0. For example, with every listener null
        // and null data, the result is super.hashCode() multiplied by 31 five times.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (currencyData_CurrencyData != null ? currencyData_CurrencyData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the data is printed, ahead of the base description; the listeners are left out.
        return "CurrencyEpoxyModelModel_{" +
                "currencyData_CurrencyData=" + currencyData_CurrencyData +
                "}" + super.toString();
    }

    /**
     * Makes CurrencyEpoxyModel take up all spans.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // For a grid of 3 spans this returns 3, so the row fills a whole line whatever the grid
        // width.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Every instance of this model reports the same fixed view type, 0.
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Opts this row in to having its view state saved and restored by Epoxy across recycling.
        return true;
    }
}
