/*
 * Binds the item_upload_documents layout, whose ConstraintLayout root holds a choose-file
 * AppCompatButton, two plain Views, a title and subtitle text, and a CardView container. inflate
 * produces the tree, optionally attaches it to a parent and calls bind. bind fetches the six
 * children by id in sequence and returns a binding only when none is missing; otherwise it throws
 * with the missing resource name.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton chooseFile;

  /**
   * line and spacer are held only as View, so the layout may use any view class under those ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView subtitleUpload;

  @NonNull
  public final TextView titleUpload;

  @NonNull
  public final CardView uploadContainer;

  private ItemUploadDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton chooseFile, @NonNull View line, @NonNull View spacer,
      @NonNull TextView subtitleUpload, @NonNull TextView titleUpload,
      @NonNull CardView uploadContainer) {
    this.rootView = rootView;
    this.chooseFile = chooseFile;
    this.line = line;
    this.spacer = spacer;
    this.subtitleUpload = subtitleUpload;
    this.titleUpload = titleUpload;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_documents, parent, false);
    if (attachToParent) {
      // Because the inflater was told not to attach, this is the only place the root joins the
      // parent. A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadDocumentsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Checked first, so a layout lacking chooseFile reports that id even if later ones are
      // absent too.
      id = R.id.chooseFile;
      AppCompatButton chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.subtitleUpload;
      TextView subtitleUpload = ViewBindings.findChildViewById(rootView, id);
      if (subtitleUpload == null) {
        break missingId;
      }

      id = R.id.titleUpload;
      TextView titleUpload = ViewBindings.findChildViewById(rootView, id);
      if (titleUpload == null) {
        break missingId;
      }

      id = R.id.uploadContainer;
      // This is the last lookup; once it succeeds, all six references are known to be non-null.
      CardView uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or this line
      // throws ClassCastException.
      return new ItemUploadDocumentsBinding((ConstraintLayout) rootView, chooseFile, line, spacer,
          subtitleUpload, titleUpload, uploadContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
