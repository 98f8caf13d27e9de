/*
 * Describes one full-width item of an Epoxy list whose view, LoaderForecastHistoryItemView, is
 * constructed in code instead of from a layout resource. Epoxy builds the view through buildView
 * when a holder is needed. Around each binding it runs handlePreBind, a bind method, then
 * handlePostBind, and it later calls unbind on recycling. The visibility callbacks come while the
 * item is on screen. Besides the base EpoxyModel state, the model stores only four optional
 * listeners. The builder setters assign them, reset clears them, and equals and hashCode consider
 * only whether each is present. All chaining methods return this typed as this class to satisfy
 * LoaderForecastHistoryItemViewModelBuilder.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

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
 * Stands in for the Epoxy-generated model of LoaderForecastHistoryItemView (no attributes of its own), written
 * like its checked-in neighbour models.
 */
public class LoaderForecastHistoryItemViewModel_ extends EpoxyModel<LoaderForecastHistoryItemView> implements GeneratedModel<LoaderForecastHistoryItemView>, LoaderForecastHistoryItemViewModelBuilder {
  /**
   * Assigned by onBind and invoked from handlePostBind; null means no callback. Like the other
   * listener fields, reset clears it, and equality and hashing look only at whether it is set.
   */
  private OnModelBoundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind once the superclass has finished unbinding the view.
   */
  private OnModelUnboundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the integer state passed to onVisibilityStateChanged.
   */
  private OnModelVisibilityStateChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and pixel sizes passed to onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Calls the Epoxy debug validation so a later change to this model after it was added can be
    // detected before or while it is bound.
    addWithDebugValidation(controller);
  }

  @Override
  public LoaderForecastHistoryItemView buildView(ViewGroup parent) {
    // The parent's context gives the new view the theme and resources of the list that will hold
    // it.
    LoaderForecastHistoryItemView v = new LoaderForecastHistoryItemView(parent.getContext());
    // Full width and wrap content, with margin params so an item decoration or parent can apply
    // margins without casting.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Required by GeneratedModel: Epoxy invokes this right before bind, and the position only feeds
   * the error message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LoaderForecastHistoryItemView object, final int position) {
    // Throws if the model changed after being added, since the diff already used its old hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The model has no view attributes, so this is the bare superclass bind that both branches of
   * the two-argument bind reach.
   */
  @Override
  public void bind(final LoaderForecastHistoryItemView object) {
    super.bind(object);
  }

  /**
   * Epoxy supplies the model previously bound to this view, so that a model could update only the
   * parts that differ.
   */
  @Override
  public void bind(final LoaderForecastHistoryItemView object, EpoxyModel previousModel) {
    // With no matching previous model there is nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof LoaderForecastHistoryItemViewModel_)) {
      bind(object);
      return;
    }
    // The cast result is unused because the model has no fields to compare; the call still binds
    // in full.
    LoaderForecastHistoryItemViewModel_ that = (LoaderForecastHistoryItemViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LoaderForecastHistoryItemView object, int position) {
    // Runs after the view is bound, so the listener sees the finished view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener receives this model, the bound view and the item's adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Catches a listener or bind code that changed the model while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ onBind(
      OnModelBoundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener) {
    // onMutation fails if the model is already added to a controller, so listeners must be set
    // while building.
    onMutation();
    // A null listener removes the callback and flips its presence in equals and hashCode, so
    // models built with and without it are not equal.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    // Returning this as the concrete type lets the chain continue with any other setter.
    return this;
  }

  @Override
  public void unbind(LoaderForecastHistoryItemView object) {
    // The superclass unbind runs first, so the listener sees a view already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Unlike the bound listener, this one gets no position.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ onUnbind(
      OnModelUnboundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener) {
    // Same guard as in onBind.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoaderForecastHistoryItemView object) {
    // The listener runs before the superclass so it sees the state change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The integer state reaches the listener unchanged, along with this model and the view.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
      }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The four measurements go to the listener in the order received, and only afterwards to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LoaderForecastHistoryItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener) {
    // Same guard as in onBind; passing null disables the callback.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload hands the value to EpoxyModel and returns this, so the id can be set at any
   * point in a chain. The id is how Epoxy pairs this model with the one from the previous build.
   */
  @Override
  public LoaderForecastHistoryItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * key1 and the vararg keys form a single id together, so passing the same keys in another order
   * gives a different id.
   */
  @Override
  public LoaderForecastHistoryItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Pairs a string key with a number, so one key can name many items by their numbers.
   */
  @Override
  public LoaderForecastHistoryItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ layout(int layoutRes) {
    // Views are built in code through buildView, so a layout resource has no meaning and is
    // rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * When a callback is set, Epoxy asks it for the span instead of calling getSpanSize below, so
   * the item can take less than a full row.
   */
  @Override
  public LoaderForecastHistoryItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }


  @Override
  protected int getDefaultLayout() {
    // Never used to inflate because buildView is overridden; it throws if called.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * show, show(boolean) and hide each return this, so visibility fits in the same chain as ids and
   * listeners.
   */
  @Override
  public LoaderForecastHistoryItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoaderForecastHistoryItemViewModel_ reset() {
    // Listeners are cleared before the superclass reset so the model can be reused from a clean
    // state.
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
    // Returns false for null as well, and for any other model class even when it has no attributes
    // either.
    if (!(o instanceof LoaderForecastHistoryItemViewModel_)) return false;
    // The base class first compares its own state, including the id.
    if (!super.equals(o)) return false;
    LoaderForecastHistoryItemViewModel_ that = (LoaderForecastHistoryItemViewModel_) o;
    // Only whether a listener is set counts, not which instance; new lambdas on each build would
    // otherwise make every model look changed and force rebinds.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is the starting point, which keeps hashCode consistent with equals.
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so for a base hash h with only the bound listener
    // set the result is ((h*31+1)*31)*31*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing sits between the braces because the model has no view attributes; the base
    // description is appended.
    return "LoaderForecastHistoryItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid, whatever the span count, for example 3 of 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero lets Epoxy derive the view type from the model class, since no layout resource exists.
    return 0;
  }
}
