/*
 * Wraps the event_list_item_carousel_group layout, exposing only its LinearLayout root, since no
 * child views are looked up. inflate builds the view and hands it to bind, which only checks for
 * null and casts.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class EventListItemCarouselGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EventListItemCarouselGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemCarouselGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemCarouselGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means that a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.event_list_item_carousel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemCarouselGroupBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast. The cast
    // itself throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EventListItemCarouselGroupBinding((LinearLayout) rootView);
  }
}
