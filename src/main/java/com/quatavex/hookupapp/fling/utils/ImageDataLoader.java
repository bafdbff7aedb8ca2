/*
 * Lets Glide load ImageData models by turning each one into a full URL string and handing the
 * actual fetch to whichever GlideUrl-to-InputStream loader Glide already has. The nested Factory
 * builds that inner loader from the registry, and MyAppGlideModule registers the Factory, so every
 * ImageData given to Glide passes through getUrl before any download.
 */
package com.quatavex.hookupapp.fling.utils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.quatavex.hookupapp.fling.App;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.data.dto.ImageData;

import java.io.InputStream;

public class ImageDataLoader extends BaseGlideUrlLoader<ImageData> {

    private final ModelLoader<GlideUrl, InputStream> modelLoader;

    protected ImageDataLoader(ModelLoader<GlideUrl, InputStream> glideUrlLoader) {
        super(glideUrlLoader);
        modelLoader = glideUrlLoader;
    }

    // Resolves the image's relative path against the backend address.
    @Override
    protected String getUrl(ImageData data, int width, int height, Options options) {
        // Width, height and options are ignored, so every requested size maps to the same URL; the
        // base string is read from the application context and joined by plain concatenation, with
        // no separator added.
        return App.Companion.getInstance().getString(R.string.api_base_url) + data.getUrl();
    }

    /**
     * Claims every ImageData instance, so Glide never tries another loader for this model type.
     */
    @Override
    public boolean handles(ImageData imageData) {
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<ImageData, InputStream> {

        @Override
        public ModelLoader<ImageData, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The inner loader is whatever the registry holds for GlideUrl to InputStream, so
            // network fetching and caching come from it.
            return new ImageDataLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing to release, because the factory keeps no state.
         */
        @Override
        public void teardown() {
        }
    }

}
