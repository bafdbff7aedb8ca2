/*
 * Covers the profile and report screens against a fresh backend for each test: loading a user, how
 * many photos the viewer gets with and without VIP, server errors shown to the user, and each
 * action on a profile together with the list or local record it changes. Profiles open through
 * open, which builds UserDetailActivity directly and waits for the banner to get an adapter;
 * reports open through report, which waits for all seven reasons. Outcomes are read from
 * Robolectric's record of dialogs and toasts, from the backend's lists through Ui.listed, and, for
 * reports, from the running server's private store by reflection.
 */
package com.quatavex.hookupapp.fling.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.data.db.AppDatabase;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.report.ReportActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.rong.imkit.utils.RouteUtils;
import util.LocationUtils;

/** A user's profile (UserDetailActivity hosting UserInfoFragment), what the viewer does there, and reporting them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Kept so reports can read the store of the server started for this test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Ui.settle();
    }

    /** Opens a profile as Discover does and waits for the user to load. */
    static UserDetailActivity open(int uid, String name) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserDetailActivity.class)
                .putExtra("uid", uid).putExtra("userName", name);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        // A banner adapter appears once the user has loaded, so callers can read the profile at
        // once.
        Ui.await(() -> banner.getAdapter() != null);
        return activity;
    }

    static boolean shown(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs still showing count, so a message from a dismissed dialog is not
            // reported; contentEquals compares the text whatever CharSequence type holds it.
            if (d instanceof AlertDialog && d.isShowing() && message.contentEquals(shadowOf((AlertDialog) d).getMessage())) return true;
        }
        return false;
    }

    @Test
    public void profileLoadsAndOpensLimitedPhotos() {
        Backend.signIn("sophia@example.com");
        Calendar birthday = Calendar.getInstance(); // she turns 30 tomorrow
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        birthday.add(Calendar.YEAR, -30);
        // Worked: the birth date is 30 years ago plus one day, so the year difference is 30 but
        // the shown age must be 29; the date is sent in seconds.
        Backend.post("edit/submit", "jsonData", "[{\"id\":22,\"content\":" + birthday.getTimeInMillis() / 1000 + "}]");
        Ui.signIn("emma@example.com"); // not VIP, 2 photos
        UserDetailActivity activity = open(103, "Sophia"); // 3 photos
        View root = activity.getWindow().getDecorView();
        assertEquals("Sophia", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertNotNull(Ui.text(activity.findViewById(R.id.container), "29"));
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        // The banner holds all 3 photos, while the viewer opened below offers only 2 to this
        // non-VIP viewer.
        assertEquals(3, banner.getAdapter().getRealCount());
        assertNotNull(Ui.text(activity.findViewById(R.id.container), "Sophia"));
        // Austin seen from Los Angeles: every part of her city, joined with ", ".
        assertNotNull(Ui.text(root, "United States, Texas, Austin · " + LocationUtils.formatDistance(30.2672, -97.7431)));
        Ui.await(() -> Ui.text(root, activity.getString(R.string.main_looking_for)) != null); // her preferences

        Ui.await(() -> banner.findViewById(R.id.imageView) != null);
        // The viewer popup is added inside the activity's window, so it is found from the decor
        // view.
        banner.findViewById(R.id.imageView).performClick();
        ImageViewerPopupView viewer = Ui.find(root, ImageViewerPopupView.class);
        assertNotNull(viewer);
        assertEquals(2, Ui.find(viewer, ViewPager.class).getAdapter().getCount());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The old adapter is kept so the wait can tell a fresh load from the first one.
        Object before = banner.getAdapter();
        refresh.autoRefresh();
        // The refresh is over when a new adapter has been set and the layout is back to idle.
        Ui.await(() -> banner.getAdapter() != before && refresh.getState() == RefreshState.None);
    }

    @Test
    public void vipSeesAllPhotosAndUnknownUserShowsServerError() {
        Ui.signIn("sophia@example.com"); // VIP
        UserDetailActivity activity = open(101, "Emma");
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        Ui.await(() -> banner.findViewById(R.id.imageView) != null);
        banner.findViewById(R.id.imageView).performClick();
        ImageViewerPopupView viewer = Ui.find(activity.getWindow().getDecorView(), ImageViewerPopupView.class);
        // A VIP viewer gets this user's 2 photos in the viewer.
        assertEquals(2, Ui.find(viewer, ViewPager.class).getAdapter().getCount());

        // 999 names no user; the expected toast is the message the backend returns for that same
        // request, fetched directly.
        Robolectric.buildActivity(UserDetailActivity.class, new Intent(activity, UserDetailActivity.class).putExtra("uid", 999)).setup();
        String error = Backend.post("user/getUserProfile", "uid", "999").get("msg").getAsString();
        Ui.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likePassBlockFavouriteReportAndChat() {
        Ui.signIn("emma@example.com");
        UserDetailActivity activity = open(104, "Liam"); // Liam likes Emma
        View root = activity.getWindow().getDecorView();

        activity.findViewById(R.id.like).performClick();
        Ui.await(() -> shown(activity.getString(R.string.ui_like_sent)));
        // A mutual like follows the like notice with the match dialog, recognised by its say-hi
        // button.
        Ui.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSayHi) != null);
        // The match also puts 104 in list type 4.
        assertTrue(Ui.listed(4, 104));

        activity.findViewById(R.id.pass).performClick();
        Ui.await(() -> shown(activity.getString(R.string.ui_passed)));

        Ui.click(root, activity.getString(R.string.main_block));
        Ui.await(() -> Ui.text(root, activity.getString(R.string.added_to_block_list)) != null);
        // Blocking adds 104 to list type 5; unblocking below removes it again.
        assertTrue(Ui.listed(5, 104));
        Ui.click(root, activity.getString(R.string.main_unblock));
        Ui.await(() -> Ui.text(root, activity.getString(R.string.removed_from_block_list)) != null);
        assertFalse(Ui.listed(5, 104));

        ImageView fav = activity.findViewById(R.id.fav);
        fav.performClick();
        // The favourite is saved locally, confirmed in a dialog and shown with the faved icon;
        // waiting on all three keeps the icon from being read before the save ends.
        Ui.await(() -> LocationUtils.hasUserRecord(104) && shown(activity.getString(R.string.ui_favorite_saved))
                && shadowOf(fav.getDrawable()).getCreatedFromResId() == R.mipmap.ic_faved_list);
        assertEquals(R.mipmap.ic_faved_list, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // A second tap removes the local record and restores the other icon.
        fav.performClick();
        Ui.await(() -> !LocationUtils.hasUserRecord(104)
                && shadowOf(fav.getDrawable()).getCreatedFromResId() == R.mipmap.ic_fav_list);
        assertEquals(R.mipmap.ic_fav_list, shadowOf(fav.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.report).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the profile's uid.
        assertEquals(104, report.getIntExtra("uid", 0));
        activity.findViewById(R.id.chat).performClick();
        // Chat opens a conversation whose target id is the uid as a string.
        assertEquals("104", shadowOf(activity).getNextStartedActivity().getStringExtra(RouteUtils.TARGET_ID));
    }

    /** A favourite that can't be saved ends the loading and says so. */
    @Test
    public void favouriteFailureIsShown() {
        Ui.signIn("emma@example.com");
        UserDetailActivity activity = open(104, "Liam");
        // Goes past Room to the underlying SQLite database so a trigger can be added.
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance().getOpenHelper().getWritableDatabase();
        // The trigger aborts every insert into UserVo with 'disk full', so the favourite save
        // fails with that text.
        db.execSQL("CREATE TRIGGER save_fails BEFORE INSERT ON UserVo BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        try {
            // Counting toasts before the tap lets the wait notice a new toast even when an earlier
            // one had the same text.
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(R.id.fav).performClick();
            Ui.await(() -> ShadowToast.shownToastCount() > toasts);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("disk full"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
            assertFalse(LocationUtils.hasUserRecord(104));
        } finally {
            // Dropped in finally so the trigger does not outlast the test when an assertion fails,
            // and later saves work again.
            db.execSQL("DROP TRIGGER save_fails");
        }
    }

    /** Emma reports a user. */
    private static ReportActivity report(int uid) {
        Backend.signIn("emma@example.com");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportActivity.class).putExtra("uid", uid);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.recyclerView);
        // Seven reason rows mean the list is bound and its rows can be clicked.
        Ui.await(() -> reasons.getChildCount() == 7);
        return activity;
    }

    /** The reports the backend holds (it offers no endpoint to read them). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> reports() throws Exception {
        // Reads the server's private store field and then its reports list by reflection, so both
        // field names must match those in BackendServer.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        Field reports = s.getClass().getDeclaredField("reports");
        reports.setAccessible(true);
        return (List<Map<String, Object>>) reports.get(s);
    }

    @Test
    public void reportWithReasonAndDefaultDescription() throws Exception {
        ReportActivity activity = report(104);
        RecyclerView reasons = activity.findViewById(R.id.recyclerView);
        // The third reason row is the abusive reason checked below.
        reasons.getChildAt(2).performClick();
        activity.findViewById(R.id.btnDone).performClick();
        Ui.await(() -> shown(activity.getString(R.string.report_success)));
        Map<String, Object> report = reports().get(0);
        assertEquals(104, report.get("uid"));
        assertEquals(activity.getString(R.string.report_reason_abusive), report.get("reason"));
        // With no description typed, the report carries "no comment".
        assertEquals("no comment", report.get("desc"));

        // Confirming the success dialog closes the screen once queued main-thread work has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportServerErrorKeepsScreen() {
        // 999 names no user, so the backend rejects the report.
        ReportActivity unknown = report(999);
        unknown.findViewById(R.id.btnDone).performClick();
        Ui.await(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        // No success dialog appears, and the screen stays open for another try.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(unknown.isFinishing());
    }
}
