/*
 * Finds an image's orientation or type by asking each parser in list order and returning the first
 * definite answer, where -1 or UNKNOWN means the parser had none. Each public overload adapts one
 * source, a file descriptor rewinder, an InputStream or a ByteBuffer, into a small reader
 * callback. getOrientationInternal and getTypeInternal call that callback once per parser. The
 * stream and descriptor callbacks bring the source back to its start after each parser so the next
 * one sees the same bytes, and an exception from any parser ends the search and propagates.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserChain {

    /**
     * Callback through which getOrientationInternal asks one parser for an orientation; each
     * public overload decides how that parser is handed the image bytes.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * For every parser this opens a new buffered stream over the rewound descriptor, using arrays
     * from byteArrayPool, and rewinds again afterwards so the next parser and the caller start at
     * the first byte.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream pooledInputStream = null;
                int orientation;
                try {
                    pooledInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(pooledInputStream, byteArrayPool);
                } catch (Throwable throwable) {
                    if (pooledInputStream != null) {
                        try {
                            pooledInputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw throwable;
                }
                // A failure while closing is ignored so an orientation already read is still
                // returned.
                try {
                    pooledInputStream.close();
                } catch (IOException ignored) {
                }
                rewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream gives -1 without asking any parser, and a stream without mark support is
     * wrapped so the single mark below can be reset after each parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final InputStream inputStream = is;
        // Marked once, before the loop, with a read limit of 5242880 bytes; under the InputStream
        // mark contract, reset may fail once a parser has read past that limit.
        inputStream.mark(5242880);
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                } finally {
                    // The reset runs in finally, so a parser that throws still leaves the stream
                    // at the mark.
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * Stops at the first value other than -1, so for parsers returning -1 and then 6 the result is
     * 6 and later parsers are not consulted; an empty list or all -1 gives -1.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        for (int i = 0; i < parsers.size(); i++) {
            int orientation = reader.getOrientation(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same open, close and rewind steps per parser as the descriptor variant of getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream pooledInputStream = null;
                ImageHeaderParser.ImageType imageType;
                try {
                    pooledInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    imageType = imageHeaderParser.getType(pooledInputStream);
                } catch (Throwable throwable) {
                    if (pooledInputStream != null) {
                        try {
                            pooledInputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw throwable;
                }
                try {
                    pooledInputStream.close();
                } catch (IOException ignored) {
                }
                rewinder.rewindAndGet();
                return imageType;
            }
        });
    }

    /**
     * A null stream gives UNKNOWN; otherwise the stream is wrapped if needed, marked once and
     * reset after each parser, as in the stream variant of getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final InputStream inputStream = is;
        inputStream.mark(5242880);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * The same ByteBuffer object goes to every parser, and nothing here restores its position
     * between parsers.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(buffer);
            }
        });
    }

    /**
     * The first result other than UNKNOWN wins; an empty list or all UNKNOWN results give UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        for (int i = 0; i < parsers.size(); i++) {
            ImageHeaderParser.ImageType imageType = reader.getType(parsers.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
