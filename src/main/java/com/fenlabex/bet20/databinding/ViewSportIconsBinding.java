/*
 * Binds the view_sport_icons layout to typed fields. The two inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up one TextView and six
 * ImageViews by id and passes them, with the root RelativeLayout, to the private constructor.
 * Callers that already hold an inflated tree call bind directly. Every field is final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewSportIconsBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which returns it typed as
   * RelativeLayout instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView otherOutcomesCount;

  /**
   * sportIcon0 through sportIcon5 are six separate fields with no indexed accessor, so any code
   * that picks an icon by number must map each number to its field.
   */
  @NonNull
  public final ImageView sportIcon0;

  @NonNull
  public final ImageView sportIcon1;

  @NonNull
  public final ImageView sportIcon2;

  @NonNull
  public final ImageView sportIcon3;

  @NonNull
  public final ImageView sportIcon4;

  @NonNull
  public final ImageView sportIcon5;

  private ViewSportIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView otherOutcomesCount, @NonNull ImageView sportIcon0,
      @NonNull ImageView sportIcon1, @NonNull ImageView sportIcon2, @NonNull ImageView sportIcon3,
      @NonNull ImageView sportIcon4, @NonNull ImageView sportIcon5) {
    this.rootView = rootView;
    this.otherOutcomesCount = otherOutcomesCount;
    this.sportIcon0 = sportIcon0;
    this.sportIcon1 = sportIcon1;
    this.sportIcon2 = sportIcon2;
    this.sportIcon3 = sportIcon3;
    this.sportIcon4 = sportIcon4;
    this.sportIcon5 = sportIcon5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params for the root
    // from, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added afterwards, so bind receives the layout's
    // own root and not parent, which the inflater would return if asked to attach. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_sport_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportIconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view in this order; for example, if only sportIcon3 is missing, the first four lookups
    // succeed and the message names sportIcon3.
    missingId: {
      id = R.id.otherOutcomesCount;
      TextView otherOutcomesCount = ViewBindings.findChildViewById(rootView, id);
      if (otherOutcomesCount == null) {
        break missingId;
      }

      id = R.id.sportIcon0;
      ImageView sportIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon0 == null) {
        break missingId;
      }

      id = R.id.sportIcon1;
      ImageView sportIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon1 == null) {
        break missingId;
      }

      id = R.id.sportIcon2;
      ImageView sportIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon2 == null) {
        break missingId;
      }

      id = R.id.sportIcon3;
      ImageView sportIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon3 == null) {
        break missingId;
      }

      id = R.id.sportIcon4;
      ImageView sportIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon4 == null) {
        break missingId;
      }

      id = R.id.sportIcon5;
      ImageView sportIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon5 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
      return new ViewSportIconsBinding((RelativeLayout) rootView, otherOutcomesCount, sportIcon0,
          sportIcon1, sportIcon2, sportIcon3, sportIcon4, sportIcon5);
    }
    // getResourceName turns the integer id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
