/*
 * Binds R.layout.view_loader_for_list, a FrameLayout root holding fifteen LoaderView children, and
 * exposes each one as a public field. inflate builds the tree and optionally attaches it to a
 * parent, then hands it to bind. bind looks up all fifteen ids, stops at the first one that is
 * absent and throws with that id's resource name. The binding holds no collection of the loaders,
 * so a caller acting on all of them must reference the fifteen fields one by one.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class ViewLoaderForListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The unnumbered loader. The numbered ones run from 2 to 15, and this binding has no
   * loaderView1.
   */
  @NonNull
  public final LoaderView loaderView;

  /**
   * Fields, constructor parameters and lookups all follow one order: loaderView, then 10 to 15,
   * then 2 to 9. This is the names compared as text, not by number.
   */
  @NonNull
  public final LoaderView loaderView10;

  @NonNull
  public final LoaderView loaderView11;

  @NonNull
  public final LoaderView loaderView12;

  @NonNull
  public final LoaderView loaderView13;

  @NonNull
  public final LoaderView loaderView14;

  @NonNull
  public final LoaderView loaderView15;

  @NonNull
  public final LoaderView loaderView2;

  @NonNull
  public final LoaderView loaderView3;

  @NonNull
  public final LoaderView loaderView4;

  @NonNull
  public final LoaderView loaderView5;

  @NonNull
  public final LoaderView loaderView6;

  @NonNull
  public final LoaderView loaderView7;

  @NonNull
  public final LoaderView loaderView8;

  @NonNull
  public final LoaderView loaderView9;

  /**
   * All parameters after the root share one type and are matched by position, so a swapped
   * argument would still compile. The call in bind must keep this exact order.
   */
  private ViewLoaderForListBinding(@NonNull FrameLayout rootView, @NonNull LoaderView loaderView,
      @NonNull LoaderView loaderView10, @NonNull LoaderView loaderView11,
      @NonNull LoaderView loaderView12, @NonNull LoaderView loaderView13,
      @NonNull LoaderView loaderView14, @NonNull LoaderView loaderView15,
      @NonNull LoaderView loaderView2, @NonNull LoaderView loaderView3,
      @NonNull LoaderView loaderView4, @NonNull LoaderView loaderView5,
      @NonNull LoaderView loaderView6, @NonNull LoaderView loaderView7,
      @NonNull LoaderView loaderView8, @NonNull LoaderView loaderView9) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.loaderView10 = loaderView10;
    this.loaderView11 = loaderView11;
    this.loaderView12 = loaderView12;
    this.loaderView13 = loaderView13;
    this.loaderView14 = loaderView14;
    this.loaderView15 = loaderView15;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.loaderView5 = loaderView5;
    this.loaderView6 = loaderView6;
    this.loaderView7 = loaderView7;
    this.loaderView8 = loaderView8;
    this.loaderView9 = loaderView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderForListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are generated and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added in the next step, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_loader_for_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderForListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because of the text order, loaderView12 is checked before loaderView2. If both are absent,
    // the exception names loaderView12.
    missingId: {
      id = R.id.loaderView;
      // findChildViewById takes its result type from this assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.loaderView10;
      LoaderView loaderView10 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView10 == null) {
        break missingId;
      }

      id = R.id.loaderView11;
      LoaderView loaderView11 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView11 == null) {
        break missingId;
      }

      id = R.id.loaderView12;
      LoaderView loaderView12 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView12 == null) {
        break missingId;
      }

      id = R.id.loaderView13;
      LoaderView loaderView13 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView13 == null) {
        break missingId;
      }

      id = R.id.loaderView14;
      LoaderView loaderView14 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView14 == null) {
        break missingId;
      }

      id = R.id.loaderView15;
      LoaderView loaderView15 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView15 == null) {
        break missingId;
      }

      id = R.id.loaderView2;
      LoaderView loaderView2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView2 == null) {
        break missingId;
      }

      id = R.id.loaderView3;
      LoaderView loaderView3 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView3 == null) {
        break missingId;
      }

      id = R.id.loaderView4;
      LoaderView loaderView4 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView4 == null) {
        break missingId;
      }

      id = R.id.loaderView5;
      LoaderView loaderView5 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView5 == null) {
        break missingId;
      }

      id = R.id.loaderView6;
      LoaderView loaderView6 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView6 == null) {
        break missingId;
      }

      id = R.id.loaderView7;
      LoaderView loaderView7 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView7 == null) {
        break missingId;
      }

      id = R.id.loaderView8;
      LoaderView loaderView8 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView8 == null) {
        break missingId;
      }

      id = R.id.loaderView9;
      LoaderView loaderView9 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView9 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new ViewLoaderForListBinding((FrameLayout) rootView, loaderView, loaderView10,
          loaderView11, loaderView12, loaderView13, loaderView14, loaderView15, loaderView2,
          loaderView3, loaderView4, loaderView5, loaderView6, loaderView7, loaderView8, loaderView9);
    }
    // Reached only through a break, so id holds the first absent id in the check order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
