package com.quatavex.hookupapp.fling.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.data.db.AppDatabase;
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivity;
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import util.PrefUtils;

/** Issue 7: start, sign in and sign up, from LaunchActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.OneAnswerGeocoder.class)
public class StartTest {
    /** The app makes a new Geocoder per lookup; Robolectric's own shadow answers per instance. */
    @Implements(Geocoder.class)
    public static class OneAnswerGeocoder {
        static List<Address> answer = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return answer;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        Ui.settle();
    }

    @Test
    public void launchOffersSignInAndSignUpOrOpensMain() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.layoutActions).getVisibility());
        TextView terms = launch.findViewById(R.id.tvAgreement);
        assertEquals(2, ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class).length);
        launch.findViewById(R.id.btnSignIn).performClick();
        assertStarted(launch, LoginActivity.class);
        launch.findViewById(R.id.btnMailSignUp).performClick();
        assertStarted(launch, RegisterActivity.class);
        Ui.await(() -> "Female".equals(AppDatabase.Companion.getInstance().configDao().getOptionLabel(157)));

        Backend.signIn("emma@example.com");
        LaunchActivity signedIn = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertStarted(signedIn, MainActivity.class);
        assertTrue(signedIn.isFinishing());
    }

    @Test
    public void signInSavesSessionAndOpensMain() {
        PrefUtils.INSTANCE.putString(app, "shared_email", "emma@example.com");
        LoginActivity login = openLogin();
        assertEquals("emma@example.com", text(login, R.id.username));
        type(login, R.id.password, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.await(() -> login.isFinishing());
        assertStarted(login, MainActivity.class);
        assertEquals(101, PrefUtils.INSTANCE.getInt(app, "shared_uid"));
        assertNotNull(PrefUtils.INSTANCE.getString(app, "shared_token"));
    }

    @Test
    public void signInChecksInputAndShowsServerMessage() {
        LoginActivity login = openLogin();
        type(login, R.id.username, "john.doe@example.com");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(app.getString(R.string.invalid_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.username, "emma@example.com");
        type(login, R.id.password, " 1234 ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(app.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "654321");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.await(() -> "Incorrect email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, PrefUtils.INSTANCE.getString(app, "shared_token"));

        login.findViewById(R.id.btnForget).performClick();
        Intent mail = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        login.findViewById(R.id.btnRegister).performClick();
        assertStarted(login, RegisterActivity.class);
    }

    /** The "done when": six sign-up steps to the main screen, then sign in anew. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo step shows the picked image
    public void signUpInSixStepsThenSignInAgain() throws Exception {
        RegisterActivity reg = openRegister();
        ViewPager pager = reg.findViewById(R.id.view_pager);
        click(reg, R.id.maleText);
        assertEquals(1, pager.getCurrentItem());

        WheelView year = reg.findViewById(R.id.year);
        int pickedYear = (Integer) year.getAdapter().getItem(year.getCurrentItem()) - 2;
        drag(year, 2);
        click(reg, R.id.btnNext);
        assertEquals(2, pager.getCurrentItem());

        OneAnswerGeocoder.answer = Collections.singletonList(address());
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7);
        here.setLongitude(-74.0);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        click(reg, R.id.btnGetLocation);
        ShadowActivity.PermissionsRequest asked = shadowOf(reg).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        reg.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Ui.await(() -> pager.getCurrentItem() == 3);

        click(reg, R.id.rightButton);
        assertEquals(4, pager.getCurrentItem());
        click(reg, R.id.btnUpload);
        assertTrue(shadowOf(reg).getNextStartedActivity().getComponent().getClassName().contains("picture"));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(pickedPhoto()));
        layout(reg);
        assertEquals(5, pager.getCurrentItem());

        type(reg, R.id.tvEmail, "new.user@example.com");
        click(reg, R.id.btnSignUp);
        assertEquals(app.getString(R.string.emal_malformated), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.tvEmail, "newuser@example.com");
        click(reg, R.id.btnSignUp);
        assertEquals(app.getString(R.string.invalid_username), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.tvUsername, "Newbie");
        type(reg, R.id.tvPassword, "12345");
        click(reg, R.id.btnSignUp);
        assertEquals(app.getString(R.string.password_too_short), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.tvPassword, Backend.PASSWORD);
        click(reg, R.id.btnSignUp);
        Ui.await(reg::isFinishing);
        assertStarted(reg, MainActivity.class);

        PrefUtils.INSTANCE.remove(app, "shared_token");
        LoginActivity login = openLogin();
        assertEquals("newuser@example.com", text(login, R.id.username));
        type(login, R.id.password, Backend.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Ui.await(login::isFinishing);
        assertStarted(login, MainActivity.class);

        int uid = Backend.signIn("newuser@example.com");
        JsonObject me = Backend.post("user/getUserProfile", "uid", "" + uid).getAsJsonObject("data");
        assertEquals("Newbie", me.get("alias").getAsString());
        assertEquals(156, me.get("gender").getAsInt());
        assertEquals("USA,NY,New York", me.get("city").getAsString());
        assertEquals(1, me.getAsJsonArray("imageArray").size());
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(me.get("birthday").getAsLong() * 1000);
        assertEquals(pickedYear, born.get(Calendar.YEAR));
    }

    @Test
    public void signUpBackStepsAndLocationErrors() {
        RegisterActivity reg = openRegister();
        ViewPager pager = reg.findViewById(R.id.view_pager);
        click(reg, R.id.femaleText);
        click(reg, R.id.btnNext);
        assertEquals(2, pager.getCurrentItem());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        click(reg, R.id.btnGetLocation);
        Ui.await(() -> app.getString(R.string.location_not_enable).equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        OneAnswerGeocoder.answer = Collections.emptyList();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        click(reg, R.id.btnGetLocation);
        Ui.await(() -> "No address found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, pager.getCurrentItem());

        click(reg, R.id.titleBack);
        assertEquals(1, pager.getCurrentItem());
        reg.onBackPressed();
        layout(reg);
        assertEquals(0, pager.getCurrentItem());
        reg.onBackPressed();
        assertTrue(reg.isFinishing());
    }

    private LoginActivity openLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.btnSignIn).performClick();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
    }

    private RegisterActivity openRegister() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.btnMailSignUp).performClick();
        Intent intent = shadowOf(launch).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        layout(reg);
        return reg;
    }

    private static Address address() {
        Address a = new Address(Locale.US);
        a.setCountryName("USA");
        a.setAdminArea("NY");
        a.setLocality("New York");
        return a;
    }

    /** What the picker hands back for a gallery image it compressed (the screen asks for that). */
    private LocalMedia pickedPhoto() throws Exception {
        File file = new File(app.getCacheDir(), "compressed1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        return media;
    }

    /** Drags a wheel down by whole rows (to earlier values) as a finger does; it shows seven rows. */
    private static void drag(WheelView wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float step = wheel.getHeight() / 7f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + rows * step, 0));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        layout(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }
}
