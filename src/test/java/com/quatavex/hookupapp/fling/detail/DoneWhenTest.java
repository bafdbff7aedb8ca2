/*
 * Runs one signed-in session through Discover with real activities: profiles open from the visible
 * pager page, and each action is checked where its result shows, in the match dialog, the blocked
 * list, the report confirmation and Discover's new contents after saving preferences. The
 * preferences screen is opened before MainActivity and kept alive, so its save at the end can be
 * seen changing the list already on screen. The helpers next and profile each assert that the tap
 * before them started the expected screen.
 */
package com.quatavex.hookupapp.fling.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.report.ReportActivity;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 9 end to end: from Discover, open a profile and like it, block another and find them under
 * blocked, report one, and save preferences that change what Discover lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DoneWhenTest {
    /** Builds the screen the last tap started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the started intent removes it from Robolectric's queue, so each call sees the
        // next screen, not one already handled.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the new screen opens on the same
        // user.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a user on Discover and opens the profile it starts. */
    private static UserDetailActivity profile(Activity main, ViewPager2 pager, String name) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the holder
        // for the current position is the page on screen.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        Ui.await(() -> Ui.text(page, name) != null);
        Ui.click(page, name);
        UserDetailActivity profile = next(main, UserDetailActivity.class);
        Banner<?, ?> banner = profile.findViewById(R.id.banner);
        // The banner gets an adapter once the user has loaded, so the returned profile is ready to
        // use.
        Ui.await(() -> banner.getAdapter() != null);
        return profile;
    }

    @Test
    public void discoverLikeBlockReportAndPreferences() {
        Backend.start();
        PreferenceActivity preferences = PreferenceTest.open("emma@example.com"); // seeks men
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 1)).setup().get();
        View root = main.getWindow().getDecorView();
        Ui.await(() -> Ui.text(root, "Liam") != null && Ui.text(root, "Noah") != null);
        Ui.click(root, "Nearby"); // the first tab opens profiles for VIP members only
        ViewPager2 pager = Ui.find(root, ViewPager2.class);
        // Waiting until scrolling stops makes sure the current page is laid out before profile
        // looks up its view holder.
        Ui.await(() -> pager.getCurrentItem() == 1 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);

        UserDetailActivity liam = profile(main, pager, "Liam");
        liam.findViewById(R.id.like).performClick();
        Ui.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSayHi) != null); // a match

        UserDetailActivity noah = profile(main, pager, "Noah");
        Ui.click(noah.getWindow().getDecorView(), noah.getString(R.string.main_block));
        Ui.await(() -> Ui.text(noah.getWindow().getDecorView(), noah.getString(R.string.added_to_block_list)) != null);
        // Type 5 opens the blocked list, which must now contain the user just blocked.
        UserActivity blocked = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("type", 5)).setup().get();
        Ui.await(() -> Ui.text(blocked.findViewById(R.id.recyclerView), "Noah") != null);

        liam.findViewById(R.id.report).performClick();
        ReportActivity report = next(liam, ReportActivity.class);
        // No reason is picked before Done, yet the report still succeeds.
        report.findViewById(R.id.btnDone).performClick();
        Ui.await(() -> ProfileTest.shown(report.getString(R.string.report_success)));

        PreferenceTest.pick(preferences, R.id.tvSeekGender, SingleOptionActivity.class, "Female");
        preferences.findViewById(R.id.titleBtnRight).performClick();
        // Saving with Female sought makes the already open Discover list swap the men for a woman
        // without being rebuilt.
        Ui.await(() -> Ui.text(root, "Sophia") != null && Ui.text(root, "Liam") == null);
        assertTrue(preferences.isFinishing());
    }
}
