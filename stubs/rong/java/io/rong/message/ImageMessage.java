// Stand-in for the RongCloud IM kit (not served here): an image message body.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri uri;

    private ImageMessage(Uri uri) {
        this.uri = uri;
    }

    /** An image from a local file or a remote address. */
    public static ImageMessage obtain(Uri uri) {
        return new ImageMessage(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
