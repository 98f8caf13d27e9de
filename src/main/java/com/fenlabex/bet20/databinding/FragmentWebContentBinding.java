/*
 * Binds the fragment_web_content layout. inflate creates the view tree and bind finds eight
 * required child views: a web view, an action bar, error and progress views, and the sign-in and
 * sign-up controls. bind then stores them with the root in final fields. The root must be a
 * ZeroInsetsConstraintLayout, and the first absent ID stops binding with an exception that names
 * it.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView;
import com.fenlabex.bet20.architecture.core.view.customViews.ZeroInsetsConstraintLayout;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class FragmentWebContentBinding implements ViewBinding {
  @NonNull
  private final ZeroInsetsConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View authContainer;

  @NonNull
  public final EmptyDataView errorView;

  /**
   * Bound as a FrameLayout, so the view with ID progressBar in this layout must be a FrameLayout
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final GreenButtonView signUpBtn;

  @NonNull
  public final LinearLayout signView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind.
   */
  private FragmentWebContentBinding(@NonNull ZeroInsetsConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull View authContainer,
      @NonNull EmptyDataView errorView, @NonNull FrameLayout progressBar,
      @NonNull AppCompatButton signInBtn, @NonNull GreenButtonView signUpBtn,
      @NonNull LinearLayout signView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.authContainer = authContainer;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.signView = signView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ZeroInsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and only when asked,
    // and asking requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and if several views are missing only the first in this order is
    // reported. For example, with both signInBtn and webView absent, the message names signInBtn.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.authContainer;
      View authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyDataView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      GreenButtonView signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.signView;
      LinearLayout signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ZeroInsetsConstraintLayout happens only after all eight lookups pass, so a
      // root of the wrong class surfaces as ClassCastException, not as a missing ID.
      return new FragmentWebContentBinding((ZeroInsetsConstraintLayout) rootView, actionBar,
          authContainer, errorView, progressBar, signInBtn, signUpBtn, signView, webView);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
