/*
 * Wraps the fragment_environment layout so callers get typed, non-null references to its 24 child
 * views: an action bar, eight CheckBox and TextView pairs that share a name prefix, a dev group
 * and a prod group (each a ConstraintLayout, a RadioButton and a TextView), and a GreenButtonView.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or call bind on a view tree they already hold. bind resolves every child by id and only
 * then calls the private constructor, so an instance exists only once all 24 children have been
 * found.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

/**
 * The layout root must be a LinearLayout, because bind casts the passed view to that type and
 * getRoot hands the same object back.
 */
public final class FragmentEnvironmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public fields is ever null, because the constructor is private and bind calls it
   * only after each lookup has returned a view.
   */
  @NonNull
  public final CustomActionBar actionBar;

  /**
   * Each CheckBox and its same-prefix TextView are looked up under separate ids, so the presence
   * of one proves nothing about the other; bind checks each of them on its own.
   */
  @NonNull
  public final CheckBox betShareCheckBox;

  @NonNull
  public final TextView betShareTextView;

  @NonNull
  public final CheckBox cashoutsCheckBox;

  @NonNull
  public final TextView cashoutsTextView;

  /**
   * devLayout and prodLayout are the containers bound next to devRadioButton and prodRadioButton.
   * Nothing in this class links the two radio buttons, so checking one does not uncheck the other
   * here.
   */
  @NonNull
  public final ConstraintLayout devLayout;

  @NonNull
  public final RadioButton devRadioButton;

  @NonNull
  public final TextView devTextView;

  @NonNull
  public final CheckBox exchangeCheckBox;

  @NonNull
  public final TextView exchangeTextView;

  @NonNull
  public final CheckBox fastBetCheckBox;

  @NonNull
  public final TextView fastBetTextView;

  @NonNull
  public final CheckBox latrobetCheckBox;

  @NonNull
  public final TextView latrobetTextView;

  @NonNull
  public final ConstraintLayout prodLayout;

  @NonNull
  public final RadioButton prodRadioButton;

  @NonNull
  public final TextView prodTextView;

  @NonNull
  public final CheckBox redCardsCheckBox;

  @NonNull
  public final TextView redCardsTextView;

  @NonNull
  public final CheckBox vipCasinoWidgetCheckBox;

  @NonNull
  public final TextView vipCasinoWidgetTextView;

  @NonNull
  public final CheckBox vipSportWidgetCheckBox;

  @NonNull
  public final TextView vipSportWidgetTextView;

  /**
   * Typed as GreenButtonView, so the view under the yesButton id must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GreenButtonView yesButton;

  /**
   * Only stores references and does no lookup or checking, which is why it is reached solely
   * through bind. The arguments follow the field order, which is alphabetical by id, so a newly
   * added view must take the same position here and in the call inside bind.
   */
  private FragmentEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull CheckBox betShareCheckBox,
      @NonNull TextView betShareTextView, @NonNull CheckBox cashoutsCheckBox,
      @NonNull TextView cashoutsTextView, @NonNull ConstraintLayout devLayout,
      @NonNull RadioButton devRadioButton, @NonNull TextView devTextView,
      @NonNull CheckBox exchangeCheckBox, @NonNull TextView exchangeTextView,
      @NonNull CheckBox fastBetCheckBox, @NonNull TextView fastBetTextView,
      @NonNull CheckBox latrobetCheckBox, @NonNull TextView latrobetTextView,
      @NonNull ConstraintLayout prodLayout, @NonNull RadioButton prodRadioButton,
      @NonNull TextView prodTextView, @NonNull CheckBox redCardsCheckBox,
      @NonNull TextView redCardsTextView, @NonNull CheckBox vipCasinoWidgetCheckBox,
      @NonNull TextView vipCasinoWidgetTextView, @NonNull CheckBox vipSportWidgetCheckBox,
      @NonNull TextView vipSportWidgetTextView, @NonNull GreenButtonView yesButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.betShareCheckBox = betShareCheckBox;
    this.betShareTextView = betShareTextView;
    this.cashoutsCheckBox = cashoutsCheckBox;
    this.cashoutsTextView = cashoutsTextView;
    this.devLayout = devLayout;
    this.devRadioButton = devRadioButton;
    this.devTextView = devTextView;
    this.exchangeCheckBox = exchangeCheckBox;
    this.exchangeTextView = exchangeTextView;
    this.fastBetCheckBox = fastBetCheckBox;
    this.fastBetTextView = fastBetTextView;
    this.latrobetCheckBox = latrobetCheckBox;
    this.latrobetTextView = latrobetTextView;
    this.prodLayout = prodLayout;
    this.prodRadioButton = prodRadioButton;
    this.prodTextView = prodTextView;
    this.redCardsCheckBox = redCardsCheckBox;
    this.redCardsTextView = redCardsTextView;
    this.vipCasinoWidgetCheckBox = vipCasinoWidgetCheckBox;
    this.vipCasinoWidgetTextView = vipCasinoWidgetTextView;
    this.vipSportWidgetCheckBox = vipSportWidgetCheckBox;
    this.vipSportWidgetTextView = vipSportWidgetTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params derived from a parent and
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root itself and not the
    // parent; passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_environment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and
    // appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View but needs a LinearLayout that has all 24 ids among its descendants. A root of
   * another type fails with a ClassCastException at the final cast, and only after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentEnvironmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block stands in for 24 nested ifs: each failed lookup breaks out past the
    // return, and id still holds the failing id, which the code after the block reports.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its generic result is cast to the declared type at this assignment.
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.betShareCheckBox;
      CheckBox betShareCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (betShareCheckBox == null) {
        break missingId;
      }

      id = R.id.betShareTextView;
      TextView betShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (betShareTextView == null) {
        break missingId;
      }

      id = R.id.cashoutsCheckBox;
      CheckBox cashoutsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cashoutsCheckBox == null) {
        break missingId;
      }

      id = R.id.cashoutsTextView;
      TextView cashoutsTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutsTextView == null) {
        break missingId;
      }

      id = R.id.devLayout;
      ConstraintLayout devLayout = ViewBindings.findChildViewById(rootView, id);
      if (devLayout == null) {
        break missingId;
      }

      id = R.id.devRadioButton;
      RadioButton devRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (devRadioButton == null) {
        break missingId;
      }

      id = R.id.devTextView;
      TextView devTextView = ViewBindings.findChildViewById(rootView, id);
      if (devTextView == null) {
        break missingId;
      }

      id = R.id.exchangeCheckBox;
      CheckBox exchangeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCheckBox == null) {
        break missingId;
      }

      id = R.id.exchangeTextView;
      TextView exchangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTextView == null) {
        break missingId;
      }

      id = R.id.fastBetCheckBox;
      CheckBox fastBetCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fastBetCheckBox == null) {
        break missingId;
      }

      id = R.id.fastBetTextView;
      TextView fastBetTextView = ViewBindings.findChildViewById(rootView, id);
      if (fastBetTextView == null) {
        break missingId;
      }

      id = R.id.latrobetCheckBox;
      CheckBox latrobetCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (latrobetCheckBox == null) {
        break missingId;
      }

      id = R.id.latrobetTextView;
      TextView latrobetTextView = ViewBindings.findChildViewById(rootView, id);
      if (latrobetTextView == null) {
        break missingId;
      }

      id = R.id.prodLayout;
      ConstraintLayout prodLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodLayout == null) {
        break missingId;
      }

      id = R.id.prodRadioButton;
      RadioButton prodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (prodRadioButton == null) {
        break missingId;
      }

      id = R.id.prodTextView;
      TextView prodTextView = ViewBindings.findChildViewById(rootView, id);
      if (prodTextView == null) {
        break missingId;
      }

      id = R.id.redCardsCheckBox;
      CheckBox redCardsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (redCardsCheckBox == null) {
        break missingId;
      }

      id = R.id.redCardsTextView;
      TextView redCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (redCardsTextView == null) {
        break missingId;
      }

      id = R.id.vipCasinoWidgetCheckBox;
      CheckBox vipCasinoWidgetCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoWidgetCheckBox == null) {
        break missingId;
      }

      id = R.id.vipCasinoWidgetTextView;
      TextView vipCasinoWidgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoWidgetTextView == null) {
        break missingId;
      }

      id = R.id.vipSportWidgetCheckBox;
      CheckBox vipSportWidgetCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vipSportWidgetCheckBox == null) {
        break missingId;
      }

      id = R.id.vipSportWidgetTextView;
      TextView vipSportWidgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipSportWidgetTextView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      GreenButtonView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. The root cast happens here, so a wrong
      // root type shows up only after the children were found.
      return new FragmentEnvironmentBinding((LinearLayout) rootView, actionBar, betShareCheckBox,
          betShareTextView, cashoutsCheckBox, cashoutsTextView, devLayout, devRadioButton,
          devTextView, exchangeCheckBox, exchangeTextView, fastBetCheckBox, fastBetTextView,
          latrobetCheckBox, latrobetTextView, prodLayout, prodRadioButton, prodTextView,
          redCardsCheckBox, redCardsTextView, vipCasinoWidgetCheckBox, vipCasinoWidgetTextView,
          vipSportWidgetCheckBox, vipSportWidgetTextView, yesButton);
    }
    // getResourceName turns the numeric id back into its full resource name so the message names
    // the absent view. For example, if both betShareCheckBox and yesButton are missing,
    // betShareCheckBox is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
