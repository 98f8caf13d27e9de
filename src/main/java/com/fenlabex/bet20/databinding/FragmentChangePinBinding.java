/*
 * Holds typed references to the fragment_change_pin layout: a CustomActionBar and a PinView under
 * a LinearLayout root. Either inflate overload inflates the layout and hands it to bind, and bind
 * can also wrap a view inflated elsewhere. bind looks up both children by id and throws when
 * either is missing, so both fields are non-null once an instance exists.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.features.start.pin.presentation.PinView;

public final class FragmentChangePinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final PinView pinView;

    /**
     * Private so that instances come only from bind, after both views have been found.
     */
    private FragmentChangePinBinding(@NonNull LinearLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull PinView pinView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.pinView = pinView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params; the view is added only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If actionBar is missing the block breaks before pinView is searched, so the exception
        // names actionBar even when both are absent.
        missingId: {
            id = R.id.actionBar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root class throws
            // ClassCastException.
            return new FragmentChangePinBinding((LinearLayout) rootView, actionBar, pinView);
        }
        // Resolves the id that caused the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
