/*
 * Describes one full-width forecast row for an Epoxy list, built in code rather than from a layout
 * resource. A controller calls addTo, which throws unless forecastInfo has been set. Epoxy then
 * creates a ForecastInfoItemView through buildView and binds it by passing the stored forecast to
 * the view, with checks before and after binding. A one-bit BitSet records whether the forecast
 * was assigned, and every setter calls onMutation before changing state. Optional bound, unbound
 * and visibility listeners are kept on the model and called from the matching callbacks, while
 * equals and hashCode let Epoxy compare this model with the previous one.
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
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel;

import java.util.BitSet;

public class ForecastInfoItemViewModel_ extends EpoxyModel<ForecastInfoItemView> implements GeneratedModel<ForecastInfoItemView>, ForecastInfoItemViewModelBuilder {
  private OnModelBoundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set once forecastInfo receives a value; addTo reads it to reject a model added
   * without a forecast, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private ForecastPresentationModel forecastInfo_ForecastPresentationModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check comes after the model is registered with the controller, so a
    // missing forecast makes addTo throw instead of silently adding an empty row.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for forecastInfo");
    }

  }

  @Override
  public ForecastInfoItemView buildView(ViewGroup parent) {
    ForecastInfoItemView v = new ForecastInfoItemView(parent.getContext());
    // No layout resource supplies parameters here, so the width is set to match the parent and the
    // height to wrap the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ForecastInfoItemView object,
      final int position) {
    // Throws if the model's state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final ForecastInfoItemView object) {
    super.bind(object);
    // The view receives the whole forecast object and does its own rendering from it.
    object.forecastInfo(forecastInfo_ForecastPresentationModel);
  }

  @Override
  public void bind(final ForecastInfoItemView object, EpoxyModel previousModel) {
    // When there is no previous model of this type to compare against, a full bind is done
    // instead.
    if (!(previousModel instanceof ForecastInfoItemViewModel_)) {
      bind(object);
      return;
    }
    ForecastInfoItemViewModel_ that = (ForecastInfoItemViewModel_) previousModel;
    // The base bind is called directly rather than bind(object), so the forecast is pushed to the
    // view only in the conditional branch below.
    super.bind(object);
    // The forecast is rebound only when its value differs from the previous model's value.
    if ((forecastInfo_ForecastPresentationModel != null ? !forecastInfo_ForecastPresentationModel.equals(that.forecastInfo_ForecastPresentationModel) : that.forecastInfo_ForecastPresentationModel != null)) {
      object.forecastInfo(forecastInfo_ForecastPresentationModel);
    }
  }

  @Override
  public void handlePostBind(final ForecastInfoItemView object, int position) {
    // The listener runs before the post-bind check, so a listener that changes the model during
    // bind is caught by that check as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ForecastInfoItemViewModel_ onBind(
      OnModelBoundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener) {
    // Each listener setter calls onMutation before storing the listener, the same order used by
    // the forecastInfo setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ForecastInfoItemView object) {
    super.unbind(object);
    // The base unbind runs first, then the optional listener is told the view was released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ForecastInfoItemViewModel_ onUnbind(
      OnModelUnboundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ForecastInfoItemView object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ForecastInfoItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ForecastInfoItemView object) {
    // The listener receives the same percentages and pixel sizes that are then passed on to the
    // base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ForecastInfoItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ forecastInfo(ForecastPresentationModel forecastInfo) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model counted as
    // unassigned.
    if (forecastInfo == null) {
      throw new IllegalArgumentException("forecastInfo cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.forecastInfo_ForecastPresentationModel = forecastInfo;
    return this;
  }

  public ForecastPresentationModel forecastInfo() {
    return forecastInfo_ForecastPresentationModel;
  }

  /**
   * Each id overload delegates to the base class and returns this typed model so calls can be
   * chained.
   */
  @Override
  public ForecastInfoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ layout(int layoutRes) {
    // Because buildView creates the view in code, layout resources are refused here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ForecastInfoItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ForecastInfoItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ForecastInfoItemViewModel_ reset() {
    // Returns the model to its unassigned state: all listeners and the forecast are cleared, and
    // with bit 0 cleared addTo throws until forecastInfo is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    forecastInfo_ForecastPresentationModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ForecastInfoItemViewModel_)) {
      return false;
    }
    // Base-class fields are compared before any field of this model.
    if (!super.equals(o)) {
      return false;
    }
    ForecastInfoItemViewModel_ that = (ForecastInfoItemViewModel_) o;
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
    // Listeners are compared only by whether they are set; the forecast is compared by value.
    if ((forecastInfo_ForecastPresentationModel != null ? !forecastInfo_ForecastPresentationModel.equals(that.forecastInfo_ForecastPresentationModel) : that.forecastInfo_ForecastPresentationModel != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the presence of a forecast enters the hash, not its value. Any non-null forecast adds 1
    // at this step, so two models with different forecasts can hash alike, while equals still
    // tells them apart by value.
    result = 31 * result + (forecastInfo_ForecastPresentationModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The forecast is printed first, followed by the base-class description.
    return "ForecastInfoItemViewModel_{"
        + "forecastInfo_ForecastPresentationModel=" + forecastInfo_ForecastPresentationModel
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column; with totalSpanCount 3 it takes all 3 at any position.
    return totalSpanCount;
  }
}
