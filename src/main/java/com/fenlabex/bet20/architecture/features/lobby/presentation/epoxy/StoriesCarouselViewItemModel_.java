/*
 * Describes to an Epoxy list one full-width row that holds a StoriesCarouselViewItem built in
 * code, not from a layout resource. The row carries a SmallStory.StaticData value and a click
 * callback. Callers set data, clickAction, ids and listeners through chaining setters, and each of
 * those setters calls onMutation first. On bind, both values go into the view, or, when a previous
 * model is given, only the values that differ by equals. On unbind, the click callback is cleared.
 * equals and hashCode compare data and clickAction by value but compare the listeners only by
 * whether they are set.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoriesCarouselViewItemModel_ extends EpoxyModel<StoriesCarouselViewItem> implements GeneratedModel<StoriesCarouselViewItem>, StoriesCarouselViewItemModelBuilder {
  private OnModelBoundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private SmallStory.StaticData data;

  private Function1<? super View, Unit> clickAction;

  public StoriesCarouselViewItemModel_() {
    this.data = null;
    this.clickAction = null;
  }

  @Override
  protected int getViewType() {
    // No layout resource backs this view, so a fixed 0 is reported here, while getDefaultLayout
    // throws instead.
    return 0;
  }

  @Override
  public StoriesCarouselViewItem buildView(ViewGroup parent) {
    StoriesCarouselViewItem v = new StoriesCarouselViewItem(parent.getContext());
    // Margin-capable params that wrap content in both directions, so the carousel takes its own
    // measured size and the parent can apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and then registers it for the checks that
    // validateStateHasNotChangedSinceAdded later performs before and after binding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoriesCarouselViewItem object,
      final int position) {
    // Fails when a setter ran after the model was added to the controller, because the
    // controller's diff was computed from the older values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final StoriesCarouselViewItem object) {
    super.bind(object);
    // A full bind always pushes both values, including nulls, with clickAction set before data.
    object.setClickAction(clickAction);
    object.setData(data);
  }

  /**
   * Bind using an older model as a reference. This is useful for more granular diffing instead of replacing the entire view if needed.
   */
  @Override
  public void bind(final StoriesCarouselViewItem object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof StoriesCarouselViewItemModel_)) {
      bind(object);
      return;
    }
    StoriesCarouselViewItemModel_ that = (StoriesCarouselViewItemModel_) previousModel;
    super.bind(object);
    // Each setter runs only when the new value differs by equals, so an equal data object leaves
    // the view untouched, while a different, non-equal callback instance is pushed again.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      object.setClickAction(clickAction);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
  }

  @Override
  public void handlePostBind(final StoriesCarouselViewItem object, int position) {
    // The bound listener runs once the view is already filled; the validation after it catches
    // setters called during bind or inside that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoriesCarouselViewItemModel_ onBind(
      OnModelBoundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener) {
    // Only the presence of this listener affects equals and hashCode, so setting it where there
    // was none marks the model as changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoriesCarouselViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callback is cleared, so the recycled view drops its reference to it; data
    // stays in the view until the next bind replaces it.
    object.setClickAction(null);
  }

  @Override
  public StoriesCarouselViewItemModel_ onUnbind(
      OnModelUnboundListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final StoriesCarouselViewItem object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StoriesCarouselViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StoriesCarouselViewItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StoriesCarouselViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StoriesCarouselViewItemModel_, StoriesCarouselViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 columns the row takes all 3 spans and always
    // sits on its own line.
    return totalSpanCount;
  }

  @Override
  public StoriesCarouselViewItemModel_ data(SmallStory.StaticData data) {
    onMutation();
    this.data = data;
    return this;
  }

  public SmallStory.StaticData data() {
    return data;
  }

  @Override
  public StoriesCarouselViewItemModel_ clickAction(Function1<? super View, Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function1<? super View, Unit> clickAction() {
    return clickAction;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and return this concrete type, so chained calls keep
    // access to data and clickAction.
    super.id(id);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ layout(int layoutRes) {
    // Views of this model only ever come from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StoriesCarouselViewItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoriesCarouselViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StoriesCarouselViewItemModel_ reset() {
    // Returns every field to its constructor state before the base class resets its own state,
    // leaving the model ready to be configured again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.data = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoriesCarouselViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    StoriesCarouselViewItemModel_ that = (StoriesCarouselViewItemModel_) o;
    // Listeners count only as set or unset, so swapping one listener for another does not make two
    // models unequal, while data and clickAction below use full equals.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike: each set listener contributes 1 and each
    // unset one 0. With only the bound listener set, that step gives 31 * base + 1.
    int result = super.hashCode();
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
    // Prints only data, leaving out clickAction and the listeners, and appends the base class's
    // description after the closing brace.
    return "StoriesCarouselViewItemModel_{"
        + "data_StaticData=" + data
        + "}"
        + super.toString();
  }
}
