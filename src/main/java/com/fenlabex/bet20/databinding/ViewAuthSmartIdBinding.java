/*
 * Binds the layout view_auth_smart_id to typed fields: a LinearLayout root, an ImageView icon, and
 * a TextView kept under the name textViewEparaksts. inflate builds the tree from that layout and
 * passes it to bind. bind fetches the two children by id and only then calls the private
 * constructor.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewAuthSmartIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authIconSmartId;

  /**
   * The lookup in bind uses R.id.textViewEparaksts, so the label in view_auth_smart_id must carry
   * that id for bind to succeed.
   */
  @NonNull
  public final TextView textViewEparaksts;

  private ViewAuthSmartIdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authIconSmartId, @NonNull TextView textViewEparaksts) {
    this.rootView = rootView;
    this.authIconSmartId = authIconSmartId;
    this.textViewEparaksts = textViewEparaksts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSmartIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthSmartIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView only when
    // asked, and a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_auth_smart_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSmartIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authIconSmartId;
      ImageView authIconSmartId = ViewBindings.findChildViewById(rootView, id);
      if (authIconSmartId == null) {
        break missingId;
      }

      id = R.id.textViewEparaksts;
      TextView textViewEparaksts = ViewBindings.findChildViewById(rootView, id);
      if (textViewEparaksts == null) {
        break missingId;
      }

      return new ViewAuthSmartIdBinding((LinearLayout) rootView, authIconSmartId, textViewEparaksts);
    }
    // getResourceName turns the failing int id back into its full resource name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
