/*
 * Binds the fragment_update_app layout: a ConstraintLayout root with an update button, a progress
 * bar and an included layout. inflate creates the tree and calls bind. bind finds the button and
 * the progress bar directly, then wraps the included layout's root in its own
 * ItemOfUpdateLayoutBinding. It throws at the first of the three ids it cannot find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class FragmentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonToUpdateApp;

  @NonNull
  public final ProgressBar progressBarUpdating;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through topOfLayout's own fields.
   */
  @NonNull
  public final ItemOfUpdateLayoutBinding topOfLayout;

  private FragmentUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonToUpdateApp, @NonNull ProgressBar progressBarUpdating,
      @NonNull ItemOfUpdateLayoutBinding topOfLayout) {
    this.rootView = rootView;
    this.buttonToUpdateApp = buttonToUpdateApp;
    this.progressBarUpdating = progressBarUpdating;
    this.topOfLayout = topOfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so when attachToParent is true the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.buttonToUpdateApp;
      AppCompatButton buttonToUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonToUpdateApp == null) {
        break missingId;
      }

      id = R.id.progressBarUpdating;
      ProgressBar progressBarUpdating = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdating == null) {
        break missingId;
      }

      id = R.id.topOfLayout;
      // Fetched as a plain View because only its presence is checked here; its type is handled by
      // the nested bind call.
      View topOfLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOfLayout == null) {
        break missingId;
      }
      // Runs only after topOfLayout was found. Any checks on the included layout's own children
      // happen inside ItemOfUpdateLayoutBinding.bind, not in this method.
      ItemOfUpdateLayoutBinding binding_topOfLayout = ItemOfUpdateLayoutBinding.bind(topOfLayout);

      return new FragmentUpdateAppBinding((ConstraintLayout) rootView, buttonToUpdateApp,
          progressBarUpdating, binding_topOfLayout);
    }
    // Reached only through a break, so id names whichever of the three lookups returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
