/*
 * Wraps an inflated user-balance banner whose root is a FrameLayout, exposing the card, the
 * balance label and value text, the deposit button container, a holder layout and a loader.
 * inflate creates the views and hands them to bind. bind resolves the six children in a fixed
 * order and constructs the binding only if all exist, otherwise throwing with the first missing
 * resource name. Each reference is final, so one binding always refers to the same views.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

/**
 * A view binding class for the layout R.layout.item_homelobby_user_balance_banner.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemHomelobbyUserBalanceBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView balanceBanner;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceTextView;

  /**
   * Typed as LinearLayout, so the deposit button is a container view rather than a Button widget,
   * and any click handling is attached to that container.
   */
  @NonNull
  public final LinearLayout depositButton;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final LoaderView loaderView;

  /**
   * Private; instances exist only after bind has found all six children.
   */
  private ItemHomelobbyUserBalanceBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView balanceBanner, @NonNull TextView balanceLabel,
      @NonNull TextView balanceTextView, @NonNull LinearLayout depositButton,
      @NonNull RelativeLayout holder, @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.balanceBanner = balanceBanner;
    this.balanceLabel = balanceLabel;
    this.balanceTextView = balanceTextView;
    this.depositButton = depositButton;
    this.holder = holder;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomelobbyUserBalanceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomelobbyUserBalanceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below instead of by the inflater; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_homelobby_user_balance_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomelobbyUserBalanceBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The check order (balanceBanner, balanceLabel, balanceTextView, depositButton, holder,
      // loaderView) fixes which ID the error names when more than one is absent.
      id = R.id.balanceBanner;
      CardView balanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (balanceBanner == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.depositButton;
      LinearLayout depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root type changes.
      return new ItemHomelobbyUserBalanceBannerBinding((FrameLayout) rootView, balanceBanner,
          balanceLabel, balanceTextView, depositButton, holder, loaderView);
    }
    // id still holds the ID of the failed lookup; it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
