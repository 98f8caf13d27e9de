/*
 * Binds the prematch calendar layout: a LinearLayout root with seven PrematchCalendarItemView
 * children, item0 to item6. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up the seven items by ID in index order. bind either returns a binding with all
 * seven set, or throws, naming the first absent item. Callers reach the items through the public
 * fields and the root through getRoot.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.PrematchCalendarItemView;

public final class ViewPrematchCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item0 to item6 are separate fields, not an array, so code that handles all seven must name
   * each one. Adding an item needs a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final PrematchCalendarItemView item0;

  @NonNull
  public final PrematchCalendarItemView item1;

  @NonNull
  public final PrematchCalendarItemView item2;

  @NonNull
  public final PrematchCalendarItemView item3;

  @NonNull
  public final PrematchCalendarItemView item4;

  @NonNull
  public final PrematchCalendarItemView item5;

  @NonNull
  public final PrematchCalendarItemView item6;

  private ViewPrematchCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull PrematchCalendarItemView item0, @NonNull PrematchCalendarItemView item1,
      @NonNull PrematchCalendarItemView item2, @NonNull PrematchCalendarItemView item3,
      @NonNull PrematchCalendarItemView item4, @NonNull PrematchCalendarItemView item5,
      @NonNull PrematchCalendarItemView item6) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrematchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrematchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the attach is done
    // below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_prematch_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrematchCalendarBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its ID is reported.
    int id;
    // Lookups run from item0 upward. If item3 is missing, item0 to item2 are found, id stays at
    // R.id.item3, and the exception names item3 even if later items are also missing.
    missingId: {
      id = R.id.item0;
      PrematchCalendarItemView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item1;
      PrematchCalendarItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      PrematchCalendarItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      PrematchCalendarItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      PrematchCalendarItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      PrematchCalendarItemView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      PrematchCalendarItemView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all seven lookups, so a root of another type
      // passed to bind throws ClassCastException at this point.
      return new ViewPrematchCalendarBinding((LinearLayout) rootView, item0, item1, item2, item3,
          item4, item5, item6);
    }
    // Reached only through a break. This converts the remembered ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
