/*
 * Gives typed access to layout_auth_type, a CardView root holding a single required TabLayout;
 * bind checks for the tab layout and throws if it is absent, and the root is exposed both through
 * getRoot and the public root field.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;

/**
 * A wrapper class for the R.layout.layout_auth_type layout file
 * providing typed access to its views.
 */
public final class LayoutAuthTypeBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both constructor arguments.
     */
    public final CardView root;

    public final TabLayout tabLayout;

    private LayoutAuthTypeBinding(CardView rootView, CardView root, TabLayout tabLayout) {
        this.rootView = rootView;
        this.root = root;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAuthTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAuthTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_auth_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAuthTypeBinding bind(@NonNull View rootView) {
        // Cast before the labeled block, so a non-CardView root fails with ClassCastException
        // before the tab layout is looked up.
        CardView root = (CardView) rootView;

        int id;
        missingId: {
            // The ID is tab_layout while the field is named tabLayout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new LayoutAuthTypeBinding(root, root, tabLayout);
        }
        // Reached only when the tab layout lookup returns null, so the message always names
        // tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
