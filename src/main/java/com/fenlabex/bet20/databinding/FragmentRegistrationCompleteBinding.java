/*
 * Gives typed access to the five views of R.layout.fragment_registration_complete. inflate builds
 * the layout and passes the root to bind, which checks each id in turn before calling the private
 * constructor. A missing id throws a NullPointerException naming it, and a root that is not a
 * FrameLayout fails the cast.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class FragmentRegistrationCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView internetText;

  /**
   * A plain Button, while startButton is looked up as AppCompatButton; each lookup casts to its
   * own field's type.
   */
  @NonNull
  public final Button laterButton;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentRegistrationCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView internetText, @NonNull Button laterButton,
      @NonNull AppCompatButton startButton, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.internetText = internetText;
    this.laterButton = laterButton;
    this.startButton = startButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after inflating
   * with attachment turned off.
   */
  @NonNull
  public static FragmentRegistrationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves its id in id and breaks here, skipping
    // construction.
    missingId: {
      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the FrameLayout cast throws
      // ClassCastException for a root of any other class.
      return new FragmentRegistrationCompleteBinding((FrameLayout) rootView, internetText,
          laterButton, startButton, subTitle, title);
    }
    // For example, a missing laterButton while internetText is present makes the message end in
    // ":id/laterButton", because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
