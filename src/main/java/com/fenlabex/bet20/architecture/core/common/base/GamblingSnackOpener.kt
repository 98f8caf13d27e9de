/*
 * Opens a link through the activity with an ACTION_VIEW intent, but only when the link string is
 * not blank.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.Intent
import android.net.Uri

internal class GamblingSnackOpener(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ""
            .takeIf(String::isNotBlank)
            ?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
