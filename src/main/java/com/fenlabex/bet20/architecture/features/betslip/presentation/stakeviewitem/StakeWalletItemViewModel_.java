/*
 * Describes one list row that shows a stake in a StakeWalletItemView, carrying a stake text, a
 * disabled flag and an optional click action. Callers set these through chained setters and then
 * add the model to an EpoxyController, and addTo rejects a model whose stake was never set. When
 * RecyclerView binds a row, the model pushes its values to the view. If a previous model is
 * supplied, only the values that differ are pushed. equals and hashCode cover the bound values and
 * only whether each listener is present, and they drive diffing and the checks that the model was
 * not changed after being added.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StakeWalletItemViewModel_ extends EpoxyModel<StakeWalletItemView> implements GeneratedModel<StakeWalletItemView>, StakeWalletItemViewModelBuilder {
  private OnModelBoundListener<StakeWalletItemViewModel_, StakeWalletItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StakeWalletItemViewModel_, StakeWalletItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StakeWalletItemViewModel_, StakeWalletItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StakeWalletItemViewModel_, StakeWalletItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  
  /**
   * Records which attributes have been assigned. The setters here set only bit 2, the stake, addTo
   * checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  
  /**
   * These defaults match what reset restores, so a fresh or reset model binds as not disabled and
   * with no click action.
   */
  private boolean disabled_Boolean = false;
  
  private Function0<Unit> clickAction_Function0 = null;
  
  /**
   * Holds either literal text or a string or plural resource with its format args. It becomes text
   * only when resolved against a Context, so a resource follows the view's configuration at bind
   * time.
   */
  private StringAttributeData stake_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Each of the four stake overloads sets bit 2, so this throws only when none was called.
    // stake(CharSequence) with null sets the bit before throwing its own exception.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setStake");
    }
  }

  @Override
  public StakeWalletItemView buildView(ViewGroup parent) {
    // The view is built in code from the parent's Context and wraps its content in both
    // directions, which is why the layout-resource methods below throw.
    StakeWalletItemView stakeWalletItemView = new StakeWalletItemView(parent.getContext());
    stakeWalletItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return stakeWalletItemView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StakeWalletItemView object, final int position) {
    // Compares the model against the state recorded when it was added, so a setter called between
    // add and bind fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StakeWalletItemView object) {
    super.bind(object);
    object.setClickAction(clickAction_Function0);
    object.setDisabled(disabled_Boolean);
    // The stake is resolved with the view's own Context, so a resource id becomes text in that
    // view's locale.
    object.setStake(stake_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final StakeWalletItemView object, EpoxyModel previousModel) {
    // With no previous model of this type to compare, all three values are pushed through the full
    // bind.
    if (!(previousModel instanceof StakeWalletItemViewModel_)) {
      bind(object);
      return;
    }
    StakeWalletItemViewModel_ that = (StakeWalletItemViewModel_) previousModel;
    super.bind(object);
    // The action is pushed when exactly one side is null, or both are set but unequal. A function
    // object that does not override equals compares by identity, so a new instance on each build
    // is pushed again.
    if ((clickAction_Function0 == null) != (that.clickAction_Function0 == null) || (clickAction_Function0 != null && !clickAction_Function0.equals(that.clickAction_Function0))) {
      object.setClickAction(clickAction_Function0);
    }
    // Example: previous disabled=false with stake "10", new disabled=true with stake "10"; only
    // setDisabled(true) runs and the stake text is not set again.
    if (disabled_Boolean != that.disabled_Boolean) {
      object.setDisabled(disabled_Boolean);
    }
    if ((stake_StringAttributeData == null) != (that.stake_StringAttributeData == null) || (stake_StringAttributeData != null && !stake_StringAttributeData.equals(that.stake_StringAttributeData))) {
      object.setStake(stake_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final StakeWalletItemView object, int position) {
    // The listener runs after the view holds the new values and before the second check, so a
    // listener that changes this model makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StakeWalletItemViewModel_ onBind(OnModelBoundListener<StakeWalletItemViewModel_, StakeWalletItemView> listener) {
    // Like the other attribute and listener setters, this calls onMutation first so that Epoxy can
    // report a change made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StakeWalletItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the action means a recycled view no longer calls back into this model while it
    // shows another item.
    object.setClickAction(null);
  }

  @Override
  public StakeWalletItemViewModel_ onUnbind(OnModelUnboundListener<StakeWalletItemViewModel_, StakeWalletItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StakeWalletItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener sees the new state before the superclass handling runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StakeWalletItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StakeWalletItemViewModel_, StakeWalletItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StakeWalletItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the visible fraction and the pixel size in both directions straight to the
      // listener, then to the superclass.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StakeWalletItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<StakeWalletItemViewModel_, StakeWalletItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ disabled(boolean disabled) {
    onMutation();
    this.disabled_Boolean = disabled;
    return this;
  }

  public boolean disabled() {
    return disabled_Boolean;
  }

  @Override
  public StakeWalletItemViewModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction_Function0 = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return clickAction_Function0;
  }

  /**
   * Resolves with the caller's Context rather than a view's, so a resource-backed stake can give
   * different text for different Contexts.
   */
  public CharSequence getStake(Context context) {
    return stake_StringAttributeData.toString(context);
  }

  @Override
  public StakeWalletItemViewModel_ stake(CharSequence stake) {
    onMutation();
    // The bit is set before the null check, so a failed call still counts as assigned for addTo.
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (stake == null) {
      throw new IllegalArgumentException("stake cannot be null");
    }
    this.stake_StringAttributeData.setValue(stake);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ stake(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.stake_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ stake(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // The format args are stored, and the text is formatted only when resolved at bind time.
    this.stake_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ stakeQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    // The quantity chooses the plural form at resolve time; for example, 1 and 5 can pick
    // different entries of the same plural resource.
    this.stake_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(long id) {
    // The id overloads return this class so that a chain can continue with the stake and click
    // setters, and the id is what Epoxy diffs rows by.
    super.id(id);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource cannot be used, and setting one fails
    // at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StakeWalletItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StakeWalletItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width. For example, with 3 spans in a grid it takes all 3 at
    // any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Thrown for the same reason as layout, because no default layout resource exists for a view
    // built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StakeWalletItemViewModel_ reset() {
    // Restores every field to its declared default and clears the assigned bits, so addTo fails
    // again until a stake is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    disabled_Boolean = false;
    clickAction_Function0 = null;
    // A new holder is created rather than the old one being changed, so a copy that still shares
    // the old holder is not altered.
    stake_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StakeWalletItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StakeWalletItemViewModel_ that = (StakeWalletItemViewModel_) o;
    // Listeners count only by presence. Two models that differ only in which listener object they
    // hold are equal, and a bind does not treat that as a change.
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
    if (disabled_Boolean != that.disabled_Boolean) {
      return false;
    }
    // The click action is compared with its own equals, so whether a rebuilt model counts as
    // changed depends on how that function object defines equality.
    if ((clickAction_Function0 != null ? !clickAction_Function0.equals(that.clickAction_Function0) : that.clickAction_Function0 != null)) {
      return false;
    }
    if ((stake_StringAttributeData != null ? !stake_StringAttributeData.equals(that.stake_StringAttributeData) : that.stake_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so any two equal models give the same hash. For
    // example, a bound listener alone shifts the result by 31 to the fourth power compared with no
    // listeners.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (disabled_Boolean ? 1 : 0);
    result = 31 * result + (clickAction_Function0 != null ? clickAction_Function0.hashCode() : 0);
    result = 31 * result + (stake_StringAttributeData != null ? stake_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the flag and the stake holder are printed. Listeners and the click action are left out,
    // and the superclass text is appended after the closing brace.
    return "StakeWalletItemViewModel_{" +
        "disabled_Boolean=" + disabled_Boolean +
        ", stake_StringAttributeData=" + stake_StringAttributeData +
        "}" + super.toString();
  }
}
