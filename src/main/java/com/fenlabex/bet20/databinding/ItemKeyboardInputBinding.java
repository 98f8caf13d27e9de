/*
 * Wraps an inflated keyboard-input item with a FrameLayout root and one TextView child. inflate
 * builds the view and passes it to bind, which either finds the text child and returns the binding
 * or throws, naming the missing ID.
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

/**
 * A view binding class for the layout R.layout.item_keyboard_input.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemKeyboardInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so the layout must keep that top
   * element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private; only bind creates instances, once the text child is found.
   */
  private ItemKeyboardInputBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView below does the attaching, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_keyboard_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only required child; if it is missing, the block exits and text is named in the
      // exception.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemKeyboardInputBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
