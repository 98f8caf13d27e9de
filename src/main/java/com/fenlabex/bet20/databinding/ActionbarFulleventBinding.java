/*
 * Gives typed access to the actionbar_fullevent layout: custom event views, image holders, a tab
 * bar, a video fragment container and a nested live-icon layout. The inflate overloads inflate the
 * layout and hand it to bind. bind resolves nineteen child views one by one and wraps the nested
 * live-icon view with ItemLiveIconBinding.bind. The root ConstraintLayout is held twice, in the
 * private root returned by getRoot and in the public rootView field, and both point at the same
 * object. Any missing view stops bind and raises a NullPointerException that names its resource.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.events.CounterView;
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.EventInfoView;
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.EventStatView;

public final class ActionbarFulleventBinding implements ViewBinding {
  /**
   * Backs getRoot; the same ConstraintLayout is also exposed publicly as rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final EventInfoView eventInfoView;

  @NonNull
  public final EventStatView eventStatView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a binding object for the nested live-icon layout instead of a plain view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final ItemLiveIconBinding liveImage;

  @NonNull
  public final FrameLayout liveImageMotionHolder;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final CounterView preMatchCounter;

  @NonNull
  public final FrameLayout preMatchCounterMotionHolder;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sportImage;

  @NonNull
  public final ShapeableImageView sportImageBackground;

  @NonNull
  public final FrameLayout sportImageHolder;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutMask;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FragmentContainerView videoFragmentContainer;

  @NonNull
  public final ConstraintLayout videoFragmentContainerWithPlaceHolder;

  /**
   * Takes every resolved view in bind's lookup order, with the root passed twice: first as root
   * and later as rootView.
   */
  private ActionbarFulleventBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backImageView, @NonNull EventInfoView eventInfoView,
      @NonNull EventStatView eventStatView, @NonNull FrameLayout frameLayout,
      @NonNull ItemLiveIconBinding liveImage, @NonNull FrameLayout liveImageMotionHolder,
      @NonNull ImageView placeHolder, @NonNull CounterView preMatchCounter,
      @NonNull FrameLayout preMatchCounterMotionHolder, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sportImage, @NonNull ShapeableImageView sportImageBackground,
      @NonNull FrameLayout sportImageHolder, @NonNull ImageView sportImageView,
      @NonNull TextView subtitleTextView, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutMask, @NonNull TextView titleTextView,
      @NonNull FragmentContainerView videoFragmentContainer,
      @NonNull ConstraintLayout videoFragmentContainerWithPlaceHolder) {
    this.root = root;
    this.backImageView = backImageView;
    this.eventInfoView = eventInfoView;
    this.eventStatView = eventStatView;
    this.frameLayout = frameLayout;
    this.liveImage = liveImage;
    this.liveImageMotionHolder = liveImageMotionHolder;
    this.placeHolder = placeHolder;
    this.preMatchCounter = preMatchCounter;
    this.preMatchCounterMotionHolder = preMatchCounterMotionHolder;
    this.rootView = rootView;
    this.sportImage = sportImage;
    this.sportImageBackground = sportImageBackground;
    this.sportImageHolder = sportImageHolder;
    this.sportImageView = sportImageView;
    this.subtitleTextView = subtitleTextView;
    this.tabLayout = tabLayout;
    this.tabLayoutMask = tabLayoutMask;
    this.titleTextView = titleTextView;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoFragmentContainerWithPlaceHolder = videoFragmentContainerWithPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionbarFulleventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarFulleventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach. Attaching is left
    // to addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.actionbar_fullevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarFulleventBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break out of this labelled block leaves id
    // naming the first missing view. The views after it are not searched.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.eventInfoView;
      EventInfoView eventInfoView = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoView == null) {
        break missingId;
      }

      id = R.id.eventStatView;
      EventStatView eventStatView = ViewBindings.findChildViewById(rootView, id);
      if (eventStatView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.liveImage;
      // The live icon is an included layout, so it is fetched as a plain View and then wrapped in
      // its own binding.
      View liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }
      // Wrapped only after the null check above, since the nested binding is built from this view.
      ItemLiveIconBinding binding_liveImage = ItemLiveIconBinding.bind(liveImage);

      id = R.id.liveImageMotionHolder;
      FrameLayout liveImageMotionHolder = ViewBindings.findChildViewById(rootView, id);
      if (liveImageMotionHolder == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.preMatchCounter;
      CounterView preMatchCounter = ViewBindings.findChildViewById(rootView, id);
      if (preMatchCounter == null) {
        break missingId;
      }

      id = R.id.preMatchCounterMotionHolder;
      FrameLayout preMatchCounterMotionHolder = ViewBindings.findChildViewById(rootView, id);
      if (preMatchCounterMotionHolder == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so it is cast
      // directly. This cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before they are tried.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sportImage;
      ShapeableImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sportImageBackground;
      ShapeableImageView sportImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (sportImageBackground == null) {
        break missingId;
      }

      id = R.id.sportImageHolder;
      FrameLayout sportImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (sportImageHolder == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutMask;
      FrameLayout tabLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMask == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoFragmentContainer;
      FragmentContainerView videoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.videoFragmentContainerWithPlaceHolder;
      // The last lookup; only when it succeeds has every required view been found.
      ConstraintLayout videoFragmentContainerWithPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainerWithPlaceHolder == null) {
        break missingId;
      }

      // Casts the root again for the private root field. rootView_, passed further along, is the
      // same object and fills the public rootView field.
      return new ActionbarFulleventBinding((ConstraintLayout) rootView, backImageView, eventInfoView,
          eventStatView, frameLayout, binding_liveImage, liveImageMotionHolder, placeHolder,
          preMatchCounter, preMatchCounterMotionHolder, rootView_, sportImage, sportImageBackground,
          sportImageHolder, sportImageView, subtitleTextView, tabLayout, tabLayoutMask, titleTextView,
          videoFragmentContainer, videoFragmentContainerWithPlaceHolder);
    }
    // Reached only through a break; the resource name identifies the failing view in the exception
    // message. The label and this local share a name without clashing because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
