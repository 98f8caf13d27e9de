/*
 * An Epoxy model that drives a LobbyBannerItemView built in code rather than from a layout
 * resource. Callers set a required banner data value and an optional no-argument click callback
 * through chained setters, then add the model to an EpoxyController, which rejects it if data was
 * never set. On bind both values are pushed onto the view. When the previous model has the same
 * type, only values that differ by equals are pushed again. Optional bound, unbound and visibility
 * listeners are stored and invoked around the matching lifecycle calls, and equals and hashCode
 * see only whether each listener is present.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LobbyBannerItemViewModel_ extends EpoxyModel<LobbyBannerItemView> implements GeneratedModel<LobbyBannerItemView>, LobbyBannerItemViewModelBuilder {
  private OnModelBoundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data(...) has been called; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private LobbyBannerItemView.LobbyBannerData data;

  /**
   * Optional and null by default; unbind always pushes null to the view, whatever value is held
   * here.
   */
  private Function0<Unit> clickAction = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-data check runs only after super.addTo and the debug validation, so a model
    // without data fails with IllegalStateException while the controller is building its models.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public LobbyBannerItemView buildView(ViewGroup parent) {
    LobbyBannerItemView v = new LobbyBannerItemView(parent.getContext());
    // The view fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LobbyBannerItemView object,
      final int position) {
    // Compares against the state captured when the model was added, so any setter call between
    // adding and binding throws here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LobbyBannerItemView object) {
    super.bind(object);
    object.setClickAction(clickAction);
    object.setData(data);
  }

  @Override
  public void bind(final LobbyBannerItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline to diff against, so all values are bound.
    if (!(previousModel instanceof LobbyBannerItemViewModel_)) {
      bind(object);
      return;
    }
    LobbyBannerItemViewModel_ that = (LobbyBannerItemViewModel_) previousModel;
    super.bind(object);
    // Null-aware inequality: if the previous action was null and this one is not, or equals
    // reports a difference, the setter runs; the same function instance is skipped.
    if (clickAction == null ? that.clickAction != null : !clickAction.equals(that.clickAction)) {
      object.setClickAction(clickAction);
    }
    // Same diff rule as the click action; a data value equal to the previous one leaves the view
    // untouched.
    if (data == null ? that.data != null : !data.equals(that.data)) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final LobbyBannerItemView object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LobbyBannerItemViewModel_ onBind(
      OnModelBoundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> listener) {
    // onMutation comes first in every setter so the base class can reject changes to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LobbyBannerItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click action is cleared, so a recycled view keeps no callback from this model; the
    // banner data stays on the view.
    object.setClickAction(null);
  }

  @Override
  public LobbyBannerItemViewModel_ onUnbind(
      OnModelUnboundListener<LobbyBannerItemViewModel_, LobbyBannerItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LobbyBannerItemView object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LobbyBannerItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LobbyBannerItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LobbyBannerItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LobbyBannerItemViewModel_, LobbyBannerItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ data(LobbyBannerItemView.LobbyBannerData data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model counting as having
    // no data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public LobbyBannerItemView.LobbyBannerData data() {
    return data;
  }

  @Override
  public LobbyBannerItemViewModel_ clickAction(Function0<Unit> clickAction) {
    // Unlike data, null is accepted here and does not affect the required-attribute check.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return clickAction;
  }

  @Override
  public LobbyBannerItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ layout(int arg0) {
    // The view is constructed in buildView, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LobbyBannerItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LobbyBannerItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid, e.g. with totalSpanCount 3 the result is 3.
    return totalSpanCount;
  }

  @Override
  public LobbyBannerItemViewModel_ reset() {
    // Listeners, both values and the assigned bits are all cleared, so data must be set again
    // before the model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LobbyBannerItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    LobbyBannerItemViewModel_ that = (LobbyBannerItemViewModel_) o;
    // Listeners compare by presence only: two models with different non-null bound listeners still
    // count as equal for diffing.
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
    if (data == null ? that.data != null : !data.equals(that.data)) {
      return false;
    }
    if (clickAction == null ? that.clickAction != null : !clickAction.equals(that.clickAction)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence is folded in as 1 or 0, matching the presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data value is printed; the click action and listeners are left out.
    return "LobbyBannerItemViewModel_{" +
        "data_LobbyBannerData=" + data +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The base type derives the view type from the layout, which getDefaultLayout cannot supply
    // here, so a fixed 0 is returned.
    return 0;
  }
}
