/*
 * Binds the banner_user_info layout: a ConstraintLayout root holding one AppCompatTextView,
 * hintCard. inflate expands the layout, attaches it only when asked, and passes the root to bind,
 * which throws if hintCard is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class BannerUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hintCard;

  private BannerUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hintCard) {
    this.rootView = rootView;
    this.hintCard = hintCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.hintCard;
      // findChildViewById searches only below rootView, so a root that itself carries this id does
      // not count.
      AppCompatTextView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      return new BannerUserInfoBinding((ConstraintLayout) rootView, hintCard);
    }
    // With a single lookup, id here is always R.id.hintCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
