/*
 * Declares the chainable setters Epoxy uses to configure a DocumentItemModel_: identity, lifecycle
 * and visibility listeners, click handlers, verification status, title and update text, an
 * animation flag and a span override. Every method returns the builder itself, so calls can be
 * chained in any order inside one build scope.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.accountVerification.domain.UserItem;
import com.fenlabex.bet20.architecture.features.accountVerification.domain.VerificationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link DocumentItemModel_}.
 */
@EpoxyBuildScope
public interface DocumentItemModelBuilder {

  /**
   * Each id overload gives the model its identity from a different key: a long, two longs, text,
   * text plus a long, several text parts, or any count of numbers. Use one form per item and keep
   * the key the same across rebuilds so Epoxy can match the item to its earlier model.
   */
  DocumentItemModelBuilder id(long id);

  DocumentItemModelBuilder id(long id1, long id2);

  DocumentItemModelBuilder id(CharSequence id);

  DocumentItemModelBuilder id(CharSequence id1, long id2);

  DocumentItemModelBuilder id(CharSequence id1, CharSequence... id2);

  DocumentItemModelBuilder id(Number... ids);

  /**
   * The lifecycle and visibility listeners below receive both the model and the DocumentItem view
   * it is bound to.
   */
  DocumentItemModelBuilder onBind(
      OnModelBoundListener<DocumentItemModel_, DocumentItem> onBind);

  DocumentItemModelBuilder onUnbind(OnModelUnboundListener<DocumentItemModel_, DocumentItem> onUnbind);

  DocumentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DocumentItemModel_, DocumentItem> onVisibilityChanged);

  DocumentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DocumentItemModel_, DocumentItem> onVisibilityStateChanged);

  /**
   * The click setters take different types: clickDocumentItem, clickRefreshIcon and
   * clickRemoveCircle take a no-argument Kotlin function, while clickQuestionIcon takes a String
   * and clickTrashIcon takes a UserItem.
   */
  DocumentItemModelBuilder clickDocumentItem(Function0<Unit> clickDocumentItem);

  DocumentItemModelBuilder clickQuestionIcon(String clickQuestionIcon);

  DocumentItemModelBuilder clickRefreshIcon(Function0<Unit> clickRefreshIcon);

  DocumentItemModelBuilder clickTrashIcon(UserItem clickTrashIcon);

  DocumentItemModelBuilder clickRemoveCircle(Function0<Unit> clickRemoveCircle);

  DocumentItemModelBuilder status(VerificationStatus status);

  /**
   * The title can be given as ready text, a string resource, a resource with format arguments, or
   * a plural resource where quantity picks the form, such as 1 versus 3; updateAt offers the same
   * four forms for the update text.
   */
  DocumentItemModelBuilder title(CharSequence title);

  DocumentItemModelBuilder title(int titleStringRes);

  DocumentItemModelBuilder title(int titleStringRes, Object... titleFormatArgs);

  DocumentItemModelBuilder titleQuantityRes(int titleQuantityRes, int quantity,
      Object... titleFormatArgs);

  DocumentItemModelBuilder updateAt(CharSequence updatedAt);

  DocumentItemModelBuilder updateAt(int updatedAtStringRes);

  DocumentItemModelBuilder updateAt(int updatedAtStringRes, Object... updatedAtFormatArgs);

  DocumentItemModelBuilder updateAtQuantityRes(int updatedAtQuantityRes, int quantity,
      Object... updatedAtFormatArgs);

  /**
   * Takes a boxed Boolean, so null can be passed as well as true or false.
   */
  DocumentItemModelBuilder isShowAnimation(Boolean isShowAnimation);

  DocumentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
