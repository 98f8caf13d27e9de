/*
 * Models one full-width balance banner row in an Epoxy list. Every builder setter goes through
 * onMutation before storing the banner text, one of the two click callbacks or one of the four
 * listeners. addTo registers the model with a controller, buildView creates the view in code, and
 * the bind methods copy the stored values onto that view. handlePreBind and handlePostBind check
 * that the model's state has not changed since it was added or during binding, and unbind detaches
 * the callbacks. equals and hashCode cover the stored values so the list can tell when the row
 * changed.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BalanceBannerViewItemModel_ extends EpoxyModel<BalanceBannerViewItem>
    implements GeneratedModel<BalanceBannerViewItem>, BalanceBannerViewItemModelBuilder {
  private OnModelBoundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> onModelBoundListener;

  private OnModelUnboundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> onModelVisibilityChangedListener;

  /**
   * data and both click actions start as null. bind passes them through unchanged, so a banner
   * built without data still gets setData(null).
   */
  private String data = null;

  private Function0<Unit> clickRootAction = null;

  private Function0<Unit> clickDepositAction = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public BalanceBannerViewItem buildView(ViewGroup parent) {
    BalanceBannerViewItem v = new BalanceBannerViewItem(parent.getContext());
    // Width fills the parent and height wraps the content, so the banner spans the row and sizes
    // to its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePreBind(final EpoxyViewHolder holder,
      final BalanceBannerViewItem object, final int position) {
    // Compares the model with the state it had when added. A field set after addTo but before
    // binding fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(final BalanceBannerViewItem object) {
    super.bind(object);
    // Full bind pushes every value. It runs for a fresh view, or when the previous model is of
    // another class.
    object.setData(data);
    object.setClickDepositAction(clickDepositAction);
    object.setClickRootAction(clickRootAction);
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void bind(final BalanceBannerViewItem object, EpoxyModel previousModel) {
    // With a previous model of the same class, only fields that differ are pushed. Example: data
    // stays "A" while clickDepositAction is a callback object that equals does not match, so
    // setData is skipped and only setClickDepositAction runs.
    if (!(previousModel instanceof BalanceBannerViewItemModel_)) {
      bind(object);
      return;
    }
    BalanceBannerViewItemModel_ that = (BalanceBannerViewItemModel_) previousModel;
    super.bind(object);
    // Two nulls count as unchanged and null against non-null counts as changed. Otherwise
    // String.equals decides.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    if ((clickDepositAction != null ? !clickDepositAction.equals(that.clickDepositAction) : that.clickDepositAction != null)) {
      object.setClickDepositAction(clickDepositAction);
    }
    if ((clickRootAction != null ? !clickRootAction.equals(that.clickRootAction) : that.clickRootAction != null)) {
      object.setClickRootAction(clickRootAction);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePostBind(final BalanceBannerViewItem object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model's
    // fields is caught by validateStateHasNotChangedSinceAdded.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public BalanceBannerViewItemModel_ onBind(
      OnModelBoundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener) {
    // Each setter calls onMutation before writing, which lets the base model notice a change made
    // after the model was added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BalanceBannerViewItem object) {
    // The unbound listener still sees the view with its callbacks attached. Afterwards both
    // callbacks are set to null, so a recycled view cannot fire this model's actions; the banner
    // text is left on the view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickRootAction(null);
    object.setClickDepositAction(null);
  }

  public BalanceBannerViewItemModel_ onUnbind(
      OnModelUnboundListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void onVisibilityStateChanged(int visibilityState,
      final BalanceBannerViewItem object) {
    // The listener gets the event before the base class handles it. onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BalanceBannerViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BalanceBannerViewItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BalanceBannerViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceBannerViewItemModel_, BalanceBannerViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public BalanceBannerViewItemModel_ data(String data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * The getters return the stored values without calling onMutation, so reading a value never
   * counts as a change.
   */
  public String data() {
    return data;
  }

  public BalanceBannerViewItemModel_ clickRootAction(Function0<Unit> clickRootAction) {
    onMutation();
    this.clickRootAction = clickRootAction;
    return this;
  }

  public Function0<Unit> clickRootAction() {
    return clickRootAction;
  }

  public BalanceBannerViewItemModel_ clickDepositAction(Function0<Unit> clickDepositAction) {
    onMutation();
    this.clickDepositAction = clickDepositAction;
    return this;
  }

  public Function0<Unit> clickDepositAction() {
    return clickDepositAction;
  }

  @Override
  public BalanceBannerViewItemModel_ id(long id) {
    // Each id overload forwards to the base class and returns this typed as
    // BalanceBannerViewItemModel_, so chained calls keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ id(long id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ id(CharSequence id, CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so setting a layout resource always throws. getDefaultLayout
    // below throws the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BalanceBannerViewItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BalanceBannerViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims every column, for example 2 in a 2-column grid, so the banner takes a whole
    // row whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout resource exists for this view, so 0 is returned in place of a layout id.
    return 0;
  }

  @Override
  public BalanceBannerViewItemModel_ reset() {
    // Clears the listeners and stored values, then the base state, leaving the model as if newly
    // built.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.data = null;
    this.clickRootAction = null;
    this.clickDepositAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BalanceBannerViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    BalanceBannerViewItemModel_ that = (BalanceBannerViewItemModel_) o;
    // Listeners count only by presence. Two models with different non-null bound listeners are
    // equal, but a model with a listener and one without differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // data and both callbacks compare by equals, and two nulls count as equal.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((clickRootAction != null ? !clickRootAction.equals(that.clickRootAction) : that.clickRootAction != null)) {
      return false;
    }
    if ((clickDepositAction != null ? !clickDepositAction.equals(that.clickDepositAction) : that.clickDepositAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike. Each listener adds 1 or 0, and every other
    // field adds its own hash or 0, folded in with the factor 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (clickRootAction != null ? clickRootAction.hashCode() : 0);
    result = 31 * result + (clickDepositAction != null ? clickDepositAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only data, leaving out callbacks and listeners, and then appends the base model's
    // text.
    return "BalanceBannerViewItemModel_{"
        + "data_String=" + data
        + "}"
        + super.toString();
  }
}
