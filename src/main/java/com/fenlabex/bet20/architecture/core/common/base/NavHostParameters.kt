package com.fenlabex.bet20.architecture.core.common.base

import com.fenlabex.bet20.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Builds the Koin parameters that carry the activity's nav host fragment to the objects being
 * injected.
 */
internal class NavHostParameters(private val activity: BaseActivity) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(
            activity.supportFragmentManager.findFragmentById(R.id.navHostFragment),
        )
}
