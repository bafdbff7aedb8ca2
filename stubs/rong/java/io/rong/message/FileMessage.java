// Stand-in for the RongCloud IM kit (not served here): a file message body.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private final Uri uri;
    private final String name;
    private final long size;

    private FileMessage(Uri uri, String name, long size) {
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public static FileMessage obtain(Uri uri, String name, long size) {
        return new FileMessage(uri, name, size);
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }
}
