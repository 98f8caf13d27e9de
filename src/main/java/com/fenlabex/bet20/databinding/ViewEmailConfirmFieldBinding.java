/*
 * Binds a LinearLayout root holding a TextInputLayout with its TextInputEditText inside a
 * FrameLayout and a LinearLayout, an error TextView, a TimerButton, a spacer View, and a nested
 * view bound as ViewInputFieldBinding. bind resolves the eight ids in declaration order. The first
 * child is bound through ViewInputFieldBinding.bind as soon as it is found, and any missing id
 * ends the block and throws a NullPointerException naming it.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.TimerButton;

public final class ViewEmailConfirmFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested layout's binding rather than its root view; that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ViewInputFieldBinding emailCodeView;

  @NonNull
  public final FrameLayout emailInputContainer;

  @NonNull
  public final LinearLayout emailInputHolder;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextView inputEmailError;

  /**
   * Stored as found; bind configures nothing on it, so any setup is left to callers.
   */
  @NonNull
  public final TimerButton sendButton;

  /**
   * Plain View, so any view class with the spacer id is accepted without a cast check.
   */
  @NonNull
  public final View spacer;

  private ViewEmailConfirmFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ViewInputFieldBinding emailCodeView, @NonNull FrameLayout emailInputContainer,
      @NonNull LinearLayout emailInputHolder, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText emailInputText, @NonNull TextView inputEmailError,
      @NonNull TimerButton sendButton, @NonNull View spacer) {
    this.rootView = rootView;
    this.emailCodeView = emailCodeView;
    this.emailInputContainer = emailInputContainer;
    this.emailInputHolder = emailInputHolder;
    this.emailInputLayout = emailInputLayout;
    this.emailInputText = emailInputText;
    this.inputEmailError = inputEmailError;
    this.sendButton = sendButton;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailConfirmFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailConfirmFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the addView below performs attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_email_confirm_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailConfirmFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.emailCodeView;
      View emailCodeView = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeView == null) {
        break missingId;
      }
      // The nested bind runs before emailInputContainer is looked up, so a failure inside the
      // nested layout is thrown from that call rather than reported with this class's message.
      ViewInputFieldBinding bindingEmailCodeView = ViewInputFieldBinding.bind(emailCodeView);

      id = R.id.emailInputContainer;
      FrameLayout emailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInputContainer == null) {
        break missingId;
      }

      id = R.id.emailInputHolder;
      LinearLayout emailInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailInputHolder == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      // Lookups search the root's descendants, so emailInputLayout and emailInputText are found
      // even when nested inside the container views above.
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailInputText;
      TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.inputEmailError;
      TextView inputEmailError = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailError == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TimerButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ViewEmailConfirmFieldBinding((LinearLayout) rootView, bindingEmailCodeView,
          emailInputContainer, emailInputHolder, emailInputLayout, emailInputText, inputEmailError,
          sendButton, spacer);
    }
    // If only sendButton is absent, for example, six lookups succeed, id stays R.id.sendButton,
    // and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
