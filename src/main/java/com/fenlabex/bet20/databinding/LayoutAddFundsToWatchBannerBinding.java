/*
 * Binds the layout_add_funds_to_watch_banner layout, a CardView root whose depositButton, subtitle
 * and title children must all be present. Callers get the root and the AppCompatButton; bind
 * checks the two TextViews but does not keep them. inflate goes through bind, so both report a
 * missing child the same way, with a NullPointerException naming its resource.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class LayoutAddFundsToWatchBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton depositButton;

  public LayoutAddFundsToWatchBannerBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton depositButton) {
    this.rootView = rootView;
    this.depositButton = depositButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFundsToWatchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFundsToWatchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_funds_to_watch_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFundsToWatchBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // depositButton is checked first, so when several children are missing the message names it
      // ahead of subtitle and title.
      AppCompatButton depositButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.depositButton);
      if (depositButton == null) {
        id = R.id.depositButton;
        break missingId;
      }

      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All required lookups have succeeded at this point, but a root that is not a CardView still
      // fails at this cast with ClassCastException.
      return new LayoutAddFundsToWatchBannerBinding((CardView) rootView, depositButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
