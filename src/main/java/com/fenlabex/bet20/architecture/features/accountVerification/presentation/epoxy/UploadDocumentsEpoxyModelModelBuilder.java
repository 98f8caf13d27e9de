/*
 * Declares the chainable setters for UploadDocumentsEpoxyModelModel_: identity, the four lifecycle
 * and visibility listeners, a single upload click handler and a span override. Each method returns
 * the builder so calls can be chained inside one build scope.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link UploadDocumentsEpoxyModelModel_}.
 */
@EpoxyBuildScope
public interface UploadDocumentsEpoxyModelModelBuilder {

  /**
   * The six id overloads turn a long, two longs, text, text plus a long, several text parts or a
   * list of numbers into the model's key, which should stay stable across rebuilds.
   */
  UploadDocumentsEpoxyModelModelBuilder id(long id);

  UploadDocumentsEpoxyModelModelBuilder id(long id1, long id2);

  UploadDocumentsEpoxyModelModelBuilder id(CharSequence id);

  UploadDocumentsEpoxyModelModelBuilder id(CharSequence id1, long id2);

  UploadDocumentsEpoxyModelModelBuilder id(CharSequence id1, CharSequence... id2);

  UploadDocumentsEpoxyModelModelBuilder id(Number... ids);

  /**
   * Listeners receive the model together with the UploadDocumentsEpoxyModel view it is bound to.
   */
  UploadDocumentsEpoxyModelModelBuilder onBind(
      OnModelBoundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onBind);

  UploadDocumentsEpoxyModelModelBuilder onUnbind(OnModelUnboundListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onUnbind);

  UploadDocumentsEpoxyModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onVisibilityChanged);

  UploadDocumentsEpoxyModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UploadDocumentsEpoxyModelModel_, UploadDocumentsEpoxyModel> onVisibilityStateChanged);

  /**
   * Takes a no-argument Kotlin function to run for the upload action.
   */
  UploadDocumentsEpoxyModelModelBuilder clickUploadAction(
      Function0<Unit> clickUploadAction);

  /**
   * Supplies a callback that decides the model's span in a grid.
   */
  UploadDocumentsEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
