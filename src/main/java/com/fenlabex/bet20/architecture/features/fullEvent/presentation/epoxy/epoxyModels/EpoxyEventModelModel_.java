/*
 * Describes one full-width row of an Epoxy list shown by an EpoxyEventModel view. Callers set a
 * coefficient, title, outcome status, touch-listener state, animation flag and optional click and
 * lifecycle listeners through chained setters, then add the model to an EpoxyController. addTo
 * rejects the model unless coef, title, touchListener and backgroundToRoot were set, which a
 * BitSet records. When a row is shown, buildView creates the view in code and bind pushes the
 * values onto it, or, when a previous model of this type is given, only the values that differ.
 * equals and hashCode cover the same values so the controller can tell changed rows apart, with
 * listeners counted only by whether they are set.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels;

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
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.CoefWithAnimation;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TouchListenerState;

import java.util.BitSet;

/**
 * Extends EpoxyModel for the EpoxyEventModel view and implements the builder interface with
 * covariant return types, so every setter returns this model and calls can be chained.
 */
public class EpoxyEventModelModel_ extends EpoxyModel<EpoxyEventModel>
    implements GeneratedModel<EpoxyEventModel>, EpoxyEventModelModelBuilder {
  /**
   * Optional lifecycle listeners: each stays null until its matching on... method sets it, and
   * each is called only when it is not null.
   */
  private OnModelBoundListener<EpoxyEventModelModel_, EpoxyEventModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyEventModelModel_, EpoxyEventModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyEventModelModel_, EpoxyEventModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyEventModelModel_, EpoxyEventModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required attributes were set: bit 0 is coef, 1 is backgroundToRoot, 2 is
   * touchListener and 4 is title. addTo reads it and reset clears it; isShowAnimation and
   * clickItem are optional and set no bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private CoefWithAnimation coef_CoefWithAnimation;
  private FullEventOutcomeStatus backgroundToRoot_FullEventOutcomeStatus;
  private TouchListenerState touchListener_TouchListenerState;
  /**
   * Defaults to false, the value bind passes to the view when isShowAnimation was never called.
   */
  private boolean isShowAnimation_Boolean = false;
  /**
   * Holds the title as plain text or as a string or plural resource, turned into text only at bind
   * time using the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * Null means no click listener; bind still passes the null on to the view.
   */
  private View.OnClickListener clickItem_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After adding, the required attributes are checked in the order coef, title, touchListener,
    // backgroundToRoot, and the first one missing throws. For example, a model with coef and title
    // set but no touchListener fails with the touchListener message.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setCoef");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTouchListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setBackgroundToRoot");
    }
  }

  @Override
  public EpoxyEventModel buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout, which is why layout() and
    // getDefaultLayout() throw.
    EpoxyEventModel v = new EpoxyEventModel(parent.getContext());
    // Takes the full width of the parent and only as much height as its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyEventModel object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added and throws if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EpoxyEventModel object) {
    // Every value is pushed, including a null click listener, so a recycled view keeps nothing
    // from the model it showed before.
    super.bind(object);
    object.clickItem(this.clickItem_OnClickListener);
    object.setCoef(coef_CoefWithAnimation);
    // The title is resolved here because a resource id needs a Context, which only the view
    // supplies.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setTouchListener(touchListener_TouchListenerState);
    object.isShowAnimation(isShowAnimation_Boolean);
    object.setBackgroundToRoot(backgroundToRoot_FullEventOutcomeStatus);
  }

  @Override
  public void bind(final EpoxyEventModel object, EpoxyModel previousModel) {
    // Falls back to a full bind when there is no earlier model of this type to compare against.
    if (!(previousModel instanceof EpoxyEventModelModel_)) {
      bind(object);
      return;
    }
    EpoxyEventModelModel_ that = (EpoxyEventModelModel_) previousModel;
    super.bind(object);
    // Click listeners are compared only by whether each is null, the same test equals uses, so the
    // view receives this listener only when exactly one of the two models has one.
    if ((this.clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
      object.clickItem(this.clickItem_OnClickListener);
    }
    // Each remaining value is pushed only if it differs by equals from the previous model's value;
    // two nulls count as equal.
    if (coef_CoefWithAnimation != null ? !coef_CoefWithAnimation.equals(that.coef_CoefWithAnimation) : that.coef_CoefWithAnimation != null) {
      object.setCoef(coef_CoefWithAnimation);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (touchListener_TouchListenerState != null ? !touchListener_TouchListenerState.equals(that.touchListener_TouchListenerState) : that.touchListener_TouchListenerState != null) {
      object.setTouchListener(touchListener_TouchListenerState);
    }
    if (isShowAnimation_Boolean != that.isShowAnimation_Boolean) {
      object.isShowAnimation(isShowAnimation_Boolean);
    }
    if (backgroundToRoot_FullEventOutcomeStatus != null ? !backgroundToRoot_FullEventOutcomeStatus.equals(that.backgroundToRoot_FullEventOutcomeStatus) : that.backgroundToRoot_FullEventOutcomeStatus != null) {
      object.setBackgroundToRoot(backgroundToRoot_FullEventOutcomeStatus);
    }
  }

  @Override
  public void handlePostBind(final EpoxyEventModel object, int position) {
    // The bound listener runs after the view is bound, then the state check runs again so a
    // listener that changes the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Add a model {@link OnModelBoundListener} that will be called when the model is bound.
   */
  public EpoxyEventModelModel_ onBind(
      OnModelBoundListener<EpoxyEventModelModel_, EpoxyEventModel> listener) {
    // onMutation is called before the field changes so the base class can check the model is not
    // being edited after it was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EpoxyEventModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's click listener after the unbound listener has run, so a recycled view does
    // not keep this model's handler.
    object.clickItem(null);
  }

  /**
   * Add a model {@link OnModelUnboundListener} that will be called when the model is unbound.
   */
  public EpoxyEventModelModel_ onUnbind(
      OnModelUnboundListener<EpoxyEventModelModel_, EpoxyEventModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EpoxyEventModel object) {
    // The listener set through onVisibilityStateChanged is told first, then the base class handles
    // the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Add a model {@link OnModelVisibilityStateChangedListener} that will be called when the model's
   * visibility state changes.
   */
  public EpoxyEventModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyEventModelModel_, EpoxyEventModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EpoxyEventModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the state listener, the caller's listener sees the visible fractions and pixel
      // sizes before the base class does.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Add a model {@link OnModelVisibilityChangedListener} that will be called when the model's
   * visibility changes.
   */
  public EpoxyEventModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyEventModelModel_, EpoxyEventModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Set Coef
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ coef(CoefWithAnimation coef) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 unset and the model
    // untouched.
    if (coef == null) {
      throw new IllegalArgumentException("coef cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.coef_CoefWithAnimation = coef;
    return this;
  }

  public CoefWithAnimation coef() {
    return coef_CoefWithAnimation;
  }

  /**
   * Set BackgroundToRoot
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ backgroundToRoot(FullEventOutcomeStatus backgroundToRoot) {
    if (backgroundToRoot == null) {
      throw new IllegalArgumentException("backgroundToRoot cannot be null");
    }
    // Bit 1 marks backgroundToRoot as set for the addTo check.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.backgroundToRoot_FullEventOutcomeStatus = backgroundToRoot;
    return this;
  }

  public FullEventOutcomeStatus backgroundToRoot() {
    return backgroundToRoot_FullEventOutcomeStatus;
  }

  /**
   * Set TouchListener
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ touchListener(TouchListenerState touchListener) {
    if (touchListener == null) {
      throw new IllegalArgumentException("touchListener cannot be null");
    }
    // Bit 2 marks touchListener as set for the addTo check.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.touchListener_TouchListenerState = touchListener;
    return this;
  }

  public TouchListenerState touchListener() {
    return touchListener_TouchListenerState;
  }

  /**
   * Set IsShowAnimation
   *
   * <p>This is an optional field.
   */
  public EpoxyEventModelModel_ isShowAnimation(boolean isShowAnimation) {
    // Optional, so no bit is set; the value stays false until changed.
    onMutation();
    this.isShowAnimation_Boolean = isShowAnimation;
    return this;
  }

  public boolean isShowAnimation() {
    return isShowAnimation_Boolean;
  }

  /**
   * Resolves the stored title with the given Context, so a title set from a resource id needs a
   * Context that can read that resource.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * Set Title
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Set Title
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ title(int stringRes) {
    // Stores only the resource id; the string is looked up when the row is bound.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Set Title
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The format arguments are kept and applied to the string resource when it is looked up.
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Set Title
   *
   * <p>This is a required field.
   */
  public EpoxyEventModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // Quantity picks the plural form and formatArgs fill it in, both when the text is resolved.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Set ClickItem
   *
   * <p>This is an optional field.
   */
  public EpoxyEventModelModel_ clickItem(
      OnModelClickListener<EpoxyEventModelModel_, EpoxyEventModel> clickItem) {
    onMutation();
    // Null clears the listener; otherwise it is wrapped so it can be stored and handed to the view
    // as a plain View.OnClickListener.
    if (clickItem == null) {
      clickItem_OnClickListener = null;
    } else {
      clickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItem);
    }
    return this;
  }

  /**
   * Set ClickItem
   *
   * <p>This is an optional field.
   */
  public EpoxyEventModelModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    // Replaces whatever listener either clickItem overload stored before.
    this.clickItem_OnClickListener = clickItem;
    return this;
  }

  public View.OnClickListener clickItem() {
    return clickItem_OnClickListener;
  }

  @Override
  public EpoxyEventModelModel_ id(long id) {
    // The id overloads only delegate to the base class and narrow the return type so chaining
    // keeps this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ layout(int layoutRes) {
    // Views come from buildView in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyEventModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyEventModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyEventModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed value, so every instance of this model reports the same view type.
    return 0;
  }

  @Override
  public EpoxyEventModelModel_ reset() {
    // Returns every field to its initial value: listeners and required values to null, the flag to
    // false, a fresh title holder and an empty BitSet, so addTo fails again until the required
    // values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    coef_CoefWithAnimation = null;
    backgroundToRoot_FullEventOutcomeStatus = null;
    touchListener_TouchListenerState = null;
    isShowAnimation_Boolean = false;
    title_StringAttributeData = new StringAttributeData();
    clickItem_OnClickListener = null;
    // The base class resets its own fields last.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyEventModelModel_)) {
      return false;
    }
    // Fields held by the base class, such as the id, must match too.
    if (!super.equals(o)) {
      return false;
    }
    EpoxyEventModelModel_ that = (EpoxyEventModelModel_) o;
    // Listeners count only by presence, so two models holding different non-null listeners of the
    // same kind still compare equal.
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
    // Value fields are compared null-safely with equals; two nulls match.
    if (coef_CoefWithAnimation != null ? !coef_CoefWithAnimation.equals(that.coef_CoefWithAnimation) : that.coef_CoefWithAnimation != null) {
      return false;
    }
    if (backgroundToRoot_FullEventOutcomeStatus != null ? !backgroundToRoot_FullEventOutcomeStatus.equals(that.backgroundToRoot_FullEventOutcomeStatus) : that.backgroundToRoot_FullEventOutcomeStatus != null) {
      return false;
    }
    if (touchListener_TouchListenerState != null ? !touchListener_TouchListenerState.equals(that.touchListener_TouchListenerState) : that.touchListener_TouchListenerState != null) {
      return false;
    }
    if (isShowAnimation_Boolean != that.isShowAnimation_Boolean) {
      return false;
    }
    // Title holders are compared with their own equals.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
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
    // Mirrors equals: each listener adds 1 when set and 0 when not. For example, with a base hash
    // h and only the bound listener set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields add their own hash codes, or 0 when null, so models equal by equals get the
    // same hash.
    result = 31 * result + (coef_CoefWithAnimation != null ? coef_CoefWithAnimation.hashCode() : 0);
    result = 31 * result + (backgroundToRoot_FullEventOutcomeStatus != null ? backgroundToRoot_FullEventOutcomeStatus.hashCode() : 0);
    result = 31 * result + (touchListener_TouchListenerState != null ? touchListener_TouchListenerState.hashCode() : 0);
    result = 31 * result + (isShowAnimation_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the value fields but not the lifecycle listeners, followed by the base class's text.
    return "EpoxyEventModelModel_{" +
        "coef_CoefWithAnimation=" + coef_CoefWithAnimation +
        ", backgroundToRoot_FullEventOutcomeStatus=" + backgroundToRoot_FullEventOutcomeStatus +
        ", touchListener_TouchListenerState=" + touchListener_TouchListenerState +
        ", isShowAnimation_Boolean=" + isShowAnimation_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", clickItem_OnClickListener=" + clickItem_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid with 3 spans this row takes all 3.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Tells Epoxy to save this view's state when it is unbound and restore it when a model with
    // the same id is bound again.
    return true;
  }
}
