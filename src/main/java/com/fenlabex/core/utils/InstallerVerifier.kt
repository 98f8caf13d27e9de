/*
 * Reports whether the installer package recorded for this app is one of two listed package names.
 */
package com.fenlabex.core.utils

import android.content.Context
import android.os.Build

fun isGooglePlayInstaller( context: Context ) =
    listOf(
        "com.android.vending",
        "com.google.android.feedback"
    ).toMutableList().contains( checkInstallationSource( context ) )

private fun checkInstallationSource( context: Context ): String {
    val pm = context.packageManager
    val packageName = context.packageName

    // From API 30 the install source info is queried. An empty or null installer becomes "Direct
    // Install", and an exception becomes "Unknown"; neither is in the list.
    return try {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
            val installSourceInfo = pm.getInstallSourceInfo( packageName )
            ( installSourceInfo.installingPackageName
                ?.takeIf { it.isNotEmpty() }
                ?: "Direct Install" )
        }

        else pm.getInstallerPackageName( packageName )
            ?: "Direct Install"
    } catch ( e: Exception ) {
        e.printStackTrace()
        "Unknown"
    }
}
