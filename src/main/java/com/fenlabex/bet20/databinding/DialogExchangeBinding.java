/*
 * Wraps the view tree of the dialog_exchange layout and exposes each required child view as a
 * typed final field. Both inflate overloads inflate the layout, optionally attach it to a parent,
 * and pass the root to bind. bind looks up every child by id in a fixed order. It either builds
 * the binding or throws a NullPointerException that names the first id it could not find. The
 * layout root must be a FrameLayout, because bind casts it to that type twice.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.betslip.presentation.KeyboardView;

/**
 * Holds references only and does no work of its own after bind returns, so every field keeps
 * pointing at the same view for the life of the instance.
 */
public final class DialogExchangeBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which getRoot returns; it is the same object stored in
   * exchangeMainContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountExchangeTextView;

  @NonNull
  public final ImageView clearComPointsButton;

  @NonNull
  public final TextView comPointsCurTextView;

  @NonNull
  public final TextView comPointsExchangeTextView;

  @NonNull
  public final TextInputEditText comPointsExchangedEditText;

  @NonNull
  public final TextView currencyExchangeTextView;

  @NonNull
  public final LinearLayout editTextContainerExchange;

  @NonNull
  public final GreenButtonView exchangeCurrencyButton;

  @NonNull
  public final ImageView exchangeDragLineImageView;

  @NonNull
  public final FrameLayout exchangeIconContainer;

  /**
   * Not found by id: bind fills it by casting the root itself, so it and getRoot always return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout exchangeMainContainer;

  @NonNull
  public final TextView exchangeRateTextView;

  @NonNull
  public final TextView exchangeTitleTextView;

  @NonNull
  public final ImageView imageComPoints;

  @NonNull
  public final ImageView imageExchangeIcon;

  @NonNull
  public final TextView infoStateExchangeTextView;

  /**
   * Typed as the project's KeyboardView, so the view declared at this id in the layout must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final KeyboardView keyboardExchange;

  @NonNull
  public final LinearLayout linearLayoutExchange;

  @NonNull
  public final LinearLayout linearLayoutExchangeInfo;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this constructor only
   * after every lookup has returned a non-null view.
   */
  private DialogExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountExchangeTextView, @NonNull ImageView clearComPointsButton,
      @NonNull TextView comPointsCurTextView, @NonNull TextView comPointsExchangeTextView,
      @NonNull TextInputEditText comPointsExchangedEditText,
      @NonNull TextView currencyExchangeTextView,
      @NonNull LinearLayout editTextContainerExchange,
      @NonNull GreenButtonView exchangeCurrencyButton,
      @NonNull ImageView exchangeDragLineImageView, @NonNull FrameLayout exchangeIconContainer,
      @NonNull FrameLayout exchangeMainContainer, @NonNull TextView exchangeRateTextView,
      @NonNull TextView exchangeTitleTextView, @NonNull ImageView imageComPoints,
      @NonNull ImageView imageExchangeIcon, @NonNull TextView infoStateExchangeTextView,
      @NonNull KeyboardView keyboardExchange, @NonNull LinearLayout linearLayoutExchange,
      @NonNull LinearLayout linearLayoutExchangeInfo) {
    this.rootView = rootView;
    this.amountExchangeTextView = amountExchangeTextView;
    this.clearComPointsButton = clearComPointsButton;
    this.comPointsCurTextView = comPointsCurTextView;
    this.comPointsExchangeTextView = comPointsExchangeTextView;
    this.comPointsExchangedEditText = comPointsExchangedEditText;
    this.currencyExchangeTextView = currencyExchangeTextView;
    this.editTextContainerExchange = editTextContainerExchange;
    this.exchangeCurrencyButton = exchangeCurrencyButton;
    this.exchangeDragLineImageView = exchangeDragLineImageView;
    this.exchangeIconContainer = exchangeIconContainer;
    this.exchangeMainContainer = exchangeMainContainer;
    this.exchangeRateTextView = exchangeRateTextView;
    this.exchangeTitleTextView = exchangeTitleTextView;
    this.imageComPoints = imageComPoints;
    this.imageExchangeIcon = imageExchangeIcon;
    this.infoStateExchangeTextView = infoStateExchangeTextView;
    this.keyboardExchange = keyboardExchange;
    this.linearLayoutExchange = linearLayoutExchange;
    this.linearLayoutExchangeInfo = linearLayoutExchangeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view, which is what a caller hands to a dialog or container to show
    // the whole layout.
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not generated
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. Inflating with true
    // would make LayoutInflater return the parent instead of the new root, and bind needs the new
    // root. The parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed. A full
    // success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // Lookups run top to bottom, and the first miss wins. If both clearComPointsButton and
      // keyboardExchange were absent, the error would name clearComPointsButton, because it is
      // checked second and keyboardExchange seventeenth.
      id = R.id.amountExchangeTextView;
      TextView amountExchangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountExchangeTextView == null) {
        break missingId;
      }

      id = R.id.clearComPointsButton;
      ImageView clearComPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearComPointsButton == null) {
        break missingId;
      }

      id = R.id.comPointsCurTextView;
      TextView comPointsCurTextView = ViewBindings.findChildViewById(rootView, id);
      if (comPointsCurTextView == null) {
        break missingId;
      }

      id = R.id.comPointsExchangeTextView;
      TextView comPointsExchangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (comPointsExchangeTextView == null) {
        break missingId;
      }

      id = R.id.comPointsExchangedEditText;
      TextInputEditText comPointsExchangedEditText = ViewBindings.findChildViewById(rootView, id);
      if (comPointsExchangedEditText == null) {
        break missingId;
      }

      id = R.id.currencyExchangeTextView;
      TextView currencyExchangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyExchangeTextView == null) {
        break missingId;
      }

      id = R.id.editTextContainerExchange;
      LinearLayout editTextContainerExchange = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainerExchange == null) {
        break missingId;
      }

      id = R.id.exchangeCurrencyButton;
      GreenButtonView exchangeCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCurrencyButton == null) {
        break missingId;
      }

      id = R.id.exchangeDragLineImageView;
      ImageView exchangeDragLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDragLineImageView == null) {
        break missingId;
      }

      id = R.id.exchangeIconContainer;
      FrameLayout exchangeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIconContainer == null) {
        break missingId;
      }

      // No null check is needed here because rootView is the parameter itself. A root that is not
      // a FrameLayout throws ClassCastException at this line instead of the missing-view error.
      FrameLayout exchangeMainContainer = (FrameLayout) rootView;

      id = R.id.exchangeRateTextView;
      TextView exchangeRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateTextView == null) {
        break missingId;
      }

      id = R.id.exchangeTitleTextView;
      TextView exchangeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageComPoints;
      ImageView imageComPoints = ViewBindings.findChildViewById(rootView, id);
      if (imageComPoints == null) {
        break missingId;
      }

      id = R.id.imageExchangeIcon;
      ImageView imageExchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageExchangeIcon == null) {
        break missingId;
      }

      id = R.id.infoStateExchangeTextView;
      TextView infoStateExchangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoStateExchangeTextView == null) {
        break missingId;
      }

      id = R.id.keyboardExchange;
      KeyboardView keyboardExchange = ViewBindings.findChildViewById(rootView, id);
      if (keyboardExchange == null) {
        break missingId;
      }

      id = R.id.linearLayoutExchange;
      LinearLayout linearLayoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExchange == null) {
        break missingId;
      }

      id = R.id.linearLayoutExchangeInfo;
      LinearLayout linearLayoutExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExchangeInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen id lookups succeeded, so every argument passed here is
      // non-null.
      return new DialogExchangeBinding((FrameLayout) rootView, amountExchangeTextView,
          clearComPointsButton, comPointsCurTextView, comPointsExchangeTextView,
          comPointsExchangedEditText, currencyExchangeTextView, editTextContainerExchange,
          exchangeCurrencyButton, exchangeDragLineImageView, exchangeIconContainer,
          exchangeMainContainer, exchangeRateTextView, exchangeTitleTextView, imageComPoints,
          imageExchangeIcon, infoStateExchangeTextView, keyboardExchange, linearLayoutExchange,
          linearLayoutExchangeInfo);
    }
    // Turns the numeric id into its full resource name, for example package:id/keyboardExchange,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
