/*
 * Gives typed access to a checkbox image, a content image inside a FrameLayout holder, and a text
 * view of an item layout rooted in a FrameLayout. inflate creates the views and passes them to
 * bind. bind resolves every child by id and throws a NullPointerException naming the first absent
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemCasinoProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so the layout's view with this id must be an ImageView or a subclass;
   * anything else fails the cast in bind.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final TextView textView;

  private ItemCasinoProviderBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView image, @NonNull FrameLayout imageHolder, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.imageHolder = imageHolder;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. Attaching is a separate step, so the
    // same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.item_casino_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are resolved in the order checkbox, image, imageHolder, textView. id tracks the
      // current lookup, so the first absent view is the one reported.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemCasinoProviderBinding((FrameLayout) rootView, checkbox, image, imageHolder,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
