/*
 * Describes one DocumentItem row for an Epoxy list: it builds the view in code and pushes nine
 * attributes into it whenever RecyclerView binds. Callers fill the attributes through chained
 * setters, each calling onMutation first, and status, clickTrashIcon and title also mark a BitSet.
 * addTo reads that BitSet, so a model missing any of those three fails when it is added to an
 * EpoxyController. On rebind against an earlier model of the same type, only setters whose values
 * differ are called. equals and hashCode cover all nine attributes but only whether each listener
 * is set, and reset returns everything to its initial values.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy;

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
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserItem;
import com.fenlabex.bet20.architecture.features.accountVerification.domain.VerificationStatus;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DocumentItemModel_ extends EpoxyModel<DocumentItem>
    implements GeneratedModel<DocumentItem>, DocumentItemModelBuilder {
  /**
   * The four optional listener fields take part in equals and hashCode only through null or
   * non-null, never through their identity.
   */
  private OnModelBoundListener<DocumentItemModel_, DocumentItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DocumentItemModel_, DocumentItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit indexes follow the order the attributes are declared in: status 0, clickQuestionIcon 1,
   * clickRemoveCircle 2, clickTrashIcon 3, clickRefreshIcon 4, clickDocumentItem 5,
   * isShowAnimation 6, title 7, updateAt 8. Only bits 0, 3 and 7 are ever set, and only those are
   * checked in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  private VerificationStatus status_VerificationStatus;
  private String clickQuestionIcon_String = null;
  private Function0<Unit> clickRemoveCircle_Function0 = null;
  private UserItem clickTrashIcon_UserItem;
  private Function0<Unit> clickRefreshIcon_Function0 = null;
  private Function0<Unit> clickDocumentItem_Function0 = null;
  private Boolean isShowAnimation_Boolean = null;
  /**
   * Title and updateAt hold either literal text or a string or plural resource, resolved against a
   * Context only when bind or a getter asks for text.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * UpdateAt is built with a null default, unlike title, and none of its setters touch the BitSet,
   * so it may stay unassigned.
   */
  private StringAttributeData updateAt_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registration and debug validation run before the required-attribute checks,
    // so those checks happen after the model is already handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order trash icon, title, status, and the first missing one is
    // reported. For example, a model with only title set throws the setClickTrashIcon message even
    // though status is also missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setClickTrashIcon");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setStatus");
    }
  }

  @Override
  public DocumentItem buildView(ViewGroup parent) {
    // The view is created from the parent's context and given full width and wrapped height, so
    // the row always fills the list horizontally.
    DocumentItem v = new DocumentItem(parent.getContext());
    v.setLayoutParams(new  ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DocumentItem object,
      final int position) {
    // Throws if any attribute changed after the model was added to the controller and before
    // binding began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DocumentItem object) {
    // A full bind pushes all nine values regardless of what the view showed before. Title and
    // updateAt are turned into text with the view's own context, so resource ids resolve at this
    // point.
    super.bind(object);
    object.setClickTrashIcon(clickTrashIcon_UserItem);
    object.setClickQuestionIcon(clickQuestionIcon_String);
    object.setClickDocumentItem(clickDocumentItem_Function0);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setUpdateAt(updateAt_StringAttributeData.toString(object.getContext()));
    object.setClickRemoveCircle(clickRemoveCircle_Function0);
    object.setClickRefreshIcon(clickRefreshIcon_Function0);
    object.isShowAnimation(isShowAnimation_Boolean);
    object.setStatus(status_VerificationStatus);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(final DocumentItem object, EpoxyModel previousModel) {
    // When the previous model is of another type, there is no field-by-field comparison to make,
    // so every value is pushed through the full bind.
    if (!(previousModel instanceof DocumentItemModel_)) {
      bind(object);
      return;
    }
    final DocumentItemModel_ that = (DocumentItemModel_) previousModel;
    super.bind(object);
    // Each block calls a setter only when the value differs from the previous model, using
    // null-safe equals. For example, if the previous clickQuestionIcon was "a" and this one is
    // null, the test is that.value != null, which is true, so setClickQuestionIcon(null) is
    // called.
    if ((clickTrashIcon_UserItem != null ? !clickTrashIcon_UserItem.equals(that.clickTrashIcon_UserItem) : that.clickTrashIcon_UserItem != null)) {
      object.setClickTrashIcon(clickTrashIcon_UserItem);
    }
    if ((clickQuestionIcon_String != null ? !clickQuestionIcon_String.equals(that.clickQuestionIcon_String) : that.clickQuestionIcon_String != null)) {
      object.setClickQuestionIcon(clickQuestionIcon_String);
    }
    if ((clickDocumentItem_Function0 != null ? !clickDocumentItem_Function0.equals(that.clickDocumentItem_Function0) : that.clickDocumentItem_Function0 != null)) {
      object.setClickDocumentItem(clickDocumentItem_Function0);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((updateAt_StringAttributeData != null ? !updateAt_StringAttributeData.equals(that.updateAt_StringAttributeData) : that.updateAt_StringAttributeData != null)) {
      object.setUpdateAt(updateAt_StringAttributeData.toString(object.getContext()));
    }
    if ((clickRemoveCircle_Function0 != null ? !clickRemoveCircle_Function0.equals(that.clickRemoveCircle_Function0) : that.clickRemoveCircle_Function0 != null)) {
      object.setClickRemoveCircle(clickRemoveCircle_Function0);
    }
    if ((clickRefreshIcon_Function0 != null ? !clickRefreshIcon_Function0.equals(that.clickRefreshIcon_Function0) : that.clickRefreshIcon_Function0 != null)) {
      object.setClickRefreshIcon(clickRefreshIcon_Function0);
    }
    if ((isShowAnimation_Boolean != null ? !isShowAnimation_Boolean.equals(that.isShowAnimation_Boolean) : that.isShowAnimation_Boolean != null)) {
      object.isShowAnimation(isShowAnimation_Boolean);
    }
    if ((status_VerificationStatus != null ? !status_VerificationStatus.equals(that.status_VerificationStatus) : that.status_VerificationStatus != null)) {
      object.setStatus(status_VerificationStatus);
    }
  }

  @Override
  public void handlePostBind(final DocumentItem object, int position) {
    // The bound listener receives this model, the view and the adapter position. The state check
    // follows it, so the check covers the listener's run as well as bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DocumentItemModel_ onBind(
      OnModelBoundListener<DocumentItemModel_, DocumentItem> listener) {
    // Like every setter here, onMutation runs before the field changes. Because equals counts
    // listener presence, going from no listener to one makes the model unequal to its earlier
    // form.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DocumentItem object) {
    // The unbound listener runs after the base unbind and before the view's callbacks are cleared,
    // so it still sees the view as bound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the question-icon string and the three Function0 callbacks are nulled on the view.
    // clickTrashIcon, title, updateAt, isShowAnimation and status stay on the view as they were.
    object.setClickQuestionIcon(null);
    object.setClickRemoveCircle(null);
    object.setClickRefreshIcon(null);
    object.setClickDocumentItem(null);
  }

  public DocumentItemModel_ onUnbind(
      OnModelUnboundListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DocumentItem object) {
    // The model's listener is notified before the base class handling, and only when one has been
    // set.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DocumentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DocumentItem object) {
    // The raw values are passed straight through: two visible fractions followed by two visible
    // pixel sizes, height before width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DocumentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public DocumentItemModel_ status(VerificationStatus status) {
    // Null is rejected before bit 0 is set, so a failed call leaves status still counted as
    // missing in addTo.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.status_VerificationStatus = status;
    return this;
  }

  public VerificationStatus status() {
    return status_VerificationStatus;
  }

  public DocumentItemModel_ clickQuestionIcon(String clickQuestionIcon) {
    // This attribute is optional and accepts null. It leaves the BitSet alone, so addTo never
    // requires it.
    this.onMutation();
    this.clickQuestionIcon_String = clickQuestionIcon;
    return this;
  }

  public String clickQuestionIcon() {
    return clickQuestionIcon_String;
  }

  public DocumentItemModel_ clickRemoveCircle(Function0<Unit> clickRemoveCircle) {
    this.onMutation();
    this.clickRemoveCircle_Function0 = clickRemoveCircle;
    return this;
  }

  public Function0<Unit> clickRemoveCircle() {
    return clickRemoveCircle_Function0;
  }

  public DocumentItemModel_ clickTrashIcon(UserItem clickTrashIcon) {
    // As with status, the null check comes before bit 3 is set, so only a non-null UserItem
    // satisfies addTo.
    if (clickTrashIcon == null) {
      throw new IllegalArgumentException("clickTrashIcon cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.onMutation();
    this.clickTrashIcon_UserItem = clickTrashIcon;
    return this;
  }

  public UserItem clickTrashIcon() {
    return clickTrashIcon_UserItem;
  }

  public DocumentItemModel_ clickRefreshIcon(Function0<Unit> clickRefreshIcon) {
    this.onMutation();
    this.clickRefreshIcon_Function0 = clickRefreshIcon;
    return this;
  }

  public Function0<Unit> clickRefreshIcon() {
    return clickRefreshIcon_Function0;
  }

  public DocumentItemModel_ clickDocumentItem(Function0<Unit> clickDocumentItem) {
    this.onMutation();
    this.clickDocumentItem_Function0 = clickDocumentItem;
    return this;
  }

  public Function0<Unit> clickDocumentItem() {
    return clickDocumentItem_Function0;
  }

  /**
   * Accepts null; bind passes the Boolean to the view's isShowAnimation as it is.
   */
  public DocumentItemModel_ isShowAnimation(Boolean isShowAnimation) {
    this.onMutation();
    this.isShowAnimation_Boolean = isShowAnimation;
    return this;
  }

  public Boolean isShowAnimation() {
    return isShowAnimation_Boolean;
  }

  public CharSequence getTitle(Context context) {
    // Resolves the stored text or resource with the given context; bind uses the view's context
    // for the same step.
    return title_StringAttributeData.toString(context);
  }

  /**
   * Literal text for the title; null is rejected with IllegalArgumentException.
   */
  public DocumentItemModel_ title(CharSequence title) {
    this.onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(7);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  public DocumentItemModel_ title(int stringRes) {
    // Any of the four title setters sets bit 7, so a resource id satisfies addTo just as literal
    // text does.
    this.onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  public DocumentItemModel_ title(int stringRes, Object... formatArgs) {
    this.onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource with its quantity and format arguments; the plural form is chosen
   * only when the text is resolved.
   */
  public DocumentItemModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    this.onMutation();
    this.assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getUpdateAt(Context context) {
    return updateAt_StringAttributeData.toString(context);
  }

  public DocumentItemModel_ updateAt(CharSequence updateAt) {
    // Unlike title, this setter has no null check and never touches the BitSet.
    this.onMutation();
    this.updateAt_StringAttributeData.setValue(updateAt);
    return this;
  }

  public DocumentItemModel_ updateAt(int stringRes) {
    this.onMutation();
    this.updateAt_StringAttributeData.setValue(stringRes);
    return this;
  }

  public DocumentItemModel_ updateAt(int stringRes, Object... formatArgs) {
    this.onMutation();
    this.updateAt_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public DocumentItemModel_ updateAtQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    this.onMutation();
    this.updateAt_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public DocumentItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so chained calls keep the
    // DocumentItemModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public DocumentItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DocumentItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DocumentItemModel_ layout(int layoutRes) {
    // Views here are built in buildView, so a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DocumentItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DocumentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DocumentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DocumentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // For the same reason, asking for a default layout always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DocumentItemModel_ reset() {
    // Listeners, the BitSet and all attributes go back to their initial values. The two
    // StringAttributeData fields are recreated with the same constructors as their declarations,
    // so a reset model matches a new one, with the base reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    status_VerificationStatus = null;
    clickQuestionIcon_String = null;
    clickRemoveCircle_Function0 = null;
    clickTrashIcon_UserItem = null;
    clickRefreshIcon_Function0 = null;
    clickDocumentItem_Function0 = null;
    isShowAnimation_Boolean = null;
    title_StringAttributeData = new StringAttributeData();
    updateAt_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "ConstantConditions"})
  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first, then the base class fields such as id, before any
    // attribute is compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof DocumentItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DocumentItemModel_ that = (DocumentItemModel_) o;
    // Listeners count only by presence. Two models with different non-null bound listeners are
    // equal here, so swapping one listener for another does not make Epoxy's diff see a change.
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
    // Each attribute uses the same null-safe comparison as the partial bind, so a row rebinds
    // exactly when some attribute differs.
    if ((status_VerificationStatus != null ? !status_VerificationStatus.equals(that.status_VerificationStatus) : that.status_VerificationStatus != null)) {
      return false;
    }
    if ((clickQuestionIcon_String != null ? !clickQuestionIcon_String.equals(that.clickQuestionIcon_String) : that.clickQuestionIcon_String != null)) {
      return false;
    }
    if ((clickRemoveCircle_Function0 != null ? !clickRemoveCircle_Function0.equals(that.clickRemoveCircle_Function0) : that.clickRemoveCircle_Function0 != null)) {
      return false;
    }
    if ((clickTrashIcon_UserItem != null ? !clickTrashIcon_UserItem.equals(that.clickTrashIcon_UserItem) : that.clickTrashIcon_UserItem != null)) {
      return false;
    }
    if ((clickRefreshIcon_Function0 != null ? !clickRefreshIcon_Function0.equals(that.clickRefreshIcon_Function0) : that.clickRefreshIcon_Function0 != null)) {
      return false;
    }
    if ((clickDocumentItem_Function0 != null ? !clickDocumentItem_Function0.equals(that.clickDocumentItem_Function0) : that.clickDocumentItem_Function0 != null)) {
      return false;
    }
    if ((isShowAnimation_Boolean != null ? !isShowAnimation_Boolean.equals(that.isShowAnimation_Boolean) : that.isShowAnimation_Boolean != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((updateAt_StringAttributeData != null ? !updateAt_StringAttributeData.equals(that.updateAt_StringAttributeData) : that.updateAt_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. With super hash h and only the bound listener
    // set, the four lines give 31h+1, then 961h+31, 29791h+961 and 923521h+29791, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Attribute hashes fold in with the same multiplier of 31, and a null attribute contributes 0.
    result = 31 * result + (status_VerificationStatus != null ? status_VerificationStatus.hashCode() : 0);
    result = 31 * result + (clickQuestionIcon_String != null ? clickQuestionIcon_String.hashCode() : 0);
    result = 31 * result + (clickRemoveCircle_Function0 != null ? clickRemoveCircle_Function0.hashCode() : 0);
    result = 31 * result + (clickTrashIcon_UserItem != null ? clickTrashIcon_UserItem.hashCode() : 0);
    result = 31 * result + (clickRefreshIcon_Function0 != null ? clickRefreshIcon_Function0.hashCode() : 0);
    result = 31 * result + (clickDocumentItem_Function0 != null ? clickDocumentItem_Function0.hashCode() : 0);
    result = 31 * result + (isShowAnimation_Boolean != null ? isShowAnimation_Boolean.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (updateAt_StringAttributeData != null ? updateAt_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text omits the listeners and the three Function0 attributes, then appends the base
    // class's own toString.
    return "DocumentItemModel_{" +
        "status_VerificationStatus=" + status_VerificationStatus +
        ", clickQuestionIcon_String=" + clickQuestionIcon_String +
        ", clickTrashIcon_UserItem=" + clickTrashIcon_UserItem +
        ", isShowAnimation_Boolean=" + isShowAnimation_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", updateAt_StringAttributeData=" + updateAt_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row take a whole row in a grid, whatever the
    // position or item count.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource to derive a view type from
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save this view's state when it is unbound and restore it when a
    // model with the same id binds again.
    return true;
  }
}
