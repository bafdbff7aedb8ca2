package com.quatavex.hookupapp.fling.utils;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;
import com.quatavex.hookupapp.fling.data.dto.ImageData;

import java.io.InputStream;

public final class MyAppGlideModule extends n2.a_2 {

    @Override
    public void a(Context context, c_2 glide, j_2 registry) {
        super.a(context, glide, registry);
        // ImageData models are paired with InputStream output here, with ImageDataLoader.Factory
        // building the loader.
        registry.o(ImageData.class, InputStream.class, new ImageDataLoader.Factory());
    }
}
