/*
 * Holds typed references to the views of the fragment_multibet layout, so callers reach each view
 * through a field. Both inflate overloads build the view tree from R.layout.fragment_multibet and
 * pass its root to bind. bind looks up twenty-two required child ids in a fixed order and hands
 * the views, with the root, to the private constructor. Fields are final and set once there, and
 * getRoot returns the same ConstraintLayout each time. If any id is absent, bind throws with that
 * id's resource name instead of building a binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.MultibetStatusView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderForListView;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.SportIconsView;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton;

/**
 * Every public field is non-null in a built instance, since bind constructs one only after all
 * lookups succeed.
 */
public final class FragmentMultibetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView betText;

  @NonNull
  public final RecyclerView betsRecycleView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast, and bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View cashoutBtnHolder;

  @NonNull
  public final SwipeButton cashoutButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LoaderForListView loaderView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView outcomesCountText;

  @NonNull
  public final TextView possibleWinText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SportIconsView sportIconsView;

  @NonNull
  public final MultibetStatusView statusesHolder;

  @NonNull
  public final ImageView strikeLineImageView;

  @NonNull
  public final TextView textCoefficient;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind. The parameter order matches the fields and the
   * lookup order in bind, and all three must be kept in step when a view is added or removed.
   */
  private FragmentMultibetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView betText, @NonNull RecyclerView betsRecycleView,
      @NonNull View cashoutBtnHolder, @NonNull SwipeButton cashoutButton,
      @NonNull TextView dateText, @NonNull TextView idText, @NonNull ImageView imageArrow,
      @NonNull ImageView imageGift, @NonNull ImageView imageView3, @NonNull TextView internetText,
      @NonNull LinearLayout linearLayout2, @NonNull LoaderForListView loaderView,
      @NonNull FrameLayout mainContainer, @NonNull TextView outcomesCountText,
      @NonNull TextView possibleWinText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SportIconsView sportIconsView, @NonNull MultibetStatusView statusesHolder,
      @NonNull ImageView strikeLineImageView, @NonNull TextView textCoefficient,
      @NonNull TextView titleText) {
    // Plain stores with no checks; non-null values are guaranteed by bind, not here.
    this.rootView = rootView;
    this.backImage = backImage;
    this.betText = betText;
    this.betsRecycleView = betsRecycleView;
    this.cashoutBtnHolder = cashoutBtnHolder;
    this.cashoutButton = cashoutButton;
    this.dateText = dateText;
    this.idText = idText;
    this.imageArrow = imageArrow;
    this.imageGift = imageGift;
    this.imageView3 = imageView3;
    this.internetText = internetText;
    this.linearLayout2 = linearLayout2;
    this.loaderView = loaderView;
    this.mainContainer = mainContainer;
    this.outcomesCountText = outcomesCountText;
    this.possibleWinText = possibleWinText;
    this.refreshLayout = refreshLayout;
    this.sportIconsView = sportIconsView;
    this.statusesHolder = statusesHolder;
    this.strikeLineImageView = strikeLineImageView;
    this.textCoefficient = textCoefficient;
    this.titleText = titleText;
  }

  /**
   * Returns the root given to the constructor, the same object on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes are dropped
   * because there is no parent to build params from.
   */
  @NonNull
  public static FragmentMultibetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMultibetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting LayoutParams, while attachToRoot false
    // keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_multibet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps root whether or not it was attached, and fails as bind does if a
    // view is missing.
    return bind(root);
  }

  /**
   * Works on any tree matching fragment_multibet; its root must be a ConstraintLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMultibetBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // The return at the end of the block means code after it runs only after a break from a failed
    // lookup.
    missingId: {
      // Lookups stop at the first absent id in this order. For example, if both backImage and
      // titleText are missing, id holds R.id.backImage at the break and only that name is
      // reported.
      id = R.id.backImage;
      // findChildViewById searches the root's descendants and returns null when none has the id; a
      // view of another class under the id throws ClassCastException on assignment instead of
      // reaching the null check.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.betText;
      TextView betText = ViewBindings.findChildViewById(rootView, id);
      if (betText == null) {
        break missingId;
      }

      id = R.id.betsRecycleView;
      RecyclerView betsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (betsRecycleView == null) {
        break missingId;
      }

      id = R.id.cashoutBtnHolder;
      // Because this local is View, any view class under the id passes, unlike the typed locals
      // around it.
      View cashoutBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (cashoutBtnHolder == null) {
        break missingId;
      }

      id = R.id.cashoutButton;
      SwipeButton cashoutButton = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LoaderForListView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.outcomesCountText;
      TextView outcomesCountText = ViewBindings.findChildViewById(rootView, id);
      if (outcomesCountText == null) {
        break missingId;
      }

      id = R.id.possibleWinText;
      TextView possibleWinText = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sportIconsView;
      SportIconsView sportIconsView = ViewBindings.findChildViewById(rootView, id);
      if (sportIconsView == null) {
        break missingId;
      }

      id = R.id.statusesHolder;
      MultibetStatusView statusesHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusesHolder == null) {
        break missingId;
      }

      id = R.id.strikeLineImageView;
      ImageView strikeLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (strikeLineImageView == null) {
        break missingId;
      }

      id = R.id.textCoefficient;
      TextView textCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (textCoefficient == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found; the root cast happens here, after the
      // lookups.
      return new FragmentMultibetBinding((ConstraintLayout) rootView, backImage, betText,
          betsRecycleView, cashoutBtnHolder, cashoutButton, dateText, idText, imageArrow, imageGift,
          imageView3, internetText, linearLayout2, loaderView, mainContainer, outcomesCountText,
          possibleWinText, refreshLayout, sportIconsView, statusesHolder, strikeLineImageView,
          textCoefficient, titleText);
    }
    // Converts the kept id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; this exception ends binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
