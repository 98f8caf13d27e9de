// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, JitPack com.github.livechat:
// chat-window-android), which no registry serves. A support-chat service is not rebuilt: the window
// only shows the visitor it was opened for (name and e-mail) and keeps them as its session until
// ChatWindowUtils.clearSession.
package com.livechatinc.inappchat;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ChatWindowConfiguration {
    static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private final Map<String, String> params = new HashMap<>();

    private ChatWindowConfiguration() {
    }

    /** Reads the configuration keys from an intent's extras (visitor keys included). */
    static ChatWindowConfiguration fromBundle(Bundle bundle) {
        ChatWindowConfiguration configuration = new ChatWindowConfiguration();
        if (bundle != null) {
            for (String key : new String[]{KEY_LICENCE_NUMBER, KEY_GROUP_ID, KEY_VISITOR_NAME, KEY_VISITOR_EMAIL}) {
                String value = bundle.getString(key);
                if (value != null) {
                    configuration.params.put(key, value);
                }
            }
        }
        return configuration;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public static class Builder {
        private final ChatWindowConfiguration configuration = new ChatWindowConfiguration();

        public Builder setLicenceNumber(String licenceNumber) {
            configuration.params.put(KEY_LICENCE_NUMBER, licenceNumber);
            return this;
        }

        public Builder setGroupId(String groupId) {
            configuration.params.put(KEY_GROUP_ID, groupId);
            return this;
        }

        public ChatWindowConfiguration build() {
            return configuration;
        }
    }
}
