/*
 * Binds the dialog_mybets_filter layout: a LinearLayout root holding six filter rows plus a no
 * Button and a yes GreenButtonView. Each row is a DialogMybetsFilterItemBinding built over a child
 * view found by id. bind finds and binds the rows in order, from all through won, then finds the
 * two buttons. A missing row or button ends in a NullPointerException naming its id, while a row
 * missing its own inner views fails inside the nested bind.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class DialogMybetsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each item field is a whole nested binding, so a row's label and radio button are reached as,
   * for example, itemAll.radioButton, not as fields of this class.
   */
  @NonNull
  public final DialogMybetsFilterItemBinding itemAll;

  @NonNull
  public final DialogMybetsFilterItemBinding itemCashouted;

  @NonNull
  public final DialogMybetsFilterItemBinding itemLost;

  @NonNull
  public final DialogMybetsFilterItemBinding itemPending;

  @NonNull
  public final DialogMybetsFilterItemBinding itemReturned;

  @NonNull
  public final DialogMybetsFilterItemBinding itemWon;

  @NonNull
  public final Button noButton;

  @NonNull
  public final GreenButtonView yesButton;

  private DialogMybetsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull DialogMybetsFilterItemBinding itemAll,
      @NonNull DialogMybetsFilterItemBinding itemCashouted,
      @NonNull DialogMybetsFilterItemBinding itemLost,
      @NonNull DialogMybetsFilterItemBinding itemPending,
      @NonNull DialogMybetsFilterItemBinding itemReturned,
      @NonNull DialogMybetsFilterItemBinding itemWon, @NonNull Button noButton,
      @NonNull GreenButtonView yesButton) {
    this.rootView = rootView;
    this.itemAll = itemAll;
    this.itemCashouted = itemCashouted;
    this.itemLost = itemLost;
    this.itemPending = itemPending;
    this.itemReturned = itemReturned;
    this.itemWon = itemWon;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMybetsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMybetsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mybets_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMybetsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemAll;
      // The row is found as a plain View because its type is checked by the nested bind call that
      // follows, not here.
      View itemAll = ViewBindings.findChildViewById(rootView, id);
      if (itemAll == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming higherTextView or radioButton
      // if this row lacks them. It throws ClassCastException if the row's root is not a
      // RelativeLayout. Neither case goes through this method's labeled block.
      DialogMybetsFilterItemBinding binditemAll = DialogMybetsFilterItemBinding.bind(itemAll);

      id = R.id.itemCashouted;
      View itemCashouted = ViewBindings.findChildViewById(rootView, id);
      if (itemCashouted == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a faulty row stops the method before any later row or
      // button is checked.
      DialogMybetsFilterItemBinding binditemCashouted = DialogMybetsFilterItemBinding.bind(itemCashouted);

      id = R.id.itemLost;
      View itemLost = ViewBindings.findChildViewById(rootView, id);
      if (itemLost == null) {
        break missingId;
      }
      DialogMybetsFilterItemBinding binditemLost = DialogMybetsFilterItemBinding.bind(itemLost);

      id = R.id.itemPending;
      View itemPending = ViewBindings.findChildViewById(rootView, id);
      if (itemPending == null) {
        break missingId;
      }
      DialogMybetsFilterItemBinding binditemPending = DialogMybetsFilterItemBinding.bind(itemPending);

      id = R.id.itemReturned;
      View itemReturned = ViewBindings.findChildViewById(rootView, id);
      if (itemReturned == null) {
        break missingId;
      }
      DialogMybetsFilterItemBinding binditemReturned = DialogMybetsFilterItemBinding.bind(itemReturned);

      id = R.id.itemWon;
      View itemWon = ViewBindings.findChildViewById(rootView, id);
      if (itemWon == null) {
        break missingId;
      }
      DialogMybetsFilterItemBinding binditemWon = DialogMybetsFilterItemBinding.bind(itemWon);

      // The buttons are checked only after all six rows are found and bound, so a missing row is
      // reported ahead of a missing button.
      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      GreenButtonView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only at this point, after every row and both buttons have
      // been bound.
      return new DialogMybetsFilterBinding((LinearLayout) rootView, binditemAll, binditemCashouted,
          binditemLost, binditemPending, binditemReturned, binditemWon, noButton, yesButton);
    }
    // Only a failed top-level lookup reaches this line; failures inside the rows have already
    // thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
