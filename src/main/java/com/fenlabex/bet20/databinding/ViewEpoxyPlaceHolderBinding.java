/*
 * Binds a FrameLayout root holding a LottieAnimationView, a LinearLayout, two AppCompatButtons and
 * two TextViews. inflate builds the layout, and bind resolves the six ids in declaration order,
 * returning the binding only when each is found. The first failed lookup leaves the labeled block
 * with id still set to it, and that id's resource name goes into the thrown NullPointerException.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;

public final class ViewEpoxyPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView errorImage;

  /**
   * Looked up by id like the others, so it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout eventEmptyLayout;

  @NonNull
  public final AppCompatButton gotoButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewEpoxyPlaceHolderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView errorImage, @NonNull LinearLayout eventEmptyLayout,
      @NonNull AppCompatButton gotoButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.eventEmptyLayout = eventEmptyLayout;
    this.gotoButton = gotoButton;
    this.secondaryButton = secondaryButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpoxyPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpoxyPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_epoxy_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpoxyPlaceHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.errorImage;
      LottieAnimationView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.eventEmptyLayout;
      // Lookups search the root's descendants, so the buttons and texts can sit inside
      // eventEmptyLayout and still be found from the root.
      LinearLayout eventEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventEmptyLayout == null) {
        break missingId;
      }

      id = R.id.gotoButton;
      AppCompatButton gotoButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      // gotoButton and secondaryButton share a type, so swapping their ids in the layout would
      // bind each to the other's field without any error.
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewEpoxyPlaceHolderBinding((FrameLayout) rootView, errorImage, eventEmptyLayout,
          gotoButton, secondaryButton, subTitle, title);
    }
    // If title alone is missing, for example, five lookups succeed, id is R.id.title at the break,
    // and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
