/*
 * Exposes the splash screen's single navigation action as argument-free NavDirections, reachable
 * only through the companion because the constructor is private.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenlabex.bet20.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionNavigationSplashFragmentToNavigationNeedUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigationSplashFragment_to_navigationNeedUpdateFragment)
  }
}
