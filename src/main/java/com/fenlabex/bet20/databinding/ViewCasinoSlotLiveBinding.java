/*
 * Binds a layout whose LinearLayout root holds two ConstraintLayout sections, two
 * ShapeableImageView icons and an ImageView. inflate creates the views and passes the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only once all five
 * are found; otherwise it throws, naming the first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlabex.bet20.R;

public final class ViewCasinoSlotLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout live;

  @NonNull
  public final ShapeableImageView liveIcon;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final ConstraintLayout slots;

  @NonNull
  public final ShapeableImageView slotsIcon;

  private ViewCasinoSlotLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout live, @NonNull ShapeableImageView liveIcon,
      @NonNull ImageView redDot, @NonNull ConstraintLayout slots,
      @NonNull ShapeableImageView slotsIcon) {
    this.rootView = rootView;
    this.live = live;
    this.liveIcon = liveIcon;
    this.redDot = redDot;
    this.slots = slots;
    this.slotsIcon = slotsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoSlotLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoSlotLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_casino_slot_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoSlotLiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so on break it holds the id that was not found; with
    // liveIcon and slots both absent, the message names liveIcon because it is checked first.
    missingId: {
      id = R.id.live;
      // findChildViewById searches the root's descendants, not the root itself, and a view of the
      // wrong type fails with ClassCastException on assignment.
      ConstraintLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ShapeableImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.redDot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.slots;
      ConstraintLayout slots = ViewBindings.findChildViewById(rootView, id);
      if (slots == null) {
        break missingId;
      }

      id = R.id.slotsIcon;
      ShapeableImageView slotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (slotsIcon == null) {
        break missingId;
      }

      return new ViewCasinoSlotLiveBinding((LinearLayout) rootView, live, liveIcon, redDot, slots,
          slotsIcon);
    }
    // getResourceName gives the full package:type/entry name, so a missing redDot is reported by
    // its entry name redDot rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
