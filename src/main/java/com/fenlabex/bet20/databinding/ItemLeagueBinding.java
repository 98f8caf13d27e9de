/*
 * Wraps an inflated league row whose top element is a ConstraintLayout and exposes its arrow, live
 * and total count texts, image holder and image, name text, border layout, an inner RelativeLayout
 * and two spacer views. inflate creates the tree and delegates to bind. bind resolves the ten
 * children in a fixed order and throws, naming the first missing ID, before building anything. The
 * layout's top view is held as rootLayout, while rootView names a child that carries the ID
 * rootView.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

/**
 * A view binding class for the layout R.layout.item_league.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemLeagueBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the public rootView field, which is a nested
   * RelativeLayout and not the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView countLiveTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final FrameLayout imageViewHolder;

  @NonNull
  public final ImageView leagueImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout outerBorder;

  /**
   * A child found by the ID rootView, not the binding's root; getRoot returns rootLayout instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The spacers are plain View references, so only View methods such as visibility or layout
   * params are available through them.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final View spacer2;

  /**
   * Private; called only from bind once all ten lookups succeed, with rootLayout first and the
   * nested rootView ninth.
   */
  private ItemLeagueBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView arrowImageView,
      @NonNull TextView countLiveTextView, @NonNull TextView countTextView,
      @NonNull FrameLayout imageViewHolder, @NonNull ImageView leagueImageView,
      @NonNull TextView nameTextView, @NonNull ConstraintLayout outerBorder,
      @NonNull RelativeLayout rootView, @NonNull View spacer, @NonNull View spacer2) {
    this.rootLayout = rootLayout;
    this.arrowImageView = arrowImageView;
    this.countLiveTextView = countLiveTextView;
    this.countTextView = countTextView;
    this.imageViewHolder = imageViewHolder;
    this.leagueImageView = leagueImageView;
    this.nameTextView = nameTextView;
    this.outerBorder = outerBorder;
    this.rootView = rootView;
    this.spacer = spacer;
    this.spacer2 = spacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, so if both countTextView and spacer2 are missing, countTextView
      // is the one reported.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.countLiveTextView;
      TextView countLiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (countLiveTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      FrameLayout imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.leagueImageView;
      ImageView leagueImageView = ViewBindings.findChildViewById(rootView, id);
      if (leagueImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.outerBorder;
      ConstraintLayout outerBorder = ViewBindings.findChildViewById(rootView, id);
      if (outerBorder == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the method parameter already uses rootView; this is the nested
      // RelativeLayout, while the parameter is the top view.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // Here the parameter becomes rootLayout and rootView2 becomes the rootView field; the cast
      // throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemLeagueBinding((ConstraintLayout) rootView, arrowImageView, countLiveTextView,
          countTextView, imageViewHolder, leagueImageView, nameTextView, outerBorder, rootView2,
          spacer, spacer2);
    }
    // Reached only by a break, with id holding the failed ID, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
