/*
 * Declares the chainable setters for LoaderDocumentItemModel_, which carries no data attributes of
 * its own: only identity, the four lifecycle and visibility listeners, and a span override. Each
 * call returns the builder so settings can be chained.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link LoaderDocumentItemModel_}.
 */
@EpoxyBuildScope
public interface LoaderDocumentItemModelBuilder {

  /**
   * The six id overloads accept the same key forms as the other builders; the chosen key should
   * stay stable between builds.
   */
  LoaderDocumentItemModelBuilder id(long id);

  LoaderDocumentItemModelBuilder id(long id1, long id2);

  LoaderDocumentItemModelBuilder id(CharSequence id);

  LoaderDocumentItemModelBuilder id(CharSequence id1, long id2);

  LoaderDocumentItemModelBuilder id(CharSequence id1, CharSequence... id2);

  LoaderDocumentItemModelBuilder id(Number... ids);

  /**
   * Listeners are handed the model and the LoaderDocumentItem view it is bound to.
   */
  LoaderDocumentItemModelBuilder onBind(
      OnModelBoundListener<LoaderDocumentItemModel_, LoaderDocumentItem> onBind);

  LoaderDocumentItemModelBuilder onUnbind(OnModelUnboundListener<LoaderDocumentItemModel_, LoaderDocumentItem> onUnbind);

  LoaderDocumentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoaderDocumentItemModel_, LoaderDocumentItem> onVisibilityChanged);

  LoaderDocumentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoaderDocumentItemModel_, LoaderDocumentItem> onVisibilityStateChanged);

  /**
   * The implementing model's own getSpanSize fills the whole row, so this callback is the way to
   * give it a different span.
   */
  LoaderDocumentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
