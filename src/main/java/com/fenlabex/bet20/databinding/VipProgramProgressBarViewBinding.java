/*
 * Binds the vip_program_progress_bar_view layout: a FrameLayout root holding a ProgressBar and two
 * plain Views. inflate builds the tree from the resource and passes its root to bind. bind
 * resolves the three children by id and throws on the first one missing, else stores them with the
 * root. Because viewGradient and viewMask are typed as View, callers get only View methods on them
 * without casting.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class VipProgramProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ProgressBar, so progress values are set on this field directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewMask;

  private VipProgramProgressBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View viewGradient, @NonNull View viewMask) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewGradient = viewGradient;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipProgramProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipProgramProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent separately so bind receives the inflated layout itself; parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_program_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipProgramProgressBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go progressBar, viewGradient, viewMask, and id is updated before each, so a break
    // leaves the id of the first absent view; if only viewMask is missing, the message names
    // viewMask.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VipProgramProgressBarViewBinding((FrameLayout) rootView, progressBar, viewGradient,
          viewMask);
    }
    // Reads the resource name of the failing id from the root's resources for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
