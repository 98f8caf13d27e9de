/*
 * Binds a FrameLayout-rooted layout to its single TextView, marketDescription. The inflate
 * overloads create the view tree and call bind. bind returns the binding only when that TextView
 * is present below the root; otherwise it throws a NullPointerException carrying the id's resource
 * name.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class MarketDescriptionItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView marketDescription;

  private MarketDescriptionItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView marketDescription) {
    this.rootView = rootView;
    this.marketDescription = marketDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDescriptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDescriptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; it happens only through the explicit addView below,
    // if requested.
    View root = inflater.inflate(R.layout.market_description_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDescriptionItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.marketDescription;
      // A view with this id that is not a TextView or subclass throws ClassCastException here
      // instead of yielding null.
      TextView marketDescription = ViewBindings.findChildViewById(rootView, id);
      if (marketDescription == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MarketDescriptionItemViewBinding((FrameLayout) rootView, marketDescription);
    }
    // The only possible failing id is marketDescription, so that name is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
