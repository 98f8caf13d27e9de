/*
 * Wraps the small_stories_group layout, whose FrameLayout root has no children bound by id, so the
 * binding carries only the root. inflate builds the view and passes it to bind, which checks for
 * null and casts.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class SmallStoriesGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SmallStoriesGroupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallStoriesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallStoriesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached during inflation so that root is the layout root. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.small_stories_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallStoriesGroupBinding bind(@NonNull View rootView) {
    // This is the only null guard in the path; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new SmallStoriesGroupBinding((FrameLayout) rootView);
  }
}
