// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), written from the project's callers:
// one pushed message, carried to PushMessageReceiver as a Serializable Intent extra.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String mContent;
    private final String mTopic;
    private final String mAlias;
    private final HashMap<String, String> mExtra;

    public MiPushMessage(String content, String topic, String alias, Map<String, String> extra) {
        mContent = content;
        mTopic = topic;
        mAlias = alias;
        mExtra = extra != null ? new HashMap<>(extra) : new HashMap<String, String>();
    }

    public String getContent() {
        return mContent;
    }

    public String getTopic() {
        return mTopic;
    }

    public String getAlias() {
        return mAlias;
    }

    public Map<String, String> getExtra() {
        return mExtra;
    }
}
