/*
 * Holds the one required urlOfApp argument for the splash screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException
 * when the key is absent or maps to null.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
  val urlOfApp: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("urlOfApp", this.urlOfApp)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("urlOfApp", this.urlOfApp)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(SplashFragmentArgs::class.java.classLoader)
      val __urlOfApp : String?
      if (bundle.containsKey("urlOfApp")) {
        __urlOfApp = bundle.getString("urlOfApp")
        // A key that is present but holds null is rejected too, so any returned instance has a
        // non-null URL.
        if (__urlOfApp == null) {
          throw IllegalArgumentException("Argument \"urlOfApp\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urlOfApp\" is missing and does not have an android:defaultValue")
      }
      return SplashFragmentArgs(__urlOfApp)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
      val __urlOfApp : String?
      if (savedStateHandle.contains("urlOfApp")) {
        __urlOfApp = savedStateHandle["urlOfApp"]
        if (__urlOfApp == null) {
          throw IllegalArgumentException("Argument \"urlOfApp\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urlOfApp\" is missing and does not have an android:defaultValue")
      }
      return SplashFragmentArgs(__urlOfApp)
    }
  }
}
