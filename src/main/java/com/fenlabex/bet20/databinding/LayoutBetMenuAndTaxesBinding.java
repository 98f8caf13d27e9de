/*
 * Gives typed access to layout_bet_menu_and_taxes, a LinearLayout holding a ComposeView and two
 * nested layouts. bind looks up the ComposeView and the roots of both nested layouts in order,
 * wraps each nested root in its own binding class, and throws on the first ID it cannot find. Both
 * inflate overloads end in bind.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

/**
 * A wrapper class for the R.layout.layout_bet_menu_and_taxes layout file
 * providing typed access to its views.
 */
public final class LayoutBetMenuAndTaxesBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A ComposeView, which hosts Compose UI inside this View-based layout; nothing here sets its
     * content.
     */
    public final ComposeView comboBoostView;

    /**
     * Wraps the view found under R.id.menuBetLayout; its inner views are reached through this
     * binding.
     */
    public final LayoutBetMenuBinding menuBetLayout;

    public final LayoutTaxesBinding taxesLayout;

    private LayoutBetMenuAndTaxesBinding(LinearLayout rootView, ComposeView comboBoostView,
            LayoutBetMenuBinding menuBetLayout, LayoutTaxesBinding taxesLayout) {
        this.rootView = rootView;
        this.comboBoostView = comboBoostView;
        this.menuBetLayout = menuBetLayout;
        this.taxesLayout = taxesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBetMenuAndTaxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root by addView only when attachToParent is
     * true, in which case parent must be non-null.
     */
    @NonNull
    public static LayoutBetMenuAndTaxesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bet_menu_and_taxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBetMenuAndTaxesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comboBoostView;
            ComposeView comboBoostView = ViewBindings.findChildViewById(rootView, id);
            if (comboBoostView == null) {
                break missingId;
            }

            id = R.id.menuBetLayout;
            View menuBetLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuBetLayout == null) {
                break missingId;
            }
            // Built only after the null check, so LayoutBetMenuBinding.bind always receives a
            // non-null view; the same order holds for taxesLayout below.
            LayoutBetMenuBinding binding_menuBetLayout = LayoutBetMenuBinding.bind(menuBetLayout);

            id = R.id.taxesLayout;
            View taxesLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxesLayout == null) {
                break missingId;
            }
            LayoutTaxesBinding binding_taxesLayout = LayoutTaxesBinding.bind(taxesLayout);

            // The LinearLayout cast comes last, so a root of another type fails with
            // ClassCastException only after all three lookups and both nested binds have run.
            return new LayoutBetMenuAndTaxesBinding((LinearLayout) rootView, comboBoostView,
                    binding_menuBetLayout, binding_taxesLayout);
        }
        // Reached only by a break, with id naming the first of the three IDs that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
