/*
 * Wraps the inflated full-story container layout and exposes its pager and web-view frame as typed
 * fields. inflate builds the view tree from the layout resource and hands the root to bind. bind
 * casts the root, looks up each required child, and then either constructs the binding or throws,
 * naming the first child it could not find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlabex.bet20.R;

public final class FragmentFullStoryContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments, so it is
   * never looked up among the children.
   */
  @NonNull
  public final ConstraintLayout containerFullStory;

  @NonNull
  public final ViewPager2 viewpagerFullStory;

  @NonNull
  public final FrameLayout webViewStory;

  private FragmentFullStoryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFullStory, @NonNull ViewPager2 viewpagerFullStory,
      @NonNull FrameLayout webViewStory) {
    this.rootView = rootView;
    this.containerFullStory = containerFullStory;
    this.viewpagerFullStory = viewpagerFullStory;
    this.webViewStory = webViewStory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullStoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullStoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_story_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullStoryContainerBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of the missing-view check.
    ConstraintLayout _rootView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      ViewPager2 viewpagerFullStory = ViewBindings.findChildViewById(rootView, R.id.viewpagerFullStory);
      if (viewpagerFullStory == null) {
        id = R.id.viewpagerFullStory;
        break missingId;
      }

      FrameLayout webViewStory = ViewBindings.findChildViewById(rootView, R.id.webViewStory);
      if (webViewStory == null) {
        id = R.id.webViewStory;
        break missingId;
      }

      return new FragmentFullStoryContainerBinding((ConstraintLayout) rootView, _rootView,
          viewpagerFullStory, webViewStory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
