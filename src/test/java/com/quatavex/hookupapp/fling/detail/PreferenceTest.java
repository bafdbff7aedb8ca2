/*
 * Exercises the search preferences screen as the signed-in user sees it: editing, resetting and
 * saving the filters, and the VIP gate over the advanced ones. Each test starts a fresh backend,
 * and open signs in and runs the launch screen first, so the profile options are in Room before
 * the preferences load. Pickers are driven through pick, which replays the start-for-result round
 * trip by building the started screen and handing its result back. A save is checked three ways:
 * the screen finishes, a SettingsChangeEvent is posted, and the backend returns the new values and
 * a narrower search.
 */
package com.quatavex.hookupapp.fling.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.data.db.AppDatabase;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity;
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.event.SettingsChangeEvent;

/** The signed-in user's search preferences (search.PreferenceActivity). */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        Ui.settle();
    }

    /** Signs in, lets the start screen store the profile options, then opens the preferences. */
    static PreferenceActivity open(String email) {
        Ui.signIn(email);
        // The launch screen is what fills Room with profile options; option 3 appearing shows it
        // has done so.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Ui.await(() -> AppDatabase.Companion.getInstance().configDao().getOption(3) != null);
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        TextView age = activity.findViewById(R.id.tvAgeRange);
        // Waiting for a non-empty age label keeps callers from reading the screen before its
        // preferences are shown.
        Ui.await(() -> age.getText().length() > 0);
        return activity;
    }

    /** Taps a filter, picks the option on the screen it starts and hands that screen's result back. */
    static void pick(Activity preferences, int field, Class<? extends Activity> screen, String option) {
        preferences.findViewById(field).performClick();
        // The tap must have started a screen for result; its intent is both what the picker is
        // built from and what the result is matched to.
        ShadowActivity.IntentForResult started = shadowOf(preferences).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, started.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        Ui.await(() -> Ui.text(root, option) != null);
        Ui.click(root, option);
        // A single-choice picker may finish on the tap itself, while one that stays open needs
        // Done; either way it must end up finishing.
        if (!picker.isFinishing()) picker.findViewById(R.id.btnDone).performClick();
        assertTrue(picker.isFinishing());
        // Separately built activities do not pass results to each other, so the picker's code and
        // intent are handed back by hand to run the preferences screen's result handling.
        shadowOf(preferences).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editResetAndSavePreferences() {
        PreferenceActivity activity = open("sophia@example.com"); // VIP, seeks men
        // A VIP sees the advanced filters without the mask.
        assertEquals(View.GONE, activity.findViewById(R.id.mask).getVisibility());
        ((RangeSeekBar) activity.findViewById(R.id.ageRange)).setProgress(25, 45);
        assertEquals("25 - 45", text(activity, R.id.tvAgeRange));
        ((RangeSeekBar) activity.findViewById(R.id.distanceBar)).setProgress(0, 120);
        // The distance label shows only the upper bound: a range of 0 to 120 reads "120 km".
        assertEquals("120 km", text(activity, R.id.tvDistance));
        activity.findViewById(R.id.btnReset).performClick();
        // Reset returns the age range to 18 - 60 and the distance to anywhere.
        assertEquals("18 - 60", text(activity, R.id.tvAgeRange));
        assertEquals(activity.getString(R.string.rest_anywhere), text(activity, R.id.tvDistance));

        activity.findViewById(R.id.tvHeight).performClick();
        Dialog height = ShadowDialog.getLatestDialog();
        ((WheelView) height.findViewById(R.id.wheel3)).setCurrentItem(3); // up to 6 ft
        height.findViewById(R.id.done).performClick();
        assertEquals("5′5″ - 6′6″", text(activity, R.id.tvHeight));
        pick(activity, R.id.tvSeekGender, SingleOptionActivity.class, "Male");
        pick(activity, R.id.tvBodyType, MultiSelectOptionActivity.class, "Athletic");
        // With one item picked, the label is just its name.
        assertEquals("Athletic", text(activity, R.id.tvBodyType));

        // A one-element array lets the lambda set a flag, since Java lambdas capture only
        // effectively final locals.
        boolean[] posted = {false};
        Observer<SettingsChangeEvent> observer = e -> posted[0] = true;
        // observeForever needs no lifecycle owner, so the observer is removed by hand once the
        // save has been seen.
        LiveEventBus.get(SettingsChangeEvent.class).observeForever(observer);
        activity.findViewById(R.id.titleBtnRight).performClick();
        Ui.await(() -> activity.isFinishing() && posted[0]);
        LiveEventBus.get(SettingsChangeEvent.class).removeObserver(observer);

        // Read straight from the backend, so what is checked is what was stored, not what the
        // screen shows.
        JsonObject saved = Backend.post("search/getPreferences").getAsJsonObject("data");
        // Athletic is stored by its id, 302, and the 6′6″ upper height as "6,6".
        assertEquals("302", saved.get("bodytype_ids").getAsString());
        assertEquals("6,6", saved.get("height_upper").getAsString());
        assertEquals("156", saved.get("seek_gender").getAsString());
        // Liam (athletic, 6'1") fits; Noah (average) no longer does.
        assertEquals(1, Backend.post("search/getList", "start", "1").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void advancedFiltersNeedVip() {
        PreferenceActivity activity = open("emma@example.com");
        // Without VIP both the mask and the upgrade panel show, and tapping either one starts
        // SubscribeActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mask).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutVip).getVisibility());
        activity.findViewById(R.id.mask).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnUpgrade).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.titleBack).performClick();
        // Back only finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
