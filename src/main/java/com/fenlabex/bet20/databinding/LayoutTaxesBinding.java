/*
 * Holds typed references to the eighteen named views of the taxes layout under its
 * ConstraintLayout root. These are label and value TextViews for stake, excise, win and after-tax
 * amounts, two nested ConstraintLayouts, a Group and a spacer View. Either inflate overload
 * creates the tree and passes it to bind, which looks the children up in alphabetical order of id.
 * The object is built only once all eighteen are found. A layout lacking any of them cannot be
 * bound: bind throws instead of returning partial references.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class LayoutTaxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exciseTaxLabel;

  @NonNull
  public final TextView exciseTaxValue;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
   * references, but it is still a View, so it is found by id like any other child.
   */
  @NonNull
  public final Group invisibleByDefaultGroup;

  @NonNull
  public final TextView payoutTaxLabel;

  /**
   * Nested ConstraintLayout: the child lookup reaches views at any depth below the root, so this
   * container and whatever sits inside it resolve through the same search.
   */
  @NonNull
  public final ConstraintLayout payoutTaxLayout;

  @NonNull
  public final TextView possibleWinAfterTaxLabel;

  @NonNull
  public final TextView possibleWinAfterTaxValue;

  @NonNull
  public final TextView possibleWinLabel;

  @NonNull
  public final TextView possibleWinValue;

  /**
   * Declared only as View, so a view of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View spacerBetweenContainers;

  @NonNull
  public final TextView stakeAfterTaxLabel;

  @NonNull
  public final TextView stakeAfterTaxValue;

  @NonNull
  public final TextView stakeTaxLabel;

  @NonNull
  public final ConstraintLayout stakeTaxLayout;

  @NonNull
  public final TextView winTaxLabel;

  @NonNull
  public final TextView winTaxValue;

  @NonNull
  public final TextView yourStakeLabel;

  @NonNull
  public final TextView yourStakeValue;

  /**
   * Only stores the references; whatever bind passes in is exactly what the public fields expose
   * for the life of the object.
   */
  private LayoutTaxesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exciseTaxLabel,
      @NonNull TextView exciseTaxValue, @NonNull Group invisibleByDefaultGroup,
      @NonNull TextView payoutTaxLabel, @NonNull ConstraintLayout payoutTaxLayout,
      @NonNull TextView possibleWinAfterTaxLabel, @NonNull TextView possibleWinAfterTaxValue,
      @NonNull TextView possibleWinLabel, @NonNull TextView possibleWinValue,
      @NonNull View spacerBetweenContainers, @NonNull TextView stakeAfterTaxLabel,
      @NonNull TextView stakeAfterTaxValue, @NonNull TextView stakeTaxLabel,
      @NonNull ConstraintLayout stakeTaxLayout, @NonNull TextView winTaxLabel,
      @NonNull TextView winTaxValue, @NonNull TextView yourStakeLabel,
      @NonNull TextView yourStakeValue) {
    this.rootView = rootView;
    this.exciseTaxLabel = exciseTaxLabel;
    this.exciseTaxValue = exciseTaxValue;
    this.invisibleByDefaultGroup = invisibleByDefaultGroup;
    this.payoutTaxLabel = payoutTaxLabel;
    this.payoutTaxLayout = payoutTaxLayout;
    this.possibleWinAfterTaxLabel = possibleWinAfterTaxLabel;
    this.possibleWinAfterTaxValue = possibleWinAfterTaxValue;
    this.possibleWinLabel = possibleWinLabel;
    this.possibleWinValue = possibleWinValue;
    this.spacerBetweenContainers = spacerBetweenContainers;
    this.stakeAfterTaxLabel = stakeAfterTaxLabel;
    this.stakeAfterTaxValue = stakeAfterTaxValue;
    this.stakeTaxLabel = stakeTaxLabel;
    this.stakeTaxLayout = stakeTaxLayout;
    this.winTaxLabel = winTaxLabel;
    this.winTaxValue = winTaxValue;
    this.yourStakeLabel = yourStakeLabel;
    this.yourStakeValue = yourStakeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams here; attachment, if requested, happens
    // afterwards through addView so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaxesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. If both exciseTaxLabel and winTaxValue are
      // absent, only exciseTaxLabel is reported, because the block is left at the first null.
      id = R.id.exciseTaxLabel;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. Its
      // result is cast to the declared type at this assignment, so a view with this id but of
      // another class fails with ClassCastException.
      TextView exciseTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (exciseTaxLabel == null) {
        break missingId;
      }

      id = R.id.exciseTaxValue;
      TextView exciseTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (exciseTaxValue == null) {
        break missingId;
      }

      id = R.id.invisibleByDefaultGroup;
      // The lookup is typed as Group, so a view carrying this id must be a Group or the assignment
      // fails.
      Group invisibleByDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (invisibleByDefaultGroup == null) {
        break missingId;
      }

      id = R.id.payoutTaxLabel;
      TextView payoutTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutTaxLabel == null) {
        break missingId;
      }

      id = R.id.payoutTaxLayout;
      ConstraintLayout payoutTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutTaxLayout == null) {
        break missingId;
      }

      id = R.id.possibleWinAfterTaxLabel;
      TextView possibleWinAfterTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinAfterTaxLabel == null) {
        break missingId;
      }

      id = R.id.possibleWinAfterTaxValue;
      TextView possibleWinAfterTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinAfterTaxValue == null) {
        break missingId;
      }

      id = R.id.possibleWinLabel;
      TextView possibleWinLabel = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinLabel == null) {
        break missingId;
      }

      id = R.id.possibleWinValue;
      TextView possibleWinValue = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinValue == null) {
        break missingId;
      }

      id = R.id.spacerBetweenContainers;
      // A null here means no view in the tree carries this id at all, since any View type is
      // accepted.
      View spacerBetweenContainers = ViewBindings.findChildViewById(rootView, id);
      if (spacerBetweenContainers == null) {
        break missingId;
      }

      id = R.id.stakeAfterTaxLabel;
      TextView stakeAfterTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeAfterTaxLabel == null) {
        break missingId;
      }

      id = R.id.stakeAfterTaxValue;
      TextView stakeAfterTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (stakeAfterTaxValue == null) {
        break missingId;
      }

      id = R.id.stakeTaxLabel;
      TextView stakeTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeTaxLabel == null) {
        break missingId;
      }

      id = R.id.stakeTaxLayout;
      ConstraintLayout stakeTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeTaxLayout == null) {
        break missingId;
      }

      id = R.id.winTaxLabel;
      TextView winTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (winTaxLabel == null) {
        break missingId;
      }

      id = R.id.winTaxValue;
      TextView winTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (winTaxValue == null) {
        break missingId;
      }

      id = R.id.yourStakeLabel;
      TextView yourStakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourStakeLabel == null) {
        break missingId;
      }

      id = R.id.yourStakeValue;
      TextView yourStakeValue = ViewBindings.findChildViewById(rootView, id);
      if (yourStakeValue == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded, and it requires the root to be a
      // ConstraintLayout for the cast to hold.
      return new LayoutTaxesBinding((ConstraintLayout) rootView, exciseTaxLabel, exciseTaxValue,
          invisibleByDefaultGroup, payoutTaxLabel, payoutTaxLayout, possibleWinAfterTaxLabel,
          possibleWinAfterTaxValue, possibleWinLabel, possibleWinValue, spacerBetweenContainers,
          stakeAfterTaxLabel, stakeAfterTaxValue, stakeTaxLabel, stakeTaxLayout, winTaxLabel,
          winTaxValue, yourStakeLabel, yourStakeValue);
    }
    // Reached only through a break, so id is the one that failed. The exception carries its full
    // resource name rather than the raw integer, which makes the missing view identifiable in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
