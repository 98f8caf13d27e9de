/*
 * Describes one full-width row in an Epoxy-built list and copies its state onto a SportDataModel
 * view: a SportsDiscipline, a title, an icon text, two boolean display flags and a click listener.
 * Callers set attributes through chained setters, each of which calls onMutation; data, title and
 * icon also mark a bit in a shared BitSet, and addTo rejects the model unless all three were
 * given. At display time buildView creates the view in code, and bind copies every attribute onto
 * it. The diff form of bind copies only what changed from the previous model, using the same
 * comparisons as equals and hashCode. unbind detaches the view's click handler, and reset returns
 * the model to its unset state.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline;

import java.util.BitSet;

public class SportDataModelModel_ extends EpoxyModel<SportDataModel> implements GeneratedModel<SportDataModel>, SportDataModelModelBuilder {
  private OnModelBoundListener<SportDataModelModel_, SportDataModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportDataModelModel_, SportDataModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SportDataModelModel_, SportDataModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SportDataModelModel_, SportDataModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bits 0, 3 and 4 are used, recording that data, title and icon were given; setters and
   * addTo read them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private SportsDiscipline data_SportsDiscipline;

  /**
   * Optional like showBotSpacer and the click listener; addTo does not check it, so a row that
   * never sets it binds false.
   */
  private boolean isCircleBottom_Boolean = false;

  private boolean showBotSpacer_Boolean = false;

  /**
   * Holds literal text, a string resource or a plurals resource with format arguments; it is
   * turned into text against a Context only at bind time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData icon_StringAttributeData = new StringAttributeData();

  /**
   * Null means no handler; both clickItem overloads end up storing a plain View.OnClickListener
   * here.
   */
  private View.OnClickListener clickItem_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has been added, so a missing attribute throws
    // IllegalStateException from this call; icon is checked first, so a model lacking all three
    // reports setIcon.
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setIcon");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public SportDataModel buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, filling the width and wrapping its
    // height; this is why layout and getDefaultLayout throw.
    SportDataModel v = new SportDataModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportDataModel object,
      final int position) {
    // Compares the model's current state with what was captured when it was added, so an edit made
    // after addTo is reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final SportDataModel object) {
    super.bind(object);
    // Text attributes are resolved with the view's own context, so a resource id becomes a string
    // only at this point.
    object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    object.clickItem(clickItem_OnClickListener);
    object.isCircleBottom(isCircleBottom_Boolean);
    object.setData(data_SportsDiscipline);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setShowBotSpacer(showBotSpacer_Boolean);
  }

  @Override
  public void bind(final SportDataModel object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no useful baseline, so every attribute is
    // applied.
    if (!(previousModel instanceof SportDataModelModel_)) {
      bind(object);
      return;
    }
    SportDataModelModel_ that = (SportDataModelModel_) previousModel;
    super.bind(object);
    // When the icon equals the previous one, the view keeps what it already shows and no
    // resolution happens.
    if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
      object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    }
    // Only whether a listener exists is compared, matching equals; replacing one non-null listener
    // with another leaves the view's current handler in place.
    if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
      object.clickItem(clickItem_OnClickListener);
    }
    if (isCircleBottom_Boolean != that.isCircleBottom_Boolean) {
      object.isCircleBottom(isCircleBottom_Boolean);
    }
    if ((data_SportsDiscipline != null ? !data_SportsDiscipline.equals(that.data_SportsDiscipline) : that.data_SportsDiscipline != null)) {
      object.setData(data_SportsDiscipline);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
      object.setShowBotSpacer(showBotSpacer_Boolean);
    }
  }

  @Override
  public void handlePostBind(final SportDataModel object, int position) {
    // The bound listener runs before the check, so a listener that edits this model triggers the
    // "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportDataModelModel_ onBind(
      OnModelBoundListener<SportDataModelModel_, SportDataModel> listener) {
    // Setting a listener counts as a mutation, because equals and hashCode include whether it is
    // present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportDataModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Runs after the unbound listener so a recycled view does not keep this model's click handler.
    object.clickItem(null);
  }

  @Override
  public SportDataModelModel_ onUnbind(
      OnModelUnboundListener<SportDataModelModel_, SportDataModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SportDataModel object) {
    // The caller's listener is notified before the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SportDataModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SportDataModelModel_, SportDataModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SportDataModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SportDataModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SportDataModelModel_, SportDataModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportDataModelModel_ data(SportsDiscipline data) {
    // Null is rejected before bit 0 is set, so a failed call leaves data still required by addTo.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_SportsDiscipline = data;
    return this;
  }

  public SportsDiscipline data() {
    return data_SportsDiscipline;
  }

  @Override
  public SportDataModelModel_ isCircleBottom(boolean isCircleBottom) {
    onMutation();
    this.isCircleBottom_Boolean = isCircleBottom;
    return this;
  }

  public boolean isCircleBottom() {
    return isCircleBottom_Boolean;
  }

  @Override
  public SportDataModelModel_ showBotSpacer(boolean showBotSpacer) {
    onMutation();
    this.showBotSpacer_Boolean = showBotSpacer;
    return this;
  }

  public boolean showBotSpacer() {
    return showBotSpacer_Boolean;
  }

  @Nullable
  public CharSequence getTitle(@NonNull Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public SportDataModelModel_ title(@NonNull CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Null throws IllegalArgumentException even though the parameter is annotated @NonNull.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public SportDataModelModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Only the resource id is stored; the lookup happens at bind time with the view's context.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SportDataModelModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SportDataModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // The quantity chooses the plural form when the text is resolved, so quantity 1 and quantity 5
    // can produce different strings from the same plurals resource.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getIcon(@NonNull Context context) {
    // Resolves the icon text the same way bind does, so callers can read what the view would
    // receive.
    return icon_StringAttributeData.toString(context);
  }

  @Override
  public SportDataModelModel_ icon(@NonNull CharSequence icon) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (icon == null) {
      throw new IllegalArgumentException("icon cannot be null");
    }
    this.icon_StringAttributeData.setValue(icon);
    return this;
  }

  @Override
  public SportDataModelModel_ icon(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SportDataModelModel_ icon(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SportDataModelModel_ iconQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public SportDataModelModel_ clickItem(
      @Nullable OnModelClickListener<SportDataModelModel_, SportDataModel> clickItem) {
    onMutation();
    // A null listener clears the handler; otherwise the model-aware listener is wrapped into a
    // plain View.OnClickListener, a new wrapper on each call.
    if (clickItem == null) {
      this.clickItem_OnClickListener = null;
    } else {
      this.clickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItem);
    }
    return this;
  }

  @Override
  public SportDataModelModel_ clickItem(@Nullable View.OnClickListener clickItem) {
    onMutation();
    // Stored as given, with no wrapping; null clears the handler.
    this.clickItem_OnClickListener = clickItem;
    return this;
  }

  @Nullable
  public View.OnClickListener clickItem() {
    return clickItem_OnClickListener;
  }

  /**
   * All id overloads delegate to the base class and return this so calls can be chained.
   */
  @Override
  public SportDataModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportDataModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportDataModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportDataModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportDataModelModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SportDataModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportDataModelModel_ layout(@LayoutRes int layoutRes) {
    // This model has no layout resource, so any call throws UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SportDataModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportDataModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportDataModelModel_ show(boolean show) {
    // Visibility changes delegate to the base class and return this for chaining.
    super.show(show);
    return this;
  }

  @Override
  public SportDataModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SportDataModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After this, addTo throws until data, title and icon are set again.
    assignedAttributes_epoxyGeneratedModel.clear();
    data_SportsDiscipline = null;
    isCircleBottom_Boolean = false;
    showBotSpacer_Boolean = false;
    // Fresh text holders are created, so nothing set earlier carries into the reset model.
    title_StringAttributeData = new StringAttributeData();
    icon_StringAttributeData = new StringAttributeData();
    clickItem_OnClickListener = null;
    // The base class is reset last, after every field of this class.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SportDataModelModel_)) {
      return false;
    }
    // Base-class state is compared first; a mismatch there ends the comparison before any field
    // here is checked.
    if (!super.equals(o)) {
      return false;
    }
    SportDataModelModel_ that = (SportDataModelModel_) o;
    // Listeners compare only by presence, so two models whose different listeners are both
    // non-null count as equal.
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
    // Data is compared with SportsDiscipline.equals; the two booleans and the text holders follow
    // in the same pattern.
    if ((data_SportsDiscipline != null ? !data_SportsDiscipline.equals(that.data_SportsDiscipline) : that.data_SportsDiscipline != null)) {
      return false;
    }
    if (isCircleBottom_Boolean != that.isCircleBottom_Boolean) {
      return false;
    }
    if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null)) {
      return false;
    }
    if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the presence-only rule in equals; with only a bound
    // listener this step adds 1 and the other three add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Data and text holders use their own hashCode, with 0 for null, so equal models hash equally.
    result = 31 * result + (data_SportsDiscipline != null ? data_SportsDiscipline.hashCode() : 0);
    result = 31 * result + (isCircleBottom_Boolean ? 1 : 0);
    result = 31 * result + (showBotSpacer_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four model listeners are left out; the click listener is printed.
    return "SportDataModelModel_{" +
        "data_SportsDiscipline=" + data_SportsDiscipline +
        ", isCircleBottom_Boolean=" + isCircleBottom_Boolean +
        ", showBotSpacer_Boolean=" + showBotSpacer_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", icon_StringAttributeData=" + icon_StringAttributeData +
        ", clickItem_OnClickListener=" + clickItem_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a three-column grid the row takes all 3 columns at
    // any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0, whatever its attributes.
    return 0;
  }
}
