/*
 * Binds view_casino_action_bar: a ConstraintLayout root holding a back icon, a title, a balance
 * label with its LinearLayout holder and a Space, a second LinearLayout, producer and search
 * icons, and a Guideline. bind finds each child once by id and keeps it in a final public field,
 * so callers reach each view through its field without searching again. inflate builds the tree
 * and calls bind, which fails with NullPointerException on the first of the nine ids it cannot
 * find, so a built instance has all nine views.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewCasinoActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarIconBack;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView balanceLabel;

  /**
   * A Space draws nothing and only takes up layout room, yet bind still requires it to be present.
   */
  @NonNull
  public final Space balanceLabelExtraSpace;

  @NonNull
  public final LinearLayout balanceLabelHolder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView producersIcon;

  @NonNull
  public final ImageView searchIcon;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn and only serves as an anchor for
   * constraints. It is still bound and checked like the visible views.
   */
  @NonNull
  public final Guideline statusBarLine;

  private ViewCasinoActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBarIconBack, @NonNull TextView actionBarTitle,
      @NonNull TextView balanceLabel, @NonNull Space balanceLabelExtraSpace,
      @NonNull LinearLayout balanceLabelHolder, @NonNull LinearLayout linearLayout,
      @NonNull ImageView producersIcon, @NonNull ImageView searchIcon,
      @NonNull Guideline statusBarLine) {
    this.rootView = rootView;
    this.actionBarIconBack = actionBarIconBack;
    this.actionBarTitle = actionBarTitle;
    this.balanceLabel = balanceLabel;
    this.balanceLabelExtraSpace = balanceLabelExtraSpace;
    this.balanceLabelHolder = balanceLabelHolder;
    this.linearLayout = linearLayout;
    this.producersIcon = producersIcon;
    this.searchIcon = searchIcon;
    this.statusBarLine = statusBarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is then added with the plain
   * addView, so its layout params are the ones the inflater built from parent.
   */
  @NonNull
  public static ViewCasinoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_casino_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBarIconBack;
      ImageView actionBarIconBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarIconBack == null) {
        break missingId;
      }

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceLabelExtraSpace;
      Space balanceLabelExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelExtraSpace == null) {
        break missingId;
      }

      id = R.id.balanceLabelHolder;
      LinearLayout balanceLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.producersIcon;
      ImageView producersIcon = ViewBindings.findChildViewById(rootView, id);
      if (producersIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.statusBarLine;
      // This is the last of nine lookups. The block is left at the first null, so each call
      // reports at most one missing id, and adding that view back may reveal the next one.
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ViewCasinoActionBarBinding((ConstraintLayout) rootView, actionBarIconBack,
          actionBarTitle, balanceLabel, balanceLabelExtraSpace, balanceLabelHolder, linearLayout,
          producersIcon, searchIcon, statusBarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
