/*
 * Resolves HomeViewModel through Koin for a fast bet dialog, using the store of whichever owner
 * the owner producer returns.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FastBetDialogHomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> HomeViewModel {
    /**
     * owner() is evaluated on each call. Missing extras fall back to the fragment's defaults, and
     * the fragment's Koin scope, qualifier and parameters select the definition.
     */
    override fun invoke(): HomeViewModel {
        return resolveViewModel(
            HomeViewModel::class,
            owner().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
