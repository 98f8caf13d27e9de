/*
 * Ties the user-info screen layout to typed fields by looking up each required child view once and
 * keeping the references. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which checks every required
 * id in a fixed order. It then either builds the object or throws naming the first id it could not
 * find. After construction the fields are final, so the references never change for the life of
 * the object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderForListView;
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.PhoneSectionView;
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.UserInfoFieldView;

/**
 * Holds final references to the root LinearLayout and to every required child of the user-info
 * layout. Those are the action bar, the profile fields, the phone section, the loader, the error
 * view, the hint card, the buttons and the scroll view.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The root of the inflated hierarchy, exposed through getRoot. It must be a LinearLayout,
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final UserInfoFieldView addressField;

  @NonNull
  public final UserInfoFieldView birthField;

  @NonNull
  public final UserInfoFieldView cityField;

  @NonNull
  public final UserInfoFieldView countryField;

  @NonNull
  public final UserInfoFieldView currencyField;

  @NonNull
  public final UserInfoFieldView emailField;

  @NonNull
  public final EmptyDataView errorView;

  @NonNull
  public final AppCompatTextView hintCard;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child, so this is
   * another typed handle on the root.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final UserInfoFieldView ibanField;

  @NonNull
  public final LoaderForListView loaderList;

  @NonNull
  public final UserInfoFieldView nameField;

  @NonNull
  public final UserInfoFieldView personalCodeField;

  @NonNull
  public final PhoneSectionView phoneSection;

  @NonNull
  public final AppCompatButton requestToChangeDataButton;

  @NonNull
  public final GreenButtonView saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UserInfoFieldView surnameField;

  @NonNull
  public final UserInfoFieldView zipField;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
      @NonNull UserInfoFieldView addressField, @NonNull UserInfoFieldView birthField,
      @NonNull UserInfoFieldView cityField, @NonNull UserInfoFieldView countryField,
      @NonNull UserInfoFieldView currencyField, @NonNull UserInfoFieldView emailField,
      @NonNull EmptyDataView errorView, @NonNull AppCompatTextView hintCard,
      @NonNull LinearLayout holder, @NonNull UserInfoFieldView ibanField,
      @NonNull LoaderForListView loaderList, @NonNull UserInfoFieldView nameField,
      @NonNull UserInfoFieldView personalCodeField, @NonNull PhoneSectionView phoneSection,
      @NonNull AppCompatButton requestToChangeDataButton, @NonNull GreenButtonView saveButton,
      @NonNull ScrollView scrollView, @NonNull UserInfoFieldView surnameField,
      @NonNull UserInfoFieldView zipField) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressField = addressField;
    this.birthField = birthField;
    this.cityField = cityField;
    this.countryField = countryField;
    this.currencyField = currencyField;
    this.emailField = emailField;
    this.errorView = errorView;
    this.hintCard = hintCard;
    this.holder = holder;
    this.ibanField = ibanField;
    this.loaderList = loaderList;
    this.nameField = nameField;
    this.personalCodeField = personalCodeField;
    this.phoneSection = phoneSection;
    this.requestToChangeDataButton = requestToChangeDataButton;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.surnameField = surnameField;
    this.zipField = zipField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params suited to that parent without
    // adding the view. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id still holds exactly the id
      // that failed.
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addressField;
      UserInfoFieldView addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.birthField;
      UserInfoFieldView birthField = ViewBindings.findChildViewById(rootView, id);
      if (birthField == null) {
        break missingId;
      }

      id = R.id.cityField;
      UserInfoFieldView cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.countryField;
      UserInfoFieldView countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }

      id = R.id.currencyField;
      UserInfoFieldView currencyField = ViewBindings.findChildViewById(rootView, id);
      if (currencyField == null) {
        break missingId;
      }

      id = R.id.emailField;
      UserInfoFieldView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyDataView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hintCard;
      AppCompatTextView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is the holder. A root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view exception.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.id.ibanField;
      UserInfoFieldView ibanField = ViewBindings.findChildViewById(rootView, id);
      if (ibanField == null) {
        break missingId;
      }

      id = R.id.loaderList;
      LoaderForListView loaderList = ViewBindings.findChildViewById(rootView, id);
      if (loaderList == null) {
        break missingId;
      }

      id = R.id.nameField;
      UserInfoFieldView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.personalCodeField;
      UserInfoFieldView personalCodeField = ViewBindings.findChildViewById(rootView, id);
      if (personalCodeField == null) {
        break missingId;
      }

      id = R.id.phoneSection;
      PhoneSectionView phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
        break missingId;
      }

      id = R.id.requestToChangeDataButton;
      AppCompatButton requestToChangeDataButton = ViewBindings.findChildViewById(rootView, id);
      if (requestToChangeDataButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      GreenButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.surnameField;
      UserInfoFieldView surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      id = R.id.zipField;
      UserInfoFieldView zipField = ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FragmentUserInfoBinding((LinearLayout) rootView, actionBar, addressField,
          birthField, cityField, countryField, currencyField, emailField, errorView, hintCard,
          holder, ibanField, loaderList, nameField, personalCodeField, phoneSection,
          requestToChangeDataButton, saveButton, scrollView, surnameField, zipField);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry such as
    // com.fenlabex.bet20:id/zipField. The message therefore names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
