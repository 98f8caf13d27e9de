/*
 * Wraps the view tree of R.layout.view_keyboard so callers get typed references instead of
 * searching by id. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up twelve child views by id, wraps eleven of them in nested
 * ItemKeyboardInputBinding objects, and keeps itemDelete as a plain FrameLayout. Every reference
 * is final and set once at construction, so an instance reflects the tree as it was when bound.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

/**
 * Every public field is non-null once an instance exists, because bind throws before the
 * constructor runs if any of the twelve ids is absent.
 */
public final class ViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemKeyboardInputBinding item0;

  @NonNull
  public final ItemKeyboardInputBinding item1;

  @NonNull
  public final ItemKeyboardInputBinding item2;

  @NonNull
  public final ItemKeyboardInputBinding item3;

  @NonNull
  public final ItemKeyboardInputBinding item4;

  @NonNull
  public final ItemKeyboardInputBinding item5;

  @NonNull
  public final ItemKeyboardInputBinding item6;

  @NonNull
  public final ItemKeyboardInputBinding item7;

  @NonNull
  public final ItemKeyboardInputBinding item8;

  @NonNull
  public final ItemKeyboardInputBinding item9;

  /**
   * Held as the FrameLayout itself rather than as a nested binding, so this class exposes none of
   * its children.
   */
  @NonNull
  public final FrameLayout itemDelete;

  @NonNull
  public final ItemKeyboardInputBinding itemSemi;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor does no checks of its own.
   */
  private ViewKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ItemKeyboardInputBinding item0,
      @NonNull ItemKeyboardInputBinding item1, @NonNull ItemKeyboardInputBinding item2,
      @NonNull ItemKeyboardInputBinding item3, @NonNull ItemKeyboardInputBinding item4,
      @NonNull ItemKeyboardInputBinding item5, @NonNull ItemKeyboardInputBinding item6,
      @NonNull ItemKeyboardInputBinding item7, @NonNull ItemKeyboardInputBinding item8,
      @NonNull ItemKeyboardInputBinding item9, @NonNull FrameLayout itemDelete,
      @NonNull ItemKeyboardInputBinding itemSemi) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.itemDelete = itemDelete;
    this.itemSemi = itemSemi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind has already cast the root to LinearLayout, so a layout with a different root type fails
    // there and never reaches this method.
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater builds no layout params from a container and the root
    // is not attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without attaching. The attach happens in the next step, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup and the ids are checked in a fixed order, so an early exit
    // leaves id holding the first absent one. For example, if item3 and itemSemi are both missing,
    // item3 is reported.
    missingId: {
      id = R.id.item0;
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }
      // Each item is wrapped right after it is found, so any exception from
      // ItemKeyboardInputBinding.bind for item0 is raised before item1 is looked up.
      ItemKeyboardInputBinding binding_item0 = ItemKeyboardInputBinding.bind(item0);

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item1 = ItemKeyboardInputBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item2 = ItemKeyboardInputBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item3 = ItemKeyboardInputBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item4 = ItemKeyboardInputBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item5 = ItemKeyboardInputBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item6 = ItemKeyboardInputBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item7 = ItemKeyboardInputBinding.bind(item7);

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item8 = ItemKeyboardInputBinding.bind(item8);

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_item9 = ItemKeyboardInputBinding.bind(item9);

      id = R.id.itemDelete;
      // findChildViewById takes its result type from this assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      FrameLayout itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemSemi;
      View itemSemi = ViewBindings.findChildViewById(rootView, id);
      if (itemSemi == null) {
        break missingId;
      }
      ItemKeyboardInputBinding binding_itemSemi = ItemKeyboardInputBinding.bind(itemSemi);

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new ViewKeyboardBinding((LinearLayout) rootView, binding_item0, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5, binding_item6, binding_item7,
          binding_item8, binding_item9, itemDelete, binding_itemSemi);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
