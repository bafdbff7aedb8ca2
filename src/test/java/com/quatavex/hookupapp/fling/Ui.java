package com.quatavex.hookupapp.fling.detail;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.injection.UserInfoHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.data.dto.UserVo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's replies from the backend stand-in and finds shown views. */
final class Ui {
    private Ui() {
    }

    /** Runs the main looper and its clock until done (at most 8 s). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in and holds the user's own profile, as the main screen does on start. */
    static void signIn(String email) {
        Backend.signIn(email);
        UserInfoHelper.INSTANCE.setVip(false);
        UserInfoHelper.INSTANCE.setUserInfo(new Gson().fromJson(Backend.post("user/getUserProfile").get("data"), UserVo.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the backend lists uid among the signed-in user's connections of that type. */
    static boolean listed(int type, int uid) {
        for (JsonElement e : Backend.post("chat/getUserList", "type", "" + type, "start", "1")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) return true;
        }
        return false;
    }

    /** The first shown TextView under root whose text is the given one; null if none. */
    static TextView text(View root, String text) {
        return text(root, text, false);
    }

    /** As text(root, text), and if onScreen, only a view inside the window's visible area. */
    static TextView text(View root, String text, boolean onScreen) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && (!onScreen || root.getGlobalVisibleRect(new Rect()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest of its parents that takes clicks. */
    static void click(View root, String text) {
        View view = text(root, text, true);
        if (view == null) view = text(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The first view of that class under root; null if none. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
