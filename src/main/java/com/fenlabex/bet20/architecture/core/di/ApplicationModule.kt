/*
 * Registers app-level helpers with Koin: one factory and five singletons. Most of them are built
 * from androidContext(), which requires Koin to have been started with an Android context.
 */
package com.fenlabex.bet20.architecture.core.di

import android.content.Context
import android.os.Vibrator
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.MyResourceProvider
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.NetworkChangeReceiverRegistering
import com.fenlabex.bet20.architecture.core.network.NetworkChangeReceiverRegisteringImpl
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * App-wide helpers injected by screens and views. NavigationUtil is built per screen from the
 * NavHostFragment the caller passes with parametersOf; the others live on the application context.
 */
val applicationModule = module {
    // factory gives a new NavigationUtil per request; params.get() takes the caller's parameter
    // and throws if none was passed.
    factory { params -> NavigationUtil(params.get()) }
    // Bound under the interface type, so asking Koin for MyResourceProvider itself does not
    // resolve.
    single<ResourceProvider> { MyResourceProvider(androidContext()) }
    // getSystemService returns a platform type, so the cast to Vibrator is needed, and it throws
    // if the service comes back null.
    single { CustomVibrator(androidContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator, androidContext()) }
    single { ImageViewUtils(androidContext()) }
    // Both arguments are resolved by type from the loaded modules, in the order of BalloonSnack's
    // constructor.
    single { BalloonSnack(get(), get()) }
    single<NetworkChangeReceiverRegistering> { NetworkChangeReceiverRegisteringImpl(androidContext()) }
}
