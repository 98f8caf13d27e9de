/*
 * Gives typed access to a checkbox image, a code text, two country images, a country text and an
 * image holder in an item layout rooted in a ConstraintLayout. The root is exposed twice: through
 * getRoot and through the public rootView field, both set from the same view passed to bind.
 * inflate creates the tree and hands it to bind, which returns a binding only when all six
 * looked-up children exist.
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

public final class ItemCountryBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final ImageView countryImageReg;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FrameLayout imageHolder;

  /**
   * Not looked up by id: bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemCountryBinding(@NonNull ConstraintLayout root, @NonNull ImageView checkbox,
      @NonNull TextView codeText, @NonNull ImageView countryImage,
      @NonNull ImageView countryImageReg, @NonNull TextView countryText,
      @NonNull FrameLayout imageHolder, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.checkbox = checkbox;
    this.codeText = codeText;
    this.countryImage = countryImage;
    this.countryImageReg = countryImageReg;
    this.countryText = countryText;
    this.imageHolder = imageHolder;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params for the root; with attachToParent true and a null
    // parent, the addView below throws.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned ahead of each lookup, so a break leaves it at the first missing child. Only
      // the six children are checked; no lookup is made for rootView.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.countryImage;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.countryImageReg;
      ImageView countryImageReg = ViewBindings.findChildViewById(rootView, id);
      if (countryImageReg == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      // The same root reference is cast twice, once for rootView1 and once inline below, so root
      // and rootView end up the same instance. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ItemCountryBinding((ConstraintLayout) rootView, checkbox, codeText, countryImage,
          countryImageReg, countryText, imageHolder, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
