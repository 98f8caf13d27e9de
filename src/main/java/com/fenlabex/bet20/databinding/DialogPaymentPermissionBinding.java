/*
 * Binds the dialog_payment_permission layout, whose root is a ConstraintLayout. The layout holds a
 * CustomActionBar, an AppCompatButton, a Lottie animation view and three text views, one of them
 * used as a second button. The inflate overloads create the tree and delegate to bind. bind
 * resolves each of the six children once and refuses to build the object if any is absent. Callers
 * then work through the public fields and getRoot.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class DialogPaymentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView descriptionPermission;

  @NonNull
  public final LottieAnimationView imagePermission;

  @NonNull
  public final TextView titlePermission;

  /**
   * Reached only from bind, which supplies a non-null view for each of the six children.
   */
  private DialogPaymentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull AppCompatButton btnEdit,
      @NonNull TextView btnNotNow, @NonNull TextView descriptionPermission,
      @NonNull LottieAnimationView imagePermission, @NonNull TextView titlePermission) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnEdit = btnEdit;
    this.btnNotNow = btnNotNow;
    this.descriptionPermission = descriptionPermission;
    this.imagePermission = imagePermission;
    this.titlePermission = titlePermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params. Attaching happens only on
    // request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_payment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentPermissionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Checks run from actionBar to titlePermission in that order, and the first null ends the
    // block. For example, if only imagePermission is missing, the first four views are found, id
    // becomes R.id.imagePermission, and that name goes into the message.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.descriptionPermission;
      TextView descriptionPermission = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPermission == null) {
        break missingId;
      }

      id = R.id.imagePermission;
      LottieAnimationView imagePermission = ViewBindings.findChildViewById(rootView, id);
      if (imagePermission == null) {
        break missingId;
      }

      id = R.id.titlePermission;
      TextView titlePermission = ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A view of another type passed to bind throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogPaymentPermissionBinding((ConstraintLayout) rootView, actionBar, btnEdit,
          btnNotNow, descriptionPermission, imagePermission, titlePermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
