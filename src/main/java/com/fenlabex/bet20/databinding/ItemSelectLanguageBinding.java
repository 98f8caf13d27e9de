/*
 * Binds the item_select_language layout: a checkbox image, two text views, two country images and
 * an image holder under a ConstraintLayout root. The root's own id is rootView, so the binding
 * stores it twice, as the private root returned by getRoot and as the public rootView field, both
 * the same object. Both inflate overloads end in bind, which looks up the six children in order
 * and builds the binding only if none is missing. The first absent child's id is reported in a
 * NullPointerException.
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

public final class ItemSelectLanguageBinding implements ViewBinding {
  /**
   * Named root to avoid clashing with the public rootView field; both hold the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView countryImage;

  /**
   * A second ImageView, separate from countryImage; bind requires both to exist in the layout.
   */
  @NonNull
  public final ImageView countryImageReg;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FrameLayout imageHolder;

  /**
   * The same object as root, taken by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemSelectLanguageBinding(@NonNull ConstraintLayout root, @NonNull ImageView checkbox,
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
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Lookups run in the order checkbox, codeText, countryImage, countryImageReg, countryText,
    // imageHolder, and the first null breaks out with id set to that view.
    missingId: {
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

      // Cast after all lookups succeed; a root of another type throws ClassCastException here, not
      // the missing-id error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, checkbox, codeText,
          countryImage, countryImageReg, countryText, imageHolder, rootView_);
    }
    // Example: if countryText is missing, the first four lookups succeed, id becomes countryText's
    // id, and this line resolves it to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
