/*
 * Describes and binds a SignUpViewItem row in an Epoxy RecyclerView, holding a boolean description
 * flag and a click callback. Setters call onMutation before changing state and return this so
 * calls can chain. After addTo registers the model, buildView creates the view, bind pushes both
 * values onto it, and unbind clears the callback. equals and hashCode drive Epoxy's diffing, so
 * they decide when a row must be bound again. Listeners set through onBind, onUnbind and the two
 * visibility hooks run around the matching lifecycle events.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SignUpViewItemModel_ extends EpoxyModel<SignUpViewItem> implements GeneratedModel<SignUpViewItem>, SignUpViewItemModelBuilder {
  private OnModelBoundListener<SignUpViewItemModel_, SignUpViewItem> modelBoundListener;

  private OnModelUnboundListener<SignUpViewItemModel_, SignUpViewItem> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<SignUpViewItemModel_, SignUpViewItem> modelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SignUpViewItemModel_, SignUpViewItem> modelVisibilityChangedListener;

  /**
   * Defaults to false, and reset sets it back to false; it is the only property that toString
   * prints.
   */
  private boolean description_Boolean = false;

  /**
   * Compared with equals both when diffing and in partial binding, so a callback object without
   * its own equals counts as changed whenever a different instance is set.
   */
  private Function0<Unit> clickAction_Function0 = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller and records the state that handlePreBind and handlePostBind
    // later check, so a change made after adding can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public SignUpViewItem buildView(ViewGroup parent) {
    SignUpViewItem v = new SignUpViewItem(parent.getContext());
    // Full width, with height taken from the content; no layout resource is involved, which is why
    // layout and getDefaultLayout throw.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SignUpViewItem object,
      final int position) {
    // Throws if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SignUpViewItem object) {
    super.bind(object);
    object.setClickAction(clickAction_Function0);
    object.setDescription(description_Boolean);
  }

  @Override
  public void bind(final SignUpViewItem object, EpoxyModel previousModel) {
    // Partial binding only makes sense against the same model type; any other previous model gets
    // a full bind.
    if (!(previousModel instanceof SignUpViewItemModel_)) {
      bind(object);
      return;
    }
    SignUpViewItemModel_ that = (SignUpViewItemModel_) previousModel;
    super.bind(object);

    // Null-safe inequality: if both are null, nothing is set; if this is non-null and the previous
    // one is null, the view receives the new callback.
    if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
      object.setClickAction(clickAction_Function0);
    }
    if (description_Boolean != that.description_Boolean) {
      object.setDescription(description_Boolean);
    }
  }

  @Override
  public void handlePostBind(final SignUpViewItem object, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SignUpViewItemModel_ onBind(
      OnModelBoundListener<SignUpViewItemModel_, SignUpViewItem> listener) {
    // Every setter calls onMutation first, so Epoxy can refuse changes once the model has been
    // added.
    onMutation();
    this.modelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SignUpViewItem object) {
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
    // Drops the callback so a recycled view keeps no reference to this model's action; the
    // description stays and is overwritten on the next bind.
    object.setClickAction(null);
  }

  @Override
  public SignUpViewItemModel_ onUnbind(
      OnModelUnboundListener<SignUpViewItemModel_, SignUpViewItem> listener) {
    onMutation();
    this.modelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SignUpViewItem object) {
    if (modelVisibilityStateChangedListener != null) {
      modelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener runs before the superclass handling of the same event.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SignUpViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SignUpViewItemModel_, SignUpViewItem> listener) {
    onMutation();
    this.modelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SignUpViewItem object) {
    if (modelVisibilityChangedListener != null) {
      modelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SignUpViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SignUpViewItemModel_, SignUpViewItem> listener) {
    onMutation();
    this.modelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SignUpViewItemModel_ description(boolean description) {
    onMutation();
    this.description_Boolean = description;
    return this;
  }

  public boolean description() {
    return this.description_Boolean;
  }

  @Override
  public SignUpViewItemModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction_Function0 = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return this.clickAction_Function0;
  }

  @Override
  public SignUpViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SignUpViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SignUpViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SignUpViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SignUpViewItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SignUpViewItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SignUpViewItemModel_ layout(int arg0) {
    // The view is built in code by buildView, so a layout resource id cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SignUpViewItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SignUpViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SignUpViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SignUpViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SignUpViewItemModel_ reset() {
    // Returns every field to its initial value before the superclass reset, making the model
    // reusable as if newly created.
    this.modelBoundListener = null;
    this.modelUnboundListener = null;
    this.modelVisibilityStateChangedListener = null;
    this.modelVisibilityChangedListener = null;
    this.description_Boolean = false;
    this.clickAction_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SignUpViewItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SignUpViewItemModel_ that = (SignUpViewItemModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners are equal, and swapping one listener for another does not trigger a rebind.
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((modelVisibilityStateChangedListener == null) != (that.modelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((modelVisibilityChangedListener == null) != (that.modelVisibilityChangedListener == null)) {
      return false;
    }
    if (description_Boolean != that.description_Boolean) {
      return false;
    }
    if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0. For example, two models that differ only in
    // which non-null listener they hold get the same hash, which keeps hashCode consistent with
    // equals.
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (description_Boolean ? 1 : 0);
    result = 31 * result + (clickAction_Function0 != null ? clickAction_Function0.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpViewItemModel_{"
        + "description_Boolean=" + description_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the grid, so the row always fills the full width.
    return totalSpanCount;
  }
}
