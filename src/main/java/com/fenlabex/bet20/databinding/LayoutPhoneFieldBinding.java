/*
 * Binds a phone entry layout: a root LinearLayout with four TextViews and one ImageView for the
 * number, the code, their labels and a flag. The inflate overloads create the view tree and pass
 * its root to bind. bind finds each child in turn and builds the binding only when all five exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id that was
 * not found.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class LayoutPhoneFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final TextView phoneCodeLabel;

  @NonNull
  public final ImageView phoneFlag;

  @NonNull
  public final TextView phoneLabel;

  /**
   * Four of the five parameters are TextViews, so an order mismatch with the call in bind compiles
   * but swaps views. For example, exchanging phone and phoneCode would put the number into the
   * code field.
   */
  private LayoutPhoneFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView phoneCode, @NonNull TextView phoneCodeLabel, @NonNull ImageView phoneFlag,
      @NonNull TextView phoneLabel) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneCodeLabel = phoneCodeLabel;
    this.phoneFlag = phoneFlag;
    this.phoneLabel = phoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind receives the layout root itself. Attaching is
    // done by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is phone, phoneCode, phoneCodeLabel, phoneFlag, phoneLabel, and the first
   * absent one stops the search. If only phoneFlag is missing, the error names phoneFlag, even
   * though phoneLabel is checked after it.
   */
  @NonNull
  public static LayoutPhoneFieldBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneCodeLabel;
      TextView phoneCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLabel == null) {
        break missingId;
      }

      // The one ImageView in this binding. Its id must refer to an ImageView in the layout or the
      // assignment fails with a ClassCastException.
      id = R.id.phoneFlag;
      ImageView phoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlag == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; rootView must be a LinearLayout for the cast.
      return new LayoutPhoneFieldBinding((LinearLayout) rootView, phone, phoneCode, phoneCodeLabel,
          phoneFlag, phoneLabel);
    }
    // Because each id is assigned just before its lookup, id identifies the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
