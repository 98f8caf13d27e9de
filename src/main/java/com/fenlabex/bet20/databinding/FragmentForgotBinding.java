/*
 * Turns the fragment_forgot layout into an object whose final fields point at its required child
 * views, so callers read views directly instead of searching for them. Either inflate overload
 * builds the view tree, adds it to a parent if asked, and hands the root to bind. bind can also be
 * called on a tree built elsewhere. bind looks up each view id in a fixed order, then either
 * passes every result to the private constructor or throws a NullPointerException naming the first
 * id it could not find. A finished binding never changes its fields, and it keeps the whole view
 * tree reachable for as long as it is held.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMH;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.RegistrationInputFieldView;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PhoneSectionModel;

/**
 * Instances exist only through bind, so every public field below is non-null and refers to a view
 * found below the LinearLayout returned by getRoot.
 */
public final class FragmentForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final AppCompatButton changeBtn;

  @NonNull
  public final TextView confirmationDescription;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final RegistrationInputFieldView emailView;

  @NonNull
  public final TextView firstMust;

  @NonNull
  public final TextView fourthMust;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final PlaceHolderModelMH linkExpiredView;

  @NonNull
  public final FrameLayout messageSentView;

  /**
   * The edit text and its TextInputLayout container are separate fields, each found by its own id,
   * so bind needs both ids to be present.
   */
  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputContainer;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final PhoneSectionModel phoneSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordInputContainer;

  @NonNull
  public final GreenButtonView resetBtn;

  @NonNull
  public final GreenButtonView restoreBtn;

  @NonNull
  public final LinearLayout restoreView;

  @NonNull
  public final TextView secondMust;

  @NonNull
  public final TextView thirdMust;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the constructor just stores each argument.
   */
  private FragmentForgotBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
      @NonNull AppCompatButton changeBtn, @NonNull TextView confirmationDescription,
      @NonNull TextView confirmationTitle, @NonNull RegistrationInputFieldView emailView,
      @NonNull TextView firstMust, @NonNull TextView fourthMust, @NonNull TextView internetText,
      @NonNull PlaceHolderModelMH linkExpiredView, @NonNull FrameLayout messageSentView,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordInputContainer, @NonNull LinearLayout passwordView,
      @NonNull PhoneSectionModel phoneSection, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull TextInputLayout repeatPasswordInputContainer, @NonNull GreenButtonView resetBtn,
      @NonNull GreenButtonView restoreBtn, @NonNull LinearLayout restoreView,
      @NonNull TextView secondMust, @NonNull TextView thirdMust) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.changeBtn = changeBtn;
    this.confirmationDescription = confirmationDescription;
    this.confirmationTitle = confirmationTitle;
    this.emailView = emailView;
    this.firstMust = firstMust;
    this.fourthMust = fourthMust;
    this.internetText = internetText;
    this.linkExpiredView = linkExpiredView;
    this.messageSentView = messageSentView;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputContainer = newPasswordInputContainer;
    this.passwordView = passwordView;
    this.phoneSection = phoneSection;
    this.progressBar = progressBar;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInputContainer = repeatPasswordInputContainer;
    this.resetBtn = resetBtn;
    this.restoreBtn = restoreBtn;
    this.restoreView = restoreView;
    this.secondMust = secondMust;
    this.thirdMust = thirdMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against any container; the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given. The parent still supplies
    // layout parameters for the root, and the explicit addView below does the attaching, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.fragment_forgot, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding happens after attachment, so the returned object refers to the same views that now
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // The order of the checks decides which id is reported. If both changeBtn and emailView were
    // absent, id would still hold changeBtn's value when the break jumps to the error code, and
    // emailView would never be looked up.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views below rootView. The result is cast to the declared
      // type on assignment, so a view with this id but another class fails with a
      // ClassCastException instead of reaching the null check.
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      AppCompatButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.confirmationDescription;
      TextView confirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.emailView;
      RegistrationInputFieldView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.firstMust;
      TextView firstMust = ViewBindings.findChildViewById(rootView, id);
      if (firstMust == null) {
        break missingId;
      }

      id = R.id.fourthMust;
      TextView fourthMust = ViewBindings.findChildViewById(rootView, id);
      if (fourthMust == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.linkExpiredView;
      PlaceHolderModelMH linkExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (linkExpiredView == null) {
        break missingId;
      }

      id = R.id.messageSentView;
      FrameLayout messageSentView = ViewBindings.findChildViewById(rootView, id);
      if (messageSentView == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputContainer;
      TextInputLayout newPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputContainer == null) {
        break missingId;
      }

      id = R.id.passwordView;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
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

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputContainer;
      TextInputLayout repeatPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInputContainer == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      GreenButtonView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.restoreBtn;
      GreenButtonView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.restoreView;
      LinearLayout restoreView = ViewBindings.findChildViewById(rootView, id);
      if (restoreView == null) {
        break missingId;
      }

      id = R.id.secondMust;
      TextView secondMust = ViewBindings.findChildViewById(rootView, id);
      if (secondMust == null) {
        break missingId;
      }

      id = R.id.thirdMust;
      TextView thirdMust = ViewBindings.findChildViewById(rootView, id);
      if (thirdMust == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the root itself is cast and
      // stored as the remaining view.
      return new FragmentForgotBinding((LinearLayout) rootView, actionBar, changeBtn,
          confirmationDescription, confirmationTitle, emailView, firstMust, fourthMust, internetText,
          linkExpiredView, messageSentView, newPasswordEditText, newPasswordInputContainer,
          passwordView, phoneSection, progressBar, repeatPasswordEditText,
          repeatPasswordInputContainer, resetBtn, restoreBtn, restoreView, secondMust, thirdMust);
    }
    // Reached only through a break, while id still holds the value that failed. getResourceName
    // turns it into the full resource name, in the form package:id/entry, for example one ending
    // in id/changeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
