/*
 * Binds the fragment_keyboard_type layout, holding its action bar, info text, save button and two
 * nested bindings for included layouts. inflate creates the tree and defers to bind, which finds
 * each child in order. The two keyboard children are found as plain views and passed to their own
 * binding classes' bind, and the results are stored instead of the views. Any child missing at
 * this level throws with that child's resource name.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentKeyboardTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final AppCompatButton saveBtn;

  /**
   * A nested binding, not a view, built from the child view found under R.id.systemKeyboard.
   */
  @NonNull
  public final ViewSystemKeyboardBinding systemKeyboard;

  @NonNull
  public final ViewTwoRowsKeyboardBinding twoRowsKeyboard;

  private FragmentKeyboardTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull TextView infoView,
      @NonNull AppCompatButton saveBtn, @NonNull ViewSystemKeyboardBinding systemKeyboard,
      @NonNull ViewTwoRowsKeyboardBinding twoRowsKeyboard) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.infoView = infoView;
    this.saveBtn = saveBtn;
    this.systemKeyboard = systemKeyboard;
    this.twoRowsKeyboard = twoRowsKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keyboard_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.systemKeyboard;
      // Looked up as a plain View because it is wrapped by its own binding class. This method
      // checks only that the child exists; the rest is left to ViewSystemKeyboardBinding.bind.
      View systemKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (systemKeyboard == null) {
        break missingId;
      }
      // Runs before twoRowsKeyboard is looked up, so this call happens even when the later lookup
      // fails.
      ViewSystemKeyboardBinding binding_systemKeyboard = ViewSystemKeyboardBinding.bind(systemKeyboard);

      id = R.id.twoRowsKeyboard;
      View twoRowsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (twoRowsKeyboard == null) {
        break missingId;
      }
      ViewTwoRowsKeyboardBinding binding_twoRowsKeyboard = ViewTwoRowsKeyboardBinding.bind(twoRowsKeyboard);

      return new FragmentKeyboardTypeBinding((RelativeLayout) rootView, actionBar, infoView,
          saveBtn, binding_systemKeyboard, binding_twoRowsKeyboard);
    }
    // Reached only through a break, with id naming the first child absent at this level.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
