/*
 * Builds a SportViewItem in code and hands it a NumberOfSports value and a no-argument click
 * callback. Each setter calls onMutation() before storing its value. A full bind copies both
 * values onto the view, while a bind against a previous model calls only the view setters whose
 * values differ. equals and hashCode cover the data, the callback and whether each of the four
 * listeners is set, so Epoxy's diffing sees changes to those. The item always spans a full grid
 * row and has no layout resource behind it.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SportViewItemModel_ extends EpoxyModel<SportViewItem> implements GeneratedModel<SportViewItem>, SportViewItemModelBuilder {
  /**
   * Only the presence of each listener counts in equals and hashCode, never its identity.
   */
  private OnModelBoundListener<SportViewItemModel_, SportViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportViewItemModel_, SportViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SportViewItemModel_, SportViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SportViewItemModel_, SportViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both values default to null and stay null after reset(); bind passes null straight through to
   * the view.
   */
  private NumberOfSports sportData_NumberOfSports = null;
  private Function0<Unit> sportClickAction_Function0 = null;

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller so that the later
    // validateStateHasNotChangedSinceAdded checks can detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public SportViewItem buildView(ViewGroup parent) {
    SportViewItem v = new SportViewItem(parent.getContext());
    // The item fills the parent's width and takes its height from its content; margin-capable
    // params let the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportViewItem object, final int position) {
    // Runs before bind and fails if a setter changed the model after addTo, so every configuration
    // must happen before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SportViewItem object) {
    super.bind(object);
    // The callback is set before the data, the same order the diffing bind uses.
    object.setSportClickAction(sportClickAction_Function0);
    object.setSportData(sportData_NumberOfSports);
  }

  @Override
  public void bind(final SportViewItem object, EpoxyModel previousModel) {
    // Any other kind of previous model gives nothing to compare against, so everything is rebound.
    if (!(previousModel instanceof SportViewItemModel_)) {
      bind(object);
      return;
    }
    SportViewItemModel_ that = (SportViewItemModel_) previousModel;
    super.bind(object);
    // The view setter is skipped only when equals reports the callback unchanged; callback objects
    // that do not override equals compare by identity, so a freshly created one is set again.
    if (sportClickAction_Function0 != null ? !sportClickAction_Function0.equals(that.sportClickAction_Function0) : that.sportClickAction_Function0 != null) {
      object.setSportClickAction(sportClickAction_Function0);
    }
    // Same rule as the callback, spelled out in null checks: previous null and current non-null
    // calls the setter, and both null skips it, leaving the view with whatever it already shows.
    if ((sportData_NumberOfSports== null) != (that.sportData_NumberOfSports== null)||(sportData_NumberOfSports!= null&&!sportData_NumberOfSports.equals(that.sportData_NumberOfSports))) {
      object.setSportData(sportData_NumberOfSports);
    }
  }

  @Override
  public void handlePostBind(final SportViewItem object, int position) {
    // The listener runs after the view has its values, and the validation after it throws if the
    // listener mutated this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportViewItemModel_ onBind(
      OnModelBoundListener<SportViewItemModel_, SportViewItem> listener) {
    // onMutation guards against changing a model that is already added; the same call appears in
    // every listener and data setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callback is cleared on unbind, so a recycled view holds no stale action; the sport
    // data stays on the view until the next bind replaces it.
    object.setSportClickAction(null);
  }

  @Override
  public SportViewItemModel_ onUnbind(
      OnModelUnboundListener<SportViewItemModel_, SportViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SportViewItem object) {
    // The external listener is notified before the base model's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SportViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SportViewItemModel_, SportViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SportViewItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SportViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SportViewItemModel_, SportViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportViewItemModel_ sportData(NumberOfSports sportData) {
    onMutation();
    this.sportData_NumberOfSports = sportData;
    return this;
  }

  /**
   * Plain getters; unlike the setters they do not call onMutation and are safe after adding.
   */
  public NumberOfSports sportData() {
    return sportData_NumberOfSports;
  }

  @Override
  public SportViewItemModel_ sportClickAction(Function0<Unit> sportClickAction) {
    onMutation();
    this.sportClickAction_Function0 = sportClickAction;
    return this;
  }

  public Function0<Unit> sportClickAction() {
    return sportClickAction_Function0;
  }

  @Override
  public SportViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportViewItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportViewItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SportViewItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SportViewItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportViewItemModel_ layout(int layoutRes) {
    // Like getDefaultLayout, a layout resource is rejected for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SportViewItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SportViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportViewItemModel_ reset() {
    // All fields, listeners included, are cleared before the base reset so the model returns to
    // its unset state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.sportData_NumberOfSports = null;
    this.sportClickAction_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SportViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    SportViewItemModel_ that = (SportViewItemModel_) o;
    // Replacing one non-null listener with another still counts as equal; only adding or removing
    // a listener changes equality.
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
    // Data and callback equality are delegated to their own equals methods, with two nulls
    // counting as equal.
    if (sportData_NumberOfSports != null ? !sportData_NumberOfSports.equals(that.sportData_NumberOfSports) : that.sportData_NumberOfSports != null) {
      return false;
    }
    if (sportClickAction_Function0 != null ? !sportClickAction_Function0.equals(that.sportClickAction_Function0) : that.sportClickAction_Function0 != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each step multiplies by 31 and adds that field's code, 1 or 0 for a listener
    // and the field's own hash, or 0 when null; equal models therefore hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sportData_NumberOfSports != null ? sportData_NumberOfSports.hashCode() : 0);
    result = 31 * result + (sportClickAction_Function0 != null ? sportClickAction_Function0.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback and the listeners are left out; only the sport data is printed, followed by the
    // base description.
    return "SportViewItemModel_{" +
        "sportData_NumberOfSports=" + sportData_NumberOfSports +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so in a three-column grid the item takes all 3 columns,
    // whatever its position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 stands in for a layout id, since this model has none.
    return 0;
  }
}
