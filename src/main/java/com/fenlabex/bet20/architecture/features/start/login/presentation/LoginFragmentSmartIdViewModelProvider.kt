/*
 * Resolves SmartIdViewModel with Koin's resolveViewModel. It uses the store from ownerProducer,
 * extras from extrasProducer or else the fragment's defaults, and the fragment's Koin scope
 * together with the stored qualifier and parameters.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class LoginFragmentSmartIdViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The produced owner decides the view model's lifetime. Repeated calls against the same
        // store return the instance already held there.
        val store = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The cast only selects the ComponentCallbacks extension. Fragment already implements that
        // interface, so the cast cannot fail.
        val scope = (fragment as ComponentCallbacks).getKoinScope()

        return resolveViewModel(
            SmartIdViewModel::class, store, null, extras, qualifier, scope, parameters
        )
    }
}
