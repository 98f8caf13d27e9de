/*
 * Binds the event_market_group_view_item layout, a FrameLayout root holding one required TextView
 * named pausedTextView. Both inflate overloads end in bind, which looks that text view up and
 * throws, naming the id, if it is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class EventMarketGroupViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pausedTextView;

  private EventMarketGroupViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pausedTextView) {
    this.rootView = rootView;
    this.pausedTextView = pausedTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMarketGroupViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMarketGroupViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.event_market_group_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventMarketGroupViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the shared error path, with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.pausedTextView;
      TextView pausedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pausedTextView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException instead
      // of the missing-id error.
      return new EventMarketGroupViewItemBinding((FrameLayout) rootView, pausedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
