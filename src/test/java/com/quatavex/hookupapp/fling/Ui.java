package com.quatavex.hookupapp.fling;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.injection.UserInfoHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quatavex.hookupapp.fling.data.dto.UserVo;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's replies from the backend stand-in and finds shown views. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper and its clock until done (at most 20 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * For each test's end: runs the main looper until nothing has come for it for 200 ms (at most
     * 5 s). Work still on its way (a reply, an image from Glide, a value posted to the app's
     * process-wide LiveData in UserInfoHelper) then lands in this test. Landing after Robolectric's
     * reset, it would lay out this test's windows while the next test's application is being set
     * up, or, cleared away by the reset, hold back every later post to that LiveData.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 10 && i < 250; i++) {
            if (main.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                main.idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in and holds the user's own profile, as the main screen does on start. */
    public static void signIn(String email) {
        Backend.signIn(email);
        UserInfoHelper.INSTANCE.setVip(false);
        UserInfoHelper.INSTANCE.setUserInfo(new Gson().fromJson(Backend.post("user/getUserProfile").get("data"), UserVo.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the backend lists uid among the signed-in user's connections of that type. */
    public static boolean listed(int type, int uid) {
        for (JsonElement e : Backend.post("chat/getUserList", "type", "" + type, "start", "1")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == uid) return true;
        }
        return false;
    }

    /** The first shown TextView under root whose text is the given one; null if none. */
    public static TextView text(View root, String text) {
        return text(root, text, false);
    }

    /** As text(root, text), and if onScreen, only a view inside the window's visible area. */
    public static TextView text(View root, String text, boolean onScreen) {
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
    public static void click(View root, String text) {
        View view = text(root, text, true);
        if (view == null) view = text(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The first view of that class under root; null if none. */
    public static <T extends View> T find(View root, Class<T> type) {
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
