/*
 * Holds the values for one promotion row and applies them to a PromotionEpoxyModel view that is
 * built in code when Epoxy binds a RecyclerView item. Each setter checks its argument, marks
 * required attributes in a bit set, calls onMutation and returns this so calls can be chained.
 * addTo refuses the model unless image, type, clickPromotion and clickCopyBtn were set. bind
 * pushes every value onto the view, or only the changed values when Epoxy supplies the previous
 * model, and equals and hashCode cover the same values so diffing can spot a changed row. Optional
 * listeners are stored and called back around bind, unbind and visibility changes.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model;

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

@SuppressWarnings({ "unchecked", "unused", "PMD" })
public class PromotionEpoxyModelModel_ extends EpoxyModel<PromotionEpoxyModel> implements GeneratedModel<PromotionEpoxyModel>, PromotionEpoxyModelModelBuilder {
  // Tracks which required attributes were set: bit 0 is image, 2 is type, 3 is clickPromotion and
  // 4 is clickCopyBtn. Bits 1, 5 and 6 are never set in this class, so description, title and
  // promocode stay optional.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  // The four listener fields are optional, and null means no callback. equals and hashCode look
  // only at whether each one is null, never at which listener it is.
  private OnModelBoundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private PromotionsImageData image_PromotionsImageData;
  // Description is optional and may stay null. bind passes null straight to the view when it was
  // never set.
  private String description_String = null;
  private String type_String;
  private PromotionItem clickPromotion_PromotionItem;
  private DepositItem clickCopyBtn_DepositItem;
  // Title and promocode can hold a plain CharSequence, a string resource or a plural resource, so
  // they are turned into text only at bind time using the view's Context.
  private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData promocode_StringAttributeData = new StringAttributeData(null);

  public PromotionEpoxyModelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, so the checks below run after the model has been handed to the
    // controller. Checks go in the order clickPromotion, clickCopyBtn, type, image, and only the
    // first missing one is reported. For example, if only image was set, the message names
    // setClickPromotion.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setClickPromotion");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setClickCopyBtn");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setType");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setImage");
    }
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because this model has no layout resource: layout and
    // getDefaultLayout both throw.
    return 0;
  }

  @Override
  public PromotionEpoxyModel buildView(ViewGroup parent) {
    // The view uses the parent's Context. It fills the parent's width and wraps its content's
    // height.
    PromotionEpoxyModel view = new PromotionEpoxyModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromotionEpoxyModel object,
      final int position) {
    // Throws when the model's state differs from its state when it was added to the controller.
    // This catches changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PromotionEpoxyModel object) {
    super.bind(object);
    // A full bind sets all seven values every time, including a null description. Title and
    // promocode are resolved against the view's own Context.
    object.setClickPromotion(clickPromotion_PromotionItem);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setClickCopyBtn(clickCopyBtn_DepositItem);
    object.setDescription(description_String);
    object.setType(type_String);
    object.setPromocode(promocode_StringAttributeData.toString(object.getContext()));
    object.setImage(image_PromotionsImageData);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(PromotionEpoxyModel object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so a first bind or a model of another class
    // falls back to the full bind.
    if (!(previousModel instanceof PromotionEpoxyModelModel_)) {
      bind(object);
      return;
    }
    PromotionEpoxyModelModel_ that = (PromotionEpoxyModelModel_) previousModel;
    super.bind(object);
    // Each value is compared null-safely with the previous model's, and its setter runs only when
    // they differ. For example, if only the description changed, only setDescription is called and
    // the view keeps its other state. Title and promocode are compared as StringAttributeData, not
    // as resolved text.
    if (clickPromotion_PromotionItem != null ? !clickPromotion_PromotionItem.equals(that.clickPromotion_PromotionItem) : that.clickPromotion_PromotionItem != null) {
      object.setClickPromotion(clickPromotion_PromotionItem);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (clickCopyBtn_DepositItem != null ? !clickCopyBtn_DepositItem.equals(that.clickCopyBtn_DepositItem) : that.clickCopyBtn_DepositItem != null) {
      object.setClickCopyBtn(clickCopyBtn_DepositItem);
    }
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      object.setDescription(description_String);
    }
    if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) {
      object.setType(type_String);
    }
    if (promocode_StringAttributeData != null ? !promocode_StringAttributeData.equals(that.promocode_StringAttributeData) : that.promocode_StringAttributeData != null) {
      object.setPromocode(promocode_StringAttributeData.toString(object.getContext()));
    }
    if (image_PromotionsImageData != null ? !image_PromotionsImageData.equals(that.image_PromotionsImageData) : that.image_PromotionsImageData != null) {
      object.setImage(image_PromotionsImageData);
    }
  }

  @Override
  public void handlePostBind(final PromotionEpoxyModel object, int position) {
    // The bound listener runs before the second state check. A listener that changes this model
    // during bind is therefore caught by the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PromotionEpoxyModelModel_ onBind(
      OnModelBoundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener) {
    // onMutation runs before the field changes, so the base class can reject a change made after
    // the model was added. Every setter and listener setter below follows this same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PromotionEpoxyModel object) {
    // Base unbind runs first, and the unbound listener is called afterwards with this model and
    // the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PromotionEpoxyModelModel_ onUnbind(
      OnModelUnboundListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PromotionEpoxyModel object) {
    // The listener hears of the change before the base class handles it, and the state is passed
    // on unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromotionEpoxyModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PromotionEpoxyModel object) {
    // The percentages and pixel sizes are passed to the listener exactly as they arrive, then to
    // the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PromotionEpoxyModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionEpoxyModelModel_, PromotionEpoxyModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ image(PromotionsImageData image) {
    // A null image is rejected before the bit is set, so a failed call leaves both the bit and the
    // stored value as they were.
    if (image == null) {
      throw new IllegalArgumentException("image cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.image_PromotionsImageData = image;
    return this;
  }

  public PromotionsImageData image() {
    return image_PromotionsImageData;
  }

  @Override
  public PromotionEpoxyModelModel_ description(String description) {
    // Description has no null check and sets no bit: null is accepted and clears an earlier value.
    onMutation();
    this.description_String = description;
    return this;
  }

  public String description() {
    return description_String;
  }

  @Override
  public PromotionEpoxyModelModel_ type(String type) {
    // Type is required: null throws, and a valid value sets bit 2, which addTo later checks.
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.type_String = type;
    return this;
  }

  public String type() {
    return type_String;
  }

  @Override
  public PromotionEpoxyModelModel_ clickPromotion(PromotionItem clickPromotion) {
    // The PromotionItem stored here is handed to the view's setClickPromotion on bind. Bit 3
    // records that it was supplied.
    if (clickPromotion == null) {
      throw new IllegalArgumentException("clickPromotion cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.clickPromotion_PromotionItem = clickPromotion;
    return this;
  }

  public PromotionItem clickPromotion() {
    return clickPromotion_PromotionItem;
  }

  @Override
  public PromotionEpoxyModelModel_ clickCopyBtn(DepositItem clickCopyBtn) {
    // The DepositItem stored here is handed to the view's setClickCopyBtn on bind. Bit 4 records
    // that it was supplied.
    if (clickCopyBtn == null) {
      throw new IllegalArgumentException("clickCopyBtn cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.clickCopyBtn_DepositItem = clickCopyBtn;
    return this;
  }

  public DepositItem clickCopyBtn() {
    return clickCopyBtn_DepositItem;
  }

  public CharSequence getTitle(android.content.Context context) {
    // Resolves the title with the caller's Context. A resource-based title can therefore read
    // differently for a different Context.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public PromotionEpoxyModelModel_ title(CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ title(int stringRes) {
    onMutation();
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPromocode(android.content.Context context) {
    return promocode_StringAttributeData.toString(context);
  }

  @Override
  public PromotionEpoxyModelModel_ promocode(CharSequence promocode) {
    onMutation();
    this.promocode_StringAttributeData.setValue(promocode);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ promocode(int stringRes) {
    onMutation();
    this.promocode_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ promocode(int stringRes, Object... formatArgs) {
    onMutation();
    this.promocode_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ promocodeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.promocode_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used and this call
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PromotionEpoxyModelModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is kept by the base class. Without one, getSpanSize below makes the row span
    // every column: in a grid of 3 spans it returns 3.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public PromotionEpoxyModelModel_ show() {
    // show and hide change visibility through the base class and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionEpoxyModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromotionEpoxyModelModel_ reset() {
    // Clears listeners, the required bits and all values. Title and promocode get new
    // StringAttributeData objects, so nothing is shared with the old state. After a reset, addTo
    // throws until the four required attributes are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image_PromotionsImageData = null;
    description_String = null;
    type_String = null;
    clickPromotion_PromotionItem = null;
    clickCopyBtn_DepositItem = null;
    this.title_StringAttributeData = new StringAttributeData(null);
    this.promocode_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The base equals runs first and covers state such as id. Listeners only have to match in
    // being present or absent, and the seven values are compared null-safely in the same way bind
    // compares them.
    if (o == this) return true;
    if (!(o instanceof PromotionEpoxyModelModel_)) return false;
    if (!super.equals(o)) return false;
    PromotionEpoxyModelModel_ that = (PromotionEpoxyModelModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (image_PromotionsImageData != null ? !image_PromotionsImageData.equals(that.image_PromotionsImageData) : that.image_PromotionsImageData != null) return false;
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) return false;
    if (type_String != null ? !type_String.equals(that.type_String) : that.type_String != null) return false;
    if (clickPromotion_PromotionItem != null ? !clickPromotion_PromotionItem.equals(that.clickPromotion_PromotionItem) : that.clickPromotion_PromotionItem != null) {
      return false;
    }
    if (clickCopyBtn_DepositItem != null ? !clickCopyBtn_DepositItem.equals(that.clickCopyBtn_DepositItem) : that.clickCopyBtn_DepositItem != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) return false;
    if (promocode_StringAttributeData != null ? !promocode_StringAttributeData.equals(that.promocode_StringAttributeData) : that.promocode_StringAttributeData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with the multiplier 31. Each listener adds
    // only 1 or 0, in step with equals, so equal models always produce equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_PromotionsImageData != null ? image_PromotionsImageData.hashCode() : 0);
    result = 31 * result + (description_String != null ? description_String.hashCode() : 0);
    result = 31 * result + (type_String != null ? type_String.hashCode() : 0);
    result = 31 * result + (clickPromotion_PromotionItem != null ? clickPromotion_PromotionItem.hashCode() : 0);
    result = 31 * result + (clickCopyBtn_DepositItem != null ? clickCopyBtn_DepositItem.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (promocode_StringAttributeData != null ? promocode_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the seven values and leaves out the listeners. The base class's text is appended after
    // the closing brace.
    return "PromotionEpoxyModelModel_{"
        + "image_PromotionsImageData=" + image_PromotionsImageData
        + ", description_String=" + description_String
        + ", type_String=" + type_String
        + ", clickPromotion_PromotionItem=" + clickPromotion_PromotionItem
        + ", clickCopyBtn_DepositItem=" + clickCopyBtn_DepositItem
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", promocode_StringAttributeData=" + promocode_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save this view's state when it is unbound and restore it when
    // the same model is bound again.
    return true;
  }
}
