/*
 * Binds one row of the my-bets filter dialog, the dialog_mybets_filter_item layout: a
 * RelativeLayout root holding a TextView with id higherTextView and a RadioButton with id
 * radioButton. inflate inflates the layout and optionally attaches it. bind is also called
 * directly by DialogMybetsFilterBinding on each of its six rows, so every row must satisfy the
 * same lookups.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class DialogMybetsFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView higherTextView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so radioRoot and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout radioRoot;

  private DialogMybetsFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView higherTextView, @NonNull RadioButton radioButton,
      @NonNull RelativeLayout radioRoot) {
    this.rootView = rootView;
    this.higherTextView = higherTextView;
    this.radioButton = radioButton;
    this.radioRoot = radioRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMybetsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMybetsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_mybets_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMybetsFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // higherTextView is checked before radioButton, so a row missing both reports higherTextView.
    missingId: {
      id = R.id.higherTextView;
      TextView higherTextView = ViewBindings.findChildViewById(rootView, id);
      if (higherTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // No lookup is needed for this field, since it is the bind argument itself; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout radioRoot = (RelativeLayout) rootView;

      // Passes the same RelativeLayout twice, once as the root and once as radioRoot.
      return new DialogMybetsFilterItemBinding((RelativeLayout) rootView, higherTextView,
          radioButton, radioRoot);
    }
    // Reached only when one of the two id lookups fails; the resource name of that id goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
