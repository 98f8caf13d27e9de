/*
 * Epoxy model that builds a NestedScrollCarousel in code and carries its settings from the chained
 * setters to the view at bind time. A BitSet records which attributes were explicitly set.
 * Padding, padding resource and dp padding form one exclusive group, as do visible-item count and
 * prefetch count: setting one clears the others' bits and resets their values to defaults. addTo
 * rejects a model without models. Rebinding against a previous model of the same class applies
 * only the values that differ. Equality and hashing compare attribute values and only whether each
 * listener is present.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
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

/**
 * Epoxy model for {@link NestedScrollCarousel}, built programmatically.
 */
public class NestedScrollCarouselModel_ extends EpoxyModel<NestedScrollCarousel> implements GeneratedModel<NestedScrollCarousel>, NestedScrollCarouselModelBuilder {
  /**
   * Listener fields are set only through the onBind, onUnbind and visibility setters; equals and
   * hashCode look only at whether each is null, never at the instance.
   */
  private OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelBoundListener;
  private OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> onModelVisibilityChangedListener;

  // Bits: 0 models, 1 padding, 3 numViewsToShowOnScreen, 4 initialPrefetchItemCount, 5 paddingRes, 6 paddingDp
  private final BitSet assignedAttributes = new BitSet(7);

  /**
   * Stays null until models() is called; addTo throws while bit 0 is unset, so a model that
   * reaches bind normally has a non-null list.
   */
  @Nullable
  private List<? extends EpoxyModel<?>> models;

  @Nullable
  private Carousel.Padding padding = null;

  /**
   * Has no bit in assignedAttributes, so bind always pushes it, even when it was never set.
   */
  private boolean hasFixedSize = false;

  /**
   * The default 0f is what bind passes to setNumViewsToShowOnScreen when neither bit 3 nor bit 4
   * is set.
   */
  private float numViewsToShowOnScreen = 0f;

  private int initialPrefetchItemCount = 0;

  private int paddingRes = 0;

  /**
   * The default -1 is what bind passes to setPaddingDp when none of padding bits 1, 5 or 6 is set.
   */
  private int paddingDp = -1;

  public NestedScrollCarouselModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug validation and the required-models check below apply to
    // a model already handed to the controller.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public NestedScrollCarousel buildView(ViewGroup parent) {
    // The view is built in code with full-width, wrap-content margin layout params, which is why
    // the layout-resource methods below throw.
    NestedScrollCarousel v = new NestedScrollCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NestedScrollCarousel object,
      final int position) {
    // Fails if any setter ran between addTo and binding, using the state captured when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NestedScrollCarousel object) {
    super.bind(object);
    // Padding variants are tried in bit order 1, 5, 6, so exactly one padding setter runs per
    // bind; with none set the default paddingDp of -1 is applied.
    if (assignedAttributes.get(1)) {
      object.setPadding(padding);
    } else if (assignedAttributes.get(5)) {
      object.setPaddingRes(paddingRes);
    } else if (assignedAttributes.get(6)) {
      object.setPaddingDp(paddingDp);
    } else {
      object.setPaddingDp(paddingDp);
    }
    object.setHasFixedSize(hasFixedSize);
    // For example, after numViewsToShowOnScreen(2.5f) bit 3 is set and
    // setNumViewsToShowOnScreen(2.5f) runs; with neither bit set it is called with 0f.
    if (assignedAttributes.get(3)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (assignedAttributes.get(4)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // Models are applied last, after padding and sizing have been configured on the view.
    object.setModels(models);
  }

  @Override
  public void bind(final NestedScrollCarousel object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so a full bind is done instead.
    if (!(previousModel instanceof NestedScrollCarouselModel_)) {
      bind(object);
      return;
    }
    NestedScrollCarouselModel_ that = (NestedScrollCarouselModel_) previousModel;
    super.bind(object);
    if (assignedAttributes.get(1)) {
      // When the previous model also used explicit padding, the value is compared; otherwise
      // padding is set unconditionally, because the view still holds some other padding variant.
      if (that.assignedAttributes.get(1)) {
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.setPadding(padding);
        }
      } else {
        object.setPadding(padding);
      }
    } else if (assignedAttributes.get(5)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    } else if (assignedAttributes.get(6)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(5) || that.assignedAttributes.get(6)) {
      object.setPaddingDp(paddingDp);
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (assignedAttributes.get(3)) {
      // Float.compare counts NaN as equal to NaN and tells -0f from +0f, matching the comparison
      // in equals.
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (assignedAttributes.get(4)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // List equality compares the nested models element by element, so the carousel is refilled
    // only when its content differs.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
  }

  @Override
  public void handlePostBind(final NestedScrollCarousel object, int position) {
    // The listener runs before validation, so the check below also catches changes the listener
    // itself makes to this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NestedScrollCarouselModel_ onBind(OnModelBoundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
    // onMutation is called before the field changes, so an edit after addTo is reported before any
    // state is altered.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(NestedScrollCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The unbind listener sees the view before clear is called on it.
    object.clear();
  }

  @Override
  public NestedScrollCarouselModel_ onUnbind(OnModelUnboundListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NestedScrollCarousel object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object,
                  visibilityState);
    }
    // The listener is notified before the superclass handling runs.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NestedScrollCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NestedScrollCarousel object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                  percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NestedScrollCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NestedScrollCarouselModel_, NestedScrollCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check comes before the bit and the field are set, so a rejected call leaves the
    // model unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  @Nullable
  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ padding(Carousel.Padding padding) {
    // Choosing an explicit Padding clears bits 5 and 6 and restores their defaults (0 and -1), so
    // equals and hashCode see only the chosen variant.
    assignedAttributes.set(1);
    assignedAttributes.clear(5);
    this.paddingRes = 0;
    assignedAttributes.clear(6);
    this.paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  @Nullable
  public Carousel.Padding paddingPadding() {
    return padding;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // For example, numViewsToShowOnScreen(2.5f) followed by initialPrefetchItemCount(3) leaves bit
    // 4 set, bit 3 cleared and this value reset to 0f, so bind calls
    // setInitialPrefetchItemCount(3).
    assignedAttributes.set(3);
    assignedAttributes.clear(4);
    this.initialPrefetchItemCount = 0;
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    assignedAttributes.set(4);
    assignedAttributes.clear(3);
    this.numViewsToShowOnScreen = 0f;
    onMutation();
    this.initialPrefetchItemCount = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ paddingRes(@DimenRes int paddingRes) {
    // Same exclusivity as padding(): clears bits 1 and 6 and resets padding to null and paddingDp
    // to -1.
    assignedAttributes.set(5);
    assignedAttributes.clear(1);
    this.padding = null;
    assignedAttributes.clear(6);
    this.paddingDp = -1;
    onMutation();
    this.paddingRes = paddingRes;
    return this;
  }

  @DimenRes
  public int paddingResInt() {
    return paddingRes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NestedScrollCarouselModel_ paddingDp(int paddingDp) {
    // Clears bits 1 and 5 and resets padding to null and paddingRes to 0.
    assignedAttributes.set(6);
    assignedAttributes.clear(1);
    this.padding = null;
    assignedAttributes.clear(5);
    this.paddingRes = 0;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp;
  }

  @Override
  public NestedScrollCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Any attempt to assign a layout resource throws, since buildView creates the view directly.
   */
  @Override
  public NestedScrollCarouselModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NestedScrollCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NestedScrollCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Restores every field to the defaults in its declaration and clears all bits, so a reused model
   * must have models set again before addTo passes.
   */
  @Override
  public NestedScrollCarouselModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.models = null;
    this.padding = null;
    this.hasFixedSize = false;
    this.numViewsToShowOnScreen = 0f;
    this.initialPrefetchItemCount = 0;
    this.paddingRes = 0;
    this.paddingDp = -1;
    super.reset();
    return this;
  }

  /**
   * The BitSet itself is not compared; because the exclusive setters reset the other variants to
   * defaults, the stored values usually identify which variant was chosen.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NestedScrollCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NestedScrollCarouselModel_ that = (NestedScrollCarouselModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Both +0f and -0f compare equal to +0.0f here, so either hashes to 0. equals treats them as
    // different, which is allowed because equal models still get equal hashes.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    return result;
  }

  @Override
  public String toString() {
    return "NestedScrollCarouselModel_{" +
        "models_List=" + models +
        ", padding_Padding=" + padding +
        ", hasFixedSize_Boolean=" + hasFixedSize +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
        ", paddingRes_Int=" + paddingRes +
        ", paddingDp_Int=" + paddingDp +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
      // Returning the full span count makes the carousel take a whole row in a grid layout.
      return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state across recycling, keyed by the model id, so
    // the id should be stable between builds.
    return true;
  }
}
