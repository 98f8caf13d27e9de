package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link LoadingTransactionHistoryModelModel_}.
 */
@EpoxyBuildScope
public interface LoadingTransactionHistoryModelModelBuilder {

  /**
   * Ids must be set before the model is added, since it cannot change once it is in the
   * controller.
   */
  LoadingTransactionHistoryModelModelBuilder id(long id);

  LoadingTransactionHistoryModelModelBuilder id(long id1, long id2);

  LoadingTransactionHistoryModelModelBuilder id(CharSequence id);

  LoadingTransactionHistoryModelModelBuilder id(CharSequence id1, long id2);

  LoadingTransactionHistoryModelModelBuilder id(CharSequence id1, CharSequence... id2);

  LoadingTransactionHistoryModelModelBuilder id(Number... ids);

  /**
   * Only the presence of a listener counts in model equality, so swapping one non-null listener
   * for another does not mark the model as changed.
   */
  LoadingTransactionHistoryModelModelBuilder onBind(
      OnModelBoundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onBind);

  LoadingTransactionHistoryModelModelBuilder onUnbind(OnModelUnboundListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onUnbind);

  LoadingTransactionHistoryModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onVisibilityChanged);

  LoadingTransactionHistoryModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingTransactionHistoryModelModel_, LoadingTransactionHistoryModel> onVisibilityStateChanged);

  /**
   * The generated model returns the full span count whatever callback is set here.
   */
  LoadingTransactionHistoryModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
