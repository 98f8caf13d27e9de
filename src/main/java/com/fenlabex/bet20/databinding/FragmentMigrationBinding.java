/*
 * Connects the fragment_migration layout to typed references for eight required views. inflate
 * builds the tree and passes its root to bind, which finds each view by ID in a fixed order. It
 * either returns an instance holding all of them or throws naming the first ID it could not find.
 * Four of the fields share the FieldModel type and differ only by ID.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.FieldModel;

public final class FragmentMigrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dialogHolder;

  @NonNull
  public final FieldModel documentField;

  @NonNull
  public final FieldModel emailField;

  @NonNull
  public final GreenButtonView nextButton;

  @NonNull
  public final AppCompatButton notNowButton;

  @NonNull
  public final FieldModel residenceField;

  /**
   * A ConstraintLayout Guideline. It is still a required lookup, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline statusBarLine;

  @NonNull
  public final FieldModel typeField;

  /**
   * Private, so instances come only from bind once all eight views have been found.
   */
  private FragmentMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dialogHolder, @NonNull FieldModel documentField,
      @NonNull FieldModel emailField, @NonNull GreenButtonView nextButton,
      @NonNull AppCompatButton notNowButton, @NonNull FieldModel residenceField,
      @NonNull Guideline statusBarLine, @NonNull FieldModel typeField) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.documentField = documentField;
    this.emailField = emailField;
    this.nextButton = nextButton;
    this.notNowButton = notNowButton;
    this.residenceField = residenceField;
    this.statusBarLine = statusBarLine;
    this.typeField = typeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. Any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_migration, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view. For example, if documentField is absent, the exception names documentField, and
    // emailField and later views are never checked.
    missingId: {
      id = R.id.dialogHolder;
      ComposeView dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.documentField;
      // documentField, emailField, residenceField and typeField all use FieldModel. Only the ID
      // tells them apart, so swapping IDs in the layout would silently swap the fields.
      FieldModel documentField = ViewBindings.findChildViewById(rootView, id);
      if (documentField == null) {
        break missingId;
      }

      id = R.id.emailField;
      FieldModel emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      GreenButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      AppCompatButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.residenceField;
      FieldModel residenceField = ViewBindings.findChildViewById(rootView, id);
      if (residenceField == null) {
        break missingId;
      }

      id = R.id.statusBarLine;
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      id = R.id.typeField;
      FieldModel typeField = ViewBindings.findChildViewById(rootView, id);
      if (typeField == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order.
      return new FragmentMigrationBinding((ConstraintLayout) rootView, dialogHolder, documentField,
          emailField, nextButton, notNowButton, residenceField, statusBarLine, typeField);
    }
    // Turns the failing integer ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
