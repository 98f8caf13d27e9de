/*
 * Holds the state of one stake bonus row and applies it to a StakeBonusItemView that is created in
 * code rather than from a layout. A controller sets attributes through the chained setters and
 * then calls addTo, which rejects the model if type or stake is missing. Binding then pushes every
 * attribute onto the view, or only the changed ones when a previous model is given. equals and
 * hashCode compare the attribute values but only whether each listener is present, and the list
 * relies on them to tell whether a row changed. Every setter calls onMutation before it changes a
 * field.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.fenlabex.core.domain.enums.BonusType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class StakeBonusItemViewModel_ extends EpoxyModel<StakeBonusItemView>
        implements GeneratedModel<StakeBonusItemView>, StakeBonusItemViewModelBuilder {
    /**
     * The four listener fields stay null unless set, and each one is invoked only when it is
     * non-null.
     */
    private OnModelBoundListener<StakeBonusItemViewModel_, StakeBonusItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StakeBonusItemViewModel_, StakeBonusItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits follow attribute order: 0 type, 1 disabled, 2 clickAction, 3 stake; only bits 0 and 3
     * are ever set, because only those two attributes are required.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

    /**
     * Has no default and starts null, so addTo relies on bit 0 to detect that it was never set.
     */
    private BonusType type_BonusType;
    private boolean disabled_Boolean = false;
    private Function0<Unit> clickAction_Function0 = null;
    /**
     * Holds either text or a resource reference, and it is turned into a string only when a
     * Context is available.
     */
    private StringAttributeData stake_StringAttributeData = new StringAttributeData();

    /**
     * Adds the model, then throws IllegalStateException if type or stake was never set; disabled
     * and clickAction may be left at their defaults.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setType");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setStake");
        }
    }

    /**
     * Creates the view in code; -2 is WRAP_CONTENT, so the row sizes to its content in both
     * directions.
     */
    @Override
    public StakeBonusItemView buildView(ViewGroup parent) {
        StakeBonusItemView v = new StakeBonusItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    /**
     * Checks that the model state was not changed between being added and being bound.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final StakeBonusItemView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * A full bind sets all four attributes; the stake resource, if any, is resolved here with the
     * view's Context.
     */
    @Override
    public void bind(StakeBonusItemView object) {
        super.bind(object);
        object.setClickAction(clickAction_Function0);
        object.setDisabled(disabled_Boolean);
        object.setType(type_BonusType);
        object.setStake(stake_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Diff bind: only setters whose value differs from the previous model are called, so toggling
     * only disabled calls just setDisabled. A previous model of another class falls back to a full
     * bind.
     */
    @Override
    public void bind(StakeBonusItemView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StakeBonusItemViewModel_)) {
            bind(object);
            return;
        }
        StakeBonusItemViewModel_ that = (StakeBonusItemViewModel_) previousModel;
        super.bind(object);
        // Callbacks are compared with equals, so a newly created lambda usually counts as changed
        // and is set again.
        if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
            object.setClickAction(clickAction_Function0);
        }
        if (disabled_Boolean != that.disabled_Boolean) {
            object.setDisabled(disabled_Boolean);
        }
        if ((type_BonusType != null ? !type_BonusType.equals(that.type_BonusType) : that.type_BonusType != null)) {
            object.setType(type_BonusType);
        }
        if ((stake_StringAttributeData != null ? !stake_StringAttributeData.equals(that.stake_StringAttributeData) : that.stake_StringAttributeData != null)) {
            object.setStake(stake_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * The bound listener runs before the check, so a change made inside the listener is still
     * caught.
     */
    @Override
    public void handlePostBind(final StakeBonusItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public StakeBonusItemViewModel_ onBind(OnModelBoundListener<StakeBonusItemViewModel_, StakeBonusItemView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clearing the click action keeps a recycled view from holding or firing the old row's
     * callback.
     */
    @Override
    public void unbind(StakeBonusItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickAction(null);
    }

    @Override
    public StakeBonusItemViewModel_ onUnbind(OnModelUnboundListener<StakeBonusItemViewModel_, StakeBonusItemView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The user listener runs before the base class handles the visibility change.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final StakeBonusItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public StakeBonusItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final StakeBonusItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public StakeBonusItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StakeBonusItemViewModel_, StakeBonusItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * A null type is rejected before bit 0 is set, so a failed call leaves the requirement unmet.
     */
    @Override
    public StakeBonusItemViewModel_ type(BonusType type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.type_BonusType = type;
        return this;
    }

    public BonusType type() {
        return type_BonusType;
    }

    @Override
    public StakeBonusItemViewModel_ disabled(boolean disabled) {
        onMutation();
        this.disabled_Boolean = disabled;
        return this;
    }

    public boolean disabled() {
        return disabled_Boolean;
    }

    @Override
    public StakeBonusItemViewModel_ clickAction(Function0<Unit> clickAction) {
        onMutation();
        this.clickAction_Function0 = clickAction;
        return this;
    }

    public Function0<Unit> clickAction() {
        return clickAction_Function0;
    }

    /**
     * All four stake overloads set bit 3; the last value written wins, for example stake(res)
     * followed by stake("x") shows "x".
     */
    @Override
    public StakeBonusItemViewModel_ stake(CharSequence stake) {
        onMutation();
        this.assignedAttributes_epoxyGeneratedModel.set(3);
        if (stake == null) {
            throw new IllegalArgumentException("stake cannot be null");
        }
        stake_StringAttributeData.setValue(stake);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ stake(int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        stake_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ stake(int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        stake_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Picks the plural form of pluralRes that matches quantity and formats it with formatArgs when
     * resolved.
     */
    @Override
    public StakeBonusItemViewModel_ stakeQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(3);
        stake_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * Resolves the stake text with the given Context; without one, a resource cannot be turned
     * into text.
     */
    public CharSequence getStake(Context context) {
        return stake_StringAttributeData.toString(context);
    }

    /**
     * The id overrides only narrow the return type so the chain keeps the concrete model type.
     */
    @Override
    public StakeBonusItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ id(CharSequence key1,
                                       CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Always throws, because this row has no layout resource.
     */
    @Override
    public StakeBonusItemViewModel_ layout(
            int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with " +
                "programmatic views.");
    }

    @Override
    public StakeBonusItemViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StakeBonusItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views " +
                "created programmatically.");
    }

    /**
     * Restores every field to its starting state, clears the required-attribute bits and replaces
     * the stake holder with a fresh one.
     */
    @Override
    public StakeBonusItemViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        type_BonusType = null;
        disabled_Boolean = false;
        clickAction_Function0 = null;
        stake_StringAttributeData = new StringAttributeData();
        super.reset();
        return this;
    }

    /**
     * Listeners are compared only by whether they are present, so swapping one non-null listener
     * for another does not make the row count as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StakeBonusItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        StakeBonusItemViewModel_ that = (StakeBonusItemViewModel_) o;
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
        if ((type_BonusType != null ? !type_BonusType.equals(that.type_BonusType) : that.type_BonusType != null)) {
            return false;
        }
        if (disabled_Boolean != that.disabled_Boolean) {
            return false;
        }
        if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
            return false;
        }
        if ((stake_StringAttributeData != null ? !stake_StringAttributeData.equals(that.stake_StringAttributeData) : that.stake_StringAttributeData != null)) {
            return false;
        }
        return true;
    }

    /**
     * Stays consistent with equals: each listener adds 1 or 0, and each attribute adds its own
     * hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (type_BonusType != null ? type_BonusType.hashCode() : 0);
        result = 31 * result + (disabled_Boolean ? 1 : 0);
        result = 31 * result + (clickAction_Function0 != null ? clickAction_Function0.hashCode() : 0);
        result = 31 * result + (stake_StringAttributeData != null ? stake_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Omits the click action and the listeners and prints only the attribute values.
     */
    @Override
    public String toString() {
        return "StakeBonusItemViewModel_{" +
                "type_BonusType=" + type_BonusType +
                ", disabled_Boolean=" + disabled_Boolean +
                ", stake_StringAttributeData=" + stake_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Returns spanCount, so the row fills a whole grid line; with 2 columns it takes both.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * A fixed 0 is returned instead of a layout id, because getDefaultLayout throws.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
