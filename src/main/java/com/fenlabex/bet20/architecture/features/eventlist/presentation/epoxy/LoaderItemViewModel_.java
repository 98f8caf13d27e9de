/*
 * Binds a loading row that carries no data: buildView creates the LoaderItemView, bind only runs
 * the base class, and the rest of the class handles the four optional listeners. Unlike the league
 * model, addTo has no required field to check, so a bare instance can be added at once. equals and
 * hashCode therefore depend only on base-class state and on which listeners are set.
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

/**
 * Epoxy model for a LoaderItemView (the loading placeholder row of the event lists) built in code;
 * it carries no data of its own, so only the id, visibility and the four optional listeners set its state.
 */
public class LoaderItemViewModel_ extends EpoxyModel<LoaderItemView> implements GeneratedModel<LoaderItemView>, LoaderItemViewModelBuilder {
  /**
   * Each listener field stays null until its setter runs, and the matching lifecycle hook below
   * calls it only when it is non-null.
   */
  private OnModelBoundListener<LoaderItemViewModel_, LoaderItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoaderItemViewModel_, LoaderItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoaderItemViewModel_, LoaderItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoaderItemViewModel_, LoaderItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * There is nothing to initialise: the model has no data fields, and the listeners default to
   * null.
   */
  public LoaderItemViewModel_() {
  }

  /**
   * Adds the model to the controller; this method adds no check of its own, since the model has no
   * required value.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller keep this model's state at add time, which
    // validateStateHasNotChangedSinceAdded compares against in both bind hooks.
    addWithDebugValidation(controller);
  }

  /**
   * Before binding, compares the model with its state when it was added; the adapter position is
   * passed so that an error can name the row.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoaderItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Only the base bind runs, because the view receives no data from this model.
   */
  @Override
  public void bind(final LoaderItemView object) {
    super.bind(object);
  }

  /**
   * Called with the model that was previously bound to this view, if there was one.
   */
  @Override
  public void bind(final LoaderItemView object, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to compare, so this falls back to a full
    // bind.
    if (!(previousModel instanceof LoaderItemViewModel_)) {
      // Uses the one-argument bind, which here amounts to the base bind.
      bind(object);
      return;
    }
    // The cast is kept for symmetry with data-carrying models; with no fields there is nothing to
    // diff, so both paths bind the same way.
    LoaderItemViewModel_ that = (LoaderItemViewModel_) previousModel;
    super.bind(object);
  }

  /**
   * Runs after bind with the adapter position, which is handed to the bound listener together with
   * this model and the view.
   */
  @Override
  public void handlePostBind(final LoaderItemView object, int position) {
    // The bound listener runs before the check, so a listener that changes this model during
    // binding makes the following validation throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoaderItemViewModel_ onBind(
      OnModelBoundListener<LoaderItemViewModel_, LoaderItemView> listener) {
    // onMutation rejects setters once the model is added to a controller, so every listener must
    // be set before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoaderItemView object) {
    super.unbind(object);
    // Unbind runs super first and then the listener, the reverse of the visibility callbacks
    // below, which notify the listener before super.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Follows the same order as onBind: onMutation first, then the assignment, then this for
   * chaining.
   */
  @Override
  public LoaderItemViewModel_ onUnbind(
      OnModelUnboundListener<LoaderItemViewModel_, LoaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The visibilityState int goes to the listener unchanged and then to the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoaderItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Follows the onMutation-then-assign order of the other listener setters.
   */
  @Override
  public LoaderItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderItemViewModel_, LoaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The percentages and pixel sizes reach the listener exactly as received, before the base class
   * sees them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoaderItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoaderItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderItemViewModel_, LoaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row in a grid, whatever the span count, position or item count.
    return totalSpanCount;
  }

  /**
   * Each call creates a new LoaderItemView from the parent's context, with no layout to inflate.
   */
  @Override
  public LoaderItemView buildView(ViewGroup parent) {
    LoaderItemView v = new LoaderItemView(parent.getContext());
    // Full width, own height: the loader row is as tall as its three animations.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The id overloads all forward to EpoxyModel.id and return this as LoaderItemViewModel_, so
   * chained calls keep this type.
   */
  @Override
  public LoaderItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoaderItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Varargs form: a first key plus any number of further keys, all forwarded together.
   */
  @Override
  public LoaderItemViewModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public LoaderItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoaderItemViewModel_ layout(int layoutRes) {
    // No layout resource exists for this model; calling layout throws instead of quietly using a
    // view that would never be inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * The annotation allows null; the callback is handed to the base class as given.
   */
  @Override
  public LoaderItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Forwards to the base class and returns this for chaining, as hide and show(boolean) do.
   */
  @Override
  public LoaderItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Must stay consistent with buildView; Epoxy uses buildView here because the view is created
    // in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoaderItemViewModel_ reset() {
    // Listeners are cleared before super.reset so a reused model does not keep callbacks from its
    // earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Checks identity, then type, then base-class state such as the id, before the listener checks.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoaderItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoaderItemViewModel_ that = (LoaderItemViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so a new lambda each
    // build does not count as a change and cause a rebind; setting or clearing one does.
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

  /**
   * Starts from the super hash so that base-class state counts; for example, with no listeners
   * set, the result is h·31⁴.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals. With all four set, the result is h·31⁴ + 31³ +
    // 31² + 31 + 1 from super's h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * Prints empty braces because there are no fields, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "LoaderItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since none exists; Epoxy then tells view types apart by
    // model class.
    return 0;
  }
}
