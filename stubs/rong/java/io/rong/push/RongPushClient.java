// Stand-in for the RongCloud IM kit (not served here): holds the push configuration.
package io.rong.push;

import io.rong.common.rlog.RLog;
import io.rong.push.pushconfig.PushConfig;

/**
 * No push service is reachable here, so messages arrive only through the in-process store; the
 * configuration is kept and logged.
 */
public final class RongPushClient {
    private static PushConfig pushConfig = new PushConfig.Builder().build();

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
        RLog.i("RongPushClient", "push config set, FCM " + config.isFCMEnabled());
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }
}
