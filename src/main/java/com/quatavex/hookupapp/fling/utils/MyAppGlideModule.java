/*
 * Adds the ImageData loader to Glide's registry at startup, so ImageData objects can be passed
 * straight to Glide requests.
 */
package com.quatavex.hookupapp.fling.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.quatavex.hookupapp.fling.data.dto.ImageData;

import java.io.InputStream;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // Appending adds the loader after those already registered rather than replacing them.
        registry.append(ImageData.class, InputStream.class, new ImageDataLoader.Factory());
    }
}
