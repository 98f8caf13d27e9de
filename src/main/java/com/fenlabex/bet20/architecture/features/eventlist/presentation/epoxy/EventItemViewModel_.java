/*
 * Holds the data for one event row in an Epoxy list and pushes it into an EventItemView that is
 * built in code. Callers set attributes through chained setters. Each setter calls onMutation so
 * Epoxy can detect changes made after the model was added to a controller. addTo then checks that
 * staticData, timeText and eventStatus were set, which are tracked by bits 0, 5 and 2 of a BitSet.
 * On binding, the model either copies every attribute into the view or, given the previous model
 * for that row, copies only the attributes whose equals differs. equals and hashCode cover every
 * attribute, with listeners counted only by whether they are present, and Epoxy's diffing uses
 * them to decide when a row needs rebinding.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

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
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData;
import com.fenlabex.network.model.response.events.MatchStatisticData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EventItemViewModel_ extends EpoxyModel<EventItemView>
    implements GeneratedModel<EventItemView>, EventItemViewModelBuilder {
  private OnModelBoundListener<EventItemViewModel_, EventItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventItemViewModel_, EventItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventItemViewModel_, EventItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventItemViewModel_, EventItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required setters have run: bit 0 for staticData, bit 2 for eventStatus and bit 5
   * for timeText. Bits 1, 3 and 4 are never set here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  private EventListPresentationData.StaticData staticData_StaticData;
  private EventListPresentationData.ScoreFields scoreField_ScoreFields = null;
  private EventListPresentationData.EventStatusPresentation eventStatus_EventStatusPresentation;
  private MatchStatisticData redCard_MatchStatisticData = null;
  private Function0<Unit> clickAction = null;
  /**
   * Holds either a literal CharSequence or a string or plural resource with its format args. It
   * becomes text only when resolved against a Context at bind time or in getTimeText.
   */
  private StringAttributeData timeText_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute checks run after the model is handed to the controller, so a missing
    // value throws while the controller builds its models, not at bind time. For example, a model
    // with staticData and timeText but no eventStatus passes the first two checks and fails at bit
    // 2.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setStaticData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setTimeText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setEventStatus");
    }
  }

  @Override
  public EventItemView buildView(ViewGroup parent) {
    // The row is created in code rather than inflated, which is why layout() and
    // getDefaultLayout() throw. The layout params make it fill its parent in both directions.
    EventItemView view =     new EventItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventItemView object, final int position) {
    // Epoxy compares the model's current hashCode with the one taken when the model was added, so
    // any setter called in between makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventItemView object) {
    super.bind(object);
    object.setStaticData(staticData_StaticData);
    object.setRedCard(redCard_MatchStatisticData);
    object.setClickAction(clickAction);
    // timeText is resolved here because a resource id needs the view's Context to become text.
    object.setTimeText(timeText_StringAttributeData
        .toString(object.getContext()));
    object.setScoreField(scoreField_ScoreFields);
    object.setEventStatus(eventStatus_EventStatusPresentation);
  }

  /**
   * Bind a model that has previously been bound to an object with this method to allow for a diff.
   * This is important so that Views can animate to new states. Will only bind attributes that have changed.
   */
  @Override
  public void bind(final EventItemView object, EpoxyModel previousModel) {
    // A previous model of another type says nothing about what the view currently shows, so this
    // falls back to a full bind.
    if (!(previousModel instanceof EventItemViewModel_)) {
      bind(object);
      return;
    }
    EventItemViewModel_ that = (EventItemViewModel_) previousModel;
    super.bind(object);

    // Each attribute is pushed only when it differs from the previous model's value under
    // null-safe equals. For example, if only eventStatus changed, only setEventStatus runs and the
    // other five setters are skipped.
    if ((staticData_StaticData != null ? !staticData_StaticData.equals(that.staticData_StaticData) : that.staticData_StaticData != null)) {
      object.setStaticData(staticData_StaticData);
    }
    if ((redCard_MatchStatisticData != null ? !redCard_MatchStatisticData.equals(that.redCard_MatchStatisticData) : that.redCard_MatchStatisticData != null)) {
      object.setRedCard(redCard_MatchStatisticData);
    }
    // Function values are compared with equals, so a new lambda instance for the same action
    // counts as changed unless its type overrides equals.
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      object.setClickAction(clickAction);
    }
    // The comparison is on the stored StringAttributeData, not on the resolved text. A resource id
    // and a literal that resolve to the same words therefore still count as different.
    if ((timeText_StringAttributeData != null ? !timeText_StringAttributeData.equals(that.timeText_StringAttributeData) : that.timeText_StringAttributeData != null)) {
            object.setTimeText(timeText_StringAttributeData
                .toString(object.getContext()));
        }
    if ((scoreField_ScoreFields != null ? !scoreField_ScoreFields.equals(that.scoreField_ScoreFields) : that.scoreField_ScoreFields != null)) {
      object.setScoreField(scoreField_ScoreFields);
    }
    if ((eventStatus_EventStatusPresentation != null ? !eventStatus_EventStatusPresentation.equals(that.eventStatus_EventStatusPresentation) : that.eventStatus_EventStatusPresentation != null)) {
      object.setEventStatus(eventStatus_EventStatusPresentation);
    }
  }

  @Override
  public void handlePostBind(final EventItemView object, int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EventItemViewModel_ onBind(
      OnModelBoundListener<EventItemViewModel_, EventItemView> listener) {
    // Listeners count as model state: setting one goes through onMutation and changes equals and
    // hashCode, but only by whether a listener is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the click action after the unbound listener runs, so a view waiting in the recycled
    // pool holds no reference to this row's callback.
    object.setClickAction(null);
  }

  public EventItemViewModel_ onUnbind(
      OnModelUnboundListener<EventItemViewModel_, EventItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before Epoxy's own handling of the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventItemViewModel_, EventItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final EventItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventItemViewModel_, EventItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventItemViewModel_ staticData(EventListPresentationData.StaticData staticData) {
    // A null value throws before bit 0 is set, so a rejected call leaves the attribute unassigned
    // and addTo will still demand it.
    if (staticData == null) {
      throw new IllegalArgumentException("staticData cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.staticData_StaticData = staticData;
    return this;
  }

  public EventListPresentationData.StaticData staticData() {
    return staticData_StaticData;
  }

  @Override
  public EventItemViewModel_ scoreField(EventListPresentationData.ScoreFields scoreField) {
    // This attribute is optional: null is accepted, it sets no required bit, and it is passed to
    // the view as null on bind.
    onMutation();
    this.scoreField_ScoreFields = scoreField;
    return this;
  }

  public EventListPresentationData.ScoreFields scoreField() {
    return scoreField_ScoreFields;
  }

  @Override
  public EventItemViewModel_ eventStatus(EventListPresentationData.EventStatusPresentation eventStatus) {
    if (eventStatus == null) {
      throw new IllegalArgumentException("eventStatus cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.eventStatus_EventStatusPresentation = eventStatus;
    return this;
  }

  public EventListPresentationData.EventStatusPresentation eventStatus() {
    return eventStatus_EventStatusPresentation;
  }

  @Override
  public EventItemViewModel_ redCard(MatchStatisticData redCard) {
    onMutation();
    this.redCard_MatchStatisticData = redCard;
    return this;
  }

  public MatchStatisticData redCard() {
    return redCard_MatchStatisticData;
  }

  @Override
  public EventItemViewModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return clickAction;
  }

  public CharSequence getTimeText(Context context) {
    return timeText_StringAttributeData.toString(context);
  }

  /**
   * Any of the four timeText overloads satisfies the requirement checked in addTo. The last call
   * replaces the value held in the shared StringAttributeData.
   */
  public EventItemViewModel_ timeText(CharSequence timeText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (timeText == null) {
      throw new IllegalArgumentException("timeText cannot be null");
    }
    this.timeText_StringAttributeData.setValue(timeText);
    return this;
  }

  /**
   * Only the resource id is stored. It becomes text at bind time or in getTimeText.
   */
  public EventItemViewModel_ timeText(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
      this.timeText_StringAttributeData.setValue(stringRes);
    return this;
  }

  public EventItemViewModel_ timeText(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
      this.timeText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The quantity chooses the plural form when the text is resolved, and formatArgs fill that
   * form's placeholders.
   */
  public EventItemViewModel_ timeTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
      this.timeText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public EventItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public EventItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventItemViewModel_ hide() {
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
  public EventItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.staticData_StaticData = null;
    this.scoreField_ScoreFields = null;
    this.eventStatus_EventStatusPresentation = null;
    this.redCard_MatchStatisticData = null;
    this.clickAction = null;
    this.timeText_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventItemViewModel_ that = (EventItemViewModel_) o;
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
    if ((staticData_StaticData != null ? !staticData_StaticData.equals(that.staticData_StaticData) : that.staticData_StaticData != null)) {
      return false;
    }
    if ((scoreField_ScoreFields != null ? !scoreField_ScoreFields.equals(that.scoreField_ScoreFields) : that.scoreField_ScoreFields != null)) {
      return false;
    }
    if ((eventStatus_EventStatusPresentation != null ? !eventStatus_EventStatusPresentation.equals(that.eventStatus_EventStatusPresentation) : that.eventStatus_EventStatusPresentation != null)) {
      return false;
    }
    if ((redCard_MatchStatisticData != null ? !redCard_MatchStatisticData.equals(that.redCard_MatchStatisticData) : that.redCard_MatchStatisticData != null)) {
      return false;
    }
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      return false;
    }
    if ((timeText_StringAttributeData != null ? !timeText_StringAttributeData.equals(that.timeText_StringAttributeData) : that.timeText_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each attribute adds its own hash, combined in
    // the same order with the usual factor of 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (staticData_StaticData != null ? staticData_StaticData.hashCode() : 0);
    result = 31 * result + (scoreField_ScoreFields != null ? scoreField_ScoreFields.hashCode() : 0);
    result = 31 * result + (eventStatus_EventStatusPresentation != null ? eventStatus_EventStatusPresentation.hashCode() : 0);
    result = 31 * result + (redCard_MatchStatisticData != null ? redCard_MatchStatisticData.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (timeText_StringAttributeData != null ? timeText_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and clickAction are left out of the text, and only the attribute values appear
    // before the base model's string.
    return "EventItemViewModel_{"
        + "staticData_StaticData=" + staticData_StaticData
        + ", scoreField_ScoreFields=" + scoreField_ScoreFields
        + ", eventStatus_EventStatusPresentation=" + eventStatus_EventStatusPresentation
        + ", redCard_MatchStatisticData=" + redCard_MatchStatisticData
        + ", timeText_StringAttributeData=" + timeText_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
