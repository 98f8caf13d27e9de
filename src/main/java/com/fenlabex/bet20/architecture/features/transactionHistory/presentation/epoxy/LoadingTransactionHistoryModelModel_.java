package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public class LoadingTransactionHistoryModelModel_ extends EpoxyModel<LoadingTransactionHistoryModel> implements GeneratedModel<LoadingTransactionHistoryModel>, LoadingTransactionHistoryModelModelBuilder {
  private OnModelBoundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation lets later checks report changes made to the model after it was added to
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public LoadingTransactionHistoryModel buildView(ViewGroup parent) {
    LoadingTransactionHistoryModel view = new LoadingTransactionHistoryModel(parent.getContext());
    // Built in code rather than from a layout: full width and height wrapping its content, with
    // margin support.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingTransactionHistoryModel object,
      final int position) {
    // Throws if the model was mutated after being added, since the diff computed at add time would
    // no longer match the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LoadingTransactionHistoryModel object) {
    super.bind(object);
  }

  @Override
  public void bind(final LoadingTransactionHistoryModel object, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, it falls back to a full bind.
    if (!(previousModel instanceof LoadingTransactionHistoryModelModel_)) {
      bind(object);
      return;
    }
    // There are no attributes to diff against the previous model, so a plain bind follows.
    LoadingTransactionHistoryModelModel_ that = (LoadingTransactionHistoryModelModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LoadingTransactionHistoryModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A bound listener that mutates this model is caught here as a change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingTransactionHistoryModelModel_ onBind(OnModelBoundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> listener) {
    // Every setter calls onMutation first so that a change after the model was added can be
    // detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingTransactionHistoryModel object) {
    // The listener runs only after the base unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingTransactionHistoryModelModel_ onUnbind(OnModelUnboundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingTransactionHistoryModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the state first, before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingTransactionHistoryModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoadingTransactionHistoryModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingTransactionHistoryModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ layout(int layoutRes) {
    // Views are built in code, so a layout resource can never be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingTransactionHistoryModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingTransactionHistoryModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves the view type to be worked out by the base class.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingTransactionHistoryModelModel_ reset() {
    // The listeners are cleared before the base reset so that a reused model keeps no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // The view's state is saved and restored by the adapter as it is scrolled off and back on.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingTransactionHistoryModelModel_)) return false;
    if (!super.equals(o)) return false;
    LoadingTransactionHistoryModelModel_ that = (LoadingTransactionHistoryModelModel_) o;
    // Listeners are lambdas that are usually recreated on each build, so only null versus non-null
    // is compared; otherwise every rebuild would count as a change.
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
    // This matches equals, with each listener adding 1 or 0 by presence only.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadingTransactionHistoryModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills the whole row, for example all 2 spans of a 2-column grid.
    return totalSpanCount;
  }
}
