/*
 * Describes one list item for an Epoxy RecyclerView controller whose view, a
 * PreMatchFilterLoaderItemEpoxyModel, is built in code rather than inflated from a layout
 * resource. The model holds no display data, only four optional callbacks for bind, unbind,
 * visibility state and visibility percentage. Each callback setter calls onMutation before storing
 * the callback, and the bind, unbind and visibility hooks invoke the stored callback when it is
 * non-null. equals and hashCode look only at which callbacks are set, so when Epoxy diffs the
 * list, two models with the same id and the same set of callbacks count as unchanged.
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

public class PreMatchFilterLoaderItemEpoxyModelModel_ extends EpoxyModel<PreMatchFilterLoaderItemEpoxyModel> implements GeneratedModel<PreMatchFilterLoaderItemEpoxyModel>, PreMatchFilterLoaderItemEpoxyModelModelBuilder {
  private OnModelBoundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PreMatchFilterLoaderItemEpoxyModelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class attaches the model, this registers it for the later checks made by
    // validateStateHasNotChangedSinceAdded in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);

  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModel buildView(ViewGroup parent) {
    PreMatchFilterLoaderItemEpoxyModel view = new PreMatchFilterLoaderItemEpoxyModel(parent.getContext());
    // The view wraps its content in both directions, and margin-capable params let the parent
    // apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PreMatchFilterLoaderItemEpoxyModel object, final int position) {
    // Fails with this message if the model's state differs from when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final PreMatchFilterLoaderItemEpoxyModel object) {
    super.bind(object);
  }

  @Override
  public void bind(final PreMatchFilterLoaderItemEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so it gets a full bind. With the
    // same type there are still no properties to diff, so both paths end in the same super.bind.
    if (!(previousModel instanceof PreMatchFilterLoaderItemEpoxyModelModel_)) {
      bind(object);
      return;
    }
    PreMatchFilterLoaderItemEpoxyModelModel_ that = (PreMatchFilterLoaderItemEpoxyModelModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final PreMatchFilterLoaderItemEpoxyModel object, int position) {
    // The bound callback runs before the post-bind check, so a callback that changes this model
    // trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ onBind(
      OnModelBoundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener) {
    // onMutation comes first so Epoxy can reject a change to a model that is already added to a
    // controller. This applies to each of the callback setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PreMatchFilterLoaderItemEpoxyModel object) {
    super.unbind(object);
    // The unbound callback runs after the base unbind has finished with the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PreMatchFilterLoaderItemEpoxyModel object) {
    // The callback sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PreMatchFilterLoaderItemEpoxyModel object) {
    // As with the state callback, the listener runs before the base class with the raw percentages
    // and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreMatchFilterLoaderItemEpoxyModelModel_, PreMatchFilterLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource is rejected here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full row. For example, in a 3-span grid it returns 3 at every
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PreMatchFilterLoaderItemEpoxyModelModel_ reset() {
    // All four callbacks are cleared before the base reset, so a reused model carries none of its
    // old listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PreMatchFilterLoaderItemEpoxyModelModel_)) return false;
    if (!super.equals(o)) return false;
    PreMatchFilterLoaderItemEpoxyModelModel_ that = (PreMatchFilterLoaderItemEpoxyModelModel_) o;
    // Only whether each callback is set is compared, not the callback itself. For example, two
    // models whose bound callbacks are different lambda instances still count as equal, so
    // rebuilding the list with fresh lambdas does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 if set and 0 if not, which matches the null-only test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No model fields are printed, so the text has an empty field list followed by the base class
    // description.
    return "PreMatchFilterLoaderItemEpoxyModelModel_{}" + super.toString();
  }
}
