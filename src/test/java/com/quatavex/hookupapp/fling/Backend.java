package com.quatavex.hookupapp.fling;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import backend.BackendServer;
import util.Md5Hasher;
import util.PrefUtils;

/**
 * The backend stand-in for tests, on the port of the app's api_base_url setting, and a signed-in
 * session set up the way the app's sign-in stores it.
 */
public final class Backend {
    public static final String PASSWORD = "123456";
    private static final String STOP = "fling.backend.stop";
    private static BackendServer server;
    private static String token;

    private Backend() {
    }

    /**
     * A fresh server with only the seed data (seed users 101-106, password 123456). The server
     * before it is stopped through a Runnable kept in the system properties, since each
     * Robolectric sandbox loads this class on its own.
     */
    public static synchronized BackendServer start() {
        Runnable stop = (Runnable) System.getProperties().get(STOP);
        if (stop != null) stop.run();
        String url = ApplicationProvider.getApplicationContext().getString(R.string.api_base_url);
        server = BackendServer.start(Uri.parse(url).getPort());
        System.getProperties().put(STOP, (Runnable) server::stop);
        token = null;
        return server;
    }

    /** Signs in as the app does (user/login, then the saved token, email and uid); returns the uid. */
    public static int signIn(String email) {
        JsonObject data = post("user/login", "email", email, "password", Md5Hasher.INSTANCE.MD5(PASSWORD))
                .getAsJsonObject("data");
        token = data.get("token").getAsString();
        Context context = ApplicationProvider.getApplicationContext();
        PrefUtils.putString(context, "shared_token", token);
        PrefUtils.putString(context, "shared_email", email);
        PrefUtils.putInt(context, "shared_uid", data.get("uid").getAsInt());
        return data.get("uid").getAsInt();
    }

    /** A form POST to the backend as the signed-in user; the whole {code, msg, data} reply. */
    public static JsonObject post(String path, String... fields) {
        StringJoiner form = new StringJoiner("&");
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i] + "=" + URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString()));
        if (token != null) request.header("token", token);
        try {
            String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
