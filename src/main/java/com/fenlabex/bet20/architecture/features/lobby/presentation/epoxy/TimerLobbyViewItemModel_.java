/*
 * Defines the list model for a full-width lobby row that shows one timer text in a
 * TimerLobbyViewItem built in code rather than from a layout resource. Callers set the text with
 * one of the timerText setters, optionally add listeners and an id, then add the model to an
 * EpoxyController. addTo rejects the model if no timerText setter has run. At bind time the stored
 * text is resolved against the view's Context, and a rebind against an earlier model of this type
 * calls setTimerText only when the text differs. Each setter calls onMutation first, and
 * equals/hashCode cover the text plus which listeners are present, which is what diffing uses to
 * decide on a rebind.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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

public class TimerLobbyViewItemModel_ extends EpoxyModel<TimerLobbyViewItem> implements GeneratedModel<TimerLobbyViewItem>, TimerLobbyViewItemModelBuilder {
  private OnModelBoundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that some timerText overload has run. reset clears it, and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Holds a plain CharSequence, a string resource with format args, or a plural resource with a
   * quantity. It is turned into text only when a Context is supplied, in bind or getTimerText.
   */
  private StringAttributeData timerText_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller. It throws when no
    // timerText overload was called since construction or the last reset.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTimerText");
    }
  }

  @Override
  public TimerLobbyViewItem buildView(ViewGroup parent) {
    TimerLobbyViewItem v = new TimerLobbyViewItem(parent.getContext());
    // Fills the parent's width and wraps its height. MarginLayoutParams lets the parent apply
    // margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void handlePreBind(final EpoxyViewHolder holder, final TimerLobbyViewItem object,
      final int position) {
    // Per its message, this throws if a setter changed the model after it was added and before
    // this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void bind(final TimerLobbyViewItem object) {
    super.bind(object);
    // The Context decides how a resource id, its format args or a plural quantity become the final
    // text.
    object.setTimerText(timerText_StringAttributeData.toString(object.getContext()));
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void bind(final TimerLobbyViewItem object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets a full bind, because there is no text to
    // compare against.
    if (!(previousModel instanceof TimerLobbyViewItemModel_)) {
      bind(object);
      return;
    }
    TimerLobbyViewItemModel_ that = (TimerLobbyViewItemModel_) previousModel;
    super.bind(object);
    // Only the text is compared, so listener changes never touch the view here. For example, a
    // previous text of "00:10" and a new one of "00:09" calls setTimerText, while "00:10" on both
    // leaves the view alone.
    if (timerText_StringAttributeData != null ? !timerText_StringAttributeData.equals(that.timerText_StringAttributeData) : that.timerText_StringAttributeData != null) {
      object.setTimerText(timerText_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void handlePostBind(final TimerLobbyViewItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimerLobbyViewItemModel_ onBind(
      OnModelBoundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener) {
    // onMutation runs before the field changes, so changing a model that is already added is
    // reported rather than passing silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void unbind(TimerLobbyViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Runs after super.unbind, so the listener sees the view once the base class has released
      // it.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimerLobbyViewItemModel_ onUnbind(
      OnModelUnboundListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void onVisibilityStateChanged(int visibilityState, final TimerLobbyViewItem object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TimerLobbyViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TimerLobbyViewItem object) {
    // All four measurements are passed to the listener unchanged, then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TimerLobbyViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimerLobbyViewItemModel_, TimerLobbyViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public CharSequence getTimerText(Context context) {
    // Resolves with the caller's Context, which may differ from the view's Context used at bind.
    return timerText_StringAttributeData.toString(context);
  }

  @Override
  public TimerLobbyViewItemModel_ timerText(CharSequence value) {
    onMutation();
    // The bit is set before the null check, so a null argument throws but still leaves the
    // attribute marked as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (value == null) {
      throw new IllegalArgumentException("timerText cannot be null");
    }
    timerText_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ timerText(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored. The lookup waits until bind, when a Context exists.
    timerText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ timerText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    timerText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ timerTextQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The quantity picks the plural form, and formatArgs fill its placeholders.
    timerText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so calls can be chained with
    // the typed setters.
    super.id(id);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout id has no use and is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TimerLobbyViewItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimerLobbyViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @SuppressWarnings("MethodDoesntCallSuperMethod")
  @Override
  protected int getDefaultLayout() {
    // Anything that asks this model for a layout ends here and fails, which is why getViewType is
    // overridden below.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TimerLobbyViewItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // A fresh instance replaces the old one, so no earlier value, resource or format args carry
    // over.
    timerText_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With a 3-column grid the row takes all 3 spans, whatever its
    // position or the item count.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimerLobbyViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    TimerLobbyViewItemModel_ that = (TimerLobbyViewItemModel_) o;
    // Listeners are compared only by whether they are present. Swapping one non-null listener for
    // another keeps the models equal and does not force a rebind.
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
    // Text equality goes through StringAttributeData, so a resource id and literal text count as
    // different even if they would resolve to the same characters.
    if (timerText_StringAttributeData != null ? !timerText_StringAttributeData.equals(that.timerText_StringAttributeData) : that.timerText_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, matching the presence-only test in equals so that
    // equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (timerText_StringAttributeData != null ? timerText_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text is printed here. The base class's fields follow after the closing brace.
    return "TimerLobbyViewItemModel_{" +
        "timerText_StringAttributeData=" + timerText_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is used because the base class's layout-derived type would go through
    // getDefaultLayout, which throws for this model.
    return 0;
  }

}
