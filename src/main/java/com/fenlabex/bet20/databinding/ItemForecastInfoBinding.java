/*
 * Gives typed access to the views of the item_forecast_info layout: three LinearLayouts, six
 * numbered TextViews and one more TextView under a ConstraintLayout root. Inflation and binding of
 * an existing tree both go through bind, which checks the ids one by one in a fixed order. Only
 * when all ten are present does it build the binding; otherwise it throws with the name of the
 * first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemForecastInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bronceItemForecastInfo;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final LinearLayout golderItemForecastInfo;

  @NonNull
  public final LinearLayout plataItemForecastInfo;

  @NonNull
  public final TextView prize1;

  @NonNull
  public final TextView prize2;

  @NonNull
  public final TextView prize3;

  @NonNull
  public final TextView textForecastInfo;

  /**
   * Private so that no binding can exist with a null field; bind is the only caller.
   */
  private ItemForecastInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bronceItemForecastInfo, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull TextView description3,
      @NonNull LinearLayout golderItemForecastInfo, @NonNull LinearLayout plataItemForecastInfo,
      @NonNull TextView prize1, @NonNull TextView prize2, @NonNull TextView prize3,
      @NonNull TextView textForecastInfo) {
    this.rootView = rootView;
    this.bronceItemForecastInfo = bronceItemForecastInfo;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.golderItemForecastInfo = golderItemForecastInfo;
    this.plataItemForecastInfo = plataItemForecastInfo;
    this.prize1 = prize1;
    this.prize2 = prize2;
    this.prize3 = prize3;
    this.textForecastInfo = textForecastInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the two-argument rules below apply
    // with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.item_forecast_info, parent, false);
    // A true value with a null parent would fail on the addView call, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All lookups share the single id variable; its value at the time of a break is what the error
    // message reports.
    missingId: {
      id = R.id.bronceItemForecastInfo;
      LinearLayout bronceItemForecastInfo = ViewBindings.findChildViewById(rootView, id);
      if (bronceItemForecastInfo == null) {
        break missingId;
      }

      // The numbered views are looked up by their own ids, so the order in which they appear in
      // the layout does not matter; only the order of these checks decides which missing id is
      // reported first.
      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.golderItemForecastInfo;
      LinearLayout golderItemForecastInfo = ViewBindings.findChildViewById(rootView, id);
      if (golderItemForecastInfo == null) {
        break missingId;
      }

      id = R.id.plataItemForecastInfo;
      LinearLayout plataItemForecastInfo = ViewBindings.findChildViewById(rootView, id);
      if (plataItemForecastInfo == null) {
        break missingId;
      }

      id = R.id.prize1;
      TextView prize1 = ViewBindings.findChildViewById(rootView, id);
      if (prize1 == null) {
        break missingId;
      }

      id = R.id.prize2;
      TextView prize2 = ViewBindings.findChildViewById(rootView, id);
      if (prize2 == null) {
        break missingId;
      }

      id = R.id.prize3;
      TextView prize3 = ViewBindings.findChildViewById(rootView, id);
      if (prize3 == null) {
        break missingId;
      }

      id = R.id.textForecastInfo;
      TextView textForecastInfo = ViewBindings.findChildViewById(rootView, id);
      if (textForecastInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is of another type
      // throws ClassCastException here even when all ten children are found.
      return new ItemForecastInfoBinding((ConstraintLayout) rootView, bronceItemForecastInfo,
          description1, description2, description3, golderItemForecastInfo, plataItemForecastInfo,
          prize1, prize2, prize3, textForecastInfo);
    }
    // Runs only after a break. For example, if prize2 is the first absent view, id equals
    // R.id.prize2 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
