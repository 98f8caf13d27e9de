/*
 * Declares the chained setters a controller uses to configure an IdSwitchModelModel_ before adding
 * it. These are the identity overloads, the four lifecycle and visibility listeners, a span
 * override, and the row's own attributes: action, checked, data and error. Each setter returns the
 * builder so calls can be chained.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on IdSwitchModelModel_
 */
@EpoxyBuildScope
public interface IdSwitchModelModelBuilder {

    IdSwitchModelModelBuilder id(long id);

    IdSwitchModelModelBuilder id(long id, long id2);

    IdSwitchModelModelBuilder id(CharSequence key);

    IdSwitchModelModelBuilder id(CharSequence key, long id);

    /**
     * Takes a key plus any number of suffixes; the model forwards them unchanged to EpoxyModel.id.
     */
    IdSwitchModelModelBuilder id(CharSequence key, CharSequence... id2);

    IdSwitchModelModelBuilder id(Number... ids);

    IdSwitchModelModelBuilder onBind(
            OnModelBoundListener<IdSwitchModelModel_, IdSwitchModel> listener);

    IdSwitchModelModelBuilder onUnbind(
            OnModelUnboundListener<IdSwitchModelModel_, IdSwitchModel> listener);

    IdSwitchModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<IdSwitchModelModel_, IdSwitchModel> listener);

    IdSwitchModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IdSwitchModelModel_, IdSwitchModel> listener);

    IdSwitchModelModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * The action takes a Boolean. The model hands it to the view on bind and sets the view's
     * action to null on unbind.
     */
    IdSwitchModelModelBuilder action(
            Function1<? super Boolean, Unit> action);

    IdSwitchModelModelBuilder checked(boolean checked);

    /**
     * data and error are the attributes whose absence makes the model's addTo throw
     * IllegalStateException, and both setters reject null.
     */
    IdSwitchModelModelBuilder data(RegistrationFieldModel data);

    IdSwitchModelModelBuilder error(String error);

}
