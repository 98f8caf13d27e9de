/*
 * Describes one IdSwitchModel row for an Epoxy controller. The controller sets action, checked,
 * data and error through chained setters, and addTo refuses the model unless data and error were
 * given. On binding, buildView makes a full-width, content-height IdSwitchModel. bind then pushes
 * the attributes into it, or only the changed ones when a previous model of this class is known,
 * and unbind drops the action. Each attribute and listener setter calls onMutation before storing
 * its value, and equals and hashCode cover all attributes plus whether each listener is present.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class IdSwitchModelModel_ extends EpoxyModel<IdSwitchModel> implements GeneratedModel<IdSwitchModel>, IdSwitchModelModelBuilder {
    private OnModelBoundListener<IdSwitchModelModel_, IdSwitchModel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<IdSwitchModelModel_, IdSwitchModel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<IdSwitchModelModel_, IdSwitchModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<IdSwitchModelModel_, IdSwitchModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 2 marks that data was supplied and bit 3 that error was; addTo reads only those two
     * bits, and reset clears them all.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    /**
     * Null until action is called; bind passes whatever is stored, null included, straight to the
     * view.
     */
    private Function1<? super Boolean, Unit> action_Function1 = null;
    /**
     * Defaults to false and reset restores false; it has no bit in the set, so leaving it unset
     * never makes addTo throw.
     */
    private boolean checked_Boolean = false;
    private RegistrationFieldModel data_RegistrationFieldModel;
    private String error_String;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The data check comes first, so with both data and error missing the exception names
        // setData.
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setData");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setError");
        }    }

    @Override
    public IdSwitchModel buildView(ViewGroup parent) {
        // Builds the view in code from the parent's context, with layout params that fill the
        // parent's width and wrap the height to content.
        IdSwitchModel v = new IdSwitchModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final IdSwitchModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final IdSwitchModel object) {
        super.bind(object);
        // A full bind sets every attribute, whatever the view held before.
        object.setAction(action_Function1);
        object.setData(data_RegistrationFieldModel);
        object.setError(error_String);
        object.setChecked(checked_Boolean);
    }

    @Override
    public void bind(final IdSwitchModel object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to compare against, so the full
        // bind runs instead.
        if (!(previousModel instanceof IdSwitchModelModel_)) {
            bind(object);
            return;
        }
        IdSwitchModelModel_ that = (IdSwitchModelModel_) previousModel;
        super.bind(object);
        // Each attribute is set again only when a null-safe equals finds it differs from the
        // previous model. For example, if data, error and action are equal and checked goes from
        // false to true, only setChecked runs. A new action object that is not equal to the old
        // one is set again even if it does the same thing.
        if (action_Function1 != null ? !action_Function1.equals(that.action_Function1) : that.action_Function1 != null) {
            object.setAction(action_Function1);
        }
        if (data_RegistrationFieldModel != null ? !data_RegistrationFieldModel.equals(that.data_RegistrationFieldModel) : that.data_RegistrationFieldModel != null) {
            object.setData(data_RegistrationFieldModel);
        }
        if (error_String != null ? !error_String.equals(that.error_String) : that.error_String != null) {
            object.setError(error_String);
        }
        if (checked_Boolean != that.checked_Boolean) {
            object.setChecked(checked_Boolean);
        }
    }

    @Override
    public void handlePostBind(final IdSwitchModel object, int position) {
        // The bound listener runs once the view holds its values; the validation after it throws
        // if the listener or bind changed this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Listeners are stored like attributes, but equals and hashCode only see whether each is null.
     * Replacing one non-null listener with another therefore does not make two models differ.
     */
    @Override
    public IdSwitchModelModel_ onBind(OnModelBoundListener<IdSwitchModelModel_, IdSwitchModel> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(IdSwitchModel object) {
        super.unbind(object);
        // The unbound listener runs before the action is cleared, so it still sees the view with
        // its callback.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaching the callback leaves the view with no action from this model until it is bound
        // again.
        object.setAction(null);
    }

    @Override
    public IdSwitchModelModel_ onUnbind(OnModelUnboundListener<IdSwitchModelModel_, IdSwitchModel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final IdSwitchModel object) {
        // This model's own listener is notified first, then the base class handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public IdSwitchModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IdSwitchModelModel_, IdSwitchModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final IdSwitchModel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public IdSwitchModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<IdSwitchModelModel_, IdSwitchModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IdSwitchModelModel_ action(Function1<? super Boolean, Unit> action) {
        onMutation();
        this.action_Function1 = action;
        return this;
    }

    /**
     * These getters return the stored values without touching the bit set or calling onMutation.
     */
    public Function1<? super Boolean, Unit> action() {
        return action_Function1;
    }

    @Override
    public IdSwitchModelModel_ checked(boolean checked) {
        onMutation();
        this.checked_Boolean = checked;
        return this;
    }

    public boolean checked() {
        return checked_Boolean;
    }

    @Override
    public IdSwitchModelModel_ data(RegistrationFieldModel data) {
        // Null is rejected before the bit is set, so a failed call leaves data unassigned and a
        // later addTo still throws.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // The flag stays set once any non-null data arrives, even if the same value is set again,
        // until reset clears it.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.data_RegistrationFieldModel = data;
        return this;
    }

    public RegistrationFieldModel data() {
        return data_RegistrationFieldModel;
    }

    @Override
    public IdSwitchModelModel_ error(String error) {
        // error follows the same rule as data: bit 3 is set only after the null check passes.
        if (error == null) {
            throw new IllegalArgumentException("error cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.error_String = error;
        return this;
    }

    public String error() {
        return error_String;
    }

    /**
     * The id overloads forward to EpoxyModel.id and return this typed as IdSwitchModelModel_, so a
     * chain keeps the concrete type.
     */
    @Override
    public IdSwitchModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IdSwitchModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public IdSwitchModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IdSwitchModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IdSwitchModelModel_ id(CharSequence key, CharSequence... idSuffixes) {
        super.id(key, idSuffixes);
        return this;
    }

    @Override
    public IdSwitchModelModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view comes only from buildView, so this setter and getDefaultLayout both throw
     * UnsupportedOperationException.
     */
    @Override
    public IdSwitchModelModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public IdSwitchModelModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public IdSwitchModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IdSwitchModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IdSwitchModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public IdSwitchModelModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        action_Function1 = null;
        checked_Boolean = false;
        data_RegistrationFieldModel = null;
        error_String = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The base state is compared first, then listener presence, then the four attributes;
        // whether two actions match depends on the Function1's own equals.
        if (o == this) return true;
        if (!(o instanceof IdSwitchModelModel_)) return false;
        if (!super.equals(o)) return false;
        IdSwitchModelModel_ that = (IdSwitchModelModel_) o;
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
        if (action_Function1 != null ? !action_Function1.equals(that.action_Function1) : that.action_Function1 != null) {
            return false;
        }
        if (checked_Boolean != that.checked_Boolean) {
            return false;
        }
        if (data_RegistrationFieldModel != null ? !data_RegistrationFieldModel.equals(that.data_RegistrationFieldModel) : that.data_RegistrationFieldModel != null) {
            return false;
        }
        if (error_String != null ? !error_String.equals(that.error_String) : that.error_String != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals with the usual 31 multiplier. Listeners add 1 or 0, so
        // the hash agrees with equals' presence-only comparison.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (action_Function1 != null ? action_Function1.hashCode() : 0);
        result = 31 * result + (checked_Boolean ? 1 : 0);
        result = 31 * result + (data_RegistrationFieldModel != null ? data_RegistrationFieldModel.hashCode() : 0);
        result = 31 * result + (error_String != null ? error_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text leaves out action and the listeners and ends with the base class's string.
        return "IdSwitchModelModel_{" +
                "checked_Boolean=" + checked_Boolean +
                ", data_RegistrationFieldModel=" + data_RegistrationFieldModel +
                ", error_String=" + error_String +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
