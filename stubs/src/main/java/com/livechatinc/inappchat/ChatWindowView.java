// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, JitPack com.github.livechat:
// chat-window-android), which no registry serves. A support-chat service is not rebuilt: the window
// only shows the visitor it was opened for (name and e-mail) and keeps them as its session until
// ChatWindowUtils.clearSession.
package com.livechatinc.inappchat;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ChatWindowView extends FrameLayout {
    private ChatWindowConfiguration configuration;
    private final TextView visitorView;

    public ChatWindowView(Context context) {
        super(context);
        visitorView = new TextView(context);
        addView(visitorView);
    }

    /** Shows the visitor of the configuration. */
    void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
        String name = configuration.getParams().get(ChatWindowConfiguration.KEY_VISITOR_NAME);
        String email = configuration.getParams().get(ChatWindowConfiguration.KEY_VISITOR_EMAIL);
        visitorView.setText((name == null ? "" : name) + "\n" + (email == null ? "" : email));
    }
}
