/*
 * Builds a full-width SearchViewItem in code, hands the stored click action to the view on bind
 * and clears it on unbind. Each setter calls onMutation before writing, so the base class can
 * reject changes once the model is in a controller, and handlePreBind and handlePostBind check the
 * state is unchanged around binding. equals and hashCode compare the click action by value but
 * listeners only by presence. That comparison drives Epoxy's diffing and lets the two-argument
 * bind skip an unchanged action. Layout resources are refused because the view has no XML layout.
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

public class SearchViewItemModel_ extends EpoxyModel<SearchViewItem> implements GeneratedModel<SearchViewItem>, SearchViewItemModelBuilder {
  private OnModelBoundListener<SearchViewItemModel_, SearchViewItem> onModelBoundListener;

  private OnModelUnboundListener<SearchViewItemModel_, SearchViewItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SearchViewItemModel_, SearchViewItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SearchViewItemModel_, SearchViewItem> onModelVisibilityChangedListener;

  /**
   * Stays null until clickAction(...) sets it, and reset() returns it to null.
   */
  private Function0<Unit> clickAction = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded here is what the later
    // validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public SearchViewItem buildView(ViewGroup parent) {
    SearchViewItem view = new SearchViewItem(parent.getContext());
    // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants of
    // ViewGroup.LayoutParams, so the item spans the full width.
    ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
    view.setLayoutParams(params);
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SearchViewItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SearchViewItem view) {
    super.bind(view);
    view.setClickAction(clickAction);
  }

  @Override
  public void bind(SearchViewItem view, EpoxyModel previousModel) {
    // A previous model of another type has no clickAction to compare, so the view gets a full
    // bind.
    if (!(previousModel instanceof SearchViewItemModel_)) {
      bind(view);
      return;
    }
    SearchViewItemModel_ that = (SearchViewItemModel_) previousModel;
    super.bind(view);
    // This null-safe comparison pushes the action only when it differs from the previous model's.
    // If both are null, nothing is set; if the old action was non-null and the new one null, the
    // view is set to null.
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      view.setClickAction(clickAction);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view directly, so any path that asks for a layout id fails here
    // instead of inflating something.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final SearchViewItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model during bind
    // makes the check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchViewItemModel_ onBind(
      OnModelBoundListener<SearchViewItemModel_, SearchViewItem> listener) {
    // Each listener and property setter calls onMutation before writing, so changing a model
    // already added to a controller is reported instead of silently diverging from what was
    // diffed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SearchViewItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener runs, so a recycled view no longer holds or fires this
    // model's action.
    object.setClickAction(null);
  }

  @Override
  public SearchViewItemModel_ onUnbind(
      OnModelUnboundListener<SearchViewItemModel_, SearchViewItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchViewItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is notified before the base class handles the state change.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchViewItemModel_, SearchViewItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchViewItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchViewItemModel_, SearchViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SearchViewItemModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  /**
   * This read-only getter does not call onMutation.
   */
  public Function0<Unit> clickAction() {
    return clickAction;
  }

  @Override
  public SearchViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchViewItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchViewItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SearchViewItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchViewItemModel_ layout(int layoutRes) {
    // Rejected for the same reason as getDefaultLayout, since the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchViewItemModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchViewItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchViewItemModel_ reset() {
    // Every field is cleared before super.reset(), so a reused model carries no listener or action
    // from earlier use.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchViewItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchViewItemModel_ that = (SearchViewItemModel_) o;
    // Listeners count only by being null or not. Swapping one listener for another leaves models
    // equal, while a new clickAction instance makes them unequal unless its own equals says
    // otherwise.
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
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by hashing 1 or 0 for each listener's presence and the action by value,
    // keeping equal models at equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchViewItemModel_{}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the item fill a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
