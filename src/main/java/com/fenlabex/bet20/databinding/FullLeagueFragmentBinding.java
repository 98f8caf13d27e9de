/*
 * Holds direct references to the views of the full league screen layout, so callers skip repeated
 * view lookups. Callers either inflate the layout, which then runs bind on the new root, or call
 * bind on a root they already have. bind looks up each required child by id in a fixed order. It
 * then fills the final fields through the private constructor, so a returned binding never holds a
 * null view reference. The first absent view aborts the whole binding with an exception that names
 * that view's resource id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView;
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.FullLeagueActionBar;

public final class FullLeagueFragmentBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. bind casts the passed view to LinearLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullLeagueActionBar actionBar;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final LinearLayout loaderFullLeague;

  /**
   * First of nine loader views, each bound by its own id. bind requires all nine, so removing any
   * one of them from the layout makes binding fail for the whole screen.
   */
  @NonNull
  public final LoaderView loaderView1;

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

  @NonNull
  public final FrameLayout loaderViewHolder;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which passes only views already checked for null.
   * Many parameters share the LoaderView type, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private FullLeagueFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FullLeagueActionBar actionBar, @NonNull CouponView couponView,
      @NonNull TextView internetText, @NonNull LinearLayout loaderFullLeague,
      @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2,
      @NonNull LoaderView loaderView3, @NonNull LoaderView loaderView4,
      @NonNull LoaderView loaderView5, @NonNull LoaderView loaderView6,
      @NonNull LoaderView loaderView7, @NonNull LoaderView loaderView8,
      @NonNull LoaderView loaderView9, @NonNull FrameLayout loaderViewHolder,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.couponView = couponView;
    this.internetText = internetText;
    this.loaderFullLeague = loaderFullLeague;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.loaderView5 = loaderView5;
    this.loaderView6 = loaderView6;
    this.loaderView7 = loaderView7;
    this.loaderView8 = loaderView8;
    this.loaderView9 = loaderView9;
    this.loaderViewHolder = loaderViewHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller attaches to the
    // screen.
    return rootView;
  }

  @NonNull
  public static FullLeagueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullLeagueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Attaching happens
    // separately below, so the inflater returns the root itself and not the parent.
    View root = inflater.inflate(R.layout.full_league_fragment, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullLeagueFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it still names the view that was
    // missing, which the error message below reports.
    int id;
    // Labelled block: any break jumps past the return to the error path, so reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view with this id exists.
      FullLeagueActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If actionBar is found but couponView is not, id equals
      // R.id.couponView when the block exits, and no later view is searched.
      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.loaderFullLeague;
      LinearLayout loaderFullLeague = ViewBindings.findChildViewById(rootView, id);
      if (loaderFullLeague == null) {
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

      id = R.id.loaderViewHolder;
      FrameLayout loaderViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all fifteen child lookups succeeded. The root cast comes after them, so
      // a missing child is reported before a wrong root type.
      return new FullLeagueFragmentBinding((LinearLayout) rootView, actionBar, couponView,
          internetText, loaderFullLeague, loaderView1, loaderView2, loaderView3, loaderView4,
          loaderView5, loaderView6, loaderView7, loaderView8, loaderView9, loaderViewHolder,
          recyclerView);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, even though the cause is a layout without a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
