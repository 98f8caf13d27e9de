/*
 * An Epoxy model that creates a LiveViewItem in code, gives it a NumberOfSports value and a click
 * callback on bind, and clears the callback and the view on unbind. Each setter calls onMutation,
 * and handlePreBind and handlePostBind check that the model has not changed since it was added to
 * a controller. When the previous model is of this class, bind passes on only the properties whose
 * values differ. equals and hashCode compare both properties in full, but each listener only by
 * whether it is set.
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
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveViewItemModel_ extends EpoxyModel<LiveViewItem> implements GeneratedModel<LiveViewItem>, LiveViewItemModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind and the two visibility setters; null means
   * none is set, and equals looks only at whether each one is null.
   */
  private OnModelBoundListener<LiveViewItemModel_, LiveViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LiveViewItemModel_, LiveViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LiveViewItemModel_, LiveViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LiveViewItemModel_, LiveViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both bound properties start as null; bind passes null to the view as is, and reset() puts both
   * back to null.
   */
  private NumberOfSports liveData_NumberOfSports = null;
  private Function0<Unit> liveClickAction_Function0 = null;

  public LiveViewItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model through the validating path, which lets the checks in handlePreBind and
    // handlePostBind detect setters that run after this call.
    addWithDebugValidation(controller);
  }

  /**
   * @param parent The parent view that will contain the created view. It is not yet attached.
   * @return The new view for this model, with layout params set to the given dimensions.
   */
  @Override
  public LiveViewItem buildView(ViewGroup parent) {
    LiveViewItem v = new LiveViewItem(parent.getContext());
    // Width fills the parent and height follows the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LiveViewItem object, final int position) {
    // Throws before any value reaches the view if a setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LiveViewItem object) {
    super.bind(object);
    object.setLiveData(liveData_NumberOfSports);
    object.setLiveClickAction(liveClickAction_Function0);
  }

  @Override
  public void bind(final LiveViewItem object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare against, so both properties
    // are set in full.
    if (!(previousModel instanceof LiveViewItemModel_)) {
      bind(object);
      return;
    }
    LiveViewItemModel_ that = (LiveViewItemModel_) previousModel;
    super.bind(object);
    // Null-safe change test: null to null, or two equal NumberOfSports values, skip the setter,
    // while null to a value or a value to null passes the new value.
    if (liveData_NumberOfSports != null ? !liveData_NumberOfSports.equals(that.liveData_NumberOfSports) : that.liveData_NumberOfSports != null) {
      object.setLiveData(liveData_NumberOfSports);
    }
    // The same test for the callback; a lambda that does not override equals compares by identity,
    // so a newly created lambda is always set again.
    if (liveClickAction_Function0 != null ? !liveClickAction_Function0.equals(that.liveClickAction_Function0) : that.liveClickAction_Function0 != null) {
      object.setLiveClickAction(liveClickAction_Function0);
    }
  }

  @Override
  public void handlePostBind(final LiveViewItem object, int position) {
    // The listener runs after the view holds the new values; the check that follows also catches a
    // setter called from inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LiveViewItemModel_ onBind(
      OnModelBoundListener<LiveViewItemModel_, LiveViewItem> onModelBoundListener) {
    // Listener setters follow the same pattern as the property setters: onMutation first, then
    // assign, then return this so calls can be chained.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(LiveViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The callback is dropped before clear(), so a view that is bound again does not keep this
    // model's action.
    object.setLiveClickAction(null);
    object.clear();
  }

  @Override
  public LiveViewItemModel_ onUnbind(
      OnModelUnboundListener<LiveViewItemModel_, LiveViewItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LiveViewItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LiveViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LiveViewItemModel_, LiveViewItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LiveViewItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LiveViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LiveViewItemModel_, LiveViewItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LiveViewItemModel_ liveData(NumberOfSports liveData) {
    onMutation();
    this.liveData_NumberOfSports = liveData;
    return this;
  }

  /**
   * A plain getter with no onMutation call, so reading the value never trips the change checks.
   */
  public NumberOfSports liveData() {
    return liveData_NumberOfSports;
  }

  @Override
  public LiveViewItemModel_ liveClickAction(Function0<Unit> liveClickAction) {
    onMutation();
    this.liveClickAction_Function0 = liveClickAction;
    return this;
  }

  public Function0<Unit> liveClickAction() {
    return liveClickAction_Function0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid the item takes a whole row; with a count of
    // 3 it spans 3.
    return totalSpanCount;
  }

  @Override
  public LiveViewItemModel_ id(long id) {
    // Each id overload passes to EpoxyModel and returns this as LiveViewItemModel_, so the chain
    // keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public LiveViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LiveViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LiveViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveViewItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LiveViewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LiveViewItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot apply here and is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Set this to override the span size used by this model in a grid layout.
   *
   * @param spanSizeCallback see {@link EpoxyModel.SpanSizeOverrideCallback}
   */
  @Override
  public LiveViewItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LiveViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LiveViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LiveViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Rejected for the same reason as layout(): no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LiveViewItemModel_ reset() {
    // Clears every listener and both properties before the base reset, so a reused model starts
    // out like a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    liveData_NumberOfSports = null;
    liveClickAction_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LiveViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    LiveViewItemModel_ that = (LiveViewItemModel_) o;
    // Listeners count only as present or absent: two models with different non-null bound
    // listeners are still equal if the rest matches.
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
    if (liveData_NumberOfSports != null ? !liveData_NumberOfSports.equals(that.liveData_NumberOfSports) : that.liveData_NumberOfSports != null) {
      return false;
    }
    if (liveClickAction_Function0 != null ? !liveClickAction_Function0.equals(that.liveClickAction_Function0) : that.liveClickAction_Function0 != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: each listener adds 1 or 0 and each property adds its own hashCode, so models
    // that are equal get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (liveData_NumberOfSports != null ? liveData_NumberOfSports.hashCode() : 0);
    result = 31 * result + (liveClickAction_Function0 != null ? liveClickAction_Function0.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only liveData is shown; the callback and the listeners are left out.
    return "LiveViewItemModel_{" +
        "liveData_NumberOfSports=" + liveData_NumberOfSports +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
