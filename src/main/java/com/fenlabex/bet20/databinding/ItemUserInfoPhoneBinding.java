/*
 * Gives typed access to the views of the item_user_info_phone layout: two text views, a flag image
 * with its holders, a TimerButton and two nested ViewInputFieldBinding objects for the phone and
 * SMS input rows. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each required child by ID in a fixed order and throws on the
 * first one it cannot find, so every public field of a returned binding is non-null. The root
 * itself must be a LinearLayout, because it is cast both for the root and for phoneHolder.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.TimerButton;

/**
 * A wrapper class for the R.layout.item_user_info_phone layout file
 * providing typed access to its views.
 */
public final class ItemUserInfoPhoneBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; the same object is also stored in
     * phoneHolder.
     */
    private final LinearLayout rootView;

    public final FrameLayout imageViewPhoneHolder;

    public final TextView phoneCode;

    public final TextView phoneCodeLabel;

    public final ImageView phoneFlag;

    public final FrameLayout phoneFlagAction;

    public final ConstraintLayout phoneFlagHolder;

    public final LinearLayout phoneHolder;

    /**
     * Built by ViewInputFieldBinding.bind on the view found under R.id.phoneView, so the inner
     * views of that subtree are reached through this object.
     */
    public final ViewInputFieldBinding phoneView;

    public final TimerButton sendButton;

    public final ViewInputFieldBinding smsView;

    private ItemUserInfoPhoneBinding(LinearLayout rootView, FrameLayout imageViewPhoneHolder,
            TextView phoneCode, TextView phoneCodeLabel, ImageView phoneFlag,
            FrameLayout phoneFlagAction, ConstraintLayout phoneFlagHolder,
            LinearLayout phoneHolder, ViewInputFieldBinding phoneView, TimerButton sendButton,
            ViewInputFieldBinding smsView) {
        this.rootView = rootView;
        this.imageViewPhoneHolder = imageViewPhoneHolder;
        this.phoneCode = phoneCode;
        this.phoneCodeLabel = phoneCodeLabel;
        this.phoneFlag = phoneFlag;
        this.phoneFlagAction = phoneFlagAction;
        this.phoneFlagHolder = phoneFlagHolder;
        this.phoneHolder = phoneHolder;
        this.phoneView = phoneView;
        this.sendButton = sendButton;
        this.smsView = smsView;
    }

    /**
     * Returns the LinearLayout passed to bind, which is the same instance held in phoneHolder.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * until it is added to one.
     */
    @NonNull
    public static ItemUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false so that inflate returns the layout's
     * own root rather than parent; attaching is then done by addView. When attachToParent is true,
     * parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_info_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the lookup in progress, so when a lookup returns null the break
     * leaves the labeled block with that ID still set. For example, if R.id.phoneFlag is absent,
     * the three earlier lookups succeed, the break fires with id equal to R.id.phoneFlag, and the
     * exception message ends with that ID's resource name.
     */
    @NonNull
    public static ItemUserInfoPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageViewPhoneHolder;
            FrameLayout imageViewPhoneHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhoneHolder == null) {
                break missingId;
            }

            id = R.id.phoneCode;
            TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneCode == null) {
                break missingId;
            }

            id = R.id.phoneCodeLabel;
            TextView phoneCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneCodeLabel == null) {
                break missingId;
            }

            id = R.id.phoneFlag;
            ImageView phoneFlag = ViewBindings.findChildViewById(rootView, id);
            if (phoneFlag == null) {
                break missingId;
            }

            id = R.id.phoneFlagAction;
            FrameLayout phoneFlagAction = ViewBindings.findChildViewById(rootView, id);
            if (phoneFlagAction == null) {
                break missingId;
            }

            id = R.id.phoneFlagHolder;
            ConstraintLayout phoneFlagHolder = ViewBindings.findChildViewById(rootView, id);
            if (phoneFlagHolder == null) {
                break missingId;
            }

            // phoneHolder is the root itself rather than a descendant, so no ID check applies, and
            // this cast throws ClassCastException before any later lookup if rootView is not a
            // LinearLayout.
            LinearLayout phoneHolder = (LinearLayout) rootView;

            id = R.id.phoneView;
            View phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so ViewInputFieldBinding.bind
            // always receives a non-null view.
            ViewInputFieldBinding binding_phoneView = ViewInputFieldBinding.bind(phoneView);

            id = R.id.sendButton;
            TimerButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.smsView;
            View smsView = ViewBindings.findChildViewById(rootView, id);
            if (smsView == null) {
                break missingId;
            }
            ViewInputFieldBinding binding_smsView = ViewInputFieldBinding.bind(smsView);

            return new ItemUserInfoPhoneBinding((LinearLayout) rootView, imageViewPhoneHolder,
                    phoneCode, phoneCodeLabel, phoneFlag, phoneFlagAction, phoneFlagHolder,
                    phoneHolder, binding_phoneView, sendButton, binding_smsView);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry form so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
