/*
 * Registers the application's eleven Koin modules. They include this app's own definitions and the
 * shared network, core, user-info, database, preferences, secure-data and socket modules.
 */
package com.fenlabex.bet20.architecture.core.di

import org.koin.core.KoinApplication

/**
 * Called by App inside startKoin { }: loads the app's module list into the Koin being started.
 */
fun KoinApplication.injectModules() = LoadKoinModulesAction()

/**
 * The four unqualified module names resolve from this package; the rest are referenced by full
 * path.
 */
private object LoadKoinModulesAction : Function0<Unit> {
    override fun invoke() {
        // The extension's KoinApplication receiver is not used. The modules go through the global
        // loadKoinModules, so a global Koin context must already be registered when this runs.
        org.koin.core.context.loadKoinModules(
            listOf(
                applicationModule, domainModule, viewModelModule, dataModule, com.fenlabex.network.di.networkModule, com.fenlabex.core.di.coreModule,
                com.fenlabex.userinfo.di.userInfoModule,
                com.fenlabex.di.databaseModule, com.fenlabex.preferences.di.prefsModule,
                com.fenlabex.secure.di.secureUserDataModule,
                com.fenlabex.socket.di.socketModule,
            ),
        )
    }
}
