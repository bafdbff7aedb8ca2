// Stand-in for the RongCloud IM kit (not served here): a voice message body.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class HQVoiceMessage extends MessageContent {
    private final Uri uri;
    private final int duration;

    private HQVoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    /** A recording and its length in seconds. */
    public static HQVoiceMessage obtain(Uri uri, int duration) {
        return new HQVoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
