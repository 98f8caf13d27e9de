/*
 * Gives typed access to every view of the actionbar_custom layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the result to bind. bind
 * resolves eleven child views in a fixed order and constructs the binding only once all of them
 * are found. If any lookup fails, bind stops at that view and throws a NullPointerException
 * carrying its resource name, so each call reports at most one missing view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ActionbarCustomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final LinearLayout balanceLabelHolder;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final LinearLayout rightWrapper;

  @NonNull
  public final Guideline statusBarLine;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ConstraintLayout titleAndDescription;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ActionbarCustomBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull ImageView backImageView, @NonNull TextView balanceLabel,
      @NonNull LinearLayout balanceLabelHolder, @NonNull ImageView icInfo,
      @NonNull ImageView menuItem, @NonNull LinearLayout rightWrapper,
      @NonNull Guideline statusBarLine, @NonNull TextView subtitleTextView,
      @NonNull ConstraintLayout titleAndDescription, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.backImageView = backImageView;
    this.balanceLabel = balanceLabel;
    this.balanceLabelHolder = balanceLabelHolder;
    this.icInfo = icInfo;
    this.menuItem = menuItem;
    this.rightWrapper = rightWrapper;
    this.statusBarLine = statusBarLine;
    this.subtitleTextView = subtitleTextView;
    this.titleAndDescription = titleAndDescription;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root. The attach flag is
    // always false here, so attaching happens through addView, which throws if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.actionbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labelled block leaves id
    // pointing at the first view that was not found. Views after it are never searched.
    missingId: {
      id = R.id.anchorView;
      // findChildViewById searches below the root and returns null when no view with this id
      // exists there.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceLabelHolder;
      LinearLayout balanceLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelHolder == null) {
        break missingId;
      }

      id = R.id.icInfo;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.menuItem;
      ImageView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.rightWrapper;
      LinearLayout rightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightWrapper == null) {
        break missingId;
      }

      id = R.id.statusBarLine;
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleAndDescription;
      ConstraintLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ActionbarCustomBinding((ConstraintLayout) rootView, anchorView, backImageView,
          balanceLabel, balanceLabelHolder, icInfo, menuItem, rightWrapper, statusBarLine,
          subtitleTextView, titleAndDescription, titleTextView);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
