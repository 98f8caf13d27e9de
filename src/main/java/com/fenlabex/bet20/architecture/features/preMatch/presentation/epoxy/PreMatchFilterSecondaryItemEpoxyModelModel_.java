/*
 * Provides a list item for the Epoxy RecyclerView library that builds a filter chip view,
 * PreMatchFilterSecondaryItemEpoxyModel, in code and binds data to it. Callers set the text,
 * selected flag, enabled flag and click callback through chained setters. Each setter calls
 * onMutation, so Epoxy can detect a change made after the item was added, and addTo rejects a
 * model whose text was never set. Binding pushes the stored values into the view, or only the
 * changed ones when the previous model is known. equals and hashCode compare the same values, plus
 * whether each listener is present, and Epoxy's diffing relies on them.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PreMatchFilterSecondaryItemEpoxyModelModel_ extends EpoxyModel<PreMatchFilterSecondaryItemEpoxyModel> implements GeneratedModel<PreMatchFilterSecondaryItemEpoxyModel>, PreMatchFilterSecondaryItemEpoxyModelModelBuilder {
  private OnModelBoundListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been assigned. Only bit 0 is used: text() sets it,
   * addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Required. It stays null until text() is called, and text() refuses null.
   */
  private PreMatchFilterNameData text_PreMatchFilterNameData;
  private boolean isSelected_Boolean = false;
  private boolean isEnable_Boolean = false;
  /**
   * Kotlin no-argument callback handed to the view as is. It defaults to null, and unbind clears
   * it from the view again.
   */
  private Function0<Unit> clickListener_Function0 = null;

  /**
   * Adds the model first and only then checks that text was assigned. A missing text therefore
   * throws IllegalStateException while the controller is building its models, not later at bind
   * time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  /**
   * Builds the view from the parent's context with wrap-content margin layout params. This is why
   * layout() and getDefaultLayout() refuse layout resources.
   */
  @Override
  public PreMatchFilterSecondaryItemEpoxyModel buildView(ViewGroup parent) {
    PreMatchFilterSecondaryItemEpoxyModel model = new PreMatchFilterSecondaryItemEpoxyModel(parent.getContext());
    model.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return model;
  }

  /**
   * Fails if any setter ran after the model was added to the controller, because the view would
   * otherwise show values the diff never saw.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PreMatchFilterSecondaryItemEpoxyModel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: applies every attribute, with the click listener first and the text last.
   */
  @Override
  public void bind(final PreMatchFilterSecondaryItemEpoxyModel object) {
    super.bind(object);
    object.setClickListener(clickListener_Function0);
    object.setIsSelected(isSelected_Boolean);
    object.setIsEnable(isEnable_Boolean);
    object.setText(text_PreMatchFilterNameData);
  }

  /**
   * Partial bind, used when the previous model for the position is known. For example, if only
   * isSelected went from false to true, only setIsSelected(true) runs. If the previous model is a
   * different class, it falls back to a full bind.
   */
  @Override
  public void bind(final PreMatchFilterSecondaryItemEpoxyModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PreMatchFilterSecondaryItemEpoxyModelModel_)) {
      bind(object);
      return;
    }
    PreMatchFilterSecondaryItemEpoxyModelModel_ that = (PreMatchFilterSecondaryItemEpoxyModelModel_) previousModel;
    super.bind(object);
    // The click callback is compared with equals. A fresh callback object that does not override
    // equals counts as a change and is set again.
    if (clickListener_Function0 != null ? !clickListener_Function0.equals(that.clickListener_Function0) : that.clickListener_Function0 != null) {
      object.setClickListener(clickListener_Function0);
    }
    if (isSelected_Boolean != that.isSelected_Boolean) {
      object.setIsSelected(isSelected_Boolean);
    }
    if (isEnable_Boolean != that.isEnable_Boolean) {
      object.setIsEnable(isEnable_Boolean);
    }
    if (text_PreMatchFilterNameData != null ? !text_PreMatchFilterNameData.equals(that.text_PreMatchFilterNameData) : that.text_PreMatchFilterNameData != null) {
      object.setText(text_PreMatchFilterNameData);
    }
  }

  /**
   * Runs after bind: it notifies the onBind listener with the adapter position, then checks that
   * the bind itself did not modify the model.
   */
  @Override
  public void handlePostBind(final PreMatchFilterSecondaryItemEpoxyModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like every setter here, it calls onMutation before storing the value, so a change made after
   * adding is reported.
   */
  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ onBind(
      OnModelBoundListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the unbind listener first and then clears the view's click callback, so a recycled
   * view no longer invokes this model's callback.
   */
  @Override
  public void unbind(PreMatchFilterSecondaryItemEpoxyModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The custom listener runs before the base class handles the visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final PreMatchFilterSecondaryItemEpoxyModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PreMatchFilterSecondaryItemEpoxyModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreMatchFilterSecondaryItemEpoxyModelModel_, PreMatchFilterSecondaryItemEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The null check happens before the assigned bit is set, so a rejected call leaves the model
   * unchanged and addTo will still fail.
   */
  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ text(PreMatchFilterNameData text) {
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.text_PreMatchFilterNameData = text;
    return this;
  }

  public PreMatchFilterNameData text() {
    return text_PreMatchFilterNameData;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected_Boolean = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected_Boolean;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ isEnable(boolean isEnable) {
    onMutation();
    this.isEnable_Boolean = isEnable;
    return this;
  }

  public boolean isEnable() {
    return isEnable_Boolean;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ clickListener(
      Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_Function0 = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener_Function0;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Always throws, because this view is built in code and never inflated from a layout id.
   */
  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
    + "views.");
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
    + "programmatically.");
  }

  /**
   * Restores every field to its default and clears the assigned bit, so text must be set again
   * before the model can be added.
   */
  @Override
  public PreMatchFilterSecondaryItemEpoxyModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    text_PreMatchFilterNameData = null;
    isSelected_Boolean = false;
    isEnable_Boolean = false;
    clickListener_Function0 = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present. Replacing one non-null listener with
   * another therefore leaves the models equal and does not trigger a rebind. Text and the click
   * callback are compared with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PreMatchFilterSecondaryItemEpoxyModelModel_)) return false;
    if (!super.equals(o)) return false;
    PreMatchFilterSecondaryItemEpoxyModelModel_ that = (PreMatchFilterSecondaryItemEpoxyModelModel_) o;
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
    if (text_PreMatchFilterNameData != null ? !text_PreMatchFilterNameData.equals(that.text_PreMatchFilterNameData) : that.text_PreMatchFilterNameData != null) {
      return false;
    }
    if (isSelected_Boolean != that.isSelected_Boolean) {
      return false;
    }
    if (isEnable_Boolean != that.isEnable_Boolean) {
      return false;
    }
    if (clickListener_Function0 != null ? !clickListener_Function0.equals(that.clickListener_Function0) : that.clickListener_Function0 != null) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same values as equals, using multiplier 31. Each listener adds only 1 or 0, so
   * hashCode stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text_PreMatchFilterNameData != null ? text_PreMatchFilterNameData.hashCode() : 0);
    result = 31 * result + (isSelected_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_Function0 != null ? clickListener_Function0.hashCode() : 0);
    result = 31 * result + (isEnable_Boolean ? 1 : 0);
    return result;
  }

  /**
   * Lists text and the two flags only. Listeners and the click callback are left out.
   */
  @Override
  public String toString() {
    return "PreMatchFilterSecondaryItemEpoxyModelModel_{"
        + "text_PreMatchFilterNameData=" + text_PreMatchFilterNameData
        + ", isSelected_Boolean=" + isSelected_Boolean
        + ", isEnable_Boolean=" + isEnable_Boolean
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Claims every span of the grid, for example 3 when the grid has 3 columns.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
