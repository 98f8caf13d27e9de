/*
 * Gives typed access to the registration screen's views. Both inflate methods load
 * R.layout.fragment_registration and pass the root to bind. bind looks up 31 views beneath the
 * root by id and returns a binding only when every lookup succeeds. Callers then reach the views
 * through getRoot and the public final fields. The instance holds no state beyond these
 * references. A missing id aborts binding with a NullPointerException that names that id, and a
 * root that is not a FrameLayout fails the cast in bind.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdLoaderView;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.EmailModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.FieldModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.IdSwitchModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.LoaderModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PasswordModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PhoneSectionModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.RegistrationInfoModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.SwitchModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.views.BetLimitsSectionModel;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.views.StepView;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an object exists and never changes afterwards.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The layout root, typed as FrameLayout because bind casts the root to that class; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * One of 14 fields typed as FieldModel; each is found under its own id, so they are separate
   * view instances.
   */
  @NonNull
  public final FieldModel birthField;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so whoever uses the
   * binding must do that before it can show items.
   */
  @NonNull
  public final RecyclerView bonusesView;

  @NonNull
  public final FieldModel cityField;

  /**
   * One of two GreenButtonView fields, looked up under the separate ids continueButton and
   * registrationButton.
   */
  @NonNull
  public final GreenButtonView continueButton;

  @NonNull
  public final FieldModel countryField;

  @NonNull
  public final FieldModel currencyField;

  @NonNull
  public final EmailModel emailField;

  @NonNull
  public final FieldModel genderField;

  /**
   * Found by id beneath the root like the other fields, so it is a descendant of the FrameLayout
   * root and not the root itself.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final FieldModel iban;

  @NonNull
  public final FieldModel idNumberField;

  @NonNull
  public final FieldModel latvianPersonalId;

  @NonNull
  public final BetLimitsSectionModel limitsSection;

  @NonNull
  public final LoaderModel loader;

  @NonNull
  public final FieldModel nameField;

  @NonNull
  public final IdSwitchModel nationalitySwitch;

  @NonNull
  public final PasswordModel passwordFields;

  @NonNull
  public final PhoneSectionModel phoneSection;

  @NonNull
  public final FieldModel postcodeField;

  @NonNull
  public final FieldModel promoCodeField;

  @NonNull
  public final SwitchModel promotionSwitch;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final FieldModel regionField;

  @NonNull
  public final GreenButtonView registrationButton;

  @NonNull
  public final RegistrationInfoModel registrationInfo;

  /**
   * Also a descendant found by id; the root returned by getRoot is the FrameLayout, not this
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmartIdLoaderView smartIdLoader;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final FieldModel streetField;

  @NonNull
  public final FieldModel surnameField;

  /**
   * Private so that only bind can create an instance, after it has checked every lookup; the
   * constructor only stores the references and does no null checks of its own.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull FieldModel birthField,
      @NonNull RecyclerView bonusesView, @NonNull FieldModel cityField,
      @NonNull GreenButtonView continueButton, @NonNull FieldModel countryField,
      @NonNull FieldModel currencyField, @NonNull EmailModel emailField,
      @NonNull FieldModel genderField, @NonNull LinearLayout holder, @NonNull FieldModel iban,
      @NonNull FieldModel idNumberField, @NonNull FieldModel latvianPersonalId,
      @NonNull BetLimitsSectionModel limitsSection, @NonNull LoaderModel loader,
      @NonNull FieldModel nameField, @NonNull IdSwitchModel nationalitySwitch,
      @NonNull PasswordModel passwordFields, @NonNull PhoneSectionModel phoneSection,
      @NonNull FieldModel postcodeField, @NonNull FieldModel promoCodeField,
      @NonNull SwitchModel promotionSwitch, @NonNull TextView recommendText,
      @NonNull FieldModel regionField, @NonNull GreenButtonView registrationButton,
      @NonNull RegistrationInfoModel registrationInfo, @NonNull ScrollView scrollView,
      @NonNull SmartIdLoaderView smartIdLoader, @NonNull StepView stepView,
      @NonNull FieldModel streetField, @NonNull FieldModel surnameField) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.birthField = birthField;
    this.bonusesView = bonusesView;
    this.cityField = cityField;
    this.continueButton = continueButton;
    this.countryField = countryField;
    this.currencyField = currencyField;
    this.emailField = emailField;
    this.genderField = genderField;
    this.holder = holder;
    this.iban = iban;
    this.idNumberField = idNumberField;
    this.latvianPersonalId = latvianPersonalId;
    this.limitsSection = limitsSection;
    this.loader = loader;
    this.nameField = nameField;
    this.nationalitySwitch = nationalitySwitch;
    this.passwordFields = passwordFields;
    this.phoneSection = phoneSection;
    this.postcodeField = postcodeField;
    this.promoCodeField = promoCodeField;
    this.promotionSwitch = promotionSwitch;
    this.recommendText = recommendText;
    this.regionField = regionField;
    this.registrationButton = registrationButton;
    this.registrationInfo = registrationInfo;
    this.scrollView = scrollView;
    this.smartIdLoader = smartIdLoader;
    this.stepView = stepView;
    this.streetField = streetField;
    this.surnameField = surnameField;
  }

  /**
   * Returns the root that bind received; after an attaching inflate, this is the same view that
   * was added to the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The inflater then has no
   * parent to build layout params for the root, and the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then adds the root
   * itself when attachToParent is true. That case needs a non-null parent, since addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order and returns a binding only when
   * all are found; otherwise it throws. It also works on a view inflated elsewhere, as long as
   * that view is a FrameLayout that holds every id.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor call. When every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById returns null when no view beneath rootView has this id. Its result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException instead.
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.birthField;
      FieldModel birthField = ViewBindings.findChildViewById(rootView, id);
      if (birthField == null) {
        break missingId;
      }

      id = R.id.bonusesView;
      RecyclerView bonusesView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesView == null) {
        break missingId;
      }

      id = R.id.cityField;
      FieldModel cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GreenButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryField;
      FieldModel countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }

      id = R.id.currencyField;
      FieldModel currencyField = ViewBindings.findChildViewById(rootView, id);
      if (currencyField == null) {
        break missingId;
      }

      id = R.id.emailField;
      EmailModel emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.genderField;
      FieldModel genderField = ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.iban;
      FieldModel iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.idNumberField;
      FieldModel idNumberField = ViewBindings.findChildViewById(rootView, id);
      if (idNumberField == null) {
        break missingId;
      }

      id = R.id.latvianPersonalId;
      FieldModel latvianPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (latvianPersonalId == null) {
        break missingId;
      }

      id = R.id.limitsSection;
      BetLimitsSectionModel limitsSection = ViewBindings.findChildViewById(rootView, id);
      if (limitsSection == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderModel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nameField;
      FieldModel nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nationalitySwitch;
      IdSwitchModel nationalitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySwitch == null) {
        break missingId;
      }

      id = R.id.passwordFields;
      PasswordModel passwordFields = ViewBindings.findChildViewById(rootView, id);
      if (passwordFields == null) {
        break missingId;
      }

      id = R.id.phoneSection;
      PhoneSectionModel phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
        break missingId;
      }

      id = R.id.postcodeField;
      FieldModel postcodeField = ViewBindings.findChildViewById(rootView, id);
      if (postcodeField == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      FieldModel promoCodeField = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      id = R.id.promotionSwitch;
      SwitchModel promotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionSwitch == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.regionField;
      FieldModel regionField = ViewBindings.findChildViewById(rootView, id);
      if (regionField == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      GreenButtonView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registrationInfo;
      RegistrationInfoModel registrationInfo = ViewBindings.findChildViewById(rootView, id);
      if (registrationInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartIdLoader;
      SmartIdLoaderView smartIdLoader = ViewBindings.findChildViewById(rootView, id);
      if (smartIdLoader == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.streetField;
      FieldModel streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      // Last lookup in the order. The order decides which id is reported when several are absent:
      // with both birthField and surnameField missing, birthField is reported because it is
      // checked second.
      id = R.id.surnameField;
      FieldModel surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass, so a root of another class
      // throws ClassCastException here rather than earlier.
      return new FragmentRegistrationBinding((FrameLayout) rootView, actionBar, birthField,
          bonusesView, cityField, continueButton, countryField, currencyField, emailField,
          genderField, holder, iban, idNumberField, latvianPersonalId, limitsSection, loader,
          nameField, nationalitySwitch, passwordFields, phoneSection, postcodeField,
          promoCodeField, promotionSwitch, recommendText, regionField, registrationButton,
          registrationInfo, scrollView, smartIdLoader, stepView, streetField, surnameField);
    }
    // Reached only through a break. getResourceName turns the saved id into its full
    // package:type/entry name, so a missing holder gives a message ending in ":id/holder".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
