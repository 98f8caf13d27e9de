/*
 * Binds seven children of an item layout rooted in a ConstraintLayout: code and currency texts, a
 * currency image inside a FrameLayout holder, and three views kept as plain View. inflate builds
 * the tree and defers to bind, which resolves each child by id in field order and throws naming
 * the first one absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final FrameLayout imageHolder;

  /**
   * Declared as plain View, so any widget with this id passes the cast and only its absence makes
   * bind fail. The same holds for spacer2 and viewHolder.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final View spacer2;

  @NonNull
  public final View viewHolder;

  /**
   * The three View parameters in a row, spacer, spacer2 and viewHolder, accept each other's
   * arguments, so their order must match the fields exactly.
   */
  private ItemCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeText,
      @NonNull ImageView currencyImage, @NonNull TextView currencyText,
      @NonNull FrameLayout imageHolder, @NonNull View spacer, @NonNull View spacer2,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.currencyImage = currencyImage;
    this.currencyText = currencyText;
    this.imageHolder = imageHolder;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but is not attached. Attaching
    // is a separate addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id of the current lookup, so a break leaves the first absent one. For
      // example, if codeText and currencyImage exist but currencyText does not, the message names
      // currencyText and the later four are skipped.
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.currencyImage;
      ImageView currencyImage = ViewBindings.findChildViewById(rootView, id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ItemCurrencyBinding((ConstraintLayout) rootView, codeText, currencyImage,
          currencyText, imageHolder, spacer, spacer2, viewHolder);
    }
    // getResourceName converts the failed numeric id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
