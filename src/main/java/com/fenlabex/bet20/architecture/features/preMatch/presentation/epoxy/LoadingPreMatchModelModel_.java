/*
 * Describes one loading-placeholder row in an Epoxy list whose view, LoadingPreMatchModel, is
 * built in code rather than from a layout resource. A controller configures it through the builder
 * setters and adds it with addTo; Epoxy then calls handlePreBind, bind, handlePostBind and later
 * unbind. Each setter calls onMutation before storing its listener, and the pre-bind and post-bind
 * checks compare against the state recorded at addTo. equals and hashCode look only at whether
 * each listener is set, so swapping one callback for another does not count as a model change.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingPreMatchModelModel_ extends EpoxyModel<LoadingPreMatchModel> implements GeneratedModel<LoadingPreMatchModel>, LoadingPreMatchModelModelBuilder {
  /**
   * Optional callbacks: each stays null until its setter is called, and reset clears all four.
   */
  private OnModelBoundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which the validate calls in handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public LoadingPreMatchModel buildView(ViewGroup parent) {
    LoadingPreMatchModel v = new LoadingPreMatchModel(parent.getContext());
    // Full width and content height, with margin params so margins can be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingPreMatchModel object,
      final int position) {
    // Fails if a setter ran after the model was added but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LoadingPreMatchModel object) {
    super.bind(object);
  }

  @Override
  public void bind(final LoadingPreMatchModel object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so it falls back to a full bind; with no
    // properties to compare, the same-class path also ends in a plain super.bind.
    if (!(previousModel instanceof LoadingPreMatchModelModel_)) {
      bind(object);
      return;
    }
    LoadingPreMatchModelModel_ that = (LoadingPreMatchModelModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LoadingPreMatchModel object, int position) {
    // The bound listener runs after the view is bound, so it sees the finished row.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes this model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingPreMatchModelModel_ onBind(
      OnModelBoundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener) {
    // Runs before the field changes so Epoxy can reject edits to a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingPreMatchModel object) {
    // The unbound listener runs after the base unbind.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingPreMatchModelModel_ onUnbind(
      OnModelUnboundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingPreMatchModel object) {
    // The listener is told first, then the base handling runs.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingPreMatchModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final LoadingPreMatchModel object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingPreMatchModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ layout(int layoutRes) {
    // Views here are created in buildView, so a layout id has no effect and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingPreMatchModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingPreMatchModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full count; with a 2-column grid it returns 2, so the row spans the whole
    // width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public LoadingPreMatchModelModel_ reset() {
    // Listeners are cleared before the base reset so a reused model carries no old callbacks.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state when it scrolls off screen and is recycled.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadingPreMatchModelModel_)) return false;
    if (!super.equals(o)) return false;
    LoadingPreMatchModelModel_ that = (LoadingPreMatchModelModel_) o;
    // Only null versus non-null is compared, so two different lambdas count as equal and do not
    // force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each set listener adds a 1 to the hash. With only the bound listener set,
    // the three later multiplications turn that 1 into 31 cubed, so the hash is 29791 above the
    // all-null value.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadingPreMatchModelModel_{}" + super.toString();
  }
}
