/*
 * Builds one full-width list row for an Epoxy-driven RecyclerView. A chained builder holds odds, a
 * title, a touch listener state, an animation flag, an outcome status for the background and an
 * optional click listener, and bind copies them onto a FullLeagueEpoxyModel view created in code.
 * Setters call onMutation and record the required values in a bit set, so addTo can reject a model
 * missing odds, title, touch listener or background, and Epoxy can catch changes made after the
 * model was added. When rebinding against a previous model of the same class, only changed values
 * are pushed to the view, and equals and hashCode feed Epoxy's diffing.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models;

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
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.OddsWithAnimation;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.TouchListenerState;

import java.util.BitSet;

public class FullLeagueEpoxyModelModel_ extends EpoxyModel<FullLeagueEpoxyModel> implements GeneratedModel<FullLeagueEpoxyModel>, FullLeagueEpoxyModelModelBuilder {
  private OnModelBoundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0, 1, 2 and 4 record that odds, backgroundToRoot, touchListener and title were set. addTo
   * checks exactly those four, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  private OddsWithAnimation odds_OddsWithAnimation;
  private FullEventOutcomeStatus backgroundToRoot_FullEventOutcomeStatus;
  private TouchListenerState touchListener_TouchListenerState;
  /**
   * Optional: it defaults to false, needs no setter call before addTo, and reset puts it back to
   * false.
   */
  private boolean isShowAnimation_Boolean = false;
  /**
   * Holds either plain text or a string or plural resource with its format arguments. It is turned
   * into text only when a Context is supplied, at bind time or through getTitle.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * Optional; null means the view gets no click handler. equals and hashCode look only at whether
   * it is null, not at which listener it is.
   */
  private View.OnClickListener clickItem_OnClickListener = null;

  public FullLeagueEpoxyModelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run after the model is handed to the controller and
    // debug-validated. For example, a model given odds, title and a touch listener but no
    // backgroundToRoot passes the first three checks and throws on bit 1.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOdds");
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
  public FullLeagueEpoxyModel buildView(ViewGroup parent) {
    FullLeagueEpoxyModel v = new FullLeagueEpoxyModel(parent.getContext());
    // Width matches the parent and height wraps the content, so each row spans the list.
    // getSpanSize likewise claims the full span count in a grid.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FullLeagueEpoxyModel object,
      final int position) {
    // Throws if any setter ran onMutation after the model was added, because the diff that chose
    // this bind was computed from the earlier values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FullLeagueEpoxyModel object) {
    super.bind(object);
    // A full bind pushes every value regardless of what the view already shows. The click listener
    // is set first and the background last.
    object.clickItem(clickItem_OnClickListener);
    object.setOdds(odds_OddsWithAnimation);
    // Resource-based titles are resolved here with the view's own Context, so format arguments are
    // applied on every full bind.
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setTouchListener(touchListener_TouchListenerState);
    object.isShowAnimation(isShowAnimation_Boolean);
    object.setBackgroundToRoot(backgroundToRoot_FullEventOutcomeStatus);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final FullLeagueEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another class has nothing comparable, so the code falls back to binding
    // every value.
    if (!(previousModel instanceof FullLeagueEpoxyModelModel_)) {
      bind(object);
      return;
    }
    FullLeagueEpoxyModelModel_ that = (FullLeagueEpoxyModelModel_) previousModel;
    super.bind(object);
    // The listener is sent again only when it changes between null and non-null. Two different
    // non-null listeners count as the same here.
    if (((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null))) {
      object.clickItem(clickItem_OnClickListener);
    }
    // Odds are compared with equals, so setOdds runs only when the new value differs from the one
    // the view was last bound with.
    if (odds_OddsWithAnimation != null ? !odds_OddsWithAnimation.equals(that.odds_OddsWithAnimation) : that.odds_OddsWithAnimation != null) {
      object.setOdds(odds_OddsWithAnimation);
    }
    // The title is compared as StringAttributeData rather than as resolved text, so the same
    // resource id with the same arguments skips setTitle.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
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
  public void handlePostBind(final FullLeagueEpoxyModel object, int position) {
    // The bound listener runs before the check, so a listener that changes this model triggers the
    // exception on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullLeagueEpoxyModelModel_ onBind(
      OnModelBoundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> listener) {
    // onMutation runs before the assignment so that changing an already-added model is reported
    // instead of silently changing the diff.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullLeagueEpoxyModel object) {
    // The unbound listener sees the view before its click handler is cleared. Clearing it
    // afterwards keeps a recycled view from calling this model's listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clickItem(null);
  }

  @Override
  public FullLeagueEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FullLeagueEpoxyModel object) {
    // The caller's listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FullLeagueEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int offsetHeight, int offsetWidth, final FullLeagueEpoxyModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the percentages and pixel offsets exactly as received, before the base
      // class sees them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetHeight, offsetWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetHeight, offsetWidth, object);
  }

  @Override
  public FullLeagueEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ odds(OddsWithAnimation odds) {
    // Null is rejected before the bit is set, so a failed call leaves odds counted as unassigned
    // and addTo will still throw.
    if (odds == null) {
      throw new IllegalArgumentException("odds cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.odds_OddsWithAnimation = odds;
    return this;
  }

  public OddsWithAnimation odds() {
    return odds_OddsWithAnimation;
  }

  @Override
  public FullLeagueEpoxyModelModel_ backgroundToRoot(FullEventOutcomeStatus backgroundToRoot) {
    if (backgroundToRoot == null) {
      throw new IllegalArgumentException("backgroundToRoot cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.backgroundToRoot_FullEventOutcomeStatus = backgroundToRoot;
    return this;
  }

  public FullEventOutcomeStatus backgroundToRoot() {
    return backgroundToRoot_FullEventOutcomeStatus;
  }

  @Override
  public FullLeagueEpoxyModelModel_ touchListener(TouchListenerState touchListener) {
    if (touchListener == null) {
      throw new IllegalArgumentException("touchListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.touchListener_TouchListenerState = touchListener;
    return this;
  }

  public TouchListenerState touchListener() {
    return touchListener_TouchListenerState;
  }

  @Override
  public FullLeagueEpoxyModelModel_ isShowAnimation(boolean isShowAnimation) {
    // No bit is set because the flag is optional and addTo does not check it.
    onMutation();
    this.isShowAnimation_Boolean = isShowAnimation;
    return this;
  }

  public boolean isShowAnimation() {
    return isShowAnimation_Boolean;
  }

  public CharSequence getTitle(Context context) {
    // Resolves the title with the caller's Context, using the same conversion bind uses, so
    // resource titles give the same text as the view shows.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public FullLeagueEpoxyModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // Stores only the resource id; the string is looked up when the title is resolved with a
    // Context.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The format arguments are kept with the resource id and applied when the title is resolved,
    // not at this call.
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The quantity chooses the plural form when the title is resolved; the format arguments then
    // fill that form.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ clickItem(
      final OnModelClickListener<FullLeagueEpoxyModelModel_, FullLeagueEpoxyModel> clickItem) {
    onMutation();
    if (clickItem == null) {
      this.clickItem_OnClickListener = null;
    } else {
      // Wraps the model-aware listener so it can be stored as a View.OnClickListener, the type
      // bind passes to the view.
      this.clickItem_OnClickListener = new WrappedEpoxyModelClickListener<>(clickItem);
    }
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ clickItem(View.OnClickListener clickItem) {
    onMutation();
    // Stores the plain listener as given; null removes any click handler at the next full bind.
    this.clickItem_OnClickListener = clickItem;
    return this;
  }

  public View.OnClickListener clickItem() {
    return clickItem_OnClickListener;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(long id) {
    // Each id overload defers to the base class and returns this model so setter calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ layout(int layoutRes) {
    // Views are built in code by buildView, so a layout resource can't be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FullLeagueEpoxyModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullLeagueEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FullLeagueEpoxyModelModel_ reset() {
    // Returns every field to its starting value. The title gets a new StringAttributeData rather
    // than clearing the existing one.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.odds_OddsWithAnimation = null;
    this.backgroundToRoot_FullEventOutcomeStatus = null;
    this.touchListener_TouchListenerState = null;
    this.isShowAnimation_Boolean = false;
    this.title_StringAttributeData = new StringAttributeData();
    this.clickItem_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this row's view state when it is recycled.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullLeagueEpoxyModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullLeagueEpoxyModelModel_ that = (FullLeagueEpoxyModelModel_) o;
    // Listeners are compared only by whether they are present, since two listener objects are
    // rarely equal even when they act the same.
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
    if (odds_OddsWithAnimation != null ? !odds_OddsWithAnimation.equals(that.odds_OddsWithAnimation) : that.odds_OddsWithAnimation != null) {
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
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((clickItem_OnClickListener == null) != (that.clickItem_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in with the factor 31. Listeners and booleans add 1 or 0, so models that
    // are equal by equals also produce the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (odds_OddsWithAnimation != null ? odds_OddsWithAnimation.hashCode() : 0);
    result = 31 * result + (backgroundToRoot_FullEventOutcomeStatus != null ? backgroundToRoot_FullEventOutcomeStatus.hashCode() : 0);
    result = 31 * result + (touchListener_TouchListenerState != null ? touchListener_TouchListenerState.hashCode() : 0);
    result = 31 * result + (isShowAnimation_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listing omits the bound, unbound and visibility listeners and adds the base class's
    // description at the end.
    return "FullLeagueEpoxyModelModel_{" +
        "odds_OddsWithAnimation=" + odds_OddsWithAnimation +
        ", backgroundToRoot_FullEventOutcomeStatus=" + backgroundToRoot_FullEventOutcomeStatus +
        ", touchListener_TouchListenerState=" + touchListener_TouchListenerState +
        ", isShowAnimation_Boolean=" + isShowAnimation_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", clickItem_OnClickListener=" + clickItem_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always returns the full span count, so in a grid the row takes a whole line whatever its
      // position.
      return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
