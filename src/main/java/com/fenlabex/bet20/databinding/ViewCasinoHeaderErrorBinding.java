/*
 * Binds the view_casino_header_error layout: a FrameLayout root with a required headerText
 * TextView. bind looks up the text view first and throws a NullPointerException naming headerText
 * when it is missing. Otherwise it returns a binding that exposes the root, the same root again as
 * rootAlias, and the text view.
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

public final class ViewCasinoHeaderErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout rootAlias;

  /**
   * The parameter order differs from the field order: rootAlias comes second and headerText third,
   * so callers must follow this signature, not the field declarations.
   */
  public ViewCasinoHeaderErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootAlias, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoHeaderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoHeaderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_casino_header_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoHeaderErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
        id = R.id.headerText;
        break missingId;
      }

      // rootAlias is the root cast again, not a child found by lookup, so it is always the same
      // object as rootView.
      FrameLayout rootAlias = (FrameLayout) rootView;

      return new ViewCasinoHeaderErrorBinding((FrameLayout) rootView, rootAlias, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
