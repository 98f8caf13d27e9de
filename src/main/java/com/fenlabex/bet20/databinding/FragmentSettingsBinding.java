/*
 * Builds the settings screen's view binding: it inflates the fragment_settings layout or wraps an
 * already inflated one, and exposes 25 required views as final fields. Both inflate overloads end
 * in bind, the only caller of the private constructor. bind looks up every view by id in a fixed
 * order and returns a binding only when all are found. Otherwise it throws at the first missing
 * id, so a caller never holds a half-filled binding. The instance keeps no state beyond these view
 * references, which point into the one tree under rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * The biometric, email, fast-bet, notifications and sms rows each get three fields: an icon
   * FrameLayout, a SwitchMaterial and the enclosing ConstraintLayout. The switch can therefore be
   * reached directly, without walking the row's children.
   */
  @NonNull
  public final FrameLayout biometricIconHolder;

  @NonNull
  public final SwitchMaterial biometricSwitch;

  @NonNull
  public final ConstraintLayout biometricView;

  /**
   * Seven fields are ActionFieldView rows: change password, change pin, delete account,
   * coefficient format, keyboard type, language and logout.
   */
  @NonNull
  public final ActionFieldView changePasswordView;

  @NonNull
  public final ActionFieldView changePinView;

  @NonNull
  public final ActionFieldView deleteAccountView;

  @NonNull
  public final FrameLayout emailIconHolder;

  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final ConstraintLayout emailView;

  @NonNull
  public final FrameLayout fastBetIconHolder;

  @NonNull
  public final SwitchMaterial fastBetSwitch;

  /**
   * fastBetText and hintFastBet are the only plain TextView fields, and both belong to the
   * fast-bet part of the screen.
   */
  @NonNull
  public final TextView fastBetText;

  @NonNull
  public final ConstraintLayout fastBetView;

  @NonNull
  public final ActionFieldView formatOfCoefficientsView;

  @NonNull
  public final TextView hintFastBet;

  @NonNull
  public final ActionFieldView keyboardTypeView;

  @NonNull
  public final ActionFieldView languageView;

  @NonNull
  public final ActionFieldView logoutView;

  @NonNull
  public final FrameLayout notificationsIconHolder;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final ConstraintLayout notificationsView;

  @NonNull
  public final FrameLayout smsIconHolder;

  @NonNull
  public final SwitchMaterial smsSwitch;

  @NonNull
  public final ConstraintLayout smsView;

  /**
   * Private, and reached only from bind after all 25 lookups returned non-null, which is why every
   * field can be marked NonNull.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
      @NonNull FrameLayout biometricIconHolder, @NonNull SwitchMaterial biometricSwitch,
      @NonNull ConstraintLayout biometricView, @NonNull ActionFieldView changePasswordView,
      @NonNull ActionFieldView changePinView, @NonNull ActionFieldView deleteAccountView,
      @NonNull FrameLayout emailIconHolder, @NonNull SwitchMaterial emailSwitch,
      @NonNull ConstraintLayout emailView, @NonNull FrameLayout fastBetIconHolder,
      @NonNull SwitchMaterial fastBetSwitch, @NonNull TextView fastBetText,
      @NonNull ConstraintLayout fastBetView, @NonNull ActionFieldView formatOfCoefficientsView,
      @NonNull TextView hintFastBet, @NonNull ActionFieldView keyboardTypeView,
      @NonNull ActionFieldView languageView, @NonNull ActionFieldView logoutView,
      @NonNull FrameLayout notificationsIconHolder, @NonNull SwitchMaterial notificationsSwitch,
      @NonNull ConstraintLayout notificationsView, @NonNull FrameLayout smsIconHolder,
      @NonNull SwitchMaterial smsSwitch, @NonNull ConstraintLayout smsView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.biometricIconHolder = biometricIconHolder;
    this.biometricSwitch = biometricSwitch;
    this.biometricView = biometricView;
    this.changePasswordView = changePasswordView;
    this.changePinView = changePinView;
    this.deleteAccountView = deleteAccountView;
    this.emailIconHolder = emailIconHolder;
    this.emailSwitch = emailSwitch;
    this.emailView = emailView;
    this.fastBetIconHolder = fastBetIconHolder;
    this.fastBetSwitch = fastBetSwitch;
    this.fastBetText = fastBetText;
    this.fastBetView = fastBetView;
    this.formatOfCoefficientsView = formatOfCoefficientsView;
    this.hintFastBet = hintFastBet;
    this.keyboardTypeView = keyboardTypeView;
    this.languageView = languageView;
    this.logoutView = logoutView;
    this.notificationsIconHolder = notificationsIconHolder;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsView = notificationsView;
    this.smsIconHolder = smsIconHolder;
    this.smsSwitch = smsSwitch;
    this.smsView = smsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. Binding only searches under root, so the result is
      // the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so when a break leaves this block, id still names the
    // view that was not found.
    missingId: {
      id = R.id.actionBar;
      // The lookup is generic over the target type. A view that exists under this id but has
      // another class fails the assignment with a ClassCastException instead of reaching the
      // missing-view throw.
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.biometricIconHolder;
      FrameLayout biometricIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (biometricIconHolder == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchMaterial biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.biometricView;
      ConstraintLayout biometricView = ViewBindings.findChildViewById(rootView, id);
      if (biometricView == null) {
        break missingId;
      }

      id = R.id.changePasswordView;
      ActionFieldView changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.changePinView;
      ActionFieldView changePinView = ViewBindings.findChildViewById(rootView, id);
      if (changePinView == null) {
        break missingId;
      }

      id = R.id.deleteAccountView;
      ActionFieldView deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }

      id = R.id.emailIconHolder;
      FrameLayout emailIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailIconHolder == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      SwitchMaterial emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.emailView;
      ConstraintLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.fastBetIconHolder;
      FrameLayout fastBetIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (fastBetIconHolder == null) {
        break missingId;
      }

      id = R.id.fastBetSwitch;
      SwitchMaterial fastBetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fastBetSwitch == null) {
        break missingId;
      }

      id = R.id.fastBetText;
      TextView fastBetText = ViewBindings.findChildViewById(rootView, id);
      if (fastBetText == null) {
        break missingId;
      }

      id = R.id.fastBetView;
      ConstraintLayout fastBetView = ViewBindings.findChildViewById(rootView, id);
      if (fastBetView == null) {
        break missingId;
      }

      id = R.id.formatOfCoefficientsView;
      ActionFieldView formatOfCoefficientsView = ViewBindings.findChildViewById(rootView, id);
      if (formatOfCoefficientsView == null) {
        break missingId;
      }

      id = R.id.hintFastBet;
      TextView hintFastBet = ViewBindings.findChildViewById(rootView, id);
      if (hintFastBet == null) {
        break missingId;
      }

      id = R.id.keyboardTypeView;
      ActionFieldView keyboardTypeView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTypeView == null) {
        break missingId;
      }

      id = R.id.languageView;
      ActionFieldView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.logoutView;
      ActionFieldView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.notificationsIconHolder;
      FrameLayout notificationsIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIconHolder == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.notificationsView;
      ConstraintLayout notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.smsIconHolder;
      FrameLayout smsIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (smsIconHolder == null) {
        break missingId;
      }

      id = R.id.smsSwitch;
      SwitchMaterial smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.smsView;
      ConstraintLayout smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }

      // Reached only when all 25 locals are non-null. The cast fails if the layout's root is not a
      // LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, actionBar, biometricIconHolder,
          biometricSwitch, biometricView, changePasswordView, changePinView, deleteAccountView,
          emailIconHolder, emailSwitch, emailView, fastBetIconHolder, fastBetSwitch, fastBetText,
          fastBetView, formatOfCoefficientsView, hintFastBet, keyboardTypeView, languageView,
          logoutView, notificationsIconHolder, notificationsSwitch, notificationsView, smsIconHolder,
          smsSwitch, smsView);
    }
    // Reached only through a break. getResourceName turns the numeric id back into a
    // "package:id/name" string, for example one ending in id/smsView when that is the only view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, which callers would catch if they wanted to
    // survive a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
