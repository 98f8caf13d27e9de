/*
 * Declares the chained setters for a SignUpViewItem model: ids, a description flag, a click
 * action, a span override and bind, unbind and visibility listeners. Each returns the builder so
 * calls can be chained in one expression.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate a model for building view to allow users to create a new account.
 */
@EpoxyBuildScope
public interface SignUpViewItemModelBuilder {
  SignUpViewItemModelBuilder id(long id);

  SignUpViewItemModelBuilder id(long id1, long id2);

  SignUpViewItemModelBuilder id(CharSequence key);

  /**
   * Combines the first key with every further key into a single model id.
   */
  SignUpViewItemModelBuilder id(CharSequence key1, CharSequence... key2);

  SignUpViewItemModelBuilder id(CharSequence key1, long key2);

  SignUpViewItemModelBuilder id(Number... otherIds);

  /**
   * Takes a boolean flag, not text.
   */
  SignUpViewItemModelBuilder description(boolean description);

  SignUpViewItemModelBuilder clickAction(Function0<Unit> clickAction);

  SignUpViewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The bound and unbound listeners receive both the model and the SignUpViewItem.
   */
  SignUpViewItemModelBuilder onBind(OnModelBoundListener<SignUpViewItemModel_, SignUpViewItem> listener);

  SignUpViewItemModelBuilder onUnbind(OnModelUnboundListener<SignUpViewItemModel_, SignUpViewItem> listener);

  SignUpViewItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SignUpViewItemModel_, SignUpViewItem> listener);

  SignUpViewItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SignUpViewItemModel_, SignUpViewItem> listener);
}
