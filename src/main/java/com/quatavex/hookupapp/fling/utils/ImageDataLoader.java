package com.quatavex.hookupapp.fling.utils;

import com.quatavex.hookupapp.fling.data.dto.ImageData;

import e2.g_2;
import e2.n_2;
import e2.o_2;
import e2.r_2;

import java.io.InputStream;

import y1.i_2;

public class ImageDataLoader extends f2.a_2<ImageData> {

    private final n_2<g_2, InputStream> modelLoader;

    protected ImageDataLoader(n_2<g_2, InputStream> glideUrlLoader) {
        super(glideUrlLoader);
        modelLoader = glideUrlLoader;
    }

    // Resolves the image's relative path against the storage host.
    @Override
    protected String f(ImageData data, int width, int height, i_2 options) {
        // No slash is inserted, so getUrl() must be relative without a leading slash. A null URL
        // yields ".../null".
        return "https://media.example/" + data.getUrl();
    }

    @Override
    public boolean a(ImageData imageData) {
        // Every ImageData is accepted, whatever its URL.
        return true;
    }

    public static final class Factory implements o_2<ImageData, InputStream> {

        @Override
        public n_2<ImageData, InputStream> b(r_2 multiFactory) {
            return new ImageDataLoader(multiFactory.d(g_2.class, InputStream.class));
        }
    }

}
