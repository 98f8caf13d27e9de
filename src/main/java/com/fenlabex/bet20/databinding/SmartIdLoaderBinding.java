/*
 * Binds the smart_id_loader layout, whose root is a FrameLayout, to five children: a text view, a
 * plain view, two FrameLayouts and a LinearLayout. inflate creates the tree and hands its root to
 * bind. bind looks up the children in a fixed order and throws, naming the first one that is
 * absent. The private constructor just stores the found references. Each lookup result is assigned
 * to its declared type, so the field types must agree with the element types in the layout.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class SmartIdLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHolder;

  @NonNull
  public final FrameLayout viewHolder;

  @NonNull
  public final LinearLayout viewMask;

  private SmartIdLoaderBinding(@NonNull FrameLayout rootView, @NonNull TextView code,
      @NonNull View viewGradient, @NonNull FrameLayout viewGradientHolder,
      @NonNull FrameLayout viewHolder, @NonNull LinearLayout viewMask) {
    this.rootView = rootView;
    this.code = code;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
    this.viewHolder = viewHolder;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartIdLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartIdLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smart_id_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartIdLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here; the return below runs only when all five children were
    // found.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      // The result is cast to FrameLayout on assignment. An element of another type under this id
      // throws ClassCastException rather than taking the error path.
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      FrameLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.viewMask;
      LinearLayout viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new SmartIdLoaderBinding((FrameLayout) rootView, code, viewGradient,
          viewGradientHolder, viewHolder, viewMask);
    }
    // For example, if code and viewGradient are found but viewGradientHolder is not, id is
    // R.id.viewGradientHolder, and the message gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
