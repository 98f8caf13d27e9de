/*
 * Wraps the view_full_story_container layout. inflate builds the tree from that layout and bind
 * turns its root into typed references. The root LinearLayout is exposed twice, through getRoot
 * and as containerFullStory. The only child bind looks up is the FragmentContainerView, and its
 * absence makes bind throw.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewFullStoryContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFullStory;

  @NonNull
  public final FragmentContainerView containerViewFragmentFullStory;

  private ViewFullStoryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFullStory,
      @NonNull FragmentContainerView containerViewFragmentFullStory) {
    this.rootView = rootView;
    this.containerFullStory = containerFullStory;
    this.containerViewFragmentFullStory = containerViewFragmentFullStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullStoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullStoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The
    // parent only supplies layout params, and attachment happens afterwards through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_full_story_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullStoryContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // This field is the root itself, obtained by a cast with no lookup, so it cannot trigger the
      // missing-view path. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout containerFullStory = (LinearLayout) rootView;

      id = R.id.containerViewFragmentFullStory;
      FragmentContainerView containerViewFragmentFullStory = ViewBindings.findChildViewById(rootView, id);
      if (containerViewFragmentFullStory == null) {
        break missingId;
      }

      return new ViewFullStoryContainerBinding((LinearLayout) rootView, containerFullStory,
          containerViewFragmentFullStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
