/*
 * Holds typed references to the fragment_deprecated_app layout: an update button, a progress bar,
 * and a nested binding for the topOfLayout view, all under a ConstraintLayout root. Either inflate
 * overload inflates the layout and hands it to bind, which can also wrap an existing view. bind
 * finds the button and progress bar directly, then passes the view found under topOfLayout to
 * ItemOfUpdateLayoutBinding.bind and stores the binding it returns rather than the view itself. A
 * missing id throws a NullPointerException that names it.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class FragmentDeprecatedAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonToUpdateApp;

    @NonNull
    public final ProgressBar progressBarUpdating;

    /**
     * A binding object for the view under topOfLayout, not the view itself, so its children are
     * reached through this field.
     */
    @NonNull
    public final ItemOfUpdateLayoutBinding topOfLayout;

    private FragmentDeprecatedAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonToUpdateApp, @NonNull ProgressBar progressBarUpdating,
            @NonNull ItemOfUpdateLayoutBinding topOfLayout) {
        this.rootView = rootView;
        this.buttonToUpdateApp = buttonToUpdateApp;
        this.progressBarUpdating = progressBarUpdating;
        this.topOfLayout = topOfLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeprecatedAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeprecatedAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_deprecated_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeprecatedAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first null, so when several views are missing the message names the
        // earliest in this order.
        missingId: {
            id = R.id.buttonToUpdateApp;
            AppCompatButton buttonToUpdateApp = ViewBindings.findChildViewById(rootView, id);
            if (buttonToUpdateApp == null) {
                break missingId;
            }

            id = R.id.progressBarUpdating;
            ProgressBar progressBarUpdating = ViewBindings.findChildViewById(rootView, id);
            if (progressBarUpdating == null) {
                break missingId;
            }

            id = R.id.topOfLayout;
            // Found as a plain View because it is only null-checked here and then wrapped in its
            // own binding below.
            View topOfLayout = ViewBindings.findChildViewById(rootView, id);
            if (topOfLayout == null) {
                break missingId;
            }
            // Runs only after topOfLayout is non-null; what this call requires of the view is
            // decided inside ItemOfUpdateLayoutBinding.bind, not here.
            ItemOfUpdateLayoutBinding binding_topOfLayout = ItemOfUpdateLayoutBinding.bind(topOfLayout);

            // The cast requires the layout root to be a ConstraintLayout; another root class
            // throws ClassCastException.
            return new FragmentDeprecatedAppBinding((ConstraintLayout) rootView,
                    buttonToUpdateApp, progressBarUpdating, binding_topOfLayout);
        }
        // Reached only by a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
