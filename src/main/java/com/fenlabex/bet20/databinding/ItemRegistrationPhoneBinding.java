/*
 * Gives typed access to the views of the item_registration_phone layout: a flag and dialling-code
 * area, a send button, and two included input fields. The included fields are exposed as nested
 * ViewInputFieldBinding objects instead of raw views. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and wraps the two included roots in their own
 * bindings. It creates the object only after every lookup has succeeded; the first missing id
 * stops the lookups and is reported in a NullPointerException.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.TimerButton;

public final class ItemRegistrationPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageViewPhoneHolder;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final TextView phoneCodeLabel;

  @NonNull
  public final ImageView phoneFlag;

  @NonNull
  public final FrameLayout phoneFlagAction;

  @NonNull
  public final ConstraintLayout phoneFlagHolder;

  /**
   * Holds the same LinearLayout object as rootView; bind takes it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout phoneHolder;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by id and passes it
   * to ViewInputFieldBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ViewInputFieldBinding phoneView;

  @NonNull
  public final TimerButton sendButton;

  @NonNull
  public final ViewInputFieldBinding smsView;

  private ItemRegistrationPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageViewPhoneHolder, @NonNull TextView phoneCode,
      @NonNull TextView phoneCodeLabel, @NonNull ImageView phoneFlag,
      @NonNull FrameLayout phoneFlagAction, @NonNull ConstraintLayout phoneFlagHolder,
      @NonNull LinearLayout phoneHolder, @NonNull ViewInputFieldBinding phoneView,
      @NonNull TimerButton sendButton, @NonNull ViewInputFieldBinding smsView) {
    this.rootView = rootView;
    this.imageViewPhoneHolder = imageViewPhoneHolder;
    this.phoneCode = phoneCode;
    this.phoneCodeLabel = phoneCodeLabel;
    this.phoneFlag = phoneFlag;
    this.phoneFlagAction = phoneFlagAction;
    this.phoneFlagHolder = phoneFlagHolder;
    this.phoneHolder = phoneHolder;
    this.phoneView = phoneView;
    this.sendButton = sendButton;
    this.smsView = smsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that the parent only supplies layout params; a true
    // attachToParent with a null parent makes the next step throw.
    View root = inflater.inflate(R.layout.item_registration_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationPhoneBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Every null lookup breaks out of this block with id set to the view that was missing, so
    // exactly one id reaches the error message.
    missingId: {
      id = R.id.imageViewPhoneHolder;
      FrameLayout imageViewPhoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneHolder == null) {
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

      id = R.id.phoneFlag;
      ImageView phoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlag == null) {
        break missingId;
      }

      id = R.id.phoneFlagAction;
      FrameLayout phoneFlagAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlagAction == null) {
        break missingId;
      }

      id = R.id.phoneFlagHolder;
      ConstraintLayout phoneFlagHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlagHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout phoneHolder = (LinearLayout) rootView;

      id = R.id.phoneView;
      // The included layout's root is fetched as a plain View because only its id is known here;
      // its type matters only to the nested binding.
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // lookup.
      ViewInputFieldBinding binding_phoneView = ViewInputFieldBinding.bind(phoneView);

      id = R.id.sendButton;
      TimerButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.smsView;
      View smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }
      // smsView is wrapped the same way as phoneView, giving the two included fields separate
      // ViewInputFieldBinding instances.
      ViewInputFieldBinding binding_smsView = ViewInputFieldBinding.bind(smsView);

      return new ItemRegistrationPhoneBinding((LinearLayout) rootView, imageViewPhoneHolder,
          phoneCode, phoneCodeLabel, phoneFlag, phoneFlagAction, phoneFlagHolder, phoneHolder,
          binding_phoneView, sendButton, binding_smsView);
    }
    // Example: if sendButton is missing, the earlier lookups and the phoneView wrap succeed, id
    // holds sendButton's id, and the break lands here, so the message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
