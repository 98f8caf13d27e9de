/*
 * Holds typed references to the two buttons of the fragment_country_blocked layout, authButton and
 * guestButton, under a FrameLayout root. Either inflate overload inflates the layout and passes it
 * to bind, which can also wrap an existing view. bind finds each button by id and throws a
 * NullPointerException naming the first one missing, so an instance never holds a null button.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class FragmentCountryBlockedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as AppCompatButton while guestButton is a plain Button, so the view behind each id
     * must be of at least that class.
     */
    @NonNull
    public final AppCompatButton authButton;

    @NonNull
    public final Button guestButton;

    private FragmentCountryBlockedBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton authButton, @NonNull Button guestButton) {
        this.rootView = rootView;
        this.authButton = authButton;
        this.guestButton = guestButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountryBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountryBlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_country_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountryBlockedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup, so after a break it holds the id that was not
        // found.
        missingId: {
            id = R.id.authButton;
            // The generic lookup takes its type from this declaration; a view of another class
            // under this id throws ClassCastException here.
            AppCompatButton authButton = ViewBindings.findChildViewById(rootView, id);
            if (authButton == null) {
                break missingId;
            }

            id = R.id.guestButton;
            Button guestButton = ViewBindings.findChildViewById(rootView, id);
            if (guestButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new FragmentCountryBlockedBinding((FrameLayout) rootView, authButton,
                    guestButton);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
