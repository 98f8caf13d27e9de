// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, JitPack com.github.livechat:
// chat-window-android), which no registry serves. A support-chat service is not rebuilt: the window
// only shows the visitor it was opened for (name and e-mail) and keeps them as its session until
// ChatWindowUtils.clearSession.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;

public class ChatWindowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatWindowConfiguration configuration = ChatWindowConfiguration.fromBundle(getIntent().getExtras());
        ChatWindowUtils.saveSession(this, configuration);
        ChatWindowView view = new ChatWindowView(this);
        view.setUpWindow(configuration);
        setContentView(view);
    }
}
