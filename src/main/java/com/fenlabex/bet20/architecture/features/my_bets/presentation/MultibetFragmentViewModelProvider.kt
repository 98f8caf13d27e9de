/*
 * Resolves MultiBetComposeViewModel through Koin's resolveViewModel. It uses the view model store
 * of the owner that ownerProducer returns and the fragment's Koin scope. The return type is the
 * base ViewModel, so callers must cast to reach the multibet API.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MultibetFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    
    override fun invoke(): ViewModel {
        // ownerProducer runs on every call, and the store of the owner it returns decides whether
        // an existing instance is reused or a new one is created.
        return resolveViewModel(
            MultiBetComposeViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
