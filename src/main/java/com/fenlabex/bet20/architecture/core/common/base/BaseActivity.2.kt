package com.fenlabex.bet20.architecture.core.common.base

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView
import java.lang.reflect.Modifier

fun Activity.setTransparentStatusBar() {
    val window: Window = window
    // The translucent flag must be cleared before the status bar colour set below can take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
// finally change the color
    window.statusBarColor = Color.TRANSPARENT;
}

/**
 * Reads the chat view's private configuration field by reflection, so it relies on there being
 * exactly one private field of that type. Any failure returns null instead of throwing.
 */
private fun ChatWindowView.getConfiguration(): UserChatFields? {
    try {
        val fields = this::class.java.declaredFields
        val configurationField = fields.find {
            // Matches only fields whose modifiers are exactly PRIVATE, so a private final or
            // private static field is skipped.
            it.type == ChatWindowConfiguration::class.java && it.modifiers == Modifier.PRIVATE
        }
        configurationField?.apply { isAccessible = true }
        val configuration = configurationField?.get(this)

        // A missing field gives a null configuration, which fails this check and falls through to
        // return null.
        if (configuration is ChatWindowConfiguration) {
            return UserChatFields(
                configuration.params["KEY_VISITOR_NAME"]?.let { it as String },
                configuration.params["KEY_VISITOR_EMAIL"]?.let { it as String },
            )
        }
    } catch (e: Exception) {
    }
    return null
}
