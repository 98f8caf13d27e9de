/*
 * Describes one row of a forecast-history list for Epoxy and pushes its values onto a
 * ForecastHistoryItemView that is built in code, with no layout resource. Setters store each
 * value, call onMutation, and mark the three required attributes in a bitset that addTo checks
 * when the model joins a controller. bind copies every value to the view. When the previous model
 * for the same row is known, only the values that differ are copied. unbind clears the click
 * callback. equals and hashCode cover every attribute and whether each listener is present, so
 * Epoxy's diffing can tell when a row needs rebinding.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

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
import com.fenlabex.core.domain.enums.ForecastHistoryStatus;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each setter returns this, so calls can be chained on one instance. Values must not change after
 * addTo, or the pre-bind and post-bind checks fail.
 */
public class ForecastHistoryItemViewModel_ extends EpoxyModel<ForecastHistoryItemView> implements GeneratedModel<ForecastHistoryItemView>, ForecastHistoryItemViewModelBuilder {
  private OnModelBoundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been set: bit 0 is winningAmount, bit 3 is status and
   * bit 4 is outcomesStatus. No other bit is ever set. The 8 is only an initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private List<String> winningAmount_List;
  private List<String> sportIcons_List;
  private int outcomesNumber_Int;
  private ForecastHistoryStatus status_ForecastHistoryStatus;
  private OutcomesStatusWithForecastStatus outcomesStatus_OutcomesStatusWithForecastStatus;
  private Function0<Unit> clickOpenForecast_Function0;
  private StringAttributeData time_StringAttributeData;
  private StringAttributeData idForecastHistory_StringAttributeData;

  public ForecastHistoryItemViewModel_() {
    super();
    this.sportIcons_List = null;
    this.outcomesNumber_Int = 0;
    this.clickOpenForecast_Function0 = null;
    // The two text holders are created eagerly and are never null, so the text setters can call
    // setValue without a null check. reset replaces them with fresh instances.
    this.time_StringAttributeData = new StringAttributeData(null);
    this.idForecastHistory_StringAttributeData = new StringAttributeData(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order winningAmount, outcomesStatus, status, and the first missing one
    // throws. For example, a model with only status set fails with the winningAmount message, even
    // though outcomesStatus is also missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setWinningAmount");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setOutcomesStatus");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setStatus");
    }
  }

  @Override
  public ForecastHistoryItemView buildView(ViewGroup parent) {
    ForecastHistoryItemView v = new ForecastHistoryItemView(parent.getContext());
    // Fills the parent's width and wraps its content in height. MarginLayoutParams allows margins
    // to be set on the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ForecastHistoryItemView object,
      final int position) {
    // Fails with the given message if the model was altered between addTo and binding, which keeps
    // the diffing state consistent with what is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ForecastHistoryItemView object) {
    super.bind(object);
    // The click callback is set first, and time is set last. Both text attributes are resolved
    // against the view's own context on every full bind, so string resources follow that context's
    // configuration.
    object.setClickOpenForecast(clickOpenForecast_Function0);
    object.setIdForecastHistory(idForecastHistory_StringAttributeData.toString(object.getContext()));
    object.setWinningAmount(winningAmount_List);
    object.setSportIcons(sportIcons_List);
    object.setOutcomesStatus(outcomesStatus_OutcomesStatusWithForecastStatus);
    object.setOutcomesNumber(outcomesNumber_Int);
    object.setStatus(status_ForecastHistoryStatus);
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final ForecastHistoryItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare with, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof ForecastHistoryItemViewModel_)) {
      bind(object);
      return;
    }
    ForecastHistoryItemViewModel_ that = (ForecastHistoryItemViewModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model, with null equal to
    // null. Callbacks are compared with equals, so a callback object that does not override equals
    // is re-set whenever a different instance is supplied.
    if (clickOpenForecast_Function0 != null ? !clickOpenForecast_Function0.equals(that.clickOpenForecast_Function0) : that.clickOpenForecast_Function0 != null) {
      object.setClickOpenForecast(clickOpenForecast_Function0);
    }
    // The holder is compared as an object, not as resolved text, so it is only re-resolved when
    // the stored value itself changed.
    if (idForecastHistory_StringAttributeData != null ? !idForecastHistory_StringAttributeData.equals(that.idForecastHistory_StringAttributeData) : that.idForecastHistory_StringAttributeData != null) {
      object.setIdForecastHistory(idForecastHistory_StringAttributeData.toString(object.getContext()));
    }
    if (winningAmount_List != null ? !winningAmount_List.equals(that.winningAmount_List) : that.winningAmount_List != null) {
      object.setWinningAmount(winningAmount_List);
    }
    if (sportIcons_List != null ? !sportIcons_List.equals(that.sportIcons_List) : that.sportIcons_List != null) {
      object.setSportIcons(sportIcons_List);
    }
    if (outcomesStatus_OutcomesStatusWithForecastStatus != null ? !outcomesStatus_OutcomesStatusWithForecastStatus.equals(that.outcomesStatus_OutcomesStatusWithForecastStatus) : that.outcomesStatus_OutcomesStatusWithForecastStatus != null) {
      object.setOutcomesStatus(outcomesStatus_OutcomesStatusWithForecastStatus);
    }
    // A primitive compared directly. Going from 3 to 0 outcomes is pushed, but 3 to 3 is skipped.
    if (outcomesNumber_Int != that.outcomesNumber_Int) {
      object.setOutcomesNumber(outcomesNumber_Int);
    }
    if (status_ForecastHistoryStatus != null ? !status_ForecastHistoryStatus.equals(that.status_ForecastHistoryStatus) : that.status_ForecastHistoryStatus != null) {
      object.setStatus(status_ForecastHistoryStatus);
    }
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final ForecastHistoryItemView object, int position) {
    // The bound listener runs before the validation below, so a listener that changes this model's
    // attributes makes that validation fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes made during bind itself, including any made by the listener above.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ForecastHistoryItemViewModel_ onBind(
      OnModelBoundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener) {
    // onMutation comes before the assignment, so Epoxy sees the change before the field holds the
    // new listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ForecastHistoryItemView object) {
    // The unbound listener runs after the base unbind and before the callback is cleared, so it
    // still sees the view with its click callback attached.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from holding or firing the previous row's click
    // action. The other values stay on the view until the next bind overwrites them.
    object.setClickOpenForecast(null);
  }

  @Override
  public ForecastHistoryItemViewModel_ onUnbind(
      OnModelUnboundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ForecastHistoryItemView object) {
    // The listener is notified before the base handling, for each visibility state Epoxy reports.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ForecastHistoryItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ForecastHistoryItemView object) {
    // The same listener-first order as the state callback. Percentages and pixel sizes are passed
    // through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ForecastHistoryItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ winningAmount(List<String> winningAmount) {
    // Null is rejected here, so the required bit at 0 can only be set by a real list. An empty
    // list is accepted and counts as set.
    if (winningAmount == null) {
      throw new IllegalArgumentException("winningAmount cannot be null");
    }
    // The bit is set before onMutation, and it stays set until reset clears it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.winningAmount_List = winningAmount;
    return this;
  }

  public List<String> winningAmount() {
    return this.winningAmount_List;
  }

  @Override
  public ForecastHistoryItemViewModel_ sportIcons(List<String> sportIcons) {
    onMutation();
    this.sportIcons_List = sportIcons;
    return this;
  }

  public List<String> sportIcons() {
    return this.sportIcons_List;
  }

  @Override
  public ForecastHistoryItemViewModel_ outcomesNumber(int outcomesNumber) {
    onMutation();
    this.outcomesNumber_Int = outcomesNumber;
    return this;
  }

  public int outcomesNumber() {
    return this.outcomesNumber_Int;
  }

  @Override
  public ForecastHistoryItemViewModel_ status(ForecastHistoryStatus status) {
    // Null is rejected so the required bit at 3 always refers to a real status value.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.status_ForecastHistoryStatus = status;
    return this;
  }

  public ForecastHistoryStatus status() {
    return this.status_ForecastHistoryStatus;
  }

  @Override
  public ForecastHistoryItemViewModel_ outcomesStatus(
      OutcomesStatusWithForecastStatus outcomesStatus) {
    // Null is rejected. Setting this marks bit 4, which addTo requires.
    if (outcomesStatus == null) {
      throw new IllegalArgumentException("outcomesStatus cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.outcomesStatus_OutcomesStatusWithForecastStatus = outcomesStatus;
    return this;
  }

  public OutcomesStatusWithForecastStatus outcomesStatus() {
    return this.outcomesStatus_OutcomesStatusWithForecastStatus;
  }

  @Override
  public ForecastHistoryItemViewModel_ clickOpenForecast(Function0<Unit> clickOpenForecast) {
    onMutation();
    this.clickOpenForecast_Function0 = clickOpenForecast;
    return this;
  }

  public Function0<Unit> clickOpenForecast() {
    return this.clickOpenForecast_Function0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ForecastHistoryItemViewModel_ time(CharSequence time) {
    onMutation();
    // Each time overload replaces whatever value the holder had before. Only the last call made
    // before binding counts.
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ time(int stringRes) {
    onMutation();
    // Stores a string resource id. It is resolved to text only at bind time or in getTime.
    this.time_StringAttributeData.setValue(stringRes);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ time(int stringRes, Object... formatArgs) {
    onMutation();
    // Stores the resource id together with format arguments. Formatting happens when the text is
    // resolved with a context.
    this.time_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ timeQuantityRes(int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // Stores a plural resource id with the quantity that selects the plural form, plus format
    // arguments, for example a quantity of 1 versus 5.
    this.time_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTime(Context context) {
    // Resolves the stored value with the caller's context, in the same way bind does with the
    // view's context.
    return this.time_StringAttributeData.toString(context);
  }

  @SuppressWarnings("unchecked")
  @Override
  public ForecastHistoryItemViewModel_ idForecastHistory(CharSequence idForecastHistory) {
    onMutation();
    // Same holder pattern as time, kept in a separate holder. Each overload overwrites the
    // previous value.
    this.idForecastHistory_StringAttributeData.setValue(idForecastHistory);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ idForecastHistory(int stringRes) {
    onMutation();
    this.idForecastHistory_StringAttributeData.setValue(stringRes);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ idForecastHistory(int stringRes, Object... formatArgs) {
    onMutation();
    this.idForecastHistory_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ForecastHistoryItemViewModel_ idForecastHistoryQuantityRes(int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.idForecastHistory_StringAttributeData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getIdForecastHistory(Context context) {
    // Resolves with the supplied context, so text from a resource can differ from what a view with
    // another context shows.
    return this.idForecastHistory_StringAttributeData.toString(context);
  }

  @Override
  public ForecastHistoryItemViewModel_ id(long id) {
    // The id overloads only delegate to the base class and narrow the return type for chaining.
    // The id is what lets Epoxy match this model to the previous one in bind.
    super.id(id);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ForecastHistoryItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id because this model has no layout resource.
    return 0;
  }

  @Override
  public ForecastHistoryItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ForecastHistoryItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // For the same reason, asking for a default layout always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ForecastHistoryItemViewModel_ reset() {
    // Clears the listeners, the required-attribute bits and every attribute, so a reused model
    // must have winningAmount, status and outcomesStatus set again before addTo. The base reset
    // runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.winningAmount_List = null;
    this.sportIcons_List = null;
    this.outcomesNumber_Int = 0;
    this.status_ForecastHistoryStatus = null;
    this.outcomesStatus_OutcomesStatusWithForecastStatus = null;
    this.clickOpenForecast_Function0 = null;
    this.time_StringAttributeData = new StringAttributeData(null);
    this.idForecastHistory_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof ForecastHistoryItemViewModel_)) {
        return false;
    }
    // The base comparison runs first and covers state held by the base class, such as the id.
    if (!super.equals(o)) return false;
    ForecastHistoryItemViewModel_ that = (ForecastHistoryItemViewModel_) o;
    // Listeners are compared only by whether they are present. Two models with different non-null
    // bound listeners are equal, so swapping one listener for another does not by itself count as
    // a change.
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
    // Lists use List.equals, so two different lists with the same strings in the same order
    // compare equal.
    if (winningAmount_List != null ? !winningAmount_List.equals(that.winningAmount_List) : that.winningAmount_List != null) {
      return false;
    }
    if (sportIcons_List != null ? !sportIcons_List.equals(that.sportIcons_List) : that.sportIcons_List != null) {
      return false;
    }
    if (outcomesNumber_Int != that.outcomesNumber_Int) {
      return false;
    }
    if (status_ForecastHistoryStatus != null ? !status_ForecastHistoryStatus.equals(that.status_ForecastHistoryStatus) : that.status_ForecastHistoryStatus != null) {
      return false;
    }
    if (outcomesStatus_OutcomesStatusWithForecastStatus != null ? !outcomesStatus_OutcomesStatusWithForecastStatus.equals(that.outcomesStatus_OutcomesStatusWithForecastStatus) : that.outcomesStatus_OutcomesStatusWithForecastStatus != null) {
      return false;
    }
    if (clickOpenForecast_Function0 != null ? !clickOpenForecast_Function0.equals(that.clickOpenForecast_Function0) : that.clickOpenForecast_Function0 != null) {
      return false;
    }
    // The text holders are compared as stored values, so the same resource id set on both models
    // is equal without resolving any text.
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      return false;
    }
    if (idForecastHistory_StringAttributeData != null ? !idForecastHistory_StringAttributeData.equals(that.idForecastHistory_StringAttributeData) : that.idForecastHistory_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches equals comparing presence only.
    // Equal models therefore always hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (winningAmount_List != null ? winningAmount_List.hashCode() : 0);
    result = 31 * result + (sportIcons_List != null ? sportIcons_List.hashCode() : 0);
    // The count is added directly. For example, with 3 outcomes this step is 31 * result + 3.
    result = 31 * result + outcomesNumber_Int;
    result = 31 * result + (status_ForecastHistoryStatus != null ? status_ForecastHistoryStatus.hashCode() : 0);
    result = 31 * result + (outcomesStatus_OutcomesStatusWithForecastStatus != null ? outcomesStatus_OutcomesStatusWithForecastStatus.hashCode() : 0);
    result = 31 * result + (clickOpenForecast_Function0 != null ? clickOpenForecast_Function0.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (idForecastHistory_StringAttributeData != null ? idForecastHistory_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and the click callback are left out, so two models with different callbacks
    // can print identically.
    return "ForecastHistoryItemViewModel_{" +
        "winningAmount_List=" + winningAmount_List +
        ", sportIcons_List=" + sportIcons_List +
        ", outcomesNumber_Int=" + outcomesNumber_Int +
        ", status_ForecastHistoryStatus=" + status_ForecastHistoryStatus +
        ", outcomesStatus_OutcomesStatusWithForecastStatus=" + outcomesStatus_OutcomesStatusWithForecastStatus +
        ", time_StringAttributeData=" + time_StringAttributeData +
        ", idForecastHistory_StringAttributeData=" + idForecastHistory_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row spans all columns. In a grid of 2 spans, each row takes both spans and fills the
    // full width.
    return totalSpanCount;
  }
}
