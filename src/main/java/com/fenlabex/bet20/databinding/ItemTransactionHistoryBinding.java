/*
 * Binds the item_transaction_history layout, a ConstraintLayout root carrying sixteen children:
 * text labels and values, a balance arrow image, a GreenButtonView cancel button and three
 * guidelines. inflate creates the tree from that layout, attaches it only on request and passes
 * the root to bind. bind resolves the sixteen ids one after another, leaving each id in a shared
 * variable so the first failure can be reported by name. Only when all sixteen are found does it
 * call the private constructor, so every public field is non-null and fixed for the life of the
 * binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBalanceLabel;

  @NonNull
  public final TextView accountBalanceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView balanceArrowImage;

  /**
   * Typed as GreenButtonView, so the view under the cancelButton id must be that class or a
   * subclass; a view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GreenButtonView cancelButton;

  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final Guideline contentStartGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView separatorDot;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  /**
   * Takes seventeen views in a fixed order matching the field list, and only bind calls it. Any
   * added view has to appear both here and in bind's argument list.
   */
  private ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBalanceLabel, @NonNull TextView accountBalanceText,
      @NonNull TextView amountText, @NonNull ImageView balanceArrowImage,
      @NonNull GreenButtonView cancelButton, @NonNull Guideline contentEndGuideline,
      @NonNull Guideline contentStartGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull TextView dateText, @NonNull TextView idText, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodText, @NonNull TextView separatorDot,
      @NonNull TextView statusLabel, @NonNull TextView statusText, @NonNull TextView typeText) {
    // Each assignment runs once and the fields are final, so binding a different view tree needs a
    // new instance from bind.
    this.rootView = rootView;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountBalanceText = accountBalanceText;
    this.amountText = amountText;
    this.balanceArrowImage = balanceArrowImage;
    this.cancelButton = cancelButton;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.dateText = dateText;
    this.idText = idText;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodText = paymentMethodText;
    this.separatorDot = separatorDot;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind then treats
    // as the ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Ids are checked in this order, so a layout missing both dateText and typeText fails naming
      // dateText, the earlier of the two.
      id = R.id.accountBalanceLabel;
      TextView accountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.accountBalanceText;
      TextView accountBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balanceArrowImage;
      ImageView balanceArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceArrowImage == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      GreenButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The three guideline resource ids use underscores while the fields use camel case; the
      // lookup goes by the resource id, not the field name.
      id = R.id.content_end_guideline;
      Guideline contentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuideline == null) {
        break missingId;
      }

      id = R.id.content_start_guideline;
      Guideline contentStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentStartGuideline == null) {
        break missingId;
      }

      id = R.id.content_top_guideline;
      Guideline contentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.separatorDot;
      TextView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so the compiler would not catch two of them
      // swapped here. Their order must follow the constructor's parameter list.
      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, accountBalanceLabel,
          accountBalanceText, amountText, balanceArrowImage, cancelButton, contentEndGuideline,
          contentStartGuideline, contentTopGuideline, dateText, idText, paymentMethodLabel,
          paymentMethodText, separatorDot, statusLabel, statusText, typeText);
    }
    // getResourceName maps the stored id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers handling a missing-view failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
