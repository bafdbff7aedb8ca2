package com.quatavex.hookupapp.fling.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.data.dto.ImageData;
import com.quatavex.hookupapp.fling.data.dto.UserVo;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainViewModel;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.user.EditPhotoActivity;
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivity;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.injection.UserInfoHelper;
import event.Resource;

/** Profile editing, photos, the questionnaire and verification, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = ProfileTest.GeocoderShadow.class)
public class ProfileTest {
    /** The platform's address lookup, answering with the address a test sets. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        static List<Address> answer = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    private int uid;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        UserInfoHelper.INSTANCE.getUserInfo().setValue(null);
    }

    /**
     * Closes this test's screens, so none of them reacts to the next test's events, and runs what
     * they left on the main looper (a value posted to the shared user LiveData and dropped unrun
     * would keep it from taking later posts).
     */
    @After
    public void tearDown() throws InterruptedException {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        Ui.settle();
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    // ---- jobs ----

    @Test
    public void editScreenShowsMyProfile() {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity a = openEdit();
        assertEquals("Olivia", text(a, R.id.tvName));
        assertEquals("United States,New York,New York", text(a, R.id.tvLocation));
        assertEquals("5′4″", text(a, R.id.tvHeight));
        assertEquals(label(303), text(a, R.id.tvBodyType));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((Banner<?, ?>) a.findViewById(R.id.banner)).getRealCount());
        assertTrue(me().getCompletePercent() < 100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnComplete).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void addPhotosUploadsEachUpToSix() throws Exception {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity a = openEdit();
        addPhotos(a, 5, "pic1", "pic2");
        assertEquals(3, photos().size());
    }

    @Test
    public void photoMenuMakesProfilePictureAndDeletes() {
        uid = Backend.signIn("emma@example.com");
        EditUserInfoActivity a = openEdit();
        int second = photos().get(1).getAsJsonObject().get("id").getAsInt();
        photoMenu(a, 1, "Use as profile picture");
        Ui.await(() -> photos().get(0).getAsJsonObject().get("id").getAsInt() == second && shown(a, 0) == second);
        photoMenu(a, 1, "Delete photo");
        Ui.await(() -> photos().size() == 1 && shown(a, -1) == 1);
        assertEquals(second, photos().get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(second, shown(a, 0));
    }

    @Test
    public void cityFromMyLocation() {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity a = openEdit();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.61);
        here.setLongitude(-122.33);
        here.setTime(ShadowSystem.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address seattle = new Address(Locale.US);
        seattle.setCountryName("United States");
        seattle.setAdminArea("Washington");
        seattle.setLocality("Seattle");
        GeocoderShadow.answer = Collections.singletonList(seattle);
        click(a, R.id.tvLocation);
        Ui.await(() -> "United States,Washington,Seattle".equals(server().get("city").getAsString())
                && "United States,Washington,Seattle".equals(text(a, R.id.tvLocation))
                && "United States,Washington,Seattle".equals(me().getCity()));
        assertEquals(47.61, server().get("latitude").getAsDouble(), 1e-6);
        assertEquals("United States,Washington,Seattle", text(a, R.id.tvLocation));
        assertEquals("United States,Washington,Seattle", me().getCity());
    }

    @Test
    public void photoGridAddsDeletesAndSaves() throws Exception {
        uid = Backend.signIn("emma@example.com");
        EditUserInfoActivity eui = openEdit();
        click(eui, R.id.layoutAddPhoto);
        EditPhotoActivity a = next(eui, EditPhotoActivity.class);
        RecyclerView grid = a.findViewById(R.id.rvHeadImg);
        Ui.await(() -> row(grid, 1).findViewById(R.id.btnDel) != null);
        clearTapGuard();
        row(grid, 2).performClick();
        pick(file("grid"));
        Ui.await(() -> photos().size() == 3 && row(grid, 2).findViewById(R.id.btnDel) != null);
        String firstUrl = photos().get(0).getAsJsonObject().get("url").getAsString();
        row(grid, 0).findViewById(R.id.btnDel).performClick();
        Ui.await(() -> photos().size() == 2 && row(grid, 2).findViewById(R.id.btnDel) == null);
        assertFalse(photos().toString().contains(firstUrl));
        click(a, R.id.btnDone);
        assertEquals(a.getString(R.string.profile_save_success), okDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void questionnaireWalksMissingFieldsThenVerification() {
        uid = newUser("walker@example.com");
        EditUserInfoActivity eui = openEdit();
        List<String> steps = completeQuestionnaire(eui);
        assertEquals(Arrays.asList("QuestionnaireBirthdayFragment", "OptionSelectFragment3", "OptionSelectFragment11",
                "OptionSelectFragment8", "OptionSelectFragment5", "OptionSelectFragment12", "OptionSelectFragment21",
                "OptionSelectFragment13", "HeightPickerFragment", "InterestsFragment", "OptionEditFragment6",
                "OptionSelectFragment9", "OptionSelectFragment4", "OptionSelectFragment7", "OptionSelectFragment10",
                "SummaryFragment", "OptionSelectFragment14", "OptionSelectFragment26", "OptionSelectFragment27"), steps);
        assertEquals("301", server().get("bodytype_id").getAsString());
        assertEquals("2701", server().get("income_id").getAsString());
        Calendar born = Calendar.getInstance(); // no birthday yet: the picker's 18 years back is saved
        born.setTimeInMillis(server().get("birthday").getAsLong() * 1000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, born.get(Calendar.YEAR));
    }

    @Test
    public void nicknameAndAboutMeEdits() {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity eui = openEdit();
        QuestionnaireActivity q = edit(eui, R.id.tvName);
        ((EditText) q.findViewById(R.id.edit)).setText("Livvy");
        click(q, R.id.btnSave);
        assertEquals("The nickname must be at least 6 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());
        ((EditText) q.findViewById(R.id.edit)).setText("Olivia Grace");
        save(q);
        assertEquals("Olivia Grace", server().get("alias").getAsString());
        assertEquals("Olivia Grace", me().getAlias());
        assertEquals("Olivia Grace", text(eui, R.id.tvName));

        q = edit(eui, R.id.tvSummary);
        ((EditText) q.findViewById(R.id.edit)).setText("Sourdough every Sunday.");
        save(q);
        assertEquals("Sourdough every Sunday.", server().get("summary").getAsString());
        assertEquals("Sourdough every Sunday.", text(eui, R.id.tvSummary));
    }

    @Test
    public void birthdayAndHeightOnTheWheels() {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity eui = openEdit();
        QuestionnaireActivity q = edit(eui, R.id.tvBirthday);
        WheelView year = q.findViewById(R.id.year);
        int shown = (Integer) year.getAdapter().getItem(year.getCurrentItem());
        turn(year, 2, 20);
        save(q);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(server().get("birthday").getAsLong() * 1000);
        assertEquals(shown + 2, c.get(Calendar.YEAR));
        assertEquals(server().get("birthday").getAsLong(), (long) me().getBirthday());

        q = edit(eui, R.id.tvHeight);
        turn(q.findViewById(R.id.wheel1), 4, 18); // 5′4″ -> 5′8″
        save(q);
        assertEquals("5,8", server().get("height").getAsString());
        assertEquals("5,8", me().getHeight());
        assertEquals("5′8″", text(eui, R.id.tvHeight));
    }

    @Test
    public void heightOffTheWheelSavesTheShownPick() {
        uid = Backend.signIn("olivia@example.com");
        Backend.post("edit/submit", "jsonData", "[{\"id\":24,\"content\":\"4,11\"}]");
        EditUserInfoActivity eui = openEdit();
        save(edit(eui, R.id.tvHeight));
        assertEquals("5,10", server().get("height").getAsString());
    }

    @Test
    public void choiceEditsInterestsLanguagesAndSingle() {
        uid = Backend.signIn("olivia@example.com");
        EditUserInfoActivity eui = openEdit();
        QuestionnaireActivity q = edit(eui, R.id.btnEditInterest);
        for (int i = 0; i < 9; i++) if (i != 3 && i != 4) clickRow(q, i); // 104 and 105 are already picked
        clickRow(q, 9);
        save(q);
        assertEquals(8, server().get("interests_ids").getAsString().split(",").length);
        assertEquals(8, ((RecyclerView) eui.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        q = edit(eui, R.id.tvLanguage);
        clickRow(q, 2);
        save(q);
        assertEquals("601, 603", server().get("languages_ids").getAsString());
        assertEquals(label(601) + ", " + label(603), text(eui, R.id.tvLanguage));

        q = edit(eui, R.id.tvBodyType);
        click(q, R.id.btnSave); // nothing picked: nothing saved
        assertFalse(q.isFinishing());
        clickRow(q, 0);
        save(q);
        assertEquals(301, server().get("bodytype_id").getAsInt());
        assertEquals(label(301), text(eui, R.id.tvBodyType));
    }

    @Test
    public void optionScreensReturnPicks() {
        uid = Backend.signIn("olivia@example.com");
        openEdit();
        Intent single = new Intent().putExtra("optionId", 3);
        SingleOptionActivity s = launch(SingleOptionActivity.class, single);
        clickRow(s, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(303, shadowOf(s).getResultIntent().getIntExtra("id", 0));
        assertTrue(s.isFinishing());

        Intent multi = new Intent().putExtra("optionId", 6).putExtra("ids", "601, 602");
        MultiSelectOptionActivity m = launch(MultiSelectOptionActivity.class, multi);
        clickRow(m, 1);
        clickRow(m, 3);
        click(m, R.id.btnDone);
        assertEquals("601, 604", shadowOf(m).getResultIntent().getStringExtra("ids"));
        assertEquals(6, shadowOf(m).getResultIntent().getIntExtra("optionId", 0));
    }

    @Test
    public void verificationPhotoSkipAndCancel() throws Exception {
        uid = Backend.signIn("olivia@example.com");
        VerificationActivity v = launch(VerificationActivity.class, new Intent());
        verify(v);
        assertEquals(1, server().get("verified").getAsInt());
        assertTrue(server().get("faceImageUrl").getAsString().length() > 0);

        v = launch(VerificationActivity.class, new Intent());
        click(v, R.id.tvSkip);
        assertEquals(MainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        v = launch(VerificationActivity.class, new Intent());
        click(v, R.id.btnCancel);
        assertTrue(v.isFinishing());
    }

    /** The acceptance: a new user completes the profile and each change is on the server. */
    @Test
    public void newUserCompletesProfilePhotosNicknameAndVerification() throws Exception {
        uid = newUser("newbie@example.com");
        EditUserInfoActivity eui = openEdit();
        completeQuestionnaire(eui);
        VerificationActivity v = next(lastQuestionnaire, VerificationActivity.class);
        addPhotos(eui, 6, "one", "two");
        int second = photos().get(1).getAsJsonObject().get("id").getAsInt();
        photoMenu(eui, 1, "Use as profile picture");
        Ui.await(() -> photos().get(0).getAsJsonObject().get("id").getAsInt() == second && shown(eui, 0) == second);
        photoMenu(eui, 1, "Delete photo");
        Ui.await(() -> photos().size() == 1);
        assertEquals(second, photos().get(0).getAsJsonObject().get("id").getAsInt());
        QuestionnaireActivity q = edit(eui, R.id.tvName);
        ((EditText) q.findViewById(R.id.edit)).setText("New Name");
        save(q);
        assertEquals("New Name", server().get("alias").getAsString());
        verify(v);
        assertEquals(1, server().get("verified").getAsInt());
    }

    // ---- steps shared by the tests ----

    private QuestionnaireActivity lastQuestionnaire;

    /** From the edit screen's complete button through every question; returns the steps shown. */
    private List<String> completeQuestionnaire(EditUserInfoActivity eui) {
        click(eui, R.id.btnComplete);
        QuestionnaireActivity q = next(eui, QuestionnaireActivity.class);
        lastQuestionnaire = q;
        List<String> steps = new ArrayList<>();
        while (!q.isFinishing() && steps.size() < 25) {
            Fragment f = q.getSupportFragmentManager().findFragmentById(R.id.container);
            steps.add(f.getClass().getSimpleName() + (f.getArguments() == null ? "" : f.getArguments().getInt("optionId")));
            EditText edit = q.findViewById(R.id.edit);
            if (edit != null) edit.setText("Hello there");
            if (q.findViewById(R.id.recyclerView) != null) clickRow(q, 0);
            click(q, R.id.btnSave);
            Ui.await(() -> q.isFinishing() || q.getSupportFragmentManager().findFragmentById(R.id.container) != f);
        }
        assertEquals(VerificationActivity.class.getName(),
                shadowOf(q).peekNextStartedActivity().getComponent().getClassName());
        return steps;
    }

    private void addPhotos(EditUserInfoActivity a, int max, String... names) throws Exception {
        int before = photos().size();
        clearTapGuard();
        click(a, R.id.btnAddPhoto);
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum);
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) files[i] = file(names[i]);
        pick(files);
        Ui.await(() -> photos().size() == before + names.length && shown(a, -1) == before + names.length);
    }

    /** Taps photo index on the edit screen's banner, then the viewer's menu item. */
    private void photoMenu(EditUserInfoActivity a, int index, String item) {
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        Ui.await(() -> banner.getRealCount() > index);
        banner.setCurrentItem(banner.getStartPosition() + index, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView.ViewHolder h = pages.getChildViewHolder(pages.getChildAt(i));
            if (banner.getAdapter().getRealPosition(h.getAdapterPosition()) == index
                    && pages.getChildAt(i).getLeft() == 0) {
                h.itemView.findViewById(R.id.imageView).performClick();
                break;
            }
        }
        click(a, R.id.more);
        ViewGroup content = a.findViewById(android.R.id.content);
        findText(content, item).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void verify(VerificationActivity v) throws Exception {
        clearTapGuard();
        click(v, R.id.btnVerify);
        pick(file("face"));
        assertEquals(v.getString(R.string.upload_verify_success), okDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row of the edit screen opens the questionnaire for that one field. */
    private QuestionnaireActivity edit(EditUserInfoActivity eui, int row) {
        click(eui, row);
        return next(eui, QuestionnaireActivity.class);
    }

    /** Saves the shown field; the questionnaire then closes or goes on to a missing field. */
    private void save(QuestionnaireActivity q) {
        Fragment shown = q.getSupportFragmentManager().findFragmentById(R.id.container);
        click(q, R.id.btnSave);
        Ui.await(() -> q.isFinishing() || q.getSupportFragmentManager().findFragmentById(R.id.container) != shown);
    }

    // ---- helpers ----

    /** The main screen (which loads my user and the options), then my profile's edit screen over it. */
    private EditUserInfoActivity openEdit() {
        MainActivity main = launch(MainActivity.class, new Intent());
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        Ui.await(() -> me() != null && me().getUid() == uid && model.getProfileOptionsLiveData().getValue() instanceof Resource.Success);
        return launch(EditUserInfoActivity.class, new Intent());
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    private static int newUser(String email) {
        String json = "[{\"id\":-100,\"content\":\"" + email + "\"},{\"id\":-101,\"content\":\"e10adc3949ba59abbe56e057f20f883e\"}]";
        assertEquals(200, Backend.post("user/register", "jsonData", json).get("code").getAsInt());
        return Backend.signIn(email);
    }

    /** The screen of the given type that was started last, set up as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertTrue(type.getName(), intent != null);
        T started = launch(type, intent);
        ShadowLooper.idleMainLooper();
        return started;
    }

    private JsonObject server() {
        return Backend.post("user/getUserProfile", "uid", String.valueOf(uid)).getAsJsonObject("data");
    }

    private JsonArray photos() {
        return server().getAsJsonArray("imageArray");
    }

    private static UserVo me() {
        return UserInfoHelper.INSTANCE.getUserInfo().getValue();
    }

    private static String label(int configId) {
        return com.quatavex.hookupapp.fling.data.db.AppDatabase.Companion.getInstance().configDao().getOptionLabel(configId);
    }

    /** The id of the photo the edit screen's banner shows at index, or with -1 how many it shows. */
    private static int shown(Activity a, int index) {
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        return index < 0 ? banner.getRealCount() : ((ImageData) banner.getAdapter().getData(index)).getId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? new View(list.getContext()) : h.itemView;
    }

    /** Taps a row of the screen's list (its text where the text takes the tap). */
    private static void clickRow(FragmentActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Ui.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = row(list, position);
        View text = item.findViewById(R.id.text);
        (text != null && text.hasOnClickListeners() ? text : item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Drags a wheel (text size sp; a row is two text heights) up by the given rows. */
    private static void turn(WheelView wheel, int rows, float sp) {
        float step = 2 * rows * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, wheel.getResources().getDisplayMetrics());
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 500 - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500 - step, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static File file(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        Files.write(f.toPath(), ("image " + name).getBytes());
        return f;
    }

    /** The picker ignores a tap within 0.8 s (real time) of the last one; these tests tap faster than people. */
    private static void clearTapGuard() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** What the picture picker hands back: the files the user chose (or shot and cropped). */
    private static void pick(File... files) {
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(Uri.fromFile(f).toString());
            m.setCutPath(f.getPath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a message dialog, taps its OK button and returns its message. */
    private static String okDialog() {
        Ui.await(() -> messageDialog() != null);
        Dialog d = messageDialog();
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        return message;
    }

    private static Dialog messageDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(android.R.id.button1) != null) return d;
        }
        return null;
    }
}
