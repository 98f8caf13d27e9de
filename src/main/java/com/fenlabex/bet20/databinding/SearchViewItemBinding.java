/*
 * Binds the search_view_item layout, whose root is a FrameLayout, to its TextView and ImageView
 * children. inflate creates the tree and hands it to bind. bind resolves both children by id,
 * search first, and throws naming whichever is missing first. Instances come only from bind, so
 * both fields are non-null.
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

public final class SearchViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchImage;

  private SearchViewItemBinding(@NonNull FrameLayout rootView, @NonNull TextView search,
      @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.search = search;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, which keeps root as the layout root for bind. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.search_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so if search is missing the error names search even when
    // searchImage is missing too.
    int id;
    missingId: {
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SearchViewItemBinding((FrameLayout) rootView, search, searchImage);
    }
    // getResourceName turns the stored id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
