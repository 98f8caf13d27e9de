/*
 * Binds the fragment_info layout, holding a custom action bar and fifteen text views as final
 * fields. inflate creates the view tree from the layout resource, optionally adds it to the
 * parent, and then calls bind. bind resolves each child by id in a fixed order and constructs the
 * binding only when every one is present. The first absent child stops the search and becomes the
 * subject of a NullPointerException, so callers get either a fully populated binding or none.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView depositSubtitle;

  @NonNull
  public final TextView depositTitle;

  @NonNull
  public final TextView identifySubtitle;

  @NonNull
  public final TextView identifyTitle;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag7;

  @NonNull
  public final TextView tag8;

  @NonNull
  public final TextView tag9;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
      @NonNull TextView addressSubtitle, @NonNull TextView addressTitle,
      @NonNull TextView depositSubtitle, @NonNull TextView depositTitle,
      @NonNull TextView identifySubtitle, @NonNull TextView identifyTitle, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tag4, @NonNull TextView tag5,
      @NonNull TextView tag6, @NonNull TextView tag7, @NonNull TextView tag8,
      @NonNull TextView tag9) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.depositSubtitle = depositSubtitle;
    this.depositTitle = depositTitle;
    this.identifySubtitle = identifySubtitle;
    this.identifyTitle = identifyTitle;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tag9 = tag9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent, so the inflated root gets no parent-derived
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without adding the view. The manual addView below then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It is assigned before each lookup, so on a break
    // it names the child that was missing.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no match exists.
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addressSubtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.depositSubtitle;
      TextView depositSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (depositSubtitle == null) {
        break missingId;
      }

      id = R.id.depositTitle;
      TextView depositTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositTitle == null) {
        break missingId;
      }

      id = R.id.identifySubtitle;
      TextView identifySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (identifySubtitle == null) {
        break missingId;
      }

      id = R.id.identifyTitle;
      TextView identifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (identifyTitle == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      // Example: if tag1 through tag4 resolve but tag5 is absent, id is R.id.tag5 at the break.
      // The views found so far are discarded and the message names the tag5 resource.
      id = R.id.tag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tag7;
      TextView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      id = R.id.tag8;
      TextView tag8 = ViewBindings.findChildViewById(rootView, id);
      if (tag8 == null) {
        break missingId;
      }

      id = R.id.tag9;
      TextView tag9 = ViewBindings.findChildViewById(rootView, id);
      if (tag9 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen children are found, so a root of
      // another type fails here with ClassCastException rather than earlier.
      return new FragmentInfoBinding((LinearLayout) rootView, actionBar, addressSubtitle,
          addressTitle, depositSubtitle, depositTitle, identifySubtitle, identifyTitle, tag1, tag2,
          tag3, tag4, tag5, tag6, tag7, tag8, tag9);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // which layout id is absent instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
