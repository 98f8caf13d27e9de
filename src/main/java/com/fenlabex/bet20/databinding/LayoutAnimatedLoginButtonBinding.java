/*
 * Gives typed access to the views of layout_animated_login_button: a text view, a gradient view
 * inside its holder and a mask view, all under a FrameLayout root that is also exposed as
 * actionButton. Both inflate overloads end in bind, which checks the four children in order and
 * throws on the first missing one, so a returned binding has no null fields.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

/**
 * A wrapper class for the R.layout.layout_animated_login_button layout file
 * providing typed access to its views.
 */
public final class LayoutAnimatedLoginButtonBinding implements ViewBinding {
    /**
     * Same object as actionButton once bind has run.
     */
    private final FrameLayout rootView;

    public final FrameLayout actionButton;

    public final TextView loginButtonText;

    public final View viewGradient;

    public final FrameLayout viewGradientHolder;

    public final View viewMask;

    private LayoutAnimatedLoginButtonBinding(FrameLayout rootView, FrameLayout actionButton,
            TextView loginButtonText, View viewGradient, FrameLayout viewGradientHolder,
            View viewMask) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loginButtonText = loginButtonText;
        this.viewGradient = viewGradient;
        this.viewGradientHolder = viewGradientHolder;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnimatedLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root by addView only when attachToParent is true, in
     * which case parent must be non-null.
     */
    @NonNull
    public static LayoutAnimatedLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_animated_login_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnimatedLoginButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // actionButton is the root itself, not a looked-up child, so no ID check applies; the
            // cast throws ClassCastException immediately if rootView is not a FrameLayout.
            FrameLayout actionButton = (FrameLayout) rootView;

            id = R.id.loginButtonText;
            TextView loginButtonText = ViewBindings.findChildViewById(rootView, id);
            if (loginButtonText == null) {
                break missingId;
            }

            // viewGradient and viewMask are typed as plain View, so any view type with these IDs
            // passes the lookup.
            id = R.id.viewGradient;
            View viewGradient = ViewBindings.findChildViewById(rootView, id);
            if (viewGradient == null) {
                break missingId;
            }

            id = R.id.viewGradientHolder;
            FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewGradientHolder == null) {
                break missingId;
            }

            id = R.id.viewMask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            return new LayoutAnimatedLoginButtonBinding((FrameLayout) rootView, actionButton,
                    loginButtonText, viewGradient, viewGradientHolder, viewMask);
        }
        // Reached only by a break; id then names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
