/*
 * Binds the item_stake_bonus layout: a LinearLayout root with a bonus-type image, a LinearLayout
 * stake holder and a stake text. The single-argument inflate delegates with no parent and no
 * attachment. The three-argument form inflates, optionally attaches, then calls bind, which
 * resolves the three children in a fixed order and builds the instance only when every lookup
 * succeeds.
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

public final class ItemStakeBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bonusTypeImageView;

  @NonNull
  public final LinearLayout stakeHolder;

  @NonNull
  public final TextView stakeTextView;

  private ItemStakeBonusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bonusTypeImageView, @NonNull LinearLayout stakeHolder,
      @NonNull TextView stakeTextView) {
    this.rootView = rootView;
    this.bonusTypeImageView = bonusTypeImageView;
    this.stakeHolder = stakeHolder;
    this.stakeTextView = stakeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStakeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStakeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the inflated root even though
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_stake_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStakeBonusBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in this order, so if both bonusTypeImageView and stakeTextView are absent, the
      // thrown message names only bonusTypeImageView.
      id = R.id.bonusTypeImageView;
      ImageView bonusTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeImageView == null) {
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

      return new ItemStakeBonusBinding((LinearLayout) rootView, bonusTypeImageView, stakeHolder,
          stakeTextView);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
