/*
 * Binds the item_registration_switch layout, exposing the SwitchMaterial child and the FrameLayout
 * root a second time as promotionView. Both inflate overloads end in bind, which looks up the
 * switch by id and casts the root. Because promotionView and rootView are one object, changes
 * through either field affect the same view.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlabex.bet20.R;

public final class ItemRegistrationSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial promotionSwitch;

  /**
   * Same FrameLayout instance as rootView: bind casts the root for both instead of looking this
   * one up.
   */
  @NonNull
  public final FrameLayout promotionView;

  private ItemRegistrationSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial promotionSwitch, @NonNull FrameLayout promotionView) {
    this.rootView = rootView;
    this.promotionSwitch = promotionSwitch;
    this.promotionView = promotionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_registration_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationSwitchBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Only the promotionSwitch lookup can break out; with it missing, the error below reports its
    // resource name.
    missingId: {
      id = R.id.promotionSwitch;
      SwitchMaterial promotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionSwitch == null) {
        break missingId;
      }

      // Taken by casting, so a root of any other type throws ClassCastException and no id error is
      // produced.
      FrameLayout promotionView = (FrameLayout) rootView;

      return new ItemRegistrationSwitchBinding((FrameLayout) rootView, promotionSwitch,
          promotionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
