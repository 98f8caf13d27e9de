/*
 * Pairs a LeagueLoaderItemEpoxyModel view with an EpoxyController. buildView creates the view in
 * code, unbind passes the view to the superclass and then to any listener the caller set, and the
 * visibility hooks forward to their listeners before the superclass. The model has no data
 * attributes, so its identity for diffing is the superclass state plus whether each of the four
 * listeners is set. Setters must run before addTo, because each one calls onMutation, and addTo
 * records the state that handlePreBind and handlePostBind later check against.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner;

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
 * A {@link com.airbnb.epoxy.EpoxyModel} for items in an {@link
 * com.airbnb.epoxy.EpoxyController}.
 */
public class LeagueLoaderItemEpoxyModelModel_ extends EpoxyModel<LeagueLoaderItemEpoxyModel> implements GeneratedModel<LeagueLoaderItemEpoxyModel>, LeagueLoaderItemEpoxyModelModelBuilder {
  /**
   * Optional callbacks where null means none; only their null or non-null state takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment of adding, which the later validate calls compare against to
    // detect a model changed after it was handed to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public LeagueLoaderItemEpoxyModel buildView(ViewGroup parent) {
    // Built from the parent's context with no layout inflation, and sized to wrap its content in
    // both directions.
    LeagueLoaderItemEpoxyModel view = new LeagueLoaderItemEpoxyModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LeagueLoaderItemEpoxyModel object, final int position) {
    // Runs before binding and throws with the given message if the model's hashCode no longer
    // matches the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LeagueLoaderItemEpoxyModel object) {
    super.bind(object);
  }

  @Override
  public void bind(final LeagueLoaderItemEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another class gets a full bind; a previous model of this class reaches
    // the same super.bind, as there are no attributes to update selectively.
    if (!(previousModel instanceof LeagueLoaderItemEpoxyModelModel_)) {
      bind(object);
      return;
    }
    LeagueLoaderItemEpoxyModelModel_ that = (LeagueLoaderItemEpoxyModelModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LeagueLoaderItemEpoxyModel object, int position) {
    // The bound listener fires after the view is bound and receives the adapter position; the
    // check that follows catches a listener that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ onBind(OnModelBoundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener) {
    // Throws if the model is already added to a controller, so listeners must be set before addTo;
    // the same holds for the other three listener setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LeagueLoaderItemEpoxyModel object) {
    super.unbind(object);
    // The unbound listener runs only after the superclass unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LeagueLoaderItemEpoxyModel object) {
    // The listener sees the raw visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LeagueLoaderItemEpoxyModel object) {
    // Percentages and pixel sizes reach the listener unchanged, ahead of the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(CharSequence key, CharSequence... args) {
    super.id(key, args);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ layout(int layoutRes) {
    // Both this method and getDefaultLayout throw because the view always comes from buildView,
    // never from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LeagueLoaderItemEpoxyModelModel_ reset() {
    // Clears every listener before super.reset restores the base state, leaving the model as if
    // newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LeagueLoaderItemEpoxyModelModel_)) {
      return false;
    }
    // super.equals compares the base state such as the id; listeners are then compared only by
    // whether they are set, so two models with different non-null bound listeners are equal.
    if (!super.equals(o)) {
      return false;
    }
    LeagueLoaderItemEpoxyModelModel_ that = (LeagueLoaderItemEpoxyModelModel_) o;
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
    // Worked case: with a superclass hash of 0 and only the bound listener set, result goes 1, 31,
    // 961, 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no attributes of its own.
    return "LeagueLoaderItemEpoxyModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a 3-span grid this returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout id can serve as the view type because getDefaultLayout throws, so a fixed 0 is
    // used.
    return 0;
  }
}
