/*
 * Holds typed references to the views of the fragment_casino_providers layout, a CasinoActionBar,
 * an EpoxyRecyclerView and a TabLayout under a LinearLayout root. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the result to bind, or by calling
 * bind on a view inflated elsewhere. bind looks up each child by id and throws as soon as one is
 * absent, so once an instance exists all of its fields are non-null.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.casino.presentation.views.CasinoActionBar;

public final class FragmentCasinoProvidersBinding implements ViewBinding {
    /**
     * Kept so getRoot can return it; typed LinearLayout because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CasinoActionBar actionBar;

    @NonNull
    public final EpoxyRecyclerView epoxyProviders;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so every instance comes through bind, which has already null-checked each view.
     */
    private FragmentCasinoProvidersBinding(@NonNull LinearLayout rootView,
            @NonNull CasinoActionBar actionBar, @NonNull EpoxyRecyclerView epoxyProviders,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.epoxyProviders = epoxyProviders;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCasinoProvidersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCasinoProvidersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; the view is
        // added only below, when asked. A true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_casino_providers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCasinoProvidersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id last looked up, so breaking out of this block leaves it naming
        // the first missing view, and later views are not searched.
        missingId: {
            id = R.id.actionBar;
            CasinoActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.epoxyProviders;
            EpoxyRecyclerView epoxyProviders = ViewBindings.findChildViewById(rootView, id);
            if (epoxyProviders == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root class throws
            // ClassCastException here.
            return new FragmentCasinoProvidersBinding((LinearLayout) rootView, actionBar,
                    epoxyProviders, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
