/*
 * Connects the fragment_login layout to typed references for its twenty-one required child views.
 * inflate builds the tree from that layout and always passes the root to bind. bind looks up each
 * view by ID in a fixed order and, only if every one is found, builds an instance through the
 * private constructor. Because every field is final and non-null, code holding a binding can use
 * any view without null checks. A layout that lacks one of these IDs fails at bind time, not later
 * when the view is first touched.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMH;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdLoaderView;
import com.fenlabex.bet20.architecture.features.start.login.presentation.view.AuthTypeTabLayout;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.FieldModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PhoneSectionModel;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout. It is returned by getRoot and is the view a
   * fragment would hand back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthTypeTabLayout authTabLayout;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputContainer;

  @NonNull
  public final LinearLayout emailSection;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final Button guestButton;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final PlaceHolderModelMH loginAlert;

  @NonNull
  public final GreenButtonView loginButton;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputLayout passwordInputContainer;

  @NonNull
  public final FieldModel personalIdField;

  @NonNull
  public final PhoneSectionModel phoneSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton registrationButton;

  @NonNull
  public final SmartIdLoaderView smartIdLoader;

  @NonNull
  public final ImageView supportButton;

  /**
   * Private, so instances come only from bind, after every argument has been found under the root.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthTypeTabLayout authTabLayout, @NonNull TextView emailError,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputContainer,
      @NonNull LinearLayout emailSection, @NonNull TextView forgotButton,
      @NonNull Button guestButton, @NonNull ImageView imgLogo, @NonNull TextView internetText,
      @NonNull PlaceHolderModelMH loginAlert, @NonNull GreenButtonView loginButton,
      @NonNull LinearLayout mainView, @NonNull TextInputEditText passwordEditText,
      @NonNull TextView passwordError, @NonNull TextInputLayout passwordInputContainer,
      @NonNull FieldModel personalIdField, @NonNull PhoneSectionModel phoneSection,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton registrationButton,
      @NonNull SmartIdLoaderView smartIdLoader, @NonNull ImageView supportButton) {
    this.rootView = rootView;
    this.authTabLayout = authTabLayout;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.emailInputContainer = emailInputContainer;
    this.emailSection = emailSection;
    this.forgotButton = forgotButton;
    this.guestButton = guestButton;
    this.imgLogo = imgLogo;
    this.internetText = internetText;
    this.loginAlert = loginAlert;
    this.loginButton = loginButton;
    this.mainView = mainView;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.passwordInputContainer = passwordInputContainer;
    this.personalIdField = personalIdField;
    this.phoneSection = phoneSection;
    this.progressBar = progressBar;
    this.registrationButton = registrationButton;
    this.smartIdLoader = smartIdLoader;
    this.supportButton = supportButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root's layout params are
    // then left for whatever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. Attaching is done by hand below,
    // so the root that bind receives is the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below. Only the first missing view is reported, because each
    // failure breaks out of the block straight away.
    missingId: {
      // id is written before each lookup so it always names the view being checked when a break
      // happens.
      id = R.id.authTabLayout;
      AuthTypeTabLayout authTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTabLayout == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      // Example: if authTabLayout and emailError are found but emailInput is not, the block exits
      // with id = R.id.emailInput. The message then names emailInput, even if later views are also
      // missing.
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputContainer;
      TextInputLayout emailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInputContainer == null) {
        break missingId;
      }

      id = R.id.emailSection;
      LinearLayout emailSection = ViewBindings.findChildViewById(rootView, id);
      if (emailSection == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      // The lookup's generic type comes from this variable. A view with this ID that is not a
      // Button throws ClassCastException here instead of breaking to the missing-ID path.
      id = R.id.guestButton;
      Button guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.loginAlert;
      // loginAlert, personalIdField, phoneSection and smartIdLoader use the program's own view
      // classes. Their layout tags must be these exact classes or subclasses, or the assignment
      // fails with ClassCastException.
      PlaceHolderModelMH loginAlert = ViewBindings.findChildViewById(rootView, id);
      if (loginAlert == null) {
        break missingId;
      }

      id = R.id.loginButton;
      GreenButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.passwordInputContainer;
      TextInputLayout passwordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputContainer == null) {
        break missingId;
      }

      id = R.id.personalIdField;
      FieldModel personalIdField = ViewBindings.findChildViewById(rootView, id);
      if (personalIdField == null) {
        break missingId;
      }

      id = R.id.phoneSection;
      PhoneSectionModel phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      // Typed as AppCompatButton, while guestButton is a plain Button. Changing a tag in the
      // layout means changing the matching variable and field type here.
      AppCompatButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.smartIdLoader;
      SmartIdLoaderView smartIdLoader = ViewBindings.findChildViewById(rootView, id);
      if (smartIdLoader == null) {
        break missingId;
      }

      // The last required view. Reaching past this check means every lookup succeeded.
      id = R.id.supportButton;
      ImageView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Arguments are passed in the
      // constructor's parameter order, so adding a view means updating the field, the constructor
      // and this call together.
      return new FragmentLoginBinding((ConstraintLayout) rootView, authTabLayout, emailError,
          emailInput, emailInputContainer, emailSection, forgotButton, guestButton, imgLogo,
          internetText, loginAlert, loginButton, mainView, passwordEditText, passwordError,
          passwordInputContainer, personalIdField, phoneSection, progressBar, registrationButton,
          smartIdLoader, supportButton);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that inflate this layout see a failed bind as
    // that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
