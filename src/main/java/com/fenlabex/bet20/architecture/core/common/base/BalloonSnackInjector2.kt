/*
 * Supplies a BalloonSnack on demand by resolving it from the Koin scope of the held Android
 * component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BalloonSnackInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BalloonSnack {
    override fun invoke(): BalloonSnack {
        // The lookup uses the stored qualifier and optional parameter factory and fails if Koin
        // has no matching definition.
        return callbacks.getKoinScope()
            .get(BalloonSnack::class, qualifier, parameters)
    }
}
