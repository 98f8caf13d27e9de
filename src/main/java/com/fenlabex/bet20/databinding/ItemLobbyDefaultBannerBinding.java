/*
 * Wraps an inflated lobby banner whose root is a FrameLayout and exposes its "new" badge image,
 * header and label texts, text container, full-width image, holder layout and right-side image.
 * inflate builds the views and delegates to bind, which resolves the seven children in a fixed
 * order and returns the binding only when all exist, otherwise throwing with the first missing ID.
 * References are final, so a binding stays tied to one inflated tree.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

/**
 * A view binding class for the layout R.layout.item_lobby_default_banner.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemLobbyDefaultBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so the layout must keep that top
   * element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeNewImage;

  @NonNull
  public final TextView bannerHeader;

  @NonNull
  public final TextView bannerLabel;

  @NonNull
  public final LinearLayout bannerTextHolder;

  /**
   * fullBannerImg and rightSideBannerImg are both always bound, so the layout must contain both
   * image views even if only one is shown at a time.
   */
  @NonNull
  public final ImageView fullBannerImg;

  /**
   * Typed as ConstraintLayout here, unlike the FrameLayout root, so the holder is a nested
   * container and not the root.
   */
  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final ImageView rightSideBannerImg;

  /**
   * Private; bind creates the binding only after all seven lookups succeed.
   */
  private ItemLobbyDefaultBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badgeNewImage, @NonNull TextView bannerHeader,
      @NonNull TextView bannerLabel, @NonNull LinearLayout bannerTextHolder,
      @NonNull ImageView fullBannerImg, @NonNull ConstraintLayout holder,
      @NonNull ImageView rightSideBannerImg) {
    this.rootView = rootView;
    this.badgeNewImage = badgeNewImage;
    this.bannerHeader = bannerHeader;
    this.bannerLabel = bannerLabel;
    this.bannerTextHolder = bannerTextHolder;
    this.fullBannerImg = fullBannerImg;
    this.holder = holder;
    this.rightSideBannerImg = rightSideBannerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobbyDefaultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobbyDefaultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lobby_default_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobbyDefaultBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Check order is badgeNewImage, bannerHeader, bannerLabel, bannerTextHolder, fullBannerImg,
      // holder, rightSideBannerImg; if both bannerLabel and holder are missing, bannerLabel is
      // reported.
      id = R.id.badgeNewImage;
      ImageView badgeNewImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeNewImage == null) {
        break missingId;
      }

      id = R.id.bannerHeader;
      TextView bannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeader == null) {
        break missingId;
      }

      id = R.id.bannerLabel;
      TextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = R.id.bannerTextHolder;
      LinearLayout bannerTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextHolder == null) {
        break missingId;
      }

      id = R.id.fullBannerImg;
      ImageView fullBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (fullBannerImg == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.rightSideBannerImg;
      ImageView rightSideBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (rightSideBannerImg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root type differs, even
      // when every child was found.
      return new ItemLobbyDefaultBannerBinding((FrameLayout) rootView, badgeNewImage, bannerHeader,
          bannerLabel, bannerTextHolder, fullBannerImg, holder, rightSideBannerImg);
    }
    // id still holds the ID of the failed lookup and is resolved to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
