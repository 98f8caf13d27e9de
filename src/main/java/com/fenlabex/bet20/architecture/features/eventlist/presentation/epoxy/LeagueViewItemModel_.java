/*
 * Describes to Epoxy a league header row that is built in code. The model holds one required
 * LeagueStaticData value and four optional listeners, creates a LeagueViewItem in buildView and
 * pushes the data to it on bind. Every setter calls onMutation, and addTo together with the pre-
 * and post-bind checks confirms that the model isn't changed once it is in a controller. equals
 * and hashCode cover the data by value and the listeners only by whether they are set, which is
 * what Epoxy's diffing compares between builds.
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

import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;

/**
 * An [EpoxyModel] representing a LeagueViewItem (the league header row of the event lists).
 *
 */
public class LeagueViewItemModel_ extends EpoxyModel<LeagueViewItem> implements GeneratedModel<LeagueViewItem>, LeagueViewItemModelBuilder {
    /**
     * Optional callbacks, where null means none; each is set only through its setter and is called
     * from the matching lifecycle method below.
     */
    private OnModelBoundListener<LeagueViewItemModel_, LeagueViewItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LeagueViewItemModel_, LeagueViewItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LeagueViewItemModel_, LeagueViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LeagueViewItemModel_, LeagueViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The single displayed value: set through staticData(...), cleared by reset, and required by
     * addTo.
     */
    private EventListPresentationData.LeagueStaticData staticData;

    public LeagueViewItemModel_() {
        super();
        // The model starts with no data, so staticData(...) must be called before the model can be
        // added.
        this.staticData = (EventListPresentationData.LeagueStaticData) null;
    }

    /**
     * Adds the model to the controller first and checks staticData afterwards, so a missing value
     * throws IllegalStateException during the controller's build, after the model has already been
     * added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first, since it is the call that places the model in the
        // controller.
        super.addTo(controller);
        // Lets the controller keep this model's state at add time, which the
        // validateStateHasNotChangedSinceAdded checks in the bind hooks compare against.
        addWithDebugValidation(controller);
        if (staticData == null) {
            throw new IllegalStateException("A value is required for setStaticData");
        }
    }

    /**
     * Creates a fresh LeagueViewItem from the parent's context for each new view;
     * MarginLayoutParams give full width and content height while still allowing margins.
     */
    @Override
    public LeagueViewItem buildView(ViewGroup parent) {
        LeagueViewItem v = new LeagueViewItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LeagueViewItem object,
            final int position) {
        // Any setter call after the model is added to the controller fails this check, because
        // each setter calls onMutation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind, used when there is no earlier model of this type to diff against; staticData is
     * pushed without any comparison.
     */
    @Override
    public void bind(LeagueViewItem object) {
        super.bind(object);
        object.setStaticData(staticData);
    }

    @Override
    public void bind(final LeagueViewItem object, EpoxyModel previousModel) {
        // When the previous model is of another type, nothing can be diffed, so every property is
        // bound in full.
        if (!(previousModel instanceof LeagueViewItemModel_)) {
            bind(object);
            return;
        }
        // From here the previous model is a LeagueViewItemModel_, so its staticData can be
        // compared; the base bind still runs on this path.
        LeagueViewItemModel_ that = (LeagueViewItemModel_) previousModel;
        super.bind(object);
        // The league data is pushed to the view only when it differs by equals from the previous
        // one.
        if ((staticData != null ? !staticData.equals(that.staticData) : that.staticData != null)) {
            // For example, a rebuild with an equal LeagueStaticData skips this call and leaves the
            // view's data as it is.
            object.setStaticData(staticData);
        }
    }

    /**
     * Runs after bind with the adapter position; the listener receives this model, the view and
     * that position.
     */
    @Override
    public void handlePostBind(final LeagueViewItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The bound listener runs before this check, so a listener that mutates the model is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LeagueViewItemModel_ onBind(
            OnModelBoundListener<LeagueViewItemModel_, LeagueViewItem> listener) {
        // onMutation must come before the field write so that a change to a model already added is
        // rejected before any state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base unbind runs first and then the optional listener, so the listener is called after
     * the base class is done with the view.
     */
    @Override
    public void unbind(LeagueViewItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Follows the same order as onBind: onMutation first, then the assignment, then this for
     * chaining.
     */
    @Override
    public LeagueViewItemModel_ onUnbind(
            OnModelUnboundListener<LeagueViewItemModel_, LeagueViewItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LeagueViewItem object) {
        // The user listener runs before the base class handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LeagueViewItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LeagueViewItemModel_, LeagueViewItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The visibility percentages and pixel sizes go unchanged to the listener first and then to
     * the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final LeagueViewItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LeagueViewItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LeagueViewItemModel_, LeagueViewItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Setting null here is allowed, but addTo will then throw.
     */
    @Override
    public LeagueViewItemModel_ staticData(EventListPresentationData.LeagueStaticData staticData) {
        onMutation();
        this.staticData = staticData;
        return this;
    }

    /**
     * A getter with no side effects; it returns null until the setter has been called, and again
     * after reset.
     */
    public EventListPresentationData.LeagueStaticData staticData() {
        return staticData;
    }

    /**
     * The id overloads forward to EpoxyModel.id and return this typed as LeagueViewItemModel_, so
     * a chain keeps access to this model's own setters.
     */
    @Override
    public LeagueViewItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LeagueViewItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LeagueViewItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LeagueViewItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeagueViewItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LeagueViewItemModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    /**
     * Hands the callback to the base class and returns this for chaining.
     */
    @Override
    public LeagueViewItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always spans the full row in a grid layout.
        return totalSpanCount;
    }

    /**
     * show, show(boolean) and hide only forward visibility to the base class and return this.
     */
    @Override
    public LeagueViewItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LeagueViewItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LeagueViewItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Zero makes the base class derive a view type for this model.
        return 0;
    }

    /**
     * Any call throws, because the model has no layout resource, so nothing can be chained after
     * it.
     */
    @Override
    public LeagueViewItemModel_ layout(int arg0) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LeagueViewItemModel_ reset() {
        // Every field goes back to its constructor value, and the base state is reset last.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.staticData = (EventListPresentationData.LeagueStaticData) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The checks run cheapest first: identity, then type, then base-class state such as the
        // id, and only then this model's fields.
        if (o == this) return true;
        if (!(o instanceof LeagueViewItemModel_)) return false;
        if (!super.equals(o)) return false;
        LeagueViewItemModel_ that = (LeagueViewItemModel_) o;
        // Listeners are compared only by whether they are set, so swapping one listener for
        // another doesn't make models unequal and doesn't trigger a rebind.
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
        // The league data is compared by equals, which makes it the only field here whose value
        // can make two models differ.
        if ((staticData != null ? !staticData.equals(that.staticData) : that.staticData != null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals, so models that are equal by equals hash alike. For example, with no
     * listeners set and a null staticData, the result is the super hash times 31⁵.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0 to the hash, matching equals. With only the bound
        // listener set, this step adds 1 after the multiply by 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Uses LeagueStaticData's own hash, matching the equals check on it; a null value adds 0.
        result = 31 * result + (staticData != null ? staticData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The field list is empty because this model has no fields to print.
        return "LeagueViewItemModel_{}" + super.toString();
    }
}
