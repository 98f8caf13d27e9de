/*
 * Binds the fragment_about_application layout, which holds a CustomActionBar, a logo image, a
 * version label and eight ActionFieldView rows, such as the terms, privacy, refund and FAQ
 * entries. Callers get an instance from bind, directly or through either inflate overload, and
 * then reach each view through a final field. bind resolves all eleven ids in a fixed order and
 * returns only if every one is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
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
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentAboutApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ActionFieldView and CustomActionBar are the app's own view classes; the binding only stores
   * them and sets nothing on them.
   */
  @NonNull
  public final ActionFieldView aboutView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ActionFieldView bettingRulesView;

  @NonNull
  public final ActionFieldView faqView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ActionFieldView mainSourceView;

  @NonNull
  public final ActionFieldView privacyView;

  @NonNull
  public final ActionFieldView refundView;

  @NonNull
  public final ActionFieldView responsibleView;

  @NonNull
  public final ActionFieldView termsView;

  /**
   * The field is camel case while the layout id is version_number; bind does the mapping in its
   * last lookup.
   */
  @NonNull
  public final TextView versionNumber;

  private FragmentAboutApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull ActionFieldView aboutView, @NonNull CustomActionBar actionBar,
      @NonNull ActionFieldView bettingRulesView, @NonNull ActionFieldView faqView,
      @NonNull ImageView imgLogo, @NonNull ActionFieldView mainSourceView,
      @NonNull ActionFieldView privacyView, @NonNull ActionFieldView refundView,
      @NonNull ActionFieldView responsibleView, @NonNull ActionFieldView termsView,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.actionBar = actionBar;
    this.bettingRulesView = bettingRulesView;
    this.faqView = faqView;
    this.imgLogo = imgLogo;
    this.mainSourceView = mainSourceView;
    this.privacyView = privacyView;
    this.refundView = refundView;
    this.responsibleView = responsibleView;
    this.termsView = termsView;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by hand afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent. No
    // binding is built from the views found before it.
    missingId: {
      id = R.id.aboutView;
      ActionFieldView aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bettingRulesView;
      ActionFieldView bettingRulesView = ViewBindings.findChildViewById(rootView, id);
      if (bettingRulesView == null) {
        break missingId;
      }

      id = R.id.faqView;
      ActionFieldView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.mainSourceView;
      ActionFieldView mainSourceView = ViewBindings.findChildViewById(rootView, id);
      if (mainSourceView == null) {
        break missingId;
      }

      id = R.id.privacyView;
      ActionFieldView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.refundView;
      ActionFieldView refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.responsibleView;
      ActionFieldView responsibleView = ViewBindings.findChildViewById(rootView, id);
      if (responsibleView == null) {
        break missingId;
      }

      id = R.id.termsView;
      ActionFieldView termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      // Looked up last, so a layout lacking this id fails only after all ten earlier lookups have
      // succeeded.
      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException rather than
      // the missing-id error.
      return new FragmentAboutApplicationBinding((LinearLayout) rootView, aboutView, actionBar,
          bettingRulesView, faqView, imgLogo, mainSourceView, privacyView, refundView,
          responsibleView, termsView, versionNumber);
    }
    // Reached only by break; getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
