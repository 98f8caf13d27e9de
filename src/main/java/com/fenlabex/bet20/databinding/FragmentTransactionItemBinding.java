/*
 * Binds the fragment_transaction_item layout, a LinearLayout root holding one required Epoxy
 * recycler. Both inflate overloads create the tree and call bind. bind either returns a binding
 * with the recycler set or throws a NullPointerException naming the missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;

public final class FragmentTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView transactionRecycleView;

  /**
   * Called only from bind after the recycler lookup succeeded, so transactionRecycleView is never
   * null.
   */
  private FragmentTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView transactionRecycleView) {
    this.rootView = rootView;
    this.transactionRecycleView = transactionRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies LayoutParams unless attachToParent
    // triggers addView.
    View root = inflater.inflate(R.layout.fragment_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports transactionRecycleView.
      id = R.id.transactionRecycleView;
      EpoxyRecyclerView transactionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTransactionItemBinding((LinearLayout) rootView, transactionRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
