// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, JitPack com.github.livechat:
// chat-window-android), which no registry serves. A support-chat service is not rebuilt: the window
// only shows the visitor it was opened for (name and e-mail) and keeps them as its session until
// ChatWindowUtils.clearSession.
package com.livechatinc.inappchat;

import android.content.Context;

import java.util.Map;

public class ChatWindowUtils {
    private static final String SESSION = "livechat_session";

    private ChatWindowUtils() {
    }

    static void saveSession(Context context, ChatWindowConfiguration configuration) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : configuration.getParams().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Forgets the stored chat session (the visitor); does nothing without a context. */
    public static void clearSession(Context context) {
        if (context != null) {
            context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
