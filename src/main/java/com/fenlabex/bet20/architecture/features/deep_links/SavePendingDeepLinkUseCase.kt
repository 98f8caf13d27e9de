/*
 * Writes the launch Uri, as a string, to the pendingDeepLink preference that HandleDeepLinkUseCase
 * later reads and clears; a second call made before that overwrites the first.
 */
package com.fenlabex.bet20.architecture.features.deep_links

import android.net.Uri
import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

/**
 * Stores the link the app was opened with (cold start) until HomeActivity handles it.
 */
class SavePendingDeepLinkUseCase(
    private val prefs: AppPrefs,
) : UseCase<Uri, Unit> {
    override suspend fun execute(input: Uri) {
        prefs.pendingDeepLink.set(input.toString())
    }
}
