/*
 * Resolves BetViewModel through Koin each time it is invoked, for use as a lazy view model
 * producer.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FastBetDialogViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> BetViewModel {
    /**
     * The owner and extras producers run on every call, so the store is whatever the owner gives
     * at that moment. Without an extras producer, the fragment's default creation extras are used.
     * The fragment's Koin scope, qualifier and parameters select the definition.
     */
    override fun invoke(): BetViewModel {
        return resolveViewModel(
            BetViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
