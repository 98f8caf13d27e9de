/*
 * Wraps the inflated item_document layout in a ViewBinding that keeps direct references to its
 * root ConstraintLayout and sixteen child views. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up
 * each child by id and calls the private constructor only if every lookup succeeds. The fields are
 * final, so a binding keeps the views it found when it was built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView extensionFile;

  @NonNull
  public final AppCompatImageView icQuestionCircle;

  @NonNull
  public final AppCompatImageView icRefreshArrow;

  @NonNull
  public final AppCompatImageView icRemoveCircle;

  @NonNull
  public final AppCompatImageView icTrash;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView status;

  @NonNull
  public final Flow textFlow;

  @NonNull
  public final TextView titleDocument;

  @NonNull
  public final TextView updateDateView;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHider;

  @NonNull
  public final FrameLayout viewGradientHolder;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view. That is what backs the NonNull marks on the fields.
   */
  private ItemDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView container,
      @NonNull TextView extensionFile, @NonNull AppCompatImageView icQuestionCircle,
      @NonNull AppCompatImageView icRefreshArrow, @NonNull AppCompatImageView icRemoveCircle,
      @NonNull AppCompatImageView icTrash, @NonNull LinearLayout iconContainer,
      @NonNull View overlay, @NonNull View spacer, @NonNull TextView status, @NonNull Flow textFlow,
      @NonNull TextView titleDocument, @NonNull TextView updateDateView, @NonNull View viewGradient,
      @NonNull FrameLayout viewGradientHider, @NonNull FrameLayout viewGradientHolder) {
    this.rootView = rootView;
    this.container = container;
    this.extensionFile = extensionFile;
    this.icQuestionCircle = icQuestionCircle;
    this.icRefreshArrow = icRefreshArrow;
    this.icRemoveCircle = icRemoveCircle;
    this.icTrash = icTrash;
    this.iconContainer = iconContainer;
    this.overlay = overlay;
    this.spacer = spacer;
    this.status = status;
    this.textFlow = textFlow;
    this.titleDocument = titleDocument;
    this.updateDateView = updateDateView;
    this.viewGradient = viewGradient;
    this.viewGradientHider = viewGradientHider;
    this.viewGradientHolder = viewGradientHolder;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the attributes on the root of item_document have no parent layout to build
   * layout params from, so they are not applied to the returned root.
   */
  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params that
    // suit parent, and leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails here rather
    // than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. The block normally exits through the return at its end; the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container is found but extensionFile is not, id holds R.id.extensionFile at the break
      // and the exception names extensionFile. The checks run in a fixed order, so when several
      // views are missing only the earliest one is reported.
      id = R.id.extensionFile;
      TextView extensionFile = ViewBindings.findChildViewById(rootView, id);
      if (extensionFile == null) {
        break missingId;
      }

      id = R.id.icQuestionCircle;
      AppCompatImageView icQuestionCircle = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionCircle == null) {
        break missingId;
      }

      id = R.id.icRefreshArrow;
      AppCompatImageView icRefreshArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRefreshArrow == null) {
        break missingId;
      }

      id = R.id.icRemoveCircle;
      AppCompatImageView icRemoveCircle = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveCircle == null) {
        break missingId;
      }

      id = R.id.icTrash;
      AppCompatImageView icTrash = ViewBindings.findChildViewById(rootView, id);
      if (icTrash == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.titleDocument;
      TextView titleDocument = ViewBindings.findChildViewById(rootView, id);
      if (titleDocument == null) {
        break missingId;
      }

      id = R.id.updateDateView;
      TextView updateDateView = ViewBindings.findChildViewById(rootView, id);
      if (updateDateView == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHider;
      FrameLayout viewGradientHider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHider == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type would
      // throw ClassCastException here rather than the missing-view error.
      return new ItemDocumentBinding((ConstraintLayout) rootView, container, extensionFile,
          icQuestionCircle, icRefreshArrow, icRemoveCircle, icTrash, iconContainer, overlay, spacer,
          status, textFlow, titleDocument, updateDateView, viewGradient, viewGradientHider,
          viewGradientHolder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
