/*
 * Binds the view_timer_button layout, whose FrameLayout root holds an ImageView and a TextView
 * found by id. inflate builds the tree and passes its root to bind, which looks up the two
 * children and wraps them with the root. The root itself is also exposed as resendButton. The
 * rootView and resendButton fields therefore hold the same object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewTimerButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewSend;

  /**
   * The same FrameLayout object as rootView, so changing one changes the other; getRoot and this
   * field are interchangeable.
   */
  @NonNull
  public final FrameLayout resendButton;

  @NonNull
  public final TextView waitingTextView;

  private ViewTimerButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewSend,
      @NonNull FrameLayout resendButton, @NonNull TextView waitingTextView) {
    this.rootView = rootView;
    this.imageViewSend = imageViewSend;
    this.resendButton = resendButton;
    this.waitingTextView = waitingTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so bind always sees the layout root. parent must
    // be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_timer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewSend;
      ImageView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      // resendButton is the root itself rather than a child, so it is taken by casting rootView
      // instead of searching. The cast throws ClassCastException if the root is not a FrameLayout,
      // and that happens before waitingTextView is looked up.
      FrameLayout resendButton = (FrameLayout) rootView;

      id = R.id.waitingTextView;
      TextView waitingTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTextView == null) {
        break missingId;
      }

      return new ViewTimerButtonBinding((FrameLayout) rootView, imageViewSend, resendButton,
          waitingTextView);
    }
    // id holds whichever of the two child lookups failed, shown in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
