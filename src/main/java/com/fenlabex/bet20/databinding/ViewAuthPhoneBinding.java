/*
 * Binds the phone sign-in layout, keeping its LinearLayout root, the phone icon and the phone
 * label as final fields. inflate builds the view tree from R.layout.view_auth_phone and hands it
 * to bind. bind looks up each child by id and throws rather than return a partly filled binding.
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

public final class ViewAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authIconPhone;

  @NonNull
  public final TextView textViewPhone;

  private ViewAuthPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView authIconPhone,
      @NonNull TextView textViewPhone) {
    this.rootView = rootView;
    this.authIconPhone = authIconPhone;
    this.textViewPhone = textViewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; this is the view a caller adds to a container when
    // inflate ran with attachToParent false.
    return rootView;
  }

  @NonNull
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authIconPhone;
      // findChildViewById looks only at views beneath rootView, not at rootView itself, and
      // returns null when nothing matches.
      ImageView authIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (authIconPhone == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      return new ViewAuthPhoneBinding((LinearLayout) rootView, authIconPhone, textViewPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
