/*
 * Robolectric tests for the screen that lists users linked to the signed-in one. The int "type"
 * extra picks which list it shows. Each test signs a seeded user in, opens the screen through open
 * and waits for rows to render. It then changes backend state with match/select posts, a pull to
 * refresh, an event or a local favourite, and checks the new rows and the screen started by a tap.
 * setUp keeps the started server so one test can stop it and force a failed load. tearDown settles
 * pending UI work before the next test.
 */
package com.quatavex.hookupapp.fling.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.event.FriendRequestEvent;
import backend.BackendServer;
import util.LocationUtils;

/** The lists of users linked to the signed-in one (UserActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserListTest {
    /**
     * Holds the server started for this test so a test can stop it and make the next load fail.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Lets leftover UI work run here, inside this test.
        Ui.settle();
    }

    /**
     * As this file's tests use it: type 2 is the liked list, 1 who liked me, 5 the blocked list
     * and 99 the locally stored recent list.
     */
    static UserActivity open(int type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserActivity.class).putExtra("type", type);
        // setup() takes the screen through create, start and resume, so its first load is already
        // under way when it returns.
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen still count.
     */
    private static int rows(UserActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void likedListLoadsRefreshesAndOpensProfile() {
        Ui.signIn("emma@example.com"); // likes Liam
        UserActivity activity = open(2);
        View list = activity.findViewById(R.id.recyclerView);
        Ui.await(() -> Ui.text(list, "Liam") != null);
        // Before any change the liked list holds exactly one row, uid 104.
        assertEquals(1, rows(activity));

        // A type 1 selection of uid 105 adds a second liked user on the backend; only the pull to
        // refresh below brings it onto the screen.
        Backend.post("match/select", "type", "1", "uid", "105");
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        Ui.await(() -> Ui.text(list, "Noah") != null);
        assertEquals(2, rows(activity));

        Backend.post("match/select", "type", "1", "uid", "106");
        // Reloads through the event bus rather than a gesture; the third like, of uid 106, must
        // show up after it.
        LiveEventBus.get(FriendRequestEvent.class).post(new FriendRequestEvent()); // reloads the list
        Ui.await(() -> Ui.text(list, "Mia") != null);
        assertEquals(3, rows(activity));

        // A row tap starts the profile screen with the row's uid and name as extras.
        Ui.click(list, "Liam");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(104, profile.getIntExtra("uid", 0));
        assertEquals("Liam", profile.getStringExtra("userName"));
    }

    @Test
    public void failedLoadEndsLoadingAndRefresh() {
        Ui.signIn("emma@example.com");
        UserActivity activity = open(2);
        Ui.await(() -> Ui.text(activity.findViewById(R.id.recyclerView), "Liam") != null);
        // Stopped only after the first load succeeded, so the failure hits the refresh rather than
        // the opening load.
        server.stop(); // no network
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Both conditions must hold: an error toast appeared and the refresh header went back to
        // None instead of staying in its refreshing state.
        Ui.await(() -> ShadowToast.getTextOfLatestToast() != null && refresh.getState() == RefreshState.None);
        // The loading dialog must be closed after a failure too, not only after success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likedMeNeedsVip() {
        Ui.signIn("emma@example.com"); // Liam likes her; not VIP
        UserActivity activity = open(1);
        TextView count = activity.findViewById(R.id.tvNumber);
        // The count line only becomes visible once the "liked me" data has loaded.
        Ui.await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.n_liked_you, 1), count.getText().toString());
        // For a non-VIP user the list itself stays hidden behind the count and the upgrade offer.
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        Ui.click(activity.getWindow().getDecorView(), activity.getString(R.string.upgrade_now));
        assertEquals(SubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Posts a type 1 selection of uid 103 for the second seeded user, so a VIP user has
        // someone in the "liked me" list.
        Backend.signIn("liam@example.com");
        Backend.post("match/select", "type", "1", "uid", "103");
        Ui.signIn("sophia@example.com"); // VIP
        UserActivity vip = open(1);
        Ui.await(() -> Ui.text(vip.findViewById(R.id.recyclerView), "Liam") != null);
        // For the VIP user the list is shown.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void emptyBlockedListLeadsToMatching() {
        Ui.signIn("olivia@example.com");
        UserActivity activity = open(5);
        View root = activity.getWindow().getDecorView();
        // The empty blocked list shows its own text instead of rows.
        Ui.await(() -> Ui.text(root, activity.getString(R.string.text_empty_blocked_user)) != null);
        Ui.click(root, activity.getString(R.string.search_match));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The empty view's button goes to the main screen with page 0.
        assertEquals(0, main.getIntExtra("page", -1));
    }

    @Test
    public void recentListComesFromLocalStore() {
        Ui.signIn("emma@example.com");
        UserDetailActivity profile = ProfileTest.open(105, "Noah");
        // The first tap favourites uid 105, which writes a local record that the type 99 list
        // reads.
        profile.findViewById(R.id.fav).performClick(); // stores Noah locally
        Ui.await(() -> LocationUtils.hasUserRecord(105));
        // Type 99 lists users from the local store, not from the backend.
        UserActivity activity = open(99);
        Ui.await(() -> Ui.text(activity.findViewById(R.id.recyclerView), "Noah") != null);
        // The second tap removes the favourite, and the wait below checks the local record is gone
        // again.
        profile.findViewById(R.id.fav).performClick();
        Ui.await(() -> !LocationUtils.hasUserRecord(105));
    }
}
