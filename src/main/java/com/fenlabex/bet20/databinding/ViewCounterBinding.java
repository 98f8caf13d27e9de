/*
 * Binds a LinearLayout root holding four child views with ids dayField, hourField, minField and
 * secField, each wrapped in its own ViewPrematchCounterItemBinding. bind finds each child in
 * order, binds it at once through ViewPrematchCounterItemBinding.bind, and throws naming the first
 * missing id. prematchCounterLayout is the root itself, so it and getRoot() return the same
 * LinearLayout.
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

public final class ViewCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPrematchCounterItemBinding dayField;

  @NonNull
  public final ViewPrematchCounterItemBinding hourField;

  @NonNull
  public final ViewPrematchCounterItemBinding minField;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout prematchCounterLayout;

  @NonNull
  public final ViewPrematchCounterItemBinding secField;

  private ViewCounterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPrematchCounterItemBinding dayField,
      @NonNull ViewPrematchCounterItemBinding hourField,
      @NonNull ViewPrematchCounterItemBinding minField,
      @NonNull LinearLayout prematchCounterLayout,
      @NonNull ViewPrematchCounterItemBinding secField) {
    this.rootView = rootView;
    this.dayField = dayField;
    this.hourField = hourField;
    this.minField = minField;
    this.prematchCounterLayout = prematchCounterLayout;
    this.secField = secField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; addView below attaches the view separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dayField;
      View dayField = ViewBindings.findChildViewById(rootView, id);
      if (dayField == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so a failure inside dayField's own
      // layout is raised by that call before hourField is looked up.
      ViewPrematchCounterItemBinding bindingDayField = ViewPrematchCounterItemBinding.bind(dayField);

      id = R.id.hourField;
      View hourField = ViewBindings.findChildViewById(rootView, id);
      if (hourField == null) {
        break missingId;
      }
      ViewPrematchCounterItemBinding bindingHourField = ViewPrematchCounterItemBinding.bind(hourField);

      id = R.id.minField;
      View minField = ViewBindings.findChildViewById(rootView, id);
      if (minField == null) {
        break missingId;
      }
      ViewPrematchCounterItemBinding bindingMinField = ViewPrematchCounterItemBinding.bind(minField);

      // Taken from the root cast rather than a lookup, so no id is set and no break can occur
      // here; id still holds R.id.minField.
      LinearLayout prematchCounterLayout = (LinearLayout) rootView;

      id = R.id.secField;
      View secField = ViewBindings.findChildViewById(rootView, id);
      if (secField == null) {
        break missingId;
      }
      ViewPrematchCounterItemBinding bindingSecField = ViewPrematchCounterItemBinding.bind(secField);

      return new ViewCounterBinding((LinearLayout) rootView, bindingDayField, bindingHourField,
          bindingMinField, prematchCounterLayout, bindingSecField);
    }
    // Only reached by a break; a missing secField, for example, leaves id at R.id.secField and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
