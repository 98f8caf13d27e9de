/*
 * Wraps the item_registration_recommend layout, whose root is a single TextView with no named
 * children, so the binding holds only that root. Both inflate overloads end in bind, which checks
 * for null and then casts.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ItemRegistrationRecommendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRegistrationRecommendBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens in the next step when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_registration_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationRecommendBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this explicit check is the only null guard. The
    // cast below throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRegistrationRecommendBinding((TextView) rootView);
  }
}
