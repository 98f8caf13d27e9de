/*
 * Binds the item_score_detail layout: a title and two team TextViews under a LinearLayout root.
 * The layout gives its root the id rootView, so the binding keeps the root twice, privately as
 * root for getRoot and publicly as rootView, both pointing to the same object. Both inflate
 * overloads end in bind, which looks up the three TextViews in order and reports the first missing
 * id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemScoreDetailBinding implements ViewBinding {
  /**
   * Named root because rootView is already taken by the public field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstTeam;

  /**
   * Same LinearLayout as root, since bind assigns both from the one cast of the view passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView secondTeam;

  @NonNull
  public final TextView title;

  private ItemScoreDetailBinding(@NonNull LinearLayout root, @NonNull TextView firstTeam,
      @NonNull LinearLayout rootView, @NonNull TextView secondTeam, @NonNull TextView title) {
    this.root = root;
    this.firstTeam = firstTeam;
    this.rootView = rootView;
    this.secondTeam = secondTeam;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreDetailBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.firstTeam;
      TextView firstTeam = ViewBindings.findChildViewById(rootView, id);
      if (firstTeam == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter, which is the
      // same view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.secondTeam;
      TextView secondTeam = ViewBindings.findChildViewById(rootView, id);
      if (secondTeam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after firstTeam, secondTeam and title were all found; the root is cast again
      // and passed both as root and as rootView_.
      return new ItemScoreDetailBinding((LinearLayout) rootView, firstTeam, rootView_, secondTeam,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
