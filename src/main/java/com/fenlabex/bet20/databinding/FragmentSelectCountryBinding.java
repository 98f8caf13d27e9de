/*
 * Gives typed access to the views of R.layout.fragment_select_country. inflate builds the layout
 * and hands the root to bind. bind checks seven ids beneath the root in a fixed order, then casts
 * the root to FrameLayout and passes everything to the private constructor. The first missing id
 * stops binding with a NullPointerException naming it, so no instance with absent views is ever
 * returned.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView internetText;

  /**
   * An EpoxyRecyclerView found under R.id.recyclerView; nothing here sets its models or
   * controller.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Typed as a plain EditText, so any EditText subclass under this id passes the cast.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final Guideline statusBarLine;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that only bind, after every check, can create an instance; it stores the references
   * as given.
   */
  private FragmentSelectCountryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView internetText,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull EditText search,
      @NonNull ImageView searchImage, @NonNull Guideline statusBarLine,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.internetText = internetText;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchImage = searchImage;
    this.statusBarLine = statusBarLine;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The root
   * is attached before bind runs, so it stays attached even if bind then throws.
   */
  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from a matching layout; the root must be a FrameLayout
   * holding all seven ids, or the call throws.
   */
  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // A Guideline has to be present under statusBarLine just like the visible views, or binding
      // stops here.
      id = R.id.statusBarLine;
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups have passed; any other class
      // throws ClassCastException.
      return new FragmentSelectCountryBinding((FrameLayout) rootView, backImageView, internetText,
          recyclerView, search, searchImage, statusBarLine, titleTextView);
    }
    // For example, if search is absent, the earlier lookups succeed, id holds R.id.search, and the
    // message ends in ":id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
