// Stand-in for the RongCloud IM kit (not served here): time helpers of the message list.
package io.rong.imkit.utils;

public final class RongDateUtils {
    private RongDateUtils() {
    }

    /** True when the two times (ms) lie more than interval seconds apart. */
    public static boolean isShowChatTime(long currentTime, long preTime, int interval) {
        return Math.abs(currentTime - preTime) > interval * 1000L;
    }
}
