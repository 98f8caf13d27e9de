/*
 * Holds typed references to the fourteen child views of the fragment_change_password layout: an
 * action bar, a GreenButtonView, three TextInputEditText fields each with its own TextInputLayout
 * container, a separate TextView for the old-password error and five TextViews named firstMust
 * through fifthMust. Both inflate overloads inflate the layout and pass the result to bind, which
 * can also be called on a view inflated elsewhere. bind fetches each view by id in a fixed order
 * and throws on the first one it cannot find. Once an instance exists, every field points at a
 * view of the inflated layout and none is null.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final GreenButtonView changeButton;

    @NonNull
    public final TextView fifthMust;

    @NonNull
    public final TextView firstMust;

    @NonNull
    public final TextView fourthMust;

    /**
     * Each edit text is held apart from its TextInputLayout container, so callers can read text
     * from the field and still set state such as errors on the container.
     */
    @NonNull
    public final TextInputEditText newPasswordEditText;

    @NonNull
    public final TextInputLayout newPasswordInputContainer;

    @NonNull
    public final TextInputEditText oldPasswordEditText;

    @NonNull
    public final TextInputLayout oldPasswordInputContainer;

    /**
     * A plain TextView held apart from oldPasswordInputContainer, so it can be shown or changed
     * without going through the container.
     */
    @NonNull
    public final TextView oldPasswordInputError;

    @NonNull
    public final TextInputEditText repeatPasswordEditText;

    @NonNull
    public final TextInputLayout repeatPasswordInputContainer;

    @NonNull
    public final TextView secondMust;

    @NonNull
    public final TextView thirdMust;

    /**
     * Arguments are positional and many share a type, so swapping two TextView or
     * TextInputEditText arguments still compiles but binds the wrong views; the call in bind must
     * keep this order.
     */
    private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull GreenButtonView changeButton,
            @NonNull TextView fifthMust, @NonNull TextView firstMust, @NonNull TextView fourthMust,
            @NonNull TextInputEditText newPasswordEditText,
            @NonNull TextInputLayout newPasswordInputContainer,
            @NonNull TextInputEditText oldPasswordEditText,
            @NonNull TextInputLayout oldPasswordInputContainer,
            @NonNull TextView oldPasswordInputError,
            @NonNull TextInputEditText repeatPasswordEditText,
            @NonNull TextInputLayout repeatPasswordInputContainer, @NonNull TextView secondMust,
            @NonNull TextView thirdMust) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.changeButton = changeButton;
        this.fifthMust = fifthMust;
        this.firstMust = firstMust;
        this.fourthMust = fourthMust;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordInputContainer = newPasswordInputContainer;
        this.oldPasswordEditText = oldPasswordEditText;
        this.oldPasswordInputContainer = oldPasswordInputContainer;
        this.oldPasswordInputError = oldPasswordInputError;
        this.repeatPasswordEditText = repeatPasswordEditText;
        this.repeatPasswordInputContainer = repeatPasswordInputContainer;
        this.secondMust = secondMust;
        this.thirdMust = thirdMust;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the view is added to parent
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order below and stop at the first null. For example, if both
        // fifthMust and thirdMust are absent, the loop breaks at fifthMust and the message names
        // only that id.
        missingId: {
            id = R.id.actionBar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.changeButton;
            // The declared type fixes the class the generic lookup returns; a view of another
            // class under this id throws ClassCastException at this assignment rather than
            // reaching the null check.
            GreenButtonView changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.fifthMust;
            TextView fifthMust = ViewBindings.findChildViewById(rootView, id);
            if (fifthMust == null) {
                break missingId;
            }

            id = R.id.firstMust;
            TextView firstMust = ViewBindings.findChildViewById(rootView, id);
            if (firstMust == null) {
                break missingId;
            }

            id = R.id.fourthMust;
            TextView fourthMust = ViewBindings.findChildViewById(rootView, id);
            if (fourthMust == null) {
                break missingId;
            }

            // The edit text and its container are looked up separately by their own ids, so both
            // ids must be present in the layout even though one view sits inside the other.
            id = R.id.newPasswordEditText;
            TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.newPasswordInputContainer;
            TextInputLayout newPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInputContainer == null) {
                break missingId;
            }

            id = R.id.oldPasswordEditText;
            TextInputEditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordEditText == null) {
                break missingId;
            }

            id = R.id.oldPasswordInputContainer;
            TextInputLayout oldPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInputContainer == null) {
                break missingId;
            }

            id = R.id.oldPasswordInputError;
            TextView oldPasswordInputError = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInputError == null) {
                break missingId;
            }

            id = R.id.repeatPasswordEditText;
            TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEditText == null) {
                break missingId;
            }

            id = R.id.repeatPasswordInputContainer;
            TextInputLayout repeatPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordInputContainer == null) {
                break missingId;
            }

            id = R.id.secondMust;
            TextView secondMust = ViewBindings.findChildViewById(rootView, id);
            if (secondMust == null) {
                break missingId;
            }

            id = R.id.thirdMust;
            TextView thirdMust = ViewBindings.findChildViewById(rootView, id);
            if (thirdMust == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new FragmentChangePasswordBinding((LinearLayout) rootView, actionBar,
                    changeButton, fifthMust, firstMust, fourthMust, newPasswordEditText,
                    newPasswordInputContainer, oldPasswordEditText, oldPasswordInputContainer,
                    oldPasswordInputError, repeatPasswordEditText, repeatPasswordInputContainer,
                    secondMust, thirdMust);
        }
        // id still holds the value set just before the failed lookup, so this turns the id that
        // broke out into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
