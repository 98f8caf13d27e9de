/*
 * Gives typed access to the views of the layout_action_field layout: a text label, a details text,
 * two count text views, an image inside a holder, an arrow and a spacer view. Both inflate
 * overloads inflate the layout and pass its root to bind, which can also be called on a view
 * inflated elsewhere. bind resolves the eight children in a fixed order and stops at the first
 * missing one with a NullPointerException, so a returned binding never holds a null field. The
 * root must be a FrameLayout, because bind casts it when building the binding.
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

/**
 * A wrapper class for the R.layout.layout_action_field layout file
 * providing typed access to its views.
 */
public final class LayoutActionFieldBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind; it is returned by getRoot and not exposed as a public field.
     */
    private final FrameLayout rootView;

    public final ImageView arrow;

    public final TextView detailsText;

    public final TextView greyCountView;

    public final ImageView image;

    public final FrameLayout imageHolder;

    public final TextView redCountView;

    /**
     * Typed only as View, so any view type carrying this ID satisfies the lookup; it is found and
     * checked like the other children.
     */
    public final View spacerBetweenArrowAndGrayCount;

    public final TextView textView;

    private LayoutActionFieldBinding(FrameLayout rootView, ImageView arrow, TextView detailsText,
            TextView greyCountView, ImageView image, FrameLayout imageHolder,
            TextView redCountView, View spacerBetweenArrowAndGrayCount, TextView textView) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.detailsText = detailsText;
        this.greyCountView = greyCountView;
        this.image = image;
        this.imageHolder = imageHolder;
        this.redCountView = redCountView;
        this.spacerBetweenArrowAndGrayCount = spacerBetweenArrowAndGrayCount;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by addView afterwards, so the view passed to
     * bind is always the layout's own top view; parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static LayoutActionFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_action_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup so that, on a break, it still holds the ID that was not
     * found; the block ends either with the return or by falling through to the throw.
     */
    @NonNull
    public static LayoutActionFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.detailsText;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }

            id = R.id.greyCountView;
            TextView greyCountView = ViewBindings.findChildViewById(rootView, id);
            if (greyCountView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageHolder;
            FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.redCountView;
            TextView redCountView = ViewBindings.findChildViewById(rootView, id);
            if (redCountView == null) {
                break missingId;
            }

            id = R.id.spacerBetweenArrowAndGrayCount;
            View spacerBetweenArrowAndGrayCount = ViewBindings.findChildViewById(rootView, id);
            if (spacerBetweenArrowAndGrayCount == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all eight lookups succeed, so a root of
            // another type fails here with ClassCastException rather than at the start.
            return new LayoutActionFieldBinding((FrameLayout) rootView, arrow, detailsText,
                    greyCountView, image, imageHolder, redCountView, spacerBetweenArrowAndGrayCount,
                    textView);
        }
        // Example: if the layout lacks redCountView, id equals R.id.redCountView when the break
        // fires, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
