/*
 * Describes one row of an Epoxy list that shows a title, an icon string, a data-ownership string
 * and three counts (total, line and live), plus three spacer flags and an optional click listener.
 * Callers set values through chained builder methods, and each of these calls onMutation before it
 * writes. Each of the six text attributes records in a shared BitSet that it was assigned, and
 * addTo refuses the model if any of them is missing. The row view is created in code by buildView.
 * On bind, the stored values are resolved against the view's Context and pushed into the
 * PreMatchAndLeagueModel view. They are pushed either all at once or, when a previous model of
 * this type is supplied, only where they differ. equals and hashCode cover every value and whether
 * each listener is present, and Epoxy's diffing uses them to decide when a row must be rebound.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.BitSet;

/**
 * The type parameter ties every listener and bind call to the PreMatchAndLeagueModel view, and
 * each builder method returns this concrete class so calls can be chained.
 */
public class PreMatchAndLeagueModelModel_ extends com.airbnb.epoxy.EpoxyModel<PreMatchAndLeagueModel>
    implements GeneratedModel<PreMatchAndLeagueModel>, PreMatchAndLeagueModelModelBuilder {
  /**
   * Only whether each of these four listeners is null matters to equals and hashCode, so swapping
   * one non-null listener for another does not make two models unequal.
   */
  private OnModelBoundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 3 to 8 mark, in order, title, totalCount, dataOwnership, lineCount, liveCount and icon as
   * assigned; the spacer flags and the click listener set no bit, so they stay optional and keep
   * their defaults.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);

  private boolean showBotSpacer_Boolean;

  private boolean showBotSecondSpacer_Boolean;

  private boolean roundedSpacer_Boolean;

  /**
   * Each StringAttributeData holds either a plain CharSequence or a string or plural resource id
   * with format arguments, and it is only turned into text when a Context is supplied at bind
   * time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private StringAttributeData totalCount_StringAttributeData = new StringAttributeData();

  private StringAttributeData dataOwnership_StringAttributeData = new StringAttributeData();

  private StringAttributeData lineCount_StringAttributeData = new StringAttributeData();

  private StringAttributeData liveCount_StringAttributeData = new StringAttributeData();

  private StringAttributeData icon_StringAttributeData = new StringAttributeData();

  /**
   * Holds either the caller's listener unchanged or one wrapped from an OnModelClickListener; null
   * means the view gets no click handler.
   */
  private View.OnClickListener clickItem_OnClickListener;


  /**
   * Starts with every spacer flag off and no click listener; the six text attributes start empty
   * with no bits set, so they must all be assigned before addTo.
   */
  public PreMatchAndLeagueModelModel_() {
    super();
    showBotSpacer_Boolean = false;
    showBotSecondSpacer_Boolean = false;
    roundedSpacer_Boolean = false;
    clickItem_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(8)) {
      throw new IllegalStateException("A value is required for setIcon");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTotalCount");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setDataOwnership");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setLiveCount");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setLineCount");
    }
  }


  @Override
  public PreMatchAndLeagueModel buildView(ViewGroup parent) {
    PreMatchAndLeagueModel v = new PreMatchAndLeagueModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PreMatchAndLeagueModel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final PreMatchAndLeagueModel object) {
    super.bind(object);
    object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    object.setTotalCount(totalCount_StringAttributeData.toString(object.getContext()));
    object.clickItem(clickItem_OnClickListener);
    object.setRoundedSpacer(roundedSpacer_Boolean);
    object.setDataOwnership(dataOwnership_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setLiveCount(liveCount_StringAttributeData.toString(object.getContext()));
    object.setShowBotSpacer(showBotSpacer_Boolean);
    object.setShowBotSecondSpacer(showBotSecondSpacer_Boolean);
    object.setLineCount(lineCount_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final PreMatchAndLeagueModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PreMatchAndLeagueModelModel_)) {
      bind(object);
      return;
    }
    PreMatchAndLeagueModelModel_ that = (PreMatchAndLeagueModelModel_) previousModel;
    // Calls super.bind rather than bind(object) so the base work runs without pushing every
    // attribute again.
    super.bind(object);

    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
      object.setIcon(icon_StringAttributeData.toString(object.getContext()));
    }
    if (totalCount_StringAttributeData != null ? !totalCount_StringAttributeData.equals(that.totalCount_StringAttributeData) : that.totalCount_StringAttributeData != null) {
      object.setTotalCount(totalCount_StringAttributeData.toString(object.getContext()));
    }
    // The listener is compared only by nullness, the same rule equals uses, so a change between
    // two non-null listeners does not call clickItem here.
    if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
      object.clickItem(clickItem_OnClickListener);
    }
    if (roundedSpacer_Boolean != that.roundedSpacer_Boolean) {
      object.setRoundedSpacer(roundedSpacer_Boolean);
    }
    if (dataOwnership_StringAttributeData != null ? !dataOwnership_StringAttributeData.equals(that.dataOwnership_StringAttributeData) : that.dataOwnership_StringAttributeData != null) {
      object.setDataOwnership(dataOwnership_StringAttributeData.toString(object.getContext()));
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (liveCount_StringAttributeData != null ? !liveCount_StringAttributeData.equals(that.liveCount_StringAttributeData) : that.liveCount_StringAttributeData != null) {
      object.setLiveCount(liveCount_StringAttributeData.toString(object.getContext()));
    }
    if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
      object.setShowBotSpacer(showBotSpacer_Boolean);
    }
    if (showBotSecondSpacer_Boolean != that.showBotSecondSpacer_Boolean) {
      object.setShowBotSecondSpacer(showBotSecondSpacer_Boolean);
    }
    if (lineCount_StringAttributeData != null ? !lineCount_StringAttributeData.equals(that.lineCount_StringAttributeData) : that.lineCount_StringAttributeData != null) {
      object.setLineCount(lineCount_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final PreMatchAndLeagueModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PreMatchAndLeagueModelModel_ onBind(
      OnModelBoundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PreMatchAndLeagueModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clickItem(null);
  }

  @Override
  public PreMatchAndLeagueModelModel_ onUnbind(
      OnModelUnboundListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PreMatchAndLeagueModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreMatchAndLeagueModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PreMatchAndLeagueModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PreMatchAndLeagueModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ showBotSpacer(boolean showBotSpacer) {
    onMutation();
    this.showBotSpacer_Boolean = showBotSpacer;
    return this;
  }

  public boolean showBotSpacer() {
    return showBotSpacer_Boolean;
  }

  @Override
  public PreMatchAndLeagueModelModel_ showBotSecondSpacer(boolean showBotSecondSpacer) {
    onMutation();
    this.showBotSecondSpacer_Boolean = showBotSecondSpacer;
    return this;
  }

  public boolean showBotSecondSpacer() {
    return showBotSecondSpacer_Boolean;
  }

  @Override
  public PreMatchAndLeagueModelModel_ roundedSpacer(boolean roundedSpacer) {
    onMutation();
    this.roundedSpacer_Boolean = roundedSpacer;
    return this;
  }

  public boolean roundedSpacer() {
    return roundedSpacer_Boolean;
  }

  /**
   * Resolves the title with the given Context, so a resource-based title is only turned into text
   * at this point.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTotalCount(Context context) {
    return totalCount_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ totalCount(CharSequence totalCount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (totalCount == null) {
      throw new IllegalArgumentException("totalCount cannot be null");
    }
    this.totalCount_StringAttributeData.setValue(totalCount);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ totalCount(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    totalCount_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ totalCount(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    totalCount_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ totalCountQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    totalCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDataOwnership(Context context) {
    return dataOwnership_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ dataOwnership(CharSequence dataOwnership) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (dataOwnership == null) {
      throw new IllegalArgumentException("dataOwnership cannot be null");
    }
    this.dataOwnership_StringAttributeData.setValue(dataOwnership);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ dataOwnership(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    dataOwnership_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ dataOwnership(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    dataOwnership_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ dataOwnershipQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    dataOwnership_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getLineCount(Context context) {
    return lineCount_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ lineCount(CharSequence lineCount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    if (lineCount == null) {
      throw new IllegalArgumentException("lineCount cannot be null");
    }
    this.lineCount_StringAttributeData.setValue(lineCount);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ lineCount(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    lineCount_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ lineCount(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    lineCount_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ lineCountQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    lineCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getLiveCount(Context context) {
    return liveCount_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ liveCount(CharSequence liveCount) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    if (liveCount == null) {
      throw new IllegalArgumentException("liveCount cannot be null");
    }
    this.liveCount_StringAttributeData.setValue(liveCount);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ liveCount(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    liveCount_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ liveCount(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    liveCount_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ liveCountQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    liveCount_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getIcon(Context context) {
    return icon_StringAttributeData.toString(context);
  }

  @Override
  public PreMatchAndLeagueModelModel_ icon(CharSequence icon) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(8);
    if (icon == null) {
      throw new IllegalArgumentException("icon cannot be null");
    }
    this.icon_StringAttributeData.setValue(icon);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ icon(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(8);
    icon_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ icon(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(8);
    icon_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ iconQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(8);
    icon_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ clickItem(
      OnModelClickListener<PreMatchAndLeagueModelModel_, PreMatchAndLeagueModel> clickItem) {
    onMutation();
    if (clickItem == null) {
      this.clickItem_OnClickListener = null;
    } else {
      this.clickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItem);
    }
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    this.clickItem_OnClickListener = clickItem;
    return this;
  }

  public View.OnClickListener clickItem() {
    return clickItem_OnClickListener;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PreMatchAndLeagueModelModel_ spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PreMatchAndLeagueModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public PreMatchAndLeagueModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showBotSpacer_Boolean = false;
    showBotSecondSpacer_Boolean = false;
    roundedSpacer_Boolean = false;
    this.title_StringAttributeData = new StringAttributeData();
    this.totalCount_StringAttributeData = new StringAttributeData();
    this.dataOwnership_StringAttributeData = new StringAttributeData();
    this.lineCount_StringAttributeData = new StringAttributeData();
    this.liveCount_StringAttributeData = new StringAttributeData();
    this.icon_StringAttributeData = new StringAttributeData();
    clickItem_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PreMatchAndLeagueModelModel_)) return false;
    if (!super.equals(o)) return false;
    PreMatchAndLeagueModelModel_ that = (PreMatchAndLeagueModelModel_) o;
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
    if (showBotSpacer_Boolean != that.showBotSpacer_Boolean) {
      return false;
    }
    if (showBotSecondSpacer_Boolean != that.showBotSecondSpacer_Boolean) {
      return false;
    }
    if (roundedSpacer_Boolean != that.roundedSpacer_Boolean) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (totalCount_StringAttributeData != null ? !totalCount_StringAttributeData.equals(that.totalCount_StringAttributeData) : that.totalCount_StringAttributeData != null) {
      return false;
    }
    if (dataOwnership_StringAttributeData != null ? !dataOwnership_StringAttributeData.equals(that.dataOwnership_StringAttributeData) : that.dataOwnership_StringAttributeData != null) {
      return false;
    }
    if (lineCount_StringAttributeData != null ? !lineCount_StringAttributeData.equals(that.lineCount_StringAttributeData) : that.lineCount_StringAttributeData != null) {
      return false;
    }
    if (liveCount_StringAttributeData != null ? !liveCount_StringAttributeData.equals(that.liveCount_StringAttributeData) : that.liveCount_StringAttributeData != null) {
      return false;
    }
    if (icon_StringAttributeData != null ? !icon_StringAttributeData.equals(that.icon_StringAttributeData) : that.icon_StringAttributeData != null) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showBotSpacer_Boolean ? 1 : 0);
    result = 31 * result + (showBotSecondSpacer_Boolean ? 1 : 0);
    result = 31 * result + (roundedSpacer_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (totalCount_StringAttributeData != null ? totalCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (dataOwnership_StringAttributeData != null ? dataOwnership_StringAttributeData.hashCode() : 0);
    result = 31 * result + (lineCount_StringAttributeData != null ? lineCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (liveCount_StringAttributeData != null ? liveCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (icon_StringAttributeData != null ? icon_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreMatchAndLeagueModelModel_{"
        + "showBotSpacer_Boolean=" + showBotSpacer_Boolean
        + ", showBotSecondSpacer_Boolean=" + showBotSecondSpacer_Boolean
        + ", roundedSpacer_Boolean=" + roundedSpacer_Boolean
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", totalCount_StringAttributeData=" + totalCount_StringAttributeData
        + ", dataOwnership_StringAttributeData=" + dataOwnership_StringAttributeData
        + ", lineCount_StringAttributeData=" + lineCount_StringAttributeData
        + ", liveCount_StringAttributeData=" + liveCount_StringAttributeData
        + ", icon_StringAttributeData=" + icon_StringAttributeData
        + ", clickItem_OnClickListener=" + clickItem_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }
}
