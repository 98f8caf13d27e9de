/*
 * Holds the views of the item_registration_id_switch layout: a LinearLayout root containing a
 * FieldModel view, a SwitchMaterial and a FrameLayout holder. inflate inflates the layout and
 * calls bind. bind looks up fieldModel, then idSwitch, then switchHolderView, and takes
 * idSwitchView from the root itself. The first lookup to fail ends in a NullPointerException
 * naming its id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.FieldModel;

public final class ItemRegistrationIdSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldModel fieldModel;

  @NonNull
  public final SwitchMaterial idSwitch;

  @NonNull
  public final LinearLayout idSwitchView;

  @NonNull
  public final FrameLayout switchHolderView;

  private ItemRegistrationIdSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull FieldModel fieldModel, @NonNull SwitchMaterial idSwitch,
      @NonNull LinearLayout idSwitchView, @NonNull FrameLayout switchHolderView) {
    this.rootView = rootView;
    this.fieldModel = fieldModel;
    this.idSwitch = idSwitch;
    this.idSwitchView = idSwitchView;
    this.switchHolderView = switchHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationIdSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationIdSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The root is attached only by the addView call below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_registration_id_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationIdSwitchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // fieldModel is typed as FieldModel, so the view with this id must be that class. The
      // unchecked generic result would otherwise throw ClassCastException at this assignment.
      FieldModel fieldModel = ViewBindings.findChildViewById(rootView, id = R.id.fieldModel);
      if (fieldModel == null) {
        break missingId;
      }

      SwitchMaterial idSwitch = ViewBindings.findChildViewById(rootView, id = R.id.idSwitch);
      if (idSwitch == null) {
        break missingId;
      }

      // idSwitchView is the root, taken by cast rather than searched for, because
      // findChildViewById only examines views below the root. This cast sits between lookups, so a
      // non-LinearLayout root fails here after the first two children are found.
      LinearLayout idSwitchView = (LinearLayout) rootView;

      // id is assigned on its own line, but still before the lookup and null check. If
      // switchHolderView is missing, the message names it and not idSwitch.
      id = R.id.switchHolderView;
      FrameLayout switchHolderView = ViewBindings.findChildViewById(rootView, id);
      if (switchHolderView == null) {
        break missingId;
      }

      return new ItemRegistrationIdSwitchBinding((LinearLayout) rootView, fieldModel, idSwitch,
          idSwitchView, switchHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
