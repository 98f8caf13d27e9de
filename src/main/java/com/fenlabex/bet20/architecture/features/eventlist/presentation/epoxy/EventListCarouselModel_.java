/*
 * Describes one full-width carousel row in an Epoxy list and pushes its values into an
 * EventListCarousel view when bound. The model holds an amount, four market names and a list of
 * nested models. Every setter calls onMutation and returns this so calls can chain. models(...)
 * also records itself in assignedAttributes_epoxyGeneratedModel, and addTo refuses a model that
 * never received a list. equals and hashCode cover all values plus whether each listener is set,
 * and rebinding against an earlier model of this class pushes only the values that differ.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class EventListCarouselModel_ extends EpoxyModel<EventListCarousel> implements GeneratedModel<EventListCarousel>, EventListCarouselModelBuilder {
  private OnModelBoundListener<EventListCarouselModel_, EventListCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventListCarouselModel_, EventListCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventListCarouselModel_, EventListCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventListCarouselModel_, EventListCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which required attributes have been set. Only index 5, for the models list, is ever set
   * or read; 6 is just the initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private int amount_Int = 0;

  private CharSequence market1Name_CharSequence = null;

  private CharSequence market2Name_CharSequence = null;

  private CharSequence market3Name_CharSequence = null;

  private CharSequence market4Name_CharSequence = null;

  /**
   * Unlike the other fields it has no initial value and stays null until models(...) is called.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and the debug validation run first, so the missing-models check below throws
    // only after they complete.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 5 is set only by models(...) and cleared by reset(), so a reset model must receive a new
    // list before it can be added again.
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public EventListCarousel buildView(ViewGroup parent) {
    EventListCarousel v = new EventListCarousel(parent.getContext());
    // The view fills its parent in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventListCarousel object,
      final int position) {
    // Throws if a setter ran on this model after it was added to the controller, because the
    // model's state would no longer match what was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventListCarousel object) {
    super.bind(object);
    object.setMarket4Name(market4Name_CharSequence);
    object.setMarket3Name(market3Name_CharSequence);
    object.setMarket1Name(market1Name_CharSequence);
    object.setModels(models_List);
    object.setAmount(amount_Int);
    object.setMarket2Name(market2Name_CharSequence);
  }

  @Override
  public void bind(final EventListCarousel object, EpoxyModel previousModel) {
    // A previous model of a different class has no fields to compare, so everything is set.
    if (!(previousModel instanceof EventListCarouselModel_)) {
      bind(object);
      return;
    }
    EventListCarouselModel_ that = (EventListCarouselModel_) previousModel;
    super.bind(object);
    // This null-safe test calls the setter only when the value differs from the previous model's.
    // For example, "A" then "A" skips the call, while "A" then null calls setMarket4Name(null).
    if ((market4Name_CharSequence != null ? !market4Name_CharSequence.equals(that.market4Name_CharSequence) : that.market4Name_CharSequence != null)) {
      object.setMarket4Name(market4Name_CharSequence);
    }
    if ((market3Name_CharSequence != null ? !market3Name_CharSequence.equals(that.market3Name_CharSequence) : that.market3Name_CharSequence != null)) {
      object.setMarket3Name(market3Name_CharSequence);
    }
    if ((market1Name_CharSequence != null ? !market1Name_CharSequence.equals(that.market1Name_CharSequence) : that.market1Name_CharSequence != null)) {
      object.setMarket1Name(market1Name_CharSequence);
    }
    // List.equals compares elements in order, so a new list holding equal models does not trigger
    // setModels.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
    if (amount_Int != that.amount_Int) {
      object.setAmount(amount_Int);
    }
    if ((market2Name_CharSequence != null ? !market2Name_CharSequence.equals(that.market2Name_CharSequence) : that.market2Name_CharSequence != null)) {
      object.setMarket2Name(market2Name_CharSequence);
    }
  }

  @Override
  public void handlePostBind(final EventListCarousel object, int position) {
    // The listener runs after the values are in the view. The check that follows also catches a
    // listener that changed this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventListCarouselModel_ onBind(
      OnModelBoundListener<EventListCarouselModel_, EventListCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventListCarousel object) {
    // The unbound listener is told before clear() wipes the view, so it still sees the bound
    // content.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public EventListCarouselModel_ onUnbind(
      OnModelUnboundListener<EventListCarouselModel_, EventListCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventListCarousel object) {
    // The registered listener is notified before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventListCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventListCarouselModel_, EventListCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventListCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventListCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventListCarouselModel_, EventListCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventListCarouselModel_ amount(int amount) {
    onMutation();
    this.amount_Int = amount;
    return this;
  }

  public int amount() {
    return this.amount_Int;
  }

  @Override
  public EventListCarouselModel_ market1Name(CharSequence market1Name) {
    onMutation();
    this.market1Name_CharSequence = market1Name;
    return this;
  }

  public CharSequence market1Name() {
    return this.market1Name_CharSequence;
  }

  @Override
  public EventListCarouselModel_ market2Name(CharSequence market2Name) {
    onMutation();
    this.market2Name_CharSequence = market2Name;
    return this;
  }

  public CharSequence market2Name() {
    return this.market2Name_CharSequence;
  }

  @Override
  public EventListCarouselModel_ market3Name(CharSequence market3Name) {
    onMutation();
    this.market3Name_CharSequence = market3Name;
    return this;
  }

  public CharSequence market3Name() {
    return this.market3Name_CharSequence;
  }

  @Override
  public EventListCarouselModel_ market4Name(CharSequence market4Name) {
    onMutation();
    this.market4Name_CharSequence = market4Name;
    return this;
  }

  public CharSequence market4Name() {
    return this.market4Name_CharSequence;
  }

  @Override
  public EventListCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check runs before the bit is set, so a rejected call leaves the model still lacking
    // its required list.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return this.models_List;
  }

  @Override
  public EventListCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventListCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventListCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventListCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventListCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventListCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventListCarouselModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventListCarouselModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventListCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventListCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventListCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventListCarouselModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    amount_Int = 0;
    market1Name_CharSequence = null;
    market2Name_CharSequence = null;
    market3Name_CharSequence = null;
    market4Name_CharSequence = null;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventListCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    EventListCarouselModel_ that = (EventListCarouselModel_) o;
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
    if (amount_Int != that.amount_Int) {
      return false;
    }
    if ((market1Name_CharSequence != null ? !market1Name_CharSequence.equals(that.market1Name_CharSequence) : that.market1Name_CharSequence != null)) {
      return false;
    }
    if ((market2Name_CharSequence != null ? !market2Name_CharSequence.equals(that.market2Name_CharSequence) : that.market2Name_CharSequence != null)) {
      return false;
    }
    if ((market3Name_CharSequence != null ? !market3Name_CharSequence.equals(that.market3Name_CharSequence) : that.market3Name_CharSequence != null)) {
      return false;
    }
    if ((market4Name_CharSequence != null ? !market4Name_CharSequence.equals(that.market4Name_CharSequence) : that.market4Name_CharSequence != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which compares listeners only by presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each step folds one field in as 31 * result + value. For example, a running result of 2 and
    // an amount of 5 give 67.
    result = 31 * result + amount_Int;
    result = 31 * result + (market1Name_CharSequence != null ? market1Name_CharSequence.hashCode() : 0);
    result = 31 * result + (market2Name_CharSequence != null ? market2Name_CharSequence.hashCode() : 0);
    result = 31 * result + (market3Name_CharSequence != null ? market3Name_CharSequence.hashCode() : 0);
    result = 31 * result + (market4Name_CharSequence != null ? market4Name_CharSequence.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only the data values and the base description appear.
    return "EventListCarouselModel_{"
        + "amount_Int=" + amount_Int
        + ", market1Name_CharSequence=" + market1Name_CharSequence
        + ", market2Name_CharSequence=" + market2Name_CharSequence
        + ", market3Name_CharSequence=" + market3Name_CharSequence
        + ", market4Name_CharSequence=" + market4Name_CharSequence
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
