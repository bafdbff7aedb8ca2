/*
 * Launches the app's first screen under Robolectric with native graphics, after starting a fresh
 * local backend. Then it dumps the screen: printTexts walks the view tree depth-first and prints
 * each visible, non-empty text. The decor view is laid out at a fixed 1080 by 1920, drawn into a
 * bitmap and saved as a PNG file relative to the working directory.
 */
package com.quatavex.hookupapp.fling;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the backend stand-in on loopback, then the app as a phone would run
 * it, with Robolectric as its host. Prints the texts on the screen and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the tasks the launch posted to the main thread, so the screen has settled before it
        // is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Exact specs force this size whatever the window would give. The tree is measured and
        // laid out by hand so that draw has bounds to paint into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view ends the walk for its whole subtree, so texts inside hidden
        // containers are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("[screen] " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
