/*
 * Describes one full-width outcome row in an Epoxy list and binds it to an OutcomeViewItem that is
 * built in code. Callers chain the setters to fill the model. addTo then checks that odd,
 * staticData, outcomeStatus and score were all set. On bind the values are copied into the view.
 * When the previous model for the same position has this type, only the fields that differ are
 * pushed to the view. Each setter calls onMutation first, so the base class can flag a change made
 * after the model was added. equals and hashCode decide whether a row changed between builds.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation;

import android.content.Context;
import android.view.ViewGroup;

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
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type argument OutcomeViewItem is the view this model builds and binds; every setter returns
 * this same class so chained calls keep the concrete type.
 */
public class OutcomeViewItemModel_ extends EpoxyModel<OutcomeViewItem> implements GeneratedModel<OutcomeViewItem>, OutcomeViewItemModelBuilder {
  private OnModelBoundListener<OutcomeViewItemModel_, OutcomeViewItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OutcomeViewItemModel_, OutcomeViewItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OutcomeViewItemModel_, OutcomeViewItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OutcomeViewItemModel_, OutcomeViewItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required setters have been called: bit 1 is staticData, 7 is odd, 8 is
   * outcomeStatus and 13 is score. A size of 14 covers indices 0 to 13, but no other index is set
   * in this class; reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(14);
  private boolean isNeedTouch_Boolean = false;
  private OutcomePresentationModel.StaticData staticData_StaticData;
  private boolean disableView_Boolean = false;
  private boolean isSeparatorVisible_Boolean = false;
  /**
   * A boxed Boolean, so it has three states (null, true, false); null is the default and is passed
   * to the view as is.
   */
  private Boolean itemChosen_Boolean = null;
  private boolean isHadToAccept_Boolean = false;
  private boolean isPlayAnimation_Boolean = false;
  /**
   * The Odd travels paired with a Boolean; the model stores and compares the pair as a whole and
   * never reads its parts.
   */
  private Pair<OutcomePresentationModel.Odd, Boolean> odd_Pair;
  private OutcomePresentationModel.OutcomeStatus outcomeStatus_OutcomeStatus;
  /**
   * The three callbacks default to null and, unlike staticData or odd, may stay null; unbind
   * clears them on the view again.
   */
  private Function0<Unit> acceptAction = null;
  private Function0<Unit> deleteAction = null;
  private Function0<Unit> clickAction = null;
  /**
   * time starts from a null default and addTo never checks it, so it is optional; score has no
   * default and is required through bit 13.
   */
  private StringAttributeData time_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData score_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and the debug validation run before the required checks, so a missing value
    // throws only after the model has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks run in the order odd, staticData, outcomeStatus, score, and only the first missing
    // one is reported; for example, a model with only score set fails with the setOdd message.
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setOdd");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setStaticData");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(8)) {
      throw new IllegalStateException("A value is required for setOutcomeStatus");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(13)) {
      throw new IllegalStateException("A value is required for setScore");
    }
  }

  @Override
  public OutcomeViewItem buildView(ViewGroup parent) {
    // The view comes from code, not a layout resource, which is why layout and getDefaultLayout
    // throw; it fills the parent's width and wraps its content in height.
    OutcomeViewItem view = new OutcomeViewItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OutcomeViewItem object,
      final int position) {
    // Compares the model against the state recorded when it was added and throws with this message
    // if any setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final OutcomeViewItem object) {
    // The full bind pushes every attribute, null callbacks and a null itemChosen included, so a
    // recycled view keeps nothing from its last model.
    super.bind(object);
    object.setItemChosen(itemChosen_Boolean);
    object.setClickAction(clickAction);
    object.setIsSeparatorVisible(isSeparatorVisible_Boolean);
    object.setIsHadToAccept(isHadToAccept_Boolean);
    object.setDeleteAction(deleteAction);
    object.setDisableView(disableView_Boolean);
    object.setAcceptAction(acceptAction);
    object.setOdd(odd_Pair);
    object.setStaticData(staticData_StaticData);
    object.setOutcomeStatus(outcomeStatus_OutcomeStatus);
    object.setIsPlayAnimation(isPlayAnimation_Boolean);
    object.isNeedTouch(isNeedTouch_Boolean);
    // Text is resolved here with the view's context, so a value set as score(stringRes, args) is
    // looked up and formatted only at bind time.
    object.setScore(score_StringAttributeData.toString(object.getContext()));
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final OutcomeViewItem object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed field by field, so the full bind runs
    // instead.
    if (!(previousModel instanceof OutcomeViewItemModel_)) {
      bind(object);
      return;
    }
    OutcomeViewItemModel_ that = (OutcomeViewItemModel_) previousModel;
    super.bind(object);
    // Each null-safe test calls the view setter only when the value changed; for example,
    // itemChosen going from true to null counts as a change, and setItemChosen(null) is called.
    if ((itemChosen_Boolean != null ? !itemChosen_Boolean.equals(that.itemChosen_Boolean) : that.itemChosen_Boolean != null)) {
      object.setItemChosen(itemChosen_Boolean);
    }
    // Callbacks are compared with equals, so a new Function0 instance whose class does not define
    // equals counts as changed and is set again on every such bind.
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      object.setClickAction(clickAction);
    }
    // Primitive flags compare with != and are set only when they flip, for example separator false
    // then true.
    if (isSeparatorVisible_Boolean != that.isSeparatorVisible_Boolean) {
      object.setIsSeparatorVisible(isSeparatorVisible_Boolean);
    }
    if (isHadToAccept_Boolean != that.isHadToAccept_Boolean) {
      object.setIsHadToAccept(isHadToAccept_Boolean);
    }
    if ((deleteAction != null ? !deleteAction.equals(that.deleteAction) : that.deleteAction != null)) {
      object.setDeleteAction(deleteAction);
    }
    if (disableView_Boolean != that.disableView_Boolean) {
      object.setDisableView(disableView_Boolean);
    }
    if ((acceptAction != null ? !acceptAction.equals(that.acceptAction) : that.acceptAction != null)) {
      object.setAcceptAction(acceptAction);
    }
    if ((odd_Pair != null ? !odd_Pair.equals(that.odd_Pair) : that.odd_Pair != null)) {
      object.setOdd(odd_Pair);
    }
    if ((staticData_StaticData != null ? !staticData_StaticData.equals(that.staticData_StaticData) : that.staticData_StaticData != null)) {
      object.setStaticData(staticData_StaticData);
    }
    if ((outcomeStatus_OutcomeStatus != null ? !outcomeStatus_OutcomeStatus.equals(that.outcomeStatus_OutcomeStatus) : that.outcomeStatus_OutcomeStatus != null)) {
      object.setOutcomeStatus(outcomeStatus_OutcomeStatus);
    }
    if (isPlayAnimation_Boolean != that.isPlayAnimation_Boolean) {
      object.setIsPlayAnimation(isPlayAnimation_Boolean);
    }
    if (isNeedTouch_Boolean != that.isNeedTouch_Boolean) {
      object.isNeedTouch(isNeedTouch_Boolean);
    }
    // The StringAttributeData holders are compared by equals before being resolved; when they
    // match, the text already on the view stays.
    if ((score_StringAttributeData != null ? !score_StringAttributeData.equals(that.score_StringAttributeData) : that.score_StringAttributeData != null)) {
      object.setScore(score_StringAttributeData.toString(object.getContext()));
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final OutcomeViewItem view, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // also trips the "changed during the bind call" error.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public OutcomeViewItemModel_ onBind(
      OnModelBoundListener<OutcomeViewItemModel_, OutcomeViewItem> listener) {
    // onMutation runs before the listener is stored, so setting a listener after the model was
    // added is flagged like any other change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OutcomeViewItem object) {
    // The unbound listener is notified first, while the view still holds this model's callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The three callbacks are cleared so a view waiting for reuse holds no callback from this
    // model; other values stay until the next bind.
    object.setAcceptAction(null);
    object.setDeleteAction(null);
    object.setClickAction(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public OutcomeViewItemModel_ onUnbind(
      OnModelUnboundListener<OutcomeViewItemModel_, OutcomeViewItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OutcomeViewItem object) {
    // The listener hears the change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model's view
   * changes.
   */
  @Override
  public OutcomeViewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OutcomeViewItemModel_, OutcomeViewItem> listener) {
    // Stored like any other attribute, so replacing it after the model was added is flagged by
    // onMutation.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final OutcomeViewItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets both the visible fractions and the visible pixel sizes, in the same
      // order as this method's arguments.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model's view
   * changes. The percent visible in height or width are given, as well as the pixel values for the
   * visible dimensions.
   */
  @Override
  public OutcomeViewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OutcomeViewItemModel_, OutcomeViewItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OutcomeViewItemModel_ isNeedTouch(boolean isNeedTouch) {
    onMutation();
    // An optional flag with no required bit; bind passes it to the view's isNeedTouch, not to a
    // setter.
    this.isNeedTouch_Boolean = isNeedTouch;
    return this;
  }

  /**
   * Getters only read fields; they do not call onMutation.
   */
  public boolean isNeedTouch() {
    return isNeedTouch_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ staticData(OutcomePresentationModel.StaticData staticData) {
    // The null check comes before the bit and onMutation, so a null argument throws and leaves the
    // model unchanged.
    if (staticData == null) {
      throw new IllegalArgumentException("staticData cannot be null");
    }
    // Marks staticData as assigned so addTo accepts the model.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.staticData_StaticData = staticData;
    return this;
  }

  public OutcomePresentationModel.StaticData staticData() {
    return staticData_StaticData;
  }

  @Override
  public OutcomeViewItemModel_ disableView(boolean disableView) {
    // Optional; when never called, the view receives false on a full bind.
    onMutation();
    this.disableView_Boolean = disableView;
    return this;
  }

  public boolean disableView() {
    return disableView_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ isSeparatorVisible(boolean isSeparatorVisible) {
    onMutation();
    this.isSeparatorVisible_Boolean = isSeparatorVisible;
    return this;
  }

  public boolean isSeparatorVisible() {
    return isSeparatorVisible_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ itemChosen(Boolean itemChosen) {
    // Unlike staticData, null is accepted here and stored as the third state.
    onMutation();
    this.itemChosen_Boolean = itemChosen;
    return this;
  }

  public Boolean itemChosen() {
    return itemChosen_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ isHadToAccept(boolean isHadToAccept) {
    // Optional flag with a false default; no bit is set.
    onMutation();
    this.isHadToAccept_Boolean = isHadToAccept;
    return this;
  }

  public boolean isHadToAccept() {
    return isHadToAccept_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ isPlayAnimation(boolean isPlayAnimation) {
    // Optional flag with a false default; the diffed bind pushes it only when it flips.
    onMutation();
    this.isPlayAnimation_Boolean = isPlayAnimation;
    return this;
  }

  public boolean isPlayAnimation() {
    return isPlayAnimation_Boolean;
  }

  @Override
  public OutcomeViewItemModel_ odd(Pair<OutcomePresentationModel.Odd, Boolean> odd) {
    // Only the Pair itself must be non-null; its two members are not checked here.
    if (odd == null) {
      throw new IllegalArgumentException("odd cannot be null");
    }
    // Bit 7 is what addTo tests for setOdd.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.odd_Pair = odd;
    return this;
  }

  public Pair<OutcomePresentationModel.Odd, Boolean> odd() {
    return odd_Pair;
  }

  @Override
  public OutcomeViewItemModel_ outcomeStatus(OutcomePresentationModel.OutcomeStatus outcomeStatus) {
    // Same pattern as staticData: reject null, then set bit 8, then record the mutation.
    if (outcomeStatus == null) {
      throw new IllegalArgumentException("outcomeStatus cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.outcomeStatus_OutcomeStatus = outcomeStatus;
    return this;
  }

  public OutcomePresentationModel.OutcomeStatus outcomeStatus() {
    return outcomeStatus_OutcomeStatus;
  }

  @Override
  public OutcomeViewItemModel_ acceptAction(Function0<Unit> acceptAction) {
    // Callbacks may be null; a null one is still passed to the view on a full bind.
    onMutation();
    this.acceptAction = acceptAction;
    return this;
  }

  public Function0<Unit> acceptAction() {
    return acceptAction;
  }

  @Override
  public OutcomeViewItemModel_ deleteAction(Function0<Unit> deleteAction) {
    onMutation();
    this.deleteAction = deleteAction;
    return this;
  }

  public Function0<Unit> deleteAction() {
    return deleteAction;
  }

  @Override
  public OutcomeViewItemModel_ clickAction(Function0<Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function0<Unit> clickAction() {
    return clickAction;
  }

  /**
   * Resolves the time text with the given context, so the result can differ from one context to
   * another, for example across locales.
   */
  public CharSequence getTime(Context context) {
    return time_StringAttributeData.toString(context);
  }

  /**
   * The [CharSequence] to show for the time.
   */
  @Override
  public OutcomeViewItemModel_ time(CharSequence time) {
    // No bit is set and null is not rejected, so time stays optional.
    onMutation();
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  /**
   * The [CharSequence] to show for the time.
   */
  @Override
  public OutcomeViewItemModel_ time(@StringRes int stringRes) {
    onMutation();
    // Stores the resource id only; the text is looked up when bind or getTime resolves it.
    time_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * The [CharSequence] to show for the time.
   */
  @Override
  public OutcomeViewItemModel_ time(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    // The format arguments are kept with the id and applied only when the text is resolved.
    time_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The [CharSequence] to show for the time.
   */
  @Override
  public OutcomeViewItemModel_ timeQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // The plural form is chosen from quantity at resolve time, with formatArgs filling the chosen
    // string.
    time_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getScore(Context context) {
    return score_StringAttributeData.toString(context);
  }

  /**
   * The [CharSequence] to show for the score
   */
  @Override
  public OutcomeViewItemModel_ score(CharSequence score) {
    onMutation();
    // Each score overload sets bit 13, so any one of the four satisfies addTo's setScore check.
    assignedAttributes_epoxyGeneratedModel.set(13);
    // Only this CharSequence overload rejects null; the resource overloads take any int.
    if (score == null) {
      throw new IllegalArgumentException("score cannot be null");
    }
    this.score_StringAttributeData.setValue(score);
    return this;
  }

  /**
   * The [CharSequence] to show for the score
   */
  @Override
  public OutcomeViewItemModel_ score(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(13);
    // The id is stored without checking its value; a bad id shows up only when the text is
    // resolved.
    score_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * The [CharSequence] to show for the score
   */
  @Override
  public OutcomeViewItemModel_ score(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(13);
    // Both the id and the arguments take part in the equals check that decides whether bind
    // updates the score.
    score_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The [CharSequence] to show for the score
   */
  @Override
  public OutcomeViewItemModel_ scoreQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(13);
    // For example, quantity 1 and 5 can pick different plural strings from the same pluralRes.
    score_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload only delegates to the base class and returns this for chaining; the id is how
   * Epoxy matches this row across builds.
   */
  @Override
  public OutcomeViewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code.
   */
  @Override
  public OutcomeViewItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OutcomeViewItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // getSpanSize below always returns the full span count; this callback is only stored by the
    // base class.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ show() {
    // Visibility is handled by the base class; this override keeps the concrete return type.
    super.show();
    return this;
  }

  @Override
  public OutcomeViewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OutcomeViewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout: no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OutcomeViewItemModel_ reset() {
    // Listeners are cleared first, so a reset model notifies no one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means addTo throws again until all four required values are set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    isNeedTouch_Boolean = false;
    this.staticData_StaticData = null;
    disableView_Boolean = false;
    isSeparatorVisible_Boolean = false;
    itemChosen_Boolean = null;
    isHadToAccept_Boolean = false;
    isPlayAnimation_Boolean = false;
    this.odd_Pair = null;
    this.outcomeStatus_OutcomeStatus = null;
    acceptAction = null;
    deleteAction = null;
    clickAction = null;
    // New holders replace the old ones rather than being cleared, keeping the same defaults as the
    // field initialisers: null for time and none for score.
    time_StringAttributeData = new StringAttributeData(null);
    score_StringAttributeData = new StringAttributeData();
    // The base reset runs last, after all of this class's own state is back to its defaults.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance is equal at once; then the type and the base class state must match before any
    // field is compared.
    if (o == this) return true;
    if (!(o instanceof OutcomeViewItemModel_)) return false;
    if (!super.equals(o)) return false;
    OutcomeViewItemModel_ that = (OutcomeViewItemModel_) o;
    // Listeners are compared only by presence, so replacing one listener with another still counts
    // as equal and does not by itself trigger a rebind.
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
    if (isNeedTouch_Boolean != that.isNeedTouch_Boolean) {
      return false;
    }
    // Data fields are compared by value with null-safe equals, in the same way the diffed bind
    // decides what to push.
    if ((staticData_StaticData != null ? !staticData_StaticData.equals(that.staticData_StaticData) : that.staticData_StaticData != null)) {
      return false;
    }
    if (disableView_Boolean != that.disableView_Boolean) {
      return false;
    }
    if (isSeparatorVisible_Boolean != that.isSeparatorVisible_Boolean) {
      return false;
    }
    if ((itemChosen_Boolean != null ? !itemChosen_Boolean.equals(that.itemChosen_Boolean) : that.itemChosen_Boolean != null)) {
      return false;
    }
    if (isHadToAccept_Boolean != that.isHadToAccept_Boolean) {
      return false;
    }
    if (isPlayAnimation_Boolean != that.isPlayAnimation_Boolean) {
      return false;
    }
    if ((odd_Pair != null ? !odd_Pair.equals(that.odd_Pair) : that.odd_Pair != null)) {
      return false;
    }
    if ((outcomeStatus_OutcomeStatus != null ? !outcomeStatus_OutcomeStatus.equals(that.outcomeStatus_OutcomeStatus) : that.outcomeStatus_OutcomeStatus != null)) {
      return false;
    }
    // Callbacks are compared with equals, so two models built with new Function0 instances whose
    // class does not define equals are unequal.
    if ((acceptAction != null ? !acceptAction.equals(that.acceptAction) : that.acceptAction != null)) {
      return false;
    }
    if ((deleteAction != null ? !deleteAction.equals(that.deleteAction) : that.deleteAction != null)) {
      return false;
    }
    if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) {
      return false;
    }
    if ((time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null)) {
      return false;
    }
    if ((score_StringAttributeData != null ? !score_StringAttributeData.equals(that.score_StringAttributeData) : that.score_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field adds to a running result multiplied by 31. For example, base hash
    // h with only the bound listener set gives 31*h+1 after the first step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Booleans and listener presence add 1 or 0; null objects add 0.
    result = 31 * result + (isNeedTouch_Boolean ? 1 : 0);
    result = 31 * result + (staticData_StaticData != null ? staticData_StaticData.hashCode() : 0);
    result = 31 * result + (disableView_Boolean ? 1 : 0);
    result = 31 * result + (isSeparatorVisible_Boolean ? 1 : 0);
    result = 31 * result + (itemChosen_Boolean != null ? itemChosen_Boolean.hashCode() : 0);
    result = 31 * result + (isHadToAccept_Boolean ? 1 : 0);
    result = 31 * result + (isPlayAnimation_Boolean ? 1 : 0);
    result = 31 * result + (odd_Pair != null ? odd_Pair.hashCode() : 0);
    result = 31 * result + (outcomeStatus_OutcomeStatus != null ? outcomeStatus_OutcomeStatus.hashCode() : 0);
    result = 31 * result + (acceptAction != null ? acceptAction.hashCode() : 0);
    result = 31 * result + (deleteAction != null ? deleteAction.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (score_StringAttributeData != null ? score_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and callbacks are left out; the base class text is appended after the closing
    // brace.
    return "OutcomeViewItemModel_{" +
        "isNeedTouch_Boolean=" + isNeedTouch_Boolean +
        ", staticData_StaticData=" + staticData_StaticData +
        ", disableView_Boolean=" + disableView_Boolean +
        ", isSeparatorVisible_Boolean=" + isSeparatorVisible_Boolean +
        ", itemChosen_Boolean=" + itemChosen_Boolean +
        ", isHadToAccept_Boolean=" + isHadToAccept_Boolean +
        ", isPlayAnimation_Boolean=" + isPlayAnimation_Boolean +
        ", odd_Pair=" + odd_Pair +
        ", outcomeStatus_OutcomeStatus=" + outcomeStatus_OutcomeStatus +
        ", time_StringAttributeData=" + time_StringAttributeData +
        ", score_StringAttributeData=" + score_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the row spans every column; with 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance of this model reports the same fixed view type value.
    return 0;
  }
}
