/*
 * Describes one full-width list item whose view is built in code and carries a single upload click
 * action, plus optional bound, unbound and visibility listeners. A controller configures the model
 * through fluent setters that call onMutation and then adds it with addTo. For display, buildView
 * creates the view, handlePreBind checks the model was not changed after adding, bind pushes the
 * action into the view, and handlePostBind runs the bound listener and checks again. unbind clears
 * the action from the view. equals and hashCode compare the action by value and each listener only
 * by presence, so these decide when a rebind happens.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UploadDocumentsEpoxyModelModel_ extends EpoxyModel<UploadDocumentsEpoxyModel> implements GeneratedModel<UploadDocumentsEpoxyModel>, UploadDocumentsEpoxyModelModelBuilder {
  private OnModelBoundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts as null, and reset sets it back to null. Any value here, null included, is passed
   * straight to the view on a full bind.
   */
  private Function0<Unit> clickUploadAction_Function0 = null;

  public UploadDocumentsEpoxyModelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base class registers the model, so the debug checks in handlePreBind and
    // handlePostBind compare later state against the model as it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public UploadDocumentsEpoxyModel buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, which is why both layout-resource paths
    // below throw.
    UploadDocumentsEpoxyModel view = new UploadDocumentsEpoxyModel(parent.getContext());
    // MatchParent width with WrapContent height makes the item fill the row and size to its
    // content. MarginLayoutParams lets the parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(final EpoxyViewHolder holder, final UploadDocumentsEpoxyModel object, final int position) {
    // Precondition: no setter may run between addTo and binding. If one does, this check reports
    // it with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final UploadDocumentsEpoxyModel object) {
    super.bind(object);
    object.setClickUploadAction(clickUploadAction_Function0);
  }

  @Override
  public void bind(final UploadDocumentsEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every field is bound in
    // full.
    if (!(previousModel instanceof UploadDocumentsEpoxyModelModel_)) {
      bind(object);
      return;
    }
    UploadDocumentsEpoxyModelModel_ that = (UploadDocumentsEpoxyModelModel_) previousModel;
    super.bind(object);
    // Only push the action to the view when it differs from the previously bound model
    if ((clickUploadAction_Function0 != null ? !clickUploadAction_Function0.equals(that.clickUploadAction_Function0) : that.clickUploadAction_Function0 != null)) {
      object.setClickUploadAction(clickUploadAction_Function0);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Must never be reached, because buildView supplies the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void handlePostBind(final UploadDocumentsEpoxyModel object, int position) {
    // The listener is read into a local once, so the null check and the call use the same
    // reference.
    OnModelBoundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // A second check catches a bound listener or bind itself changing the model while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ onBind(
      OnModelBoundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener) {
    // Mutation is flagged before the field changes, so a change to a model already added is caught
    // as invalid.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadDocumentsEpoxyModel object) {
    super.unbind(object);
    OnModelUnboundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    // The action is cleared after the unbound listener runs, so the listener still sees the view
    // with its action attached. Clearing it stops a recycled view from firing this model's action.
    object.setClickUploadAction(null);
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadDocumentsEpoxyModel object) {
    OnModelVisibilityStateChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      // The caller's listener runs before the base handling of the same event.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UploadDocumentsEpoxyModel object) {
    OnModelVisibilityChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. In a grid of 3 spans this returns 3, so the item fills a whole row.
    return totalSpanCount;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ clickUploadAction(Function0<Unit> clickUploadAction) {
    // Like every setter, it must run before the model is added to a controller.
    onMutation();
    this.clickUploadAction_Function0 = clickUploadAction;
    return this;
  }

  /**
   * A read-only getter, so it does not call onMutation.
   */
  public Function0<Unit> clickUploadAction() {
    return clickUploadAction_Function0;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ layout(int layoutRes) {
    // Refused for the same reason as getDefaultLayout: the view has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UploadDocumentsEpoxyModelModel_ reset() {
    // Every field clears to null before the base state resets, so a reused model carries no action
    // or listeners from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickUploadAction_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UploadDocumentsEpoxyModelModel_)) return false;
    if (!super.equals(o)) return false;
    UploadDocumentsEpoxyModelModel_ that = (UploadDocumentsEpoxyModelModel_) o;
    // Listeners count as equal when both are set or both are null. Replacing one non-null listener
    // with another does not make the models differ and so causes no rebind.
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
    // The action is compared with equals. A new action that equals the old one leaves the models
    // equal, and the view keeps the previously bound action.
    if ((clickUploadAction_Function0 != null ? !clickUploadAction_Function0.equals(that.clickUploadAction_Function0) : that.clickUploadAction_Function0 != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches the presence-only rule in equals.
    // For example, only a bound listener set adds 31³ × 1 to the result.
    result = 31 * result + ((onModelBoundListener_epoxyGeneratedModel != null) ? 1 : 0);
    result = 31 * result + ((onModelUnboundListener_epoxyGeneratedModel != null) ? 1 : 0);
    result = 31 * result + ((onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) ? 1 : 0);
    result = 31 * result + ((onModelVisibilityChangedListener_epoxyGeneratedModel != null) ? 1 : 0);
    // A null action contributes 0. Otherwise its own hashCode is used, as equals requires.
    result = 31 * result + (clickUploadAction_Function0 != null ? clickUploadAction_Function0.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists no fields of this class, so the action and listeners do not show in the text. Only the
    // base model's description follows the braces.
    return "UploadDocumentsEpoxyModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the list to save and restore this item's view state when it is recycled or rebuilt.
    return true;
  }

  @Override
  protected int getViewType() {
    // A fixed value of 0 is used as the view type instead of one derived from a layout, since this
    // model has no layout resource.
    return 0;
  }
}
