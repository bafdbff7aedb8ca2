package com.quatavex.hookupapp.fling;

import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

/** Starts the backend stand-in once per test JVM, on the port of the app's api_base_url setting. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            String url = ApplicationProvider.getApplicationContext().getString(R.string.api_base_url);
            server = BackendServer.start(Uri.parse(url).getPort());
        }
        return server;
    }
}
