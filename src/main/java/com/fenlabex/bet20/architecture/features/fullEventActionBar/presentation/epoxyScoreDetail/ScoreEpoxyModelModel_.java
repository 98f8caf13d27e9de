/*
 * Holds the display attributes for one ScoreEpoxyModel view in an Epoxy list: a title, two team
 * texts, two background ints and two text-colour ints. The fluent setters record values, and the
 * BitSet notes which of the three required texts were given so that addTo can reject a model that
 * lacks them. On bind the values are pushed into the view, and when a previous model of the same
 * class is supplied, only the attributes that differ are pushed. Epoxy diffing relies on equals
 * and hashCode, which cover every attribute and whether each listener is present. The view is
 * built in code, so layout resources are refused, and the model must not change between being
 * added and being bound.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail;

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

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class ScoreEpoxyModelModel_ extends EpoxyModel<ScoreEpoxyModel> implements GeneratedModel<ScoreEpoxyModel>, ScoreEpoxyModelModelBuilder {
  /**
   * Each listener is optional and stays null until its onX setter is called; equals and hashCode
   * look only at whether it is null, not at which listener it is.
   */
  private OnModelBoundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only indices 4, 5 and 6 (title, firstTeamText, secondTeamText) are set anywhere here, so the
   * four int attributes are never required and simply keep their value of 0 when not set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private int backgroundToFirstTeam_Int = 0;
  private int backgroundToSecondTeam_Int = 0;
  private int textColorToFirstTeam_Int = 0;
  private int textColorToSecondTeam_Int = 0;
  /**
   * A StringAttributeData can hold a plain CharSequence, a string resource with format arguments,
   * or a plural resource, and it is turned into text with a Context only at bind time or when a
   * getter is called.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  private StringAttributeData firstTeamText_StringAttributeData = new StringAttributeData();
  private StringAttributeData secondTeamText_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run before the required-attribute checks, so a
    // missing title or team text throws only after the model has already been handed to the
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setFirstTeamText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setSecondTeamText");
    }
  }

  @Override
  public ScoreEpoxyModel buildView(ViewGroup parent) {
    // The view takes its Context from the parent, is wrap_content wide and match_parent tall, and
    // uses MarginLayoutParams so that margins can be applied to it later.
    ScoreEpoxyModel v = new ScoreEpoxyModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ScoreEpoxyModel object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, and throws
    // with this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ScoreEpoxyModel object) {
    // Every attribute is pushed on each full bind, and the three texts are resolved against the
    // view's own Context, so resource-based texts follow that view's configuration.
    super.bind(object);
    object.setTextColorToSecondTeam(textColorToSecondTeam_Int);
    object.setTextColorToFirstTeam(textColorToFirstTeam_Int);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setBackgroundToSecondTeam(backgroundToSecondTeam_Int);
    object.setFirstTeamText(firstTeamText_StringAttributeData.toString(object.getContext()));
    object.setSecondTeamText(secondTeamText_StringAttributeData.toString(object.getContext()));
    object.setBackgroundToFirstTeam(backgroundToFirstTeam_Int);
  }

  @Override
  public void bind(final ScoreEpoxyModel object, EpoxyModel previousModel) {
    // A previous model of another class, or a null one, has no fields to compare, so the view gets
    // a full bind.
    if (!(previousModel instanceof ScoreEpoxyModelModel_)) {
      bind(object);
      return;
    }
    ScoreEpoxyModelModel_ that = (ScoreEpoxyModelModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model; for example, if the
    // old textColorToSecondTeam was 0 and the new one is 5, the setter runs, while an equal pair
    // skips the call.
    if (textColorToSecondTeam_Int != that.textColorToSecondTeam_Int) {
      object.setTextColorToSecondTeam(textColorToSecondTeam_Int);
    }
    if (textColorToFirstTeam_Int != that.textColorToFirstTeam_Int) {
      object.setTextColorToFirstTeam(textColorToFirstTeam_Int);
    }
    // This comparison allows for null, but these fields are set when declared and replaced with
    // new instances in reset, so in practice both sides are non-null and
    // StringAttributeData.equals decides.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (backgroundToSecondTeam_Int != that.backgroundToSecondTeam_Int) {
      object.setBackgroundToSecondTeam(backgroundToSecondTeam_Int);
    }
    if ((firstTeamText_StringAttributeData != null ? !firstTeamText_StringAttributeData.equals(that.firstTeamText_StringAttributeData) : that.firstTeamText_StringAttributeData != null)) {
      object.setFirstTeamText(firstTeamText_StringAttributeData.toString(object.getContext()));
    }
    if ((secondTeamText_StringAttributeData != null ? !secondTeamText_StringAttributeData.equals(that.secondTeamText_StringAttributeData) : that.secondTeamText_StringAttributeData != null)) {
      object.setSecondTeamText(secondTeamText_StringAttributeData.toString(object.getContext()));
    }
    if (backgroundToFirstTeam_Int != that.backgroundToFirstTeam_Int) {
      object.setBackgroundToFirstTeam(backgroundToFirstTeam_Int);
    }
  }

  @Override
  public void handlePostBind(final ScoreEpoxyModel object, int position) {
    // The bound listener runs before the check, so a change made to the model during bind or
    // inside the listener is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ScoreEpoxyModelModel_ onBind(
      OnModelBoundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener) {
    // onMutation comes first so that the base class can refuse a change to a model that has
    // already been added; the same pattern is followed by every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ScoreEpoxyModel object) {
    // The base class unbinds before the listener is told, so the listener sees a view that has
    // already been released from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ScoreEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ScoreEpoxyModel object) {
    // The listener is called before the base class handles the visibility state, so it runs first
    // for each change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ScoreEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ScoreEpoxyModel object) {
    // The raw percentages and pixel sizes are passed to the listener unchanged, then the base
    // class receives the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ScoreEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScoreEpoxyModelModel_, ScoreEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ backgroundToFirstTeam(int backgroundToFirstTeam) {
    // Stored as a plain int with no range check, and applied to the view as is through
    // setBackgroundToFirstTeam; the other three int setters follow the same pattern.
    onMutation();
    this.backgroundToFirstTeam_Int = backgroundToFirstTeam;
    return this;
  }

  /**
   * Returns the stored value, which is 0 when no setter has been called since creation or reset.
   */
  public int backgroundToFirstTeam() {
    return backgroundToFirstTeam_Int;
  }

  @Override
  public ScoreEpoxyModelModel_ backgroundToSecondTeam(int backgroundToSecondTeam) {
    onMutation();
    this.backgroundToSecondTeam_Int = backgroundToSecondTeam;
    return this;
  }

  public int backgroundToSecondTeam() {
    return backgroundToSecondTeam_Int;
  }

  @Override
  public ScoreEpoxyModelModel_ textColorToFirstTeam(int textColorToFirstTeam) {
    onMutation();
    this.textColorToFirstTeam_Int = textColorToFirstTeam;
    return this;
  }

  public int textColorToFirstTeam() {
    return textColorToFirstTeam_Int;
  }

  @Override
  public ScoreEpoxyModelModel_ textColorToSecondTeam(int textColorToSecondTeam) {
    onMutation();
    this.textColorToSecondTeam_Int = textColorToSecondTeam;
    return this;
  }

  public int textColorToSecondTeam() {
    return textColorToSecondTeam_Int;
  }

  /**
   * Resolves the title with the caller's Context, which is needed when the title was given as a
   * resource id rather than as text.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  @Override
  public ScoreEpoxyModelModel_ title(CharSequence title) {
    onMutation();
    // The required bit is set before the null check, so title(null) throws but still marks the
    // title as given; any earlier title value is kept.
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The resource id is stored without being looked up, so an invalid id only fails once the text
    // is resolved at bind time or through getTitle.
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The format arguments are kept with the id and applied when the string is resolved, so any
    // later change to those objects can show up in the text.
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ titleQuantityRes(
      int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // The quantity selects the plural form when the text is resolved; for example, quantity 1 and
    // quantity 3 can yield different strings from the same pluralRes.
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getFirstTeamText(Context context) {
    // Same resolution as getTitle, applied to the first team's text.
    return firstTeamText_StringAttributeData.toString(context);
  }

  @Override
  public ScoreEpoxyModelModel_ firstTeamText(CharSequence firstTeamText) {
    onMutation();
    // Bit 5 is set before the null check, just as in title.
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (firstTeamText == null) {
      throw new IllegalArgumentException("firstTeamText cannot be null");
    }
    firstTeamText_StringAttributeData.setValue(firstTeamText);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ firstTeamText(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    firstTeamText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ firstTeamText(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    firstTeamText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ firstTeamTextQuantityRes(
      int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    firstTeamText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getSecondTeamText(Context context) {
    // Same resolution as getTitle, applied to the second team's text.
    return secondTeamText_StringAttributeData.toString(context);
  }

  @Override
  public ScoreEpoxyModelModel_ secondTeamText(CharSequence secondTeamText) {
    onMutation();
    // Bit 6 is set before the null check, just as in title.
    assignedAttributes_epoxyGeneratedModel.set(6);
    if (secondTeamText == null) {
      throw new IllegalArgumentException("secondTeamText cannot be null");
    }
    secondTeamText_StringAttributeData.setValue(secondTeamText);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ secondTeamText(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    secondTeamText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ secondTeamText(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    secondTeamText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ secondTeamTextQuantityRes(
      int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    secondTeamText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(long id) {
    // The id overloads delegate to the base class and return this class, so a chain of setters
    // keeps its concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ layout(int layoutRes) {
    // The view is built in code in buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ScoreEpoxyModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates to the base class and returns this class to keep the chain typed.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ show() {
    // show, show(boolean) and hide delegate to the base class and return this class to keep the
    // chain typed.
    super.show();
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScoreEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists, because buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ScoreEpoxyModelModel_ reset() {
    // Returns the model to its initial state: no listeners, no required bits, ints at 0, and new
    // empty text holders in place of the old ones, before the base state is reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    backgroundToFirstTeam_Int = 0;
    backgroundToSecondTeam_Int = 0;
    textColorToFirstTeam_Int = 0;
    textColorToSecondTeam_Int = 0;
    title_StringAttributeData = new StringAttributeData();
    firstTeamText_StringAttributeData = new StringAttributeData();
    secondTeamText_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Tells Epoxy to save and restore the view's state for this model across unbind and rebind.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ScoreEpoxyModelModel_)) return false;
    // The base class compares its own fields first, so two models with different ids are unequal
    // whatever their attributes.
    if (!super.equals(o)) return false;
    ScoreEpoxyModelModel_ that = (ScoreEpoxyModelModel_) o;
    // Only the presence of each listener matters, so replacing one non-null listener with another
    // leaves the models equal, and diffing will not rebind for that change.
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
    if (backgroundToFirstTeam_Int != that.backgroundToFirstTeam_Int) {
      return false;
    }
    if (backgroundToSecondTeam_Int != that.backgroundToSecondTeam_Int) {
      return false;
    }
    if (textColorToFirstTeam_Int != that.textColorToFirstTeam_Int) {
      return false;
    }
    if (textColorToSecondTeam_Int != that.textColorToSecondTeam_Int) {
      return false;
    }
    // The text holders are compared with StringAttributeData.equals, so the stored value is
    // compared rather than the resolved string.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((firstTeamText_StringAttributeData != null ? !firstTeamText_StringAttributeData.equals(that.firstTeamText_StringAttributeData) : that.firstTeamText_StringAttributeData != null)) {
      return false;
    }
    if ((secondTeamText_StringAttributeData != null ? !secondTeamText_StringAttributeData.equals(that.secondTeamText_StringAttributeData) : that.secondTeamText_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals and with the same null handling, so equal
    // models get equal hashes; each listener adds 1 when present and 0 when absent.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Ints are added as they are; for example, a running result of 2 followed by a value of 5
    // gives 31 * 2 + 5 = 67, and int overflow simply wraps.
    result = 31 * result + backgroundToFirstTeam_Int;
    result = 31 * result + backgroundToSecondTeam_Int;
    result = 31 * result + textColorToFirstTeam_Int;
    result = 31 * result + textColorToSecondTeam_Int;
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (firstTeamText_StringAttributeData != null ? firstTeamText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (secondTeamText_StringAttributeData != null ? secondTeamText_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the seven attributes followed by the base class's text; the listeners and the BitSet
    // are left out.
    return "ScoreEpoxyModelModel_{" +
        "backgroundToFirstTeam_Int=" + backgroundToFirstTeam_Int +
        ", backgroundToSecondTeam_Int=" + backgroundToSecondTeam_Int +
        ", textColorToFirstTeam_Int=" + textColorToFirstTeam_Int +
        ", textColorToSecondTeam_Int=" + textColorToSecondTeam_Int +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", firstTeamText_StringAttributeData=" + firstTeamText_StringAttributeData +
        ", secondTeamText_StringAttributeData=" + secondTeamText_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item take the whole row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the same constant for every instance of this class.
    return 0;
  }
}
