/*
 * Binds the fragment_bet layout and exposes its views as typed final fields, among them buttons,
 * tab and recycler views, guidelines, a constraint Group and the bottom sheet. The bottom sheet is
 * exposed as a nested LayoutBetMenuAndTaxesBinding rather than as a plain view. Callers go through
 * inflate, which inflates and then delegates, or call bind directly on an existing root. bind
 * looks up each child in a fixed order and stops at the first missing one, reporting its resource
 * name. Only a fully resolved set of views produces an instance, and no state is held beyond those
 * references.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMH;
import com.fenlabex.bet20.architecture.core.view.customViews.ZeroInsetsConstraintLayout;

public final class FragmentBetBinding implements ViewBinding {
  @NonNull
  private final ZeroInsetsConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View betsBackground;

  @NonNull
  public final EpoxyRecyclerView betsRecyclerView;

  @NonNull
  public final AppCompatImageButton binButton;

  /**
   * A nested binding rather than a raw view: bind resolves the bottomSheetBody view and then runs
   * LayoutBetMenuAndTaxesBinding.bind on it, so the sheet's own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutBetMenuAndTaxesBinding bottomSheetBody;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final ImageView brandIconView;

  @NonNull
  public final View disableBetMenu;

  @NonNull
  public final View disableTopMenu;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageButton icFlashWhite;

  @NonNull
  public final LottieAnimationView imageView2;

  @NonNull
  public final ConstraintLayout mainHolder;

  @NonNull
  public final PlaceHolderModelMH noInternetHolder;

  /**
   * A ConstraintLayout Group is a helper that is found by id like any other child. Code that
   * changes its visibility affects every view it references, not a single widget.
   */
  @NonNull
  public final Group problemBetsGroup;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Guidelines are layout-only helpers; the two status-bar guidelines are exposed so other code
   * can move them, for example to match a measured inset.
   */
  @NonNull
  public final Guideline statusBarLine;

  @NonNull
  public final Guideline statusBarLine2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Space taxesSpacer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHolder;

  private FragmentBetBinding(@NonNull ZeroInsetsConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ImageView backButton,
      @NonNull View betsBackground, @NonNull EpoxyRecyclerView betsRecyclerView,
      @NonNull AppCompatImageButton binButton, @NonNull LayoutBetMenuAndTaxesBinding bottomSheetBody,
      @NonNull CoordinatorLayout bottomSheetLayout, @NonNull ImageView brandIconView,
      @NonNull View disableBetMenu, @NonNull View disableTopMenu, @NonNull TextView errorText,
      @NonNull AppCompatImageButton icFlashWhite, @NonNull LottieAnimationView imageView2,
      @NonNull ConstraintLayout mainHolder, @NonNull PlaceHolderModelMH noInternetHolder,
      @NonNull Group problemBetsGroup, @NonNull NestedScrollView scrollView,
      @NonNull Guideline statusBarLine, @NonNull Guideline statusBarLine2,
      @NonNull TabLayout tabLayout, @NonNull Space taxesSpacer, @NonNull Toolbar toolbar,
      @NonNull View viewGradient, @NonNull FrameLayout viewGradientHolder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.betsBackground = betsBackground;
    this.betsRecyclerView = betsRecyclerView;
    this.binButton = binButton;
    this.bottomSheetBody = bottomSheetBody;
    this.bottomSheetLayout = bottomSheetLayout;
    this.brandIconView = brandIconView;
    this.disableBetMenu = disableBetMenu;
    this.disableTopMenu = disableTopMenu;
    this.errorText = errorText;
    this.icFlashWhite = icFlashWhite;
    this.imageView2 = imageView2;
    this.mainHolder = mainHolder;
    this.noInternetHolder = noInternetHolder;
    this.problemBetsGroup = problemBetsGroup;
    this.scrollView = scrollView;
    this.statusBarLine = statusBarLine;
    this.statusBarLine2 = statusBarLine2;
    this.tabLayout = tabLayout;
    this.taxesSpacer = taxesSpacer;
    this.toolbar = toolbar;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
  }

  @Override
  @NonNull
  public ZeroInsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attaching is left to the explicit
    // addView below, which avoids adding the same root twice.
    View root = inflater.inflate(R.layout.fragment_bet, parent, false);
    // With attachToParent true a null parent is not allowed, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step assigns it first, so when a lookup fails
    // and the labeled block is left, this value identifies the failing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The resource id uses snake_case (back_button) while the field is camelCase backButton; the
      // same mapping applies to bin_button, ic_flash_white and problem_bets_group below.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.betsBackground;
      View betsBackground = ViewBindings.findChildViewById(rootView, id);
      if (betsBackground == null) {
        break missingId;
      }

      id = R.id.betsRecyclerView;
      EpoxyRecyclerView betsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betsRecyclerView == null) {
        break missingId;
      }

      id = R.id.bin_button;
      AppCompatImageButton binButton = ViewBindings.findChildViewById(rootView, id);
      if (binButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetBody;
      // Only the container is checked for null here. Its children are checked inside the nested
      // bind call that follows.
      View bottomSheetBody = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBody == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception before the remaining lookups in
      // this method run, so an error may name a view from the bottom sheet layout rather than from
      // this one.
      LayoutBetMenuAndTaxesBinding binding_bottomSheetBody = LayoutBetMenuAndTaxesBinding.bind(bottomSheetBody);

      id = R.id.bottomSheetLayout;
      CoordinatorLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.brandIconView;
      ImageView brandIconView = ViewBindings.findChildViewById(rootView, id);
      if (brandIconView == null) {
        break missingId;
      }

      id = R.id.disableBetMenu;
      View disableBetMenu = ViewBindings.findChildViewById(rootView, id);
      if (disableBetMenu == null) {
        break missingId;
      }

      id = R.id.disableTopMenu;
      View disableTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (disableTopMenu == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ic_flash_white;
      AppCompatImageButton icFlashWhite = ViewBindings.findChildViewById(rootView, id);
      if (icFlashWhite == null) {
        break missingId;
      }

      id = R.id.imageView2;
      LottieAnimationView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mainHolder;
      ConstraintLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.noInternetHolder;
      PlaceHolderModelMH noInternetHolder = ViewBindings.findChildViewById(rootView, id);
      if (noInternetHolder == null) {
        break missingId;
      }

      id = R.id.problem_bets_group;
      Group problemBetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (problemBetsGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarLine;
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      id = R.id.statusBarLine2;
      Guideline statusBarLine2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taxesSpacer;
      Space taxesSpacer = ViewBindings.findChildViewById(rootView, id);
      if (taxesSpacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. A break skips this return and falls
      // through to the error path after the block.
      return new FragmentBetBinding((ZeroInsetsConstraintLayout) rootView, actionButton, backButton,
          betsBackground, betsRecyclerView, binButton, binding_bottomSheetBody, bottomSheetLayout,
          brandIconView, disableBetMenu, disableTopMenu, errorText, icFlashWhite, imageView2,
          mainHolder, noInternetHolder, problemBetsGroup, scrollView, statusBarLine, statusBarLine2,
          tabLayout, taxesSpacer, toolbar, viewGradient, viewGradientHolder);
    }
    // Builds the message from the resource name of the id left by the failed step. For example, a
    // layout missing viewGradientHolder fails at the last lookup, and its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so callers never hold a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
