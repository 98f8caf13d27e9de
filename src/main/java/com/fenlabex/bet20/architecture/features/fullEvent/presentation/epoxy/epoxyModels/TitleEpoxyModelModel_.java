/*
 * Describes one full-width title row for an Epoxy list, backed by a TitleEpoxyModel view built in
 * code. Setters record a tip, two ShownMarkets values and a title, and mark each one in a bit set.
 * addTo refuses a model whose required values are missing. Binding pushes the values into the
 * view, and when the previous model is known it pushes only the values that changed. equals and
 * hashCode cover every attribute, so Epoxy's diffing can tell when a row must be rebound. Optional
 * listeners are invoked at bind, unbind and visibility changes.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels;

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
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.ShownMarkets;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.Tip;

import java.util.BitSet;

/**
 * Also serves as the builder from TitleEpoxyModelModelBuilder: each setter returns this, typed as
 * this class, so calls can be chained.
 */
public class TitleEpoxyModelModel_ extends EpoxyModel<TitleEpoxyModel> implements GeneratedModel<TitleEpoxyModel>, TitleEpoxyModelModelBuilder {
  /**
   * The four listeners are optional; equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<TitleEpoxyModelModel_, TitleEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TitleEpoxyModelModel_, TitleEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is tipText, bit 1 is marketShownClick, bit 2 is animateShownMarketButton and bit 3 is
   * title; addTo needs all four to be set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Tip tipText_Tip;
  private ShownMarkets marketShownClick_ShownMarkets;
  private ShownMarkets animateShownMarketButton_ShownMarkets;
  /**
   * Holds either literal text or a string resource with its arguments; the value only becomes text
   * through toString(context).
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order 2, 0, 1, 3, so when several values are missing, only the first
    // in that order is reported; with just the title set, the error names
    // setAnimateShownMarketButton.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setAnimateShownMarketButton");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTipText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for marketShownClick");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public TitleEpoxyModel buildView(ViewGroup parent) {
    TitleEpoxyModel titleEpoxyModel = new TitleEpoxyModel(parent.getContext());
    // MarginLayoutParams lets a parent apply margins, and MATCH_PARENT makes the row span the
    // list's full width.
    titleEpoxyModel.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return titleEpoxyModel;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eh, final TitleEpoxyModel object, final int position) {
    // Fails if the model's state differs from the state it had when it was added, which catches
    // changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TitleEpoxyModel object) {
    super.bind(object);
    object.setAnimateShownMarketButton(animateShownMarketButton_ShownMarkets);
    object.setTipText(tipText_Tip);
    object.marketShownClick(marketShownClick_ShownMarkets);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final TitleEpoxyModel object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every value is
    // set.
    if (!(previousModel instanceof TitleEpoxyModelModel_)) {
      bind(object);
      return;
    }
    TitleEpoxyModelModel_ that = (TitleEpoxyModelModel_) previousModel;
    super.bind(object);
    // Each value is compared null-aware with the previous model's value, and only values that
    // differ are pushed to the reused view.
    if ((animateShownMarketButton_ShownMarkets == null) != (that.animateShownMarketButton_ShownMarkets == null) || (animateShownMarketButton_ShownMarkets != null && !animateShownMarketButton_ShownMarkets.equals(that.animateShownMarketButton_ShownMarkets))) {
      object.setAnimateShownMarketButton(animateShownMarketButton_ShownMarkets);
    }
    if ((tipText_Tip == null) != (that.tipText_Tip == null) || (tipText_Tip != null && !tipText_Tip.equals(that.tipText_Tip))) {
      object.setTipText(tipText_Tip);
    }
    if ((marketShownClick_ShownMarkets == null) != (that.marketShownClick_ShownMarkets == null) || (marketShownClick_ShownMarkets != null && !marketShownClick_ShownMarkets.equals(that.marketShownClick_ShownMarkets))) {
      object.marketShownClick(marketShownClick_ShownMarkets);
    }
    // The title is compared as StringAttributeData, so a resource id with arguments counts as
    // changed when either of them differs.
    if ((title_StringAttributeData != null && !title_StringAttributeData.equals(that.title_StringAttributeData)) || (title_StringAttributeData == null && that.title_StringAttributeData != null))  {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final TitleEpoxyModel object, int position) {
    // The bound listener runs before the validation below, so a listener that changes this model
    // makes that validation fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TitleEpoxyModelModel_ onBind(
      OnModelBoundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener) {
    // onMutation runs before every listener or attribute change, so the base class can check
    // whether this model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TitleEpoxyModel object) {
    // The base unbind runs first, then the unbound listener sees the detached model and view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TitleEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TitleEpoxyModel object) {
    // The listener is called before the base handling, here and in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TitleEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
          int visibleHeight, int visibleWidth, final TitleEpoxyModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TitleEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleEpoxyModelModel_, TitleEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TitleEpoxyModelModel_ tipText(Tip tipText) {
    // Null is rejected before bit 0 is set, so a failed call leaves the attribute marked as
    // unassigned.
    if (tipText == null) {
      throw new IllegalArgumentException("tipText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.tipText_Tip = tipText;
    return this;
  }

  /**
   * The getters return the stored values and do not change the model.
   */
  public Tip tipText() {
    return tipText_Tip;
  }

  public TitleEpoxyModelModel_ marketShownClick(ShownMarkets marketShownClick) {
    if (marketShownClick == null) {
      throw new IllegalArgumentException("marketShownClick cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.marketShownClick_ShownMarkets = marketShownClick;
    return this;
  }

  public ShownMarkets marketShownClick() {
    return marketShownClick_ShownMarkets;
  }

  public TitleEpoxyModelModel_ animateShownMarketButton(ShownMarkets animateShownMarketButton) {
    if (animateShownMarketButton == null) {
      throw new IllegalArgumentException("animateShownMarketButton cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.animateShownMarketButton_ShownMarkets = animateShownMarketButton;
    return this;
  }

  public ShownMarkets animateShownMarketButton() {
    return animateShownMarketButton_ShownMarkets;
  }

  /**
   * Resolves the title with the context the caller passes in; with a resource id, the text can
   * differ between contexts, for example in another locale.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  public TitleEpoxyModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Unlike tipText, this overload marks bit 3 and calls onMutation before the null check.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * The int is a string resource id, stored as it is and resolved only when the model is bound.
   */
  public TitleEpoxyModelModel_ title(int title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public TitleEpoxyModelModel_ title(int title, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(title, formatArgs);
    return this;
  }

  /**
   * The quantity chooses the plural form of titleRes; formatArgs are then formatted into that
   * form.
   */
  public TitleEpoxyModelModel_ titleQuantityRes(int titleRes, int quantity,
          Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(titleRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base model and only narrows the return type so chaining
   * keeps this class.
   */
  @Override
  public TitleEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * The view comes from buildView, so setting a layout resource is rejected.
   */
  @Override
  public TitleEpoxyModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TitleEpoxyModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback_) {
    super.spanSizeOverride(spanSizeCallback_);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Fails for the same reason as layout: no layout resource exists for this view.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TitleEpoxyModelModel_ reset() {
    // Clears listeners, assigned bits and attributes, so a reused instance has to pass addTo's
    // checks again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    tipText_Tip = null;
    marketShownClick_ShownMarkets = null;
    animateShownMarketButton_ShownMarkets = null;
    // A new StringAttributeData is created instead of clearing the old one, so any earlier
    // reference to it keeps its old value.
    this.title_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TitleEpoxyModelModel_)) return false;
    if (!super.equals(o)) return false;
    TitleEpoxyModelModel_ that = (TitleEpoxyModelModel_) o;
    // Listeners are compared only by presence: two models with different non-null onBind listeners
    // and the same data are equal, and a new listener alone does not cause a rebind.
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
    // Attributes are compared with their own equals, null-aware, in the same way as the partial
    // bind.
    if ((tipText_Tip == null) != (that.tipText_Tip == null) || (tipText_Tip != null && !tipText_Tip.equals(that.tipText_Tip))) {
      return false;
    }
    if ((marketShownClick_ShownMarkets == null) != (that.marketShownClick_ShownMarkets == null) || (marketShownClick_ShownMarkets != null && !marketShownClick_ShownMarkets.equals(that.marketShownClick_ShownMarkets))) {
      return false;
    }
    if ((animateShownMarketButton_ShownMarkets == null) != (that.animateShownMarketButton_ShownMarkets == null) || (animateShownMarketButton_ShownMarkets != null && !animateShownMarketButton_ShownMarkets.equals(that.animateShownMarketButton_ShownMarkets))) {
      return false;
    }
    if ((title_StringAttributeData != null && !title_StringAttributeData.equals(that.title_StringAttributeData)) || (title_StringAttributeData == null && that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash combines the same fields as equals, with 31 as multiplier; each listener adds 1
    // when set and 0 when not, in line with the presence-only check in equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tipText_Tip != null ? tipText_Tip.hashCode() : 0);
    result = 31 * result + (marketShownClick_ShownMarkets != null ? marketShownClick_ShownMarkets.hashCode() : 0);
    result = 31 * result + (animateShownMarketButton_ShownMarkets != null ? animateShownMarketButton_ShownMarkets.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base model's description is appended after the
    // closing brace.
    return "TitleEpoxyModelModel_{"
        + "tipText_Tip=" + tipText_Tip
        + ", marketShownClick_ShownMarkets=" + marketShownClick_ShownMarkets
        + ", animateShownMarketButton_ShownMarkets=" + animateShownMarketButton_ShownMarkets
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid with 3 spans the row takes all 3 and fills a whole
    // line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when the view is recycled and restore it when the row
    // is bound again.
    return true;
  }
}
