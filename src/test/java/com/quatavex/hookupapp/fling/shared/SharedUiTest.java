/*
 * Drives whole screens under Robolectric: the main tabs, the questionnaire, the photo viewer, the
 * registration wheels and stepper, the preference range bar, the dialogs and the status layout.
 * Each test signs in through Backend where it needs an account, builds activities with
 * Robolectric, and feeds them synthetic gestures through the shared drag, dragY and touch helpers.
 * It passes conditions to Ui.await before asserting on views or on what Backend.post returns. The
 * helpers find and clickText walk the view tree depth first. The field helper reads private state
 * by reflection where the test has no getter to call.
 */
package com.quatavex.hookupapp.fling.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.CustomImageViewerPopup;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivity;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivity;
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import app.injection.UserInfoHelper;
import app.statusview.StatusLayout;

/** Issue 6: the bases run the screens' hooks; dialogs and stand-in views work in their screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {
    @Before
    public void setUp() {
        // Runs before every test, so each test starts from whatever data Backend.start provides
        // and adds its own sign-in.
        Backend.start();
    }

    @After
    public void tearDown() {
        // As a JUnit @After method, this runs after each test whether the test passed or failed.
        Ui.settle();
    }

    /**
     * Passes the first card and likes the second, then expects the match dialog and exactly one
     * entry from match/getList.
     */
    @Test
    public void matchTabDragsCardsAndShowsMatchDialog() {
        Backend.signIn("liam@example.com"); // deck: Sophia, Mia (likes Liam), Olivia
        // Page 0 opens the first tab; the titles asserted in this file end in the page index plus
        // one (0 gives 1, 4 gives 5).
        MainActivity main = startMain(0);
        assertEquals("首页1", main.getTitle().toString());
        // The card stack fills asynchronously, so the test waits until the view exists and has a
        // child; dragging an empty stack would swipe nothing.
        Ui.await(() -> main.findViewById(R.id.cardStackView) != null && ((ViewGroup) main.findViewById(R.id.cardStackView)).getChildCount() > 0);
        View deck = main.findViewById(R.id.cardStackView);
        // drag takes shares of the view width: 0.8 to 0.1 moves the finger leftwards across 70% of
        // the card, and 0.1 to 0.8 moves it rightwards.
        drag(deck, 0.8f, 0.1f);  // pass Sophia
        drag(deck, 0.1f, 0.8f);  // like Mia: a match
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.findViewById(R.id.tvNameAge)).startsWith("Mia, "));
        assertEquals(main.getString(R.string.ui_match_keep_swiping), text(dialog.findViewById(R.id.btnContinue)));
        // One match is expected, so the pass on the first card must not have created one.
        assertEquals(1, Backend.post("match/getList").getAsJsonArray("data").size());
    }

    /**
     * Checks that the questionnaire prefills option 16 with the alias, opens the profile editor
     * from the head image, then pages and deletes a photo in the viewer.
     */
    @Test
    public void mineTabAndQuestionnaireLoadAndPhotoViewerPagesAndDeletesFromMenu() {
        Backend.signIn("emma@example.com");
        MainActivity main = startMain(4);
        // The uid check waits for this account specifically, not just any loaded user in the
        // singleton.
        Ui.await(() -> UserInfoHelper.INSTANCE.getUserInfo().getValue() != null
                && UserInfoHelper.INSTANCE.getUserInfo().getValue().getUid() == 101);
        assertEquals("首页5", main.getTitle().toString());
        Intent nickname = new Intent(main, QuestionnaireActivity.class).putExtra(QuestionnaireActivity.OPTION_ID, 16);
        assertEquals("Emma", text(Robolectric.buildActivity(QuestionnaireActivity.class, nickname).setup().get().findViewById(R.id.edit)));

        main.findViewById(R.id.headImg).performClick();
        // Robolectric only records the intent the click started, so the test builds the editor
        // from that intent itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(EditUserInfoActivity.class, next).setup().get();
        Ui.await(() -> edit.findViewById(R.id.imageView) != null);
        edit.findViewById(R.id.imageView).performClick();
        // idle runs a second of queued main-looper work so the viewer popup is attached before it
        // is searched for.
        idle();
        // find returns null when nothing matches, so a missing viewer would fail at the next line
        // with a NullPointerException.
        CustomImageViewerPopup viewer = find(edit.findViewById(android.R.id.content), CustomImageViewerPopup.class);
        ViewPager pager = find(viewer, ViewPager.class);
        assertEquals(0, pager.getCurrentItem());
        // Dragging from 90% to 10% of the pager width swipes to the next page, so the index must
        // go from 0 to 1.
        drag(pager, 0.9f, 0.1f);
        Ui.await(() -> pager.getCurrentItem() == 1);
        viewer.findViewById(R.id.more).performClick();
        BottomListPopupView menu = find(edit.findViewById(android.R.id.content), BottomListPopupView.class);
        clickText(menu, "Delete photo");
        // Waits until the backend profile holds exactly one image after the menu's delete.
        Ui.await(() -> Backend.post("user/getUserProfile").getAsJsonObject("data").getAsJsonArray("imageArray").size() == 1);
    }

    /**
     * Picking a gender moves the stepper to step 1; one year-wheel row and the next button bring
     * it to step 2, and the birthday is read back from the view model.
     */
    @Test
    public void registerBirthdayWheelsAndStepper() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        StepperIndicator stepper = register.findViewById(R.id.stepView);
        register.findViewById(R.id.maleText).performClick();
        idle();
        // currentStep is a private field of the stepper, read by reflection through field.
        assertEquals(1, field(stepper, "currentStep"));
        View year = register.findViewById(R.id.year);
        dragY(year, rows(40)); // one row (twice the 20sp text) up: a year later
        register.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals(2, field(stepper, "currentStep"));
        // ViewModelProvider on the same activity returns the instance the screen already uses, so
        // options holds what the screen stored.
        RegisterViewModel vm = new ViewModelProvider((androidx.activity.ComponentActivity) register).get(RegisterViewModel.class);
        Calendar birthday = Calendar.getInstance();
        // Option 22 holds the birthday as a string of epoch seconds; multiplying by 1000 gives the
        // milliseconds Calendar expects.
        birthday.setTimeInMillis(Long.parseLong((String) ((Map<?, ?>) field(vm, "options")).get(22)) * 1000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 17, birthday.get(Calendar.YEAR));
    }

    @Test
    public void preferenceRangeBarAndHeightDialogSave() {
        Backend.signIn("sophia@example.com"); // VIP: the advanced filters are open
        startMain(4);
        // Polling isVip waits until the signed-in profile has loaded before the preference screen
        // is built.
        Ui.await(() -> UserInfoHelper.INSTANCE.isVip());
        Activity prefs = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        Ui.await(() -> text(prefs.findViewById(R.id.tvAgeRange)).length() > 0);
        assertEquals(View.GONE, prefs.findViewById(R.id.mask).getVisibility());
        View age = prefs.findViewById(R.id.ageRange);
        // Places the finger at age 40: r is a quarter of the bar height, the track runs from
        // paddingLeft + r to width - paddingRight - r, and x lies (40 - 18) / 81 along it. For a
        // 400 by 40 bar with no padding, r is 10 and x is 10 + 380 * 22 / 81, about 113.2.
        float r = age.getHeight() / 4f, start = age.getPaddingLeft() + r;
        float x = start + (age.getWidth() - age.getPaddingRight() - r - start) * (40 - 18) / 81f;
        // The press starts at the left padding edge, and the move carries it to x; all three
        // events are spaced 500 ms apart.
        touch(age, MotionEvent.ACTION_DOWN, age.getPaddingLeft(), age.getHeight() / 2f, 0);
        touch(age, MotionEvent.ACTION_MOVE, x, age.getHeight() / 2f, 500);
        touch(age, MotionEvent.ACTION_UP, x, age.getHeight() / 2f, 1000);

        prefs.findViewById(R.id.tvHeight).performClick();
        // The dialog is read right after the click without idling, so the click must show it
        // synchronously.
        Dialog heights = ShadowDialog.getLatestDialog();
        View minFeet = heights.findViewById(R.id.wheel1);
        idle();
        dragY(minFeet, rows(36)); // one row (twice the 18sp text) up: 5 ft -> 6 ft
        heights.findViewById(R.id.done).performClick();
        // After the title-bar right button is clicked, the test waits for the screen to finish
        // before reading search/getPreferences.
        prefs.findViewById(R.id.titleBtnRight).performClick();
        Ui.await(prefs::isFinishing);
        JsonObject saved = Backend.post("search/getPreferences").getAsJsonObject("data");
        assertEquals(40, saved.get("age_floor").getAsInt());
        // 6'5" is above the max 5'6", so the dialog raised the max to 6'6".
        assertEquals("6,5", saved.get("height_floor").getAsString());
        assertEquals("6,6", saved.get("height_upper").getAsString());
    }

    @Test
    public void inputAndMessageDialogsShowTheirTexts() {
        Backend.signIn("emma@example.com");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dialog is cast to AlertDialog to reach its positive button; any other dialog type
        // would throw ClassCastException.
        settings.findViewById(R.id.deleteAccount).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(settings.getString(R.string.enter_you_password), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));

        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.btnDone).performClick();
        idle();
        // getLatestDialog now gives the feedback screen's dialog, because it was shown last.
        assertEquals(feedback.getString(R.string.feedback_title_needed),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    /** A status layout with no click listener shows an empty layout that has no title view. */
    @Test
    public void statusLayoutShowsEmptyViewWithoutListenerOrTitle() {
        // A plain Activity is enough because the status layout is built by hand around a view in a
        // FrameLayout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View content = new View(activity);
        parent.addView(content);
        // simple_list_item_1 is a platform layout whose root is a TextView with id text1, so the
        // child's id shows that the empty view took the content's slot 0.
        StatusLayout status = new StatusLayout.Builder(content).setEmptyView(android.R.layout.simple_list_item_1).build();
        status.showEmpty();
        assertEquals(android.R.id.text1, parent.getChildAt(0).getId());
        status.showContent();
        // showContent must put the same content view object back at index 0.
        assertEquals(content, parent.getChildAt(0));
    }

    /**
     * Grants both location permissions before the main screen starts and passes the tab index in
     * the "page" extra; setup runs the activity through its start-up lifecycle.
     */
    static MainActivity startMain(int page) {
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("page", page);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void idle() {
        // idleFor advances Robolectric's main-looper clock by one second and runs the tasks due in
        // that time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A slow horizontal drag across the view, from and to a share of its width. */
    private static void drag(View view, float from, float to) {
        // The finger stays on the vertical middle. With a 1000px wide view, drag(0.8, 0.1) moves
        // through 800, 625, 450, 275 and 100 at 500 ms steps and lifts at 2500 ms.
        float y = view.getHeight() / 2f, w = view.getWidth();
        touch(view, MotionEvent.ACTION_DOWN, from * w, y, 0);
        // (to - from) * i is a float, so dividing by 4 keeps the fraction.
        for (int i = 1; i <= 4; i++) touch(view, MotionEvent.ACTION_MOVE, (from + (to - from) * i / 4) * w, y, i * 500);
        touch(view, MotionEvent.ACTION_UP, to * w, y, 2500);
        idle();
    }

    private static float rows(float sp) {
        // Returns pixels for the given sp using the scaled density: with a scaled density of 1,
        // 40sp is 40 pixels, and at 2 it is 80.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics());
    }

    /** Drags a wheel up by the given distance. */
    private static void dragY(View view, float distance) {
        // Moves straight up from the centre in one step, lifts at the same point, then idles so
        // the wheel's settling can run.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_MOVE, x, y - distance, 500);
        touch(view, MotionEvent.ACTION_UP, x, y - distance, 1000);
        idle();
    }

    private static void touch(View view, int action, float x, float y, long at) {
        // Event time is the down time plus at, so the callers' offsets set the pace of the
        // gesture; meta state 0 means no modifier keys.
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down + at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to the pool after dispatch, so the view must not keep a
        // reference to it.
        event.recycle();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView in the tree whose text matches, not only the first.
        if (root instanceof TextView && text.equals(text(root))) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static <T> T find(View root, Class<T> type) {
        // Pre-order: the root is checked before its children, and the first match found depth
        // first wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
