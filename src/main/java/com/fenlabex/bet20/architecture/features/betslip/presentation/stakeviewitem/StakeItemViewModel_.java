/*
 * Holds the state for one stake row in an Epoxy list and pushes it onto a StakeItemView, which it
 * builds in code with wrap-content layout params. Setters record values and call onMutation first,
 * a stake setter also marks the required stake as given, and addTo refuses a model without one.
 * When bound, the full bind writes every value, while the diff bind against an earlier
 * StakeItemViewModel_ writes only the values that changed. The equals and hashCode methods decide
 * which rows Epoxy treats as changed and so rebinds.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StakeItemViewModel_ extends EpoxyModel<StakeItemView> implements GeneratedModel<StakeItemView>, StakeItemViewModelBuilder {
  private OnModelBoundListener<StakeItemViewModel_, StakeItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StakeItemViewModel_, StakeItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StakeItemViewModel_, StakeItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StakeItemViewModel_, StakeItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes were set; of its bits, only index 2 is used here, set by
   * every stake setter and checked in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private boolean disabled_Boolean = false;

  private Function0<Unit> clickAction_Function0 = null;

  /**
   * Holds the stake as a literal, a resource id or a plural resource, and is resolved against a
   * Context only at bind time.
   */
  private StringAttributeData stake_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The stake check runs after the base addTo, so a row with no stake set still throws
    // IllegalStateException at the moment it is added, not later when it is bound.
    addWithDebugValidation(controller);
    if(!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setStake");
    }
  }

  @Override
  public StakeItemView buildView(ViewGroup parent) {
    StakeItemView v = new StakeItemView(parent.getContext());
    // Wrap-content in both directions, so the row sizes itself to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StakeItemView object,
      final int position) {
    // Throws if any setter ran between adding the model and binding it, using the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StakeItemView object) {
    super.bind(object);
    object.setClickAction(clickAction_Function0);
    object.setDisabled(disabled_Boolean);
    // Resolves the stake with the view's own Context, so string and plural resources are looked up
    // for that view.
    object.setStake(stake_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final StakeItemView object, EpoxyModel previousModel) {
    // Falls back to a full bind when there is nothing comparable to diff against.
    if (!(previousModel instanceof StakeItemViewModel_)) {
      bind(object);
      return;
    }
    StakeItemViewModel_ that = (StakeItemViewModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view; for example, if the previous model had disabled false
    // and this one has true, with the same click action and stake, only setDisabled is called.
    if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
      object.setClickAction(clickAction_Function0);
    }
    if (disabled_Boolean != that.disabled_Boolean) {
      object.setDisabled(disabled_Boolean);
    }
    if ((stake_StringAttributeData != null ? !stake_StringAttributeData.equals(that.stake_StringAttributeData) : that.stake_StringAttributeData != null)) {
      object.setStake(stake_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final StakeItemView object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before the check, so a listener that changes this model makes the
    // check throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StakeItemViewModel_ onBind(
      OnModelBoundListener<StakeItemViewModel_, StakeItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StakeItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback on unbind so a recycled view does not keep the old row's click action.
    object.setClickAction(null);
  }

  @Override
  public StakeItemViewModel_ onUnbind(
      OnModelUnboundListener<StakeItemViewModel_, StakeItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StakeItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener is called before the base-class handling, and the same order is used in
    // onVisibilityChanged below.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StakeItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StakeItemViewModel_, StakeItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StakeItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StakeItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StakeItemViewModel_, StakeItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StakeItemViewModel_ disabled(boolean disabled) {
    onMutation();
    this.disabled_Boolean = disabled;
    return this;
  }

  public boolean disabled() {
    return disabled_Boolean;
  }

  @Override
  public StakeItemViewModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction_Function0 = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return clickAction_Function0;
  }

  public CharSequence getStake(Context context) {
    return stake_StringAttributeData.toString(context);
  }

  @Override
  public StakeItemViewModel_ stake(CharSequence stake) {
    onMutation();
    // The bit is set before the null check, and a null stake throws IllegalArgumentException
    // instead of being stored.
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (stake == null) {
      throw new IllegalArgumentException("stake cannot be null");
    }
    this.stake_StringAttributeData.setValue(stake);
    return this;
  }

  @Override
  public StakeItemViewModel_ stake(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    stake_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StakeItemViewModel_ stake(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    stake_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StakeItemViewModel_ stakeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // Plural form: the string is chosen by quantity, for example quantity 1 and quantity 5 can
    // select different wordings from the same plural resource.
    assignedAttributes_epoxyGeneratedModel.set(2);
    stake_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public StakeItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layouts cannot be set because buildView creates the view in code, so both this method and
   * getDefaultLayout throw UnsupportedOperationException.
   */
  @Override
  public StakeItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StakeItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StakeItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StakeItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StakeItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full width in a grid, so with 3 spans the row occupies all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public StakeItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Restores every field to its default, and the stake gets a fresh StringAttributeData, so a
    // reused model needs a stake setter again before addTo passes.
    assignedAttributes_epoxyGeneratedModel.clear();
    disabled_Boolean = false;
    clickAction_Function0 = null;
    stake_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StakeItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    StakeItemViewModel_ that = (StakeItemViewModel_) o;
    // Listeners are compared only by whether they are present, so swapping one non-null listener
    // for another leaves the models equal and does not trigger a rebind.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which matches equals: two models that differ only in which
    // non-null listener they hold still hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (disabled_Boolean ? 1 : 0);
    result = 31 * result + (clickAction_Function0 != null ? clickAction_Function0.hashCode() : 0);
    result = 31 * result + (stake_StringAttributeData != null ? stake_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the disabled flag and the stake data are printed, followed by the base model's string,
    // and the listeners and click action are left out.
    return "StakeItemViewModel_{" +
        "disabled_Boolean=" + disabled_Boolean +
        ", stake_StringAttributeData=" + stake_StringAttributeData +
        "}" + super.toString();
  }
}
