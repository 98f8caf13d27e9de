/*
 * Describes a list item for PausedTextItemView that carries no data of its own; it only holds four
 * optional listeners for bind, unbind and visibility events. The view is built in code, spans the
 * full row, and has no layout resource. Each listener setter calls onMutation before storing the
 * listener, and handlePreBind and handlePostBind check that the model was not changed after addTo
 * or during bind. Equality and hashing look only at which listeners are set, so two instances with
 * different non-null listeners count as equal.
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

public class PausedTextItemViewModel_ extends EpoxyModel<PausedTextItemView> implements GeneratedModel<PausedTextItemView>, PausedTextItemViewModelBuilder {
  /**
   * Each of the four listener fields is null until its builder method sets it, and reset sets it
   * back to null; a null field means that event is silently skipped.
   */
  private OnModelBoundListener<PausedTextItemViewModel_, PausedTextItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PausedTextItemViewModel_, PausedTextItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PausedTextItemViewModel_, PausedTextItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PausedTextItemViewModel_, PausedTextItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PausedTextItemViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model to the controller, which gives the later validateStateHasNotChangedSinceAdded
    // checks a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PausedTextItemView object,
      final int position) {
    // Runs just before binding, so a setter called between addTo and this point makes the check
    // fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PausedTextItemView object) {
    super.bind(object);
  }

  @Override
  public void bind(final PausedTextItemView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the full bind is used instead.
    if (!(previousModel instanceof PausedTextItemViewModel_)) {
      bind(object);
      return;
    }
    PausedTextItemViewModel_ that = (PausedTextItemViewModel_) previousModel;
    // With no data properties there is nothing to compare against the previous model, so this path
    // does the same work as the full bind.
    super.bind(object);
  }

  @Override
  public void handlePostBind(final PausedTextItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes this model
      // makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PausedTextItemViewModel_ onBind(
      OnModelBoundListener<PausedTextItemViewModel_, PausedTextItemView> listener) {
    // onMutation runs before the listener is stored, so Epoxy can reject the change once the model
    // has been added; set listeners before calling addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PausedTextItemView object) {
    // The base unbind runs first, and only then is the unbound listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PausedTextItemViewModel_ onUnbind(
      OnModelUnboundListener<PausedTextItemViewModel_, PausedTextItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PausedTextItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PausedTextItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PausedTextItemViewModel_, PausedTextItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PausedTextItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PausedTextItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PausedTextItemViewModel_, PausedTextItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the item fill a whole row; with 3 spans it returns 3,
    // whatever the position.
    return totalSpanCount;
  }

  @Override
  public PausedTextItemView buildView(ViewGroup parent) {
    // The view is made from the parent's context and set to MATCH_PARENT in both width and height.
    PausedTextItemView v = new PausedTextItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public PausedTextItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ layout(int layoutRes) {
    // This model has no layout resource, so setting one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PausedTextItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PausedTextItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PausedTextItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Reached only if Epoxy asks for a layout, which a model with a code-built view cannot supply.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PausedTextItemViewModel_ reset() {
    // All four listeners are cleared before super.reset clears the base state, leaving the
    // instance as if freshly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PausedTextItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PausedTextItemViewModel_ that = (PausedTextItemViewModel_) o;
    // Only the presence of each listener is compared, not its identity, so swapping one non-null
    // listener for another does not make the model count as changed.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 at its own step. With base hash h and only the bound listener set,
    // the result is 31^4·h + 31^3.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model holds no data properties.
    return "PausedTextItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returning 0 means the view type is not taken from a layout resource, which this model does
    // not have.
    return 0;
  }
}
