/*
 * Ties the user-profile layout to typed fields. That layout holds a header with avatar, username
 * and icons, a pull-to-refresh container, a balance banner, and a column of action rows. The
 * inflate overloads end in bind, which checks each required id in a fixed order and throws for the
 * first absent one. Most children are stored as found. The balance banner is instead wrapped in
 * its own binding type, so its inner views are reached through that nested object. The root is
 * both rootView and userProfile.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView;

/**
 * Holds final references to the root LinearLayout, the nested balance-banner binding and every
 * other required child of the profile layout.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The hierarchy root; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionFieldView aboutView;

  @NonNull
  public final ActionFieldView accountVerificationView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView avatarTextView;

  /**
   * A nested binding, not a view. Its root is the child found under the balanceView id.
   */
  @NonNull
  public final ItemHomelobbyUserBalanceBannerBinding balanceView;

  @NonNull
  public final ActionFieldView betLimitsView;

  @NonNull
  public final ActionFieldView casinoBonusView;

  @NonNull
  public final ActionFieldView gamingToolsView;

  @NonNull
  public final ActionFieldView promotionHistoryView;

  @NonNull
  public final LinearLayout promotionsLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout settingsIcon;

  /**
   * Kept as a plain View, since bind only requires that some view carries this id.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ActionFieldView sportBonusView;

  @NonNull
  public final ActionFieldView supportView;

  @NonNull
  public final ActionFieldView transactionHistoryView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final FrameLayout userInfoIcon;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout userProfile;

  @NonNull
  public final ActionFieldView vipCasinoView;

  @NonNull
  public final ActionFieldView vipSportView;

  @NonNull
  public final ActionFieldView withdrawalView;

  /**
   * Private; instances come only from bind after all null checks pass.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ActionFieldView aboutView, @NonNull ActionFieldView accountVerificationView,
      @NonNull RelativeLayout actionBar, @NonNull TextView avatarTextView,
      @NonNull ItemHomelobbyUserBalanceBannerBinding balanceView,
      @NonNull ActionFieldView betLimitsView, @NonNull ActionFieldView casinoBonusView,
      @NonNull ActionFieldView gamingToolsView, @NonNull ActionFieldView promotionHistoryView,
      @NonNull LinearLayout promotionsLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FrameLayout settingsIcon, @NonNull View spacer,
      @NonNull ActionFieldView sportBonusView, @NonNull ActionFieldView supportView,
      @NonNull ActionFieldView transactionHistoryView, @NonNull TextView tvUsername,
      @NonNull FrameLayout userInfoIcon, @NonNull LinearLayout userProfile,
      @NonNull ActionFieldView vipCasinoView, @NonNull ActionFieldView vipSportView,
      @NonNull ActionFieldView withdrawalView) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.accountVerificationView = accountVerificationView;
    this.actionBar = actionBar;
    this.avatarTextView = avatarTextView;
    this.balanceView = balanceView;
    this.betLimitsView = betLimitsView;
    this.casinoBonusView = casinoBonusView;
    this.gamingToolsView = gamingToolsView;
    this.promotionHistoryView = promotionHistoryView;
    this.promotionsLayout = promotionsLayout;
    this.refreshLayout = refreshLayout;
    this.settingsIcon = settingsIcon;
    this.spacer = spacer;
    this.sportBonusView = sportBonusView;
    this.supportView = supportView;
    this.transactionHistoryView = transactionHistoryView;
    this.tvUsername = tvUsername;
    this.userInfoIcon = userInfoIcon;
    this.userProfile = userProfile;
    this.vipCasinoView = vipCasinoView;
    this.vipSportView = vipSportView;
    this.withdrawalView = withdrawalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout params for that parent. The
    // explicit addView that follows then attaches it only when asked; that call requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutView;
      ActionFieldView aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.accountVerificationView;
      ActionFieldView accountVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (accountVerificationView == null) {
        break missingId;
      }

      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.avatarTextView;
      TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (avatarTextView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      // Fetched as a plain View first, because only its presence is checked here; its typed
      // handling is the nested bind that follows.
      View balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }
      // Delegates to the banner's own bind, so the banner's inner children are resolved there.
      // This happens before the remaining lookups, so a banner problem surfaces before checks on
      // later ids.
      ItemHomelobbyUserBalanceBannerBinding binding_balanceView = ItemHomelobbyUserBalanceBannerBinding.bind(balanceView);

      id = R.id.betLimitsView;
      ActionFieldView betLimitsView = ViewBindings.findChildViewById(rootView, id);
      if (betLimitsView == null) {
        break missingId;
      }

      id = R.id.casinoBonusView;
      ActionFieldView casinoBonusView = ViewBindings.findChildViewById(rootView, id);
      if (casinoBonusView == null) {
        break missingId;
      }

      id = R.id.gamingToolsView;
      ActionFieldView gamingToolsView = ViewBindings.findChildViewById(rootView, id);
      if (gamingToolsView == null) {
        break missingId;
      }

      id = R.id.promotionHistoryView;
      ActionFieldView promotionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (promotionHistoryView == null) {
        break missingId;
      }

      id = R.id.promotionsLayout;
      LinearLayout promotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      FrameLayout settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sportBonusView;
      ActionFieldView sportBonusView = ViewBindings.findChildViewById(rootView, id);
      if (sportBonusView == null) {
        break missingId;
      }

      id = R.id.supportView;
      ActionFieldView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.transactionHistoryView;
      ActionFieldView transactionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryView == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userInfoIcon;
      FrameLayout userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      // The root is used directly, with no lookup, so a root of any other type fails here with
      // ClassCastException.
      LinearLayout userProfile = (LinearLayout) rootView;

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

      id = R.id.withdrawalView;
      ActionFieldView withdrawalView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalView == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded, counting the banner. The nested banner binding is passed
      // where a view would otherwise go.
      return new FragmentUserProfileBinding((LinearLayout) rootView, aboutView,
          accountVerificationView, actionBar, avatarTextView, binding_balanceView, betLimitsView,
          casinoBonusView, gamingToolsView, promotionHistoryView, promotionsLayout, refreshLayout,
          settingsIcon, spacer, sportBonusView, supportView, transactionHistoryView, tvUsername,
          userInfoIcon, userProfile, vipCasinoView, vipSportView, withdrawalView);
    }
    // getResourceName turns the failing id into its package:id/entry name, so the message reads,
    // for example, Missing required view with ID: com.fenlabex.bet20:id/spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
