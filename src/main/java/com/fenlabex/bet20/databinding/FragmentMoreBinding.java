/*
 * Holds typed references to the views of the fragment_more layout, so callers reach each view
 * through a field instead of doing their own id lookups. Both inflate overloads build the view
 * tree from R.layout.fragment_more and pass its root to bind. bind looks up thirty required child
 * ids in a fixed order and hands the views, with the root, to the private constructor. Every field
 * is final and set only there, so a binding never changes after it is built, and getRoot returns
 * the same ConstraintLayout each time. If the layout lacks any of the ids, bind throws rather than
 * returning a partial binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

/**
 * None of the public fields can be null in a built instance, because bind constructs one only
 * after every lookup has found a view.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * aboutAppView is the first of thirteen ActionFieldView fields; each is fetched by its own id,
   * so sharing a type does not let one view stand in for another.
   */
  @NonNull
  public final ActionFieldView aboutAppView;

  @NonNull
  public final TextView balanceHeader;

  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout casinoLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ActionFieldView forecastView;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ActionFieldView liveCasinoView;

  @NonNull
  public final ActionFieldView liveView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout moneyView;

  @NonNull
  public final ActionFieldView promotionsField;

  @NonNull
  public final LinearLayout promotionsLayout;

  @NonNull
  public final ActionFieldView racingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ActionFieldView settingsView;

  /**
   * signInBtn and signUpBtn have different types, so code that handles both alike has to go
   * through what they share as View subclasses.
   */
  @NonNull
  public final AppCompatButton signInBtn;

  @NonNull
  public final GreenButtonView signUpBtn;

  @NonNull
  public final LinearLayout signView;

  @NonNull
  public final ActionFieldView slotsView;

  @NonNull
  public final ActionFieldView sportsView;

  @NonNull
  public final ActionFieldView statisticsView;

  @NonNull
  public final ActionFieldView supportChatView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ActionFieldView vipCasinoView;

  @NonNull
  public final ActionFieldView vipSportView;

  @NonNull
  public final TextView withdrawalHeader;

  @NonNull
  public final ConstraintLayout withdrawalView;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameters follow the field order and the lookup order in bind, so adding or removing a view
   * means changing all three places together.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionFieldView aboutAppView, @NonNull TextView balanceHeader,
      @NonNull ConstraintLayout balanceView, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout casinoLayout, @NonNull LinearLayout containerLayout,
      @NonNull ActionFieldView forecastView, @NonNull ConstraintLayout holder,
      @NonNull LinearLayout layoutDots, @NonNull ActionFieldView liveCasinoView,
      @NonNull ActionFieldView liveView, @NonNull LoaderView loader,
      @NonNull LinearLayout moneyView, @NonNull ActionFieldView promotionsField,
      @NonNull LinearLayout promotionsLayout, @NonNull ActionFieldView racingView,
      @NonNull NestedScrollView scrollView, @NonNull ActionFieldView settingsView,
      @NonNull AppCompatButton signInBtn, @NonNull GreenButtonView signUpBtn,
      @NonNull LinearLayout signView, @NonNull ActionFieldView slotsView,
      @NonNull ActionFieldView sportsView, @NonNull ActionFieldView statisticsView,
      @NonNull ActionFieldView supportChatView, @NonNull ViewPager2 viewPager,
      @NonNull ActionFieldView vipCasinoView, @NonNull ActionFieldView vipSportView,
      @NonNull TextView withdrawalHeader, @NonNull ConstraintLayout withdrawalView) {
    // Plain stores with no checks or copies; the @NonNull promise on each field rests on bind
    // having rejected nulls.
    this.rootView = rootView;
    this.aboutAppView = aboutAppView;
    this.balanceHeader = balanceHeader;
    this.balanceView = balanceView;
    this.buttonsLayout = buttonsLayout;
    this.casinoLayout = casinoLayout;
    this.containerLayout = containerLayout;
    this.forecastView = forecastView;
    this.holder = holder;
    this.layoutDots = layoutDots;
    this.liveCasinoView = liveCasinoView;
    this.liveView = liveView;
    this.loader = loader;
    this.moneyView = moneyView;
    this.promotionsField = promotionsField;
    this.promotionsLayout = promotionsLayout;
    this.racingView = racingView;
    this.scrollView = scrollView;
    this.settingsView = settingsView;
    this.signInBtn = signInBtn;
    this.signUpBtn = signUpBtn;
    this.signView = signView;
    this.slotsView = slotsView;
    this.sportsView = sportsView;
    this.statisticsView = statisticsView;
    this.supportChatView = supportChatView;
    this.viewPager = viewPager;
    this.vipCasinoView = vipCasinoView;
    this.vipSportView = vipSportView;
    this.withdrawalHeader = withdrawalHeader;
    this.withdrawalView = withdrawalView;
  }

  /**
   * Returns the root passed to the constructor, the top of the inflated layout, typed as
   * ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching; without a parent the inflater cannot build
   * layout params for the root, so the root's own layout_ attributes are dropped.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams for the root.
    // attachToRoot stays false so the call returns the layout root itself, not the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching by hand after inflating keeps the returned root the same whether or not it joins
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so inflate fails exactly as bind does when the layout lacks a
    // view.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_more, not only one made by inflate; the root
   * itself must be a ConstraintLayout or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // Code after this block runs only after a break, because the block's last statement is a
    // return; falling out of it normally cannot happen.
    missingId: {
      // Lookups run in this order and stop at the first absent id, so when several views are
      // missing only the first in this list is reported. For example, if both balanceView and
      // loader are absent, id still holds R.id.balanceView at the break.
      id = R.id.aboutAppView;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ActionFieldView aboutAppView = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppView == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      TextView balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }

      id = R.id.balanceView;
      ConstraintLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.casinoLayout;
      LinearLayout casinoLayout = ViewBindings.findChildViewById(rootView, id);
      if (casinoLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.forecastView;
      ActionFieldView forecastView = ViewBindings.findChildViewById(rootView, id);
      if (forecastView == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.liveCasinoView;
      ActionFieldView liveCasinoView = ViewBindings.findChildViewById(rootView, id);
      if (liveCasinoView == null) {
        break missingId;
      }

      id = R.id.liveView;
      ActionFieldView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.moneyView;
      LinearLayout moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.promotionsField;
      ActionFieldView promotionsField = ViewBindings.findChildViewById(rootView, id);
      if (promotionsField == null) {
        break missingId;
      }

      id = R.id.promotionsLayout;
      LinearLayout promotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLayout == null) {
        break missingId;
      }

      id = R.id.racingView;
      ActionFieldView racingView = ViewBindings.findChildViewById(rootView, id);
      if (racingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsView;
      ActionFieldView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      GreenButtonView signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.signView;
      LinearLayout signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.slotsView;
      ActionFieldView slotsView = ViewBindings.findChildViewById(rootView, id);
      if (slotsView == null) {
        break missingId;
      }

      id = R.id.sportsView;
      ActionFieldView sportsView = ViewBindings.findChildViewById(rootView, id);
      if (sportsView == null) {
        break missingId;
      }

      id = R.id.statisticsView;
      ActionFieldView statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.supportChatView;
      ActionFieldView supportChatView = ViewBindings.findChildViewById(rootView, id);
      if (supportChatView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipCasinoView;
      ActionFieldView vipCasinoView = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoView == null) {
        break missingId;
      }

      id = R.id.vipSportView;
      ActionFieldView vipSportView = ViewBindings.findChildViewById(rootView, id);
      if (vipSportView == null) {
        break missingId;
      }

      id = R.id.withdrawalHeader;
      TextView withdrawalHeader = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalHeader == null) {
        break missingId;
      }

      id = R.id.withdrawalView;
      ConstraintLayout withdrawalView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the root is cast here rather than
      // checked earlier, so a wrong root type fails only after the lookups.
      return new FragmentMoreBinding((ConstraintLayout) rootView, aboutAppView, balanceHeader,
          balanceView, buttonsLayout, casinoLayout, containerLayout, forecastView, holder,
          layoutDots, liveCasinoView, liveView, loader, moneyView, promotionsField,
          promotionsLayout, racingView, scrollView, settingsView, signInBtn, signUpBtn, signView,
          slotsView, sportsView, statisticsView, supportChatView, viewPager, vipCasinoView,
          vipSportView, withdrawalHeader, withdrawalView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with this exception; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
