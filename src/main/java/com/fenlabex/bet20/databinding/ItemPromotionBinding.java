/*
 * Holds the views of the item_promotion layout: a CardView root with an image, several TextViews,
 * a button, a Group, a Guideline and two plain Views. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves all eleven children by id in a fixed order and builds the
 * instance only when every lookup succeeds. If any lookup fails, it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView descriptionPromotion;

  @NonNull
  public final Group groupPromocode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView promocode;

  @NonNull
  public final AppCompatButton promocodeButton;

  @NonNull
  public final View promocodeContainer;

  @NonNull
  public final TextView promocodeTitle;

  @NonNull
  public final TextView promotionType;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titlePromotion;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private ItemPromotionBinding(@NonNull CardView rootView, @NonNull ImageView bgImage,
      @NonNull TextView descriptionPromotion, @NonNull Group groupPromocode,
      @NonNull Guideline guideline, @NonNull TextView promocode,
      @NonNull AppCompatButton promocodeButton, @NonNull View promocodeContainer,
      @NonNull TextView promocodeTitle, @NonNull TextView promotionType, @NonNull View spacer,
      @NonNull TextView titlePromotion) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.descriptionPromotion = descriptionPromotion;
    this.groupPromocode = groupPromocode;
    this.guideline = guideline;
    this.promocode = promocode;
    this.promocodeButton = promocodeButton;
    this.promocodeContainer = promocodeContainer;
    this.promocodeTitle = promocodeTitle;
    this.promotionType = promotionType;
    this.spacer = spacer;
    this.titlePromotion = titlePromotion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false here. A true attachToParent
    // then adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The lookups run top to bottom, and each stores its id before the null check. With a layout
      // that lacks both promocode and spacer, the break happens at promocode, and the message
      // names promocode only.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id = R.id.bgImage);
      if (bgImage == null) {
        break missingId;
      }

      TextView descriptionPromotion = ViewBindings.findChildViewById(rootView, id = R.id.descriptionPromotion);
      if (descriptionPromotion == null) {
        break missingId;
      }

      // Group and Guideline are ConstraintLayout helper views. They are still found by id like any
      // other child, and a missing one fails the whole bind.
      Group groupPromocode = ViewBindings.findChildViewById(rootView, id = R.id.groupPromocode);
      if (groupPromocode == null) {
        break missingId;
      }

      Guideline guideline = ViewBindings.findChildViewById(rootView, id = R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      TextView promocode = ViewBindings.findChildViewById(rootView, id = R.id.promocode);
      if (promocode == null) {
        break missingId;
      }

      // findChildViewById returns the requested type through an unchecked generic cast. A child of
      // the wrong class fails at this assignment with ClassCastException rather than reaching the
      // missing-view error.
      AppCompatButton promocodeButton = ViewBindings.findChildViewById(rootView, id = R.id.promocodeButton);
      if (promocodeButton == null) {
        break missingId;
      }

      // promocodeContainer and spacer are typed as plain View, so a child of any view class with
      // these ids satisfies the lookup.
      View promocodeContainer = ViewBindings.findChildViewById(rootView, id = R.id.promocodeContainer);
      if (promocodeContainer == null) {
        break missingId;
      }

      TextView promocodeTitle = ViewBindings.findChildViewById(rootView, id = R.id.promocodeTitle);
      if (promocodeTitle == null) {
        break missingId;
      }

      TextView promotionType = ViewBindings.findChildViewById(rootView, id = R.id.promotionType);
      if (promotionType == null) {
        break missingId;
      }

      View spacer = ViewBindings.findChildViewById(rootView, id = R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      TextView titlePromotion = ViewBindings.findChildViewById(rootView, id = R.id.titlePromotion);
      if (titlePromotion == null) {
        break missingId;
      }

      // All eleven children were found non-null. The root cast throws ClassCastException if the
      // view passed to bind is not a CardView.
      return new ItemPromotionBinding((CardView) rootView, bgImage, descriptionPromotion,
          groupPromocode, guideline, promocode, promocodeButton, promocodeContainer, promocodeTitle,
          promotionType, spacer, titlePromotion);
    }
    // id holds the last id tried, which is the one that returned null. getResourceName turns it
    // into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
