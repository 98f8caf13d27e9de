/*
 * Describes one full-width OutrightViewItem row for an Epoxy list. It builds the view in code
 * rather than from a layout resource, hands it a click callback, and lets callers attach optional
 * bind, unbind and visibility listeners. When a controller adds the model, the base class records
 * its state. The model is checked against that state before and after each bind. Binding pushes
 * clickAction into the view, and unbinding clears it. Every setter calls onMutation before
 * changing a field. equals and hashCode cover the same fields, so list diffing sees a changed
 * callback or a listener being set or removed.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An [EpoxyModel] representing an OutrightViewItem.
 *
 */
public class OutrightViewItemModel_ extends EpoxyModel<OutrightViewItem> implements GeneratedModel<OutrightViewItem>, OutrightViewItemModelBuilder {
    /**
     * The four listener fields are optional. equals and hashCode look only at whether each one is
     * set, never at which listener it is.
     */
    private OnModelBoundListener<OutrightViewItemModel_, OutrightViewItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OutrightViewItemModel_, OutrightViewItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OutrightViewItemModel_, OutrightViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OutrightViewItemModel_, OutrightViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * This is passed to the view exactly as stored and may be null, which is its starting value
     * and its value after reset.
     */
    private Function0<Unit> clickAction;

    public OutrightViewItemModel_() {
        super();
        this.clickAction = (Function0<Unit>) null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registering with debug validation sets up the later validateStateHasNotChangedSinceAdded
        // checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public OutrightViewItem buildView(ViewGroup parent) {
        OutrightViewItem v = new OutrightViewItem(parent.getContext());
        // MarginLayoutParams at full parent width and content height make each row span the list.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final OutrightViewItem object,
            final int position) {
        // This throws if a setter changed the model after it was added to the controller but
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(OutrightViewItem object) {
        super.bind(object);
        // A null clickAction is passed through unchanged.
        object.setClickAction(clickAction);
    }

    @Override
    public void bind(final OutrightViewItem object, EpoxyModel previousModel) {
        // A previous model of another type, or a null one, fails instanceof, so a full bind runs
        // instead of a diff.
        if (!(previousModel instanceof OutrightViewItemModel_)) {
            bind(object);
            return;
        }
        OutrightViewItemModel_ that = (OutrightViewItemModel_) previousModel;
        super.bind(object);
        // The view's setter runs only when the two actions differ by equals or by nullness. For
        // example, if both models hold the same function instance, or both hold null, the call is
        // skipped.
        if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
            object.setClickAction(clickAction);
        }
    }

    @Override
    public void handlePostBind(final OutrightViewItem object, int position) {
        // The bound listener runs before the second validation. A listener that mutates this model
        // therefore makes that validation throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public OutrightViewItemModel_ onBind(
            OnModelBoundListener<OutrightViewItemModel_, OutrightViewItem> listener) {
        // onMutation runs before the assignment so the base class can reject changes to a model
        // already in use by a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(OutrightViewItem object) {
        super.unbind(object);
        // The unbind listener still sees the view with its callback attached, because the callback
        // is cleared only afterwards.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callback stops a recycled view from running this model's action for a
        // different row.
        object.setClickAction(null);
    }

    @Override
    public OutrightViewItemModel_ onUnbind(
            OnModelUnboundListener<OutrightViewItemModel_, OutrightViewItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final OutrightViewItem object) {
        // Listener notification happens before the base class handles the new state. The
        // visibility-changed method below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OutrightViewItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OutrightViewItemModel_, OutrightViewItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final OutrightViewItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public OutrightViewItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<OutrightViewItemModel_, OutrightViewItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public OutrightViewItemModel_ clickAction(Function0<Unit> clickAction) {
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    /**
     * This plain getter does not call onMutation, so reading is allowed at any time.
     */
    public Function0<Unit> clickAction() {
        return clickAction;
    }

    @Override
    public OutrightViewItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OutrightViewItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OutrightViewItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OutrightViewItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OutrightViewItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OutrightViewItemModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public OutrightViewItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model ignores the grid size and position, so in any span count it takes the whole
        // row.
        return totalSpanCount;
    }

    @Override
    public OutrightViewItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public OutrightViewItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OutrightViewItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public OutrightViewItemModel_ layout(int arg0) {
        // Setting a layout is rejected for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public OutrightViewItemModel_ reset() {
        // Every field returns to its constructor value before the base class clears its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.clickAction = (Function0<Unit>) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OutrightViewItemModel_)) return false;
        // The base class comparison runs first and covers state not declared here.
        if (!super.equals(o)) return false;
        OutrightViewItemModel_ that = (OutrightViewItemModel_) o;
        // Only presence is compared. Replacing one non-null listener with another leaves the
        // models equal, so diffing does not treat that as a change.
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
        // clickAction is compared by equals, with two nulls counting as equal, matching the check
        // in the diffing bind.
        if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals. For example, with base hash
        // h, only the bound listener set and no click action, the result is
        // 31*(31*(31*(31*(31*h+1))))).
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null click action contributes 0.
        result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // No fields are listed inside the braces, and the base class string follows them.
        return "OutrightViewItemModel_{}" + super.toString();
    }
}
