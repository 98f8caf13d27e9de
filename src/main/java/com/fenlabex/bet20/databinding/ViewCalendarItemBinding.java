/*
 * Binds view_calendar_item: a LinearLayout root holding two TextViews, dateTextView and
 * dowTextView. Callers either inflate the layout or bind an existing view. bind checks both ids
 * and then exposes the root twice, through getRoot and through the public field root.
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

public final class ViewCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dowTextView;

  /**
   * Always the same object as rootView and getRoot(); bind casts the root once more instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout root;

  private ViewCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView dowTextView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.dowTextView = dowTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateTextView;
      // dateTextView is checked before dowTextView, so a layout missing both reports dateTextView.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dowTextView;
      TextView dowTextView = ViewBindings.findChildViewById(rootView, id);
      if (dowTextView == null) {
        break missingId;
      }

      // No lookup is needed here because the value is the root view itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ViewCalendarItemBinding((LinearLayout) rootView, dateTextView, dowTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
