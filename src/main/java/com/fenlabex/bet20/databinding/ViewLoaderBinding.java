/*
 * Binds R.layout.view_loader, a FrameLayout root holding a gradient view, a gradient holder and a
 * mask view. inflate creates the tree and optionally attaches it. It then calls bind, which looks
 * up the three child ids in order and throws with the name of the first one missing.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHolder;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both; a change
   * made through either field affects one view.
   */
  @NonNull
  public final FrameLayout viewHolder;

  @NonNull
  public final View viewMask;

  private ViewLoaderBinding(@NonNull FrameLayout rootView, @NonNull View viewGradient,
      @NonNull FrameLayout viewGradientHolder, @NonNull FrameLayout viewHolder,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
    this.viewHolder = viewHolder;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added separately, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order viewGradient, viewGradientHolder, viewMask, and the first of these
    // not found is the one named in the exception.
    missingId: {
      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // The holder is not looked up. It is the root itself, so it can never be missing, and id
      // keeps its last value.
      FrameLayout viewHolder = (FrameLayout) rootView;

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewLoaderBinding((FrameLayout) rootView, viewGradient, viewGradientHolder,
          viewHolder, viewMask);
    }
    // id still holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
