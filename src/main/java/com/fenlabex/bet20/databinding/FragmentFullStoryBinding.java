/*
 * Binds the fragment_full_story layout, rooted in a ConstraintLayout, into final fields for its
 * required child views. The inflate overloads build the tree, attach it to a parent if asked, and
 * pass the root to bind. bind checks each id in a fixed order and either builds the object or
 * throws a NullPointerException naming the first id not found. containerFragmentFullStory is the
 * root itself rather than a child, so it and getRoot return the same object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.stories.presentation.StoriesProgressView;

/**
 * All public fields are non-null after construction, because only bind calls the constructor and
 * only once every lookup has passed.
 */
public final class FragmentFullStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever view class carries this id and callers get the
   * base View API; reverse, skip, bottomSwipeClosedView and viewCloseStory work the same way.
   */
  @NonNull
  public final View bgFullStoryLoading;

  @NonNull
  public final View bottomSwipeClosedView;

  @NonNull
  public final AppCompatButton buttonEventStory;

  /**
   * Holds the root view itself, cast in bind, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout containerFragmentFullStory;

  @NonNull
  public final TextView descriptionStory;

  @NonNull
  public final ProgressBar fullStoryLoading;

  /**
   * A ConstraintLayout Guideline is still a View with an id, so it is found and required like the
   * others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final LinearLayout storyContentWrapper;

  @NonNull
  public final TextView tagStory;

  @NonNull
  public final TextView titleStory;

  @NonNull
  public final View viewCloseStory;

  /**
   * Private and used only by bind, which passes the same root object as both rootView and
   * containerFragmentFullStory.
   */
  private FragmentFullStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgFullStoryLoading, @NonNull View bottomSwipeClosedView,
      @NonNull AppCompatButton buttonEventStory,
      @NonNull ConstraintLayout containerFragmentFullStory, @NonNull TextView descriptionStory,
      @NonNull ProgressBar fullStoryLoading, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull TextView internetText, @NonNull View reverse, @NonNull View skip,
      @NonNull StoriesProgressView stories, @NonNull LinearLayout storyContentWrapper,
      @NonNull TextView tagStory, @NonNull TextView titleStory, @NonNull View viewCloseStory) {
    this.rootView = rootView;
    this.bgFullStoryLoading = bgFullStoryLoading;
    this.bottomSwipeClosedView = bottomSwipeClosedView;
    this.buttonEventStory = buttonEventStory;
    this.containerFragmentFullStory = containerFragmentFullStory;
    this.descriptionStory = descriptionStory;
    this.fullStoryLoading = fullStoryLoading;
    this.guideline = guideline;
    this.image = image;
    this.internetText = internetText;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.storyContentWrapper = storyContentWrapper;
    this.tagStory = tagStory;
    this.titleStory = titleStory;
    this.viewCloseStory = viewCloseStory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as containerFragmentFullStory.
    return rootView;
  }

  @NonNull
  public static FragmentFullStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if given, only supplies layout parameters,
    // and the addView below attaches the view once when requested.
    View root = inflater.inflate(R.layout.fragment_full_story, parent, false);
    if (attachToParent) {
      // parent must not be null here, or a NullPointerException is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullStoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // The first absent id in this order is the one reported. For example, missing descriptionStory
    // and image together yields an error naming descriptionStory.
    missingId: {
      id = R.id.bgFullStoryLoading;
      View bgFullStoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgFullStoryLoading == null) {
        break missingId;
      }

      id = R.id.bottomSwipeClosedView;
      View bottomSwipeClosedView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwipeClosedView == null) {
        break missingId;
      }

      id = R.id.buttonEventStory;
      AppCompatButton buttonEventStory = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventStory == null) {
        break missingId;
      }

      // The cast comes before most lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, before descriptionStory and the later ids are checked.
      ConstraintLayout containerFragmentFullStory = (ConstraintLayout) rootView;

      id = R.id.descriptionStory;
      TextView descriptionStory = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStory == null) {
        break missingId;
      }

      id = R.id.fullStoryLoading;
      ProgressBar fullStoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullStoryLoading == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.storyContentWrapper;
      LinearLayout storyContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storyContentWrapper == null) {
        break missingId;
      }

      id = R.id.tagStory;
      TextView tagStory = ViewBindings.findChildViewById(rootView, id);
      if (tagStory == null) {
        break missingId;
      }

      id = R.id.titleStory;
      TextView titleStory = ViewBindings.findChildViewById(rootView, id);
      if (titleStory == null) {
        break missingId;
      }

      id = R.id.viewCloseStory;
      View viewCloseStory = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseStory == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new FragmentFullStoryBinding((ConstraintLayout) rootView, bgFullStoryLoading,
          bottomSwipeClosedView, buttonEventStory, containerFragmentFullStory, descriptionStory,
          fullStoryLoading, guideline, image, internetText, reverse, skip, stories,
          storyContentWrapper, tagStory, titleStory, viewCloseStory);
    }
    // id holds the value that failed. getResourceName expands it to the full name for the message,
    // for example one ending in id/titleStory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
