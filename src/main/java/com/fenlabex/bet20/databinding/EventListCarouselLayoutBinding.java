/*
 * Binds the views of the event_list_carousel_layout resource to typed fields, so callers can reach
 * the carousel's recycler, four market description labels and four scroll indicator images without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when all ten are found does it build an instance, whose fields are final.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;

public final class EventListCarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView marketDescription1;

  @NonNull
  public final TextView marketDescription2;

  @NonNull
  public final TextView marketDescription3;

  @NonNull
  public final TextView marketDescription4;

  /**
   * Only stored here; this binding sets no adapter, controller or models on the EpoxyRecyclerView.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerview;

  @NonNull
  public final ImageView scrollIndicator1;

  @NonNull
  public final ImageView scrollIndicator2;

  @NonNull
  public final ImageView scrollIndicator3;

  @NonNull
  public final ImageView scrollIndicator4;

  private EventListCarouselLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView marketDescription1,
      @NonNull TextView marketDescription2, @NonNull TextView marketDescription3,
      @NonNull TextView marketDescription4, @NonNull EpoxyRecyclerView recyclerview,
      @NonNull ImageView scrollIndicator1, @NonNull ImageView scrollIndicator2,
      @NonNull ImageView scrollIndicator3, @NonNull ImageView scrollIndicator4) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.marketDescription1 = marketDescription1;
    this.marketDescription2 = marketDescription2;
    this.marketDescription3 = marketDescription3;
    this.marketDescription4 = marketDescription4;
    this.recyclerview = recyclerview;
    this.scrollIndicator1 = scrollIndicator1;
    this.scrollIndicator2 = scrollIndicator2;
    this.scrollIndicator3 = scrollIndicator3;
    this.scrollIndicator4 = scrollIndicator4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. When attaching is
    // requested, the root is added by hand afterwards, which needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.event_list_carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListCarouselLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed. For example, if marketDescription3 is absent, id equals
    // R.id.marketDescription3 and the views already found are dropped.
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing carries the id.
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.marketDescription1;
      TextView marketDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (marketDescription1 == null) {
        break missingId;
      }

      id = R.id.marketDescription2;
      TextView marketDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (marketDescription2 == null) {
        break missingId;
      }

      id = R.id.marketDescription3;
      TextView marketDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (marketDescription3 == null) {
        break missingId;
      }

      id = R.id.marketDescription4;
      TextView marketDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (marketDescription4 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      EpoxyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scroll_indicator_1;
      ImageView scrollIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator1 == null) {
        break missingId;
      }

      id = R.id.scroll_indicator_2;
      ImageView scrollIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator2 == null) {
        break missingId;
      }

      id = R.id.scroll_indicator_3;
      ImageView scrollIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator3 == null) {
        break missingId;
      }

      id = R.id.scroll_indicator_4;
      ImageView scrollIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new EventListCarouselLayoutBinding((LinearLayout) rootView, indicatorLayout,
          marketDescription1, marketDescription2, marketDescription3, marketDescription4,
          recyclerview, scrollIndicator1, scrollIndicator2, scrollIndicator3, scrollIndicator4);
    }
    // Reached only through a break. The resource name turns the failing id into a readable
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
