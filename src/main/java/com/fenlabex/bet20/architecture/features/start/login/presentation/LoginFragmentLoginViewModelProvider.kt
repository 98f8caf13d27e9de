/*
 * Resolves LoginViewModel with Koin's resolveViewModel. It combines the owner's ViewModelStore,
 * the creation extras and the fragment's Koin scope, so the view model is kept in that store and
 * reused from it.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class LoginFragmentLoginViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Whichever owner ownerProducer returns holds the store, and its lifecycle decides how
        // long the view model lives.
        val store = ownerProducer().viewModelStore
        // When no extrasProducer was given, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = (fragment as ComponentCallbacks).getKoinScope()

        // No explicit key is passed, so the store's default keying applies.
        return resolveViewModel(
            LoginViewModel::class, store, null, extras, qualifier, scope, parameters
        )
    }
}
