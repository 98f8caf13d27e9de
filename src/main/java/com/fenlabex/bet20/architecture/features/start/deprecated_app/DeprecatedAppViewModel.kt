/*
 * Empty ViewModel with no state or logic beyond its base class.
 */
package com.fenlabex.bet20.architecture.features.start.deprecated_app

import androidx.lifecycle.ViewModel

class DeprecatedAppViewModel : ViewModel()
