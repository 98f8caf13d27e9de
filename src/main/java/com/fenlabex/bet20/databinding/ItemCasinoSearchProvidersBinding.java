/*
 * Holds the root FrameLayout and fourteen child views of an item layout, among them a
 * DebounceEditText, four ConstraintLayout containers, a LinearLayout, two LoaderView instances and
 * a Space. inflate creates the tree, and bind resolves each child by id in a fixed order. bind
 * returns a binding only when all fourteen are present; otherwise it throws with the name of the
 * first missing id. The instance keeps these references for its lifetime and runs no view logic of
 * its own.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.DebounceEditText;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class ItemCasinoSearchProvidersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id image must be an ImageView or a subclass; each field's declared type is what
   * bind casts the found view to.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LoaderView loaderView1;

  @NonNull
  public final LoaderView loaderView2;

  @NonNull
  public final ConstraintLayout loadersHolder;

  @NonNull
  public final ConstraintLayout mainHolder;

  @NonNull
  public final ImageView providerCross;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final ConstraintLayout providerSelected;

  @NonNull
  public final LinearLayout providers;

  /**
   * DebounceEditText is a project view. bind only checks that a view with id search exists and has
   * that type.
   */
  @NonNull
  public final DebounceEditText search;

  @NonNull
  public final ImageView searchCross;

  @NonNull
  public final ConstraintLayout searchHolder;

  @NonNull
  public final ImageView searchIcon;

  /**
   * This Space is the androidx.legacy widget, not android.widget.Space, so the layout must declare
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final Space space;

  /**
   * The four ConstraintLayout and four ImageView parameters are positional. Passing two of the
   * same type in the wrong order compiles but points the fields at the wrong views.
   */
  private ItemCasinoSearchProvidersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2,
      @NonNull ConstraintLayout loadersHolder, @NonNull ConstraintLayout mainHolder,
      @NonNull ImageView providerCross, @NonNull TextView providerName,
      @NonNull ConstraintLayout providerSelected, @NonNull LinearLayout providers,
      @NonNull DebounceEditText search, @NonNull ImageView searchCross,
      @NonNull ConstraintLayout searchHolder, @NonNull ImageView searchIcon, @NonNull Space space) {
    this.rootView = rootView;
    this.image = image;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loadersHolder = loadersHolder;
    this.mainHolder = mainHolder;
    this.providerCross = providerCross;
    this.providerName = providerName;
    this.providerSelected = providerSelected;
    this.providers = providers;
    this.search = search;
    this.searchCross = searchCross;
    this.searchHolder = searchHolder;
    this.searchIcon = searchIcon;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoSearchProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoSearchProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The attach happens below, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_casino_search_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoSearchProvidersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it at the first of the fourteen
      // children not found. For example, if every view up to providerName exists but
      // providerSelected does not, the message names providerSelected and the remaining six are
      // never looked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loaderView1;
      LoaderView loaderView1 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView1 == null) {
        break missingId;
      }

      id = R.id.loaderView2;
      LoaderView loaderView2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView2 == null) {
        break missingId;
      }

      id = R.id.loadersHolder;
      ConstraintLayout loadersHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadersHolder == null) {
        break missingId;
      }

      id = R.id.mainHolder;
      ConstraintLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.providerCross;
      ImageView providerCross = ViewBindings.findChildViewById(rootView, id);
      if (providerCross == null) {
        break missingId;
      }

      id = R.id.providerName;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.providerSelected;
      ConstraintLayout providerSelected = ViewBindings.findChildViewById(rootView, id);
      if (providerSelected == null) {
        break missingId;
      }

      id = R.id.providers;
      LinearLayout providers = ViewBindings.findChildViewById(rootView, id);
      if (providers == null) {
        break missingId;
      }

      id = R.id.search;
      // If the view with id search is not a DebounceEditText, this assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      DebounceEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCross;
      ImageView searchCross = ViewBindings.findChildViewById(rootView, id);
      if (searchCross == null) {
        break missingId;
      }

      id = R.id.searchHolder;
      ConstraintLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemCasinoSearchProvidersBinding((FrameLayout) rootView, image, loaderView1,
          loaderView2, loadersHolder, mainHolder, providerCross, providerName, providerSelected,
          providers, search, searchCross, searchHolder, searchIcon, space);
    }
    // Only the failed id reaches this point; getResourceName maps it to its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
