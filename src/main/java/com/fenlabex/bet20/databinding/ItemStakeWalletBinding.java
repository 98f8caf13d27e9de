/*
 * Binds the item_stake_wallet layout, exposing its image, its LinearLayout stake holder and its
 * stake text alongside the LinearLayout root. Calls run through inflate, then bind. bind checks
 * each required child by id and stops at the first one not found; otherwise it passes all of them,
 * with the cast root, into the private constructor, so every field of a returned binding is
 * non-null.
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

public final class ItemStakeWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the root, this LinearLayout is a separate view found by the stakeHolder id.
   */
  @NonNull
  public final LinearLayout stakeHolder;

  @NonNull
  public final TextView stakeTextView;

  private ItemStakeWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout stakeHolder, @NonNull TextView stakeTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.stakeHolder = stakeHolder;
    this.stakeTextView = stakeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStakeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, so the view is
    // neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStakeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stake_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStakeWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.stakeHolder;
      LinearLayout stakeHolder = ViewBindings.findChildViewById(rootView, id);
      if (stakeHolder == null) {
        break missingId;
      }

      id = R.id.stakeTextView;
      TextView stakeTextView = ViewBindings.findChildViewById(rootView, id);
      if (stakeTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast then requires the layout
      // root itself to be a LinearLayout.
      return new ItemStakeWalletBinding((LinearLayout) rootView, imageView, stakeHolder,
          stakeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
