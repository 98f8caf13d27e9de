/*
 * Reads the saved deep link from AppPrefs, deletes it and maps it to a DeepLinkAction;
 * SavePendingDeepLinkUseCase writes the same preference that this reads.
 */
package com.fenlabex.bet20.architecture.features.deep_links

import android.net.Uri
import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

/**
 * Takes the stored pending deep link (it is handled once, then cleared) and turns it into an
 * action: a shared-coupon link (a path naming "coupon") gives ReplaceCoupon with the code, the
 * link's last path segment; anything else gives Nothing.
 */
class HandleDeepLinkUseCase(
    private val appPrefs: AppPrefs,
) : UseCase<Unit, DeepLinkAction> {
    override suspend fun execute(input: Unit): DeepLinkAction {
        val link = appPrefs.pendingDeepLink.get() ?: return DeepLinkAction.Nothing
        // The link is deleted before it is parsed, so a link that yields Nothing is dropped too
        // and is not returned by a later call.
        appPrefs.pendingDeepLink.delete()
        val uri = Uri.parse(link)
        val code = uri.lastPathSegment
        // For example, path segments coupon and X1 give ReplaceCoupon("X1"), while a path that
        // ends at coupon gives Nothing, because its last segment equals "coupon".
        return if (uri.pathSegments.contains("coupon") && !code.isNullOrBlank() && code != "coupon") {
            DeepLinkAction.ReplaceCoupon(code)
        } else {
            DeepLinkAction.Nothing
        }
    }
}
