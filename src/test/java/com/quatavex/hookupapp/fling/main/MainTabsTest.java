/*
 * Robolectric tests for the main screen's five pages, each launched through MainActivity with a
 * "page" extra. setUp starts the backend, retrying while its port is taken, then clears the
 * process-wide signed-in user and VIP flag and grants fine location. A test signs a user in with
 * Backend.signIn and launches a page. It finds the page fragment by its "page"+n tag and the
 * nested tabs by "f"+n, waits for loaded rows, taps, and checks the intent that assertStarted
 * takes next. Expected lists are often fetched from the same endpoint the screen calls, so they
 * follow the seeded data rather than fixed values.
 */
package com.quatavex.hookupapp.fling.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivity;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivity;
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivity;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ConnectionFragmentBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.MatchFragmentBinding;
import app.databinding.NearbyFragmentBinding;
import app.event.UserIdEvent;
import app.injection.UserInfoHelper;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import util.LocationUtils;

/** The main screen's five tabs, each from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Set by launch; a second launch in one test replaces it, and tab and the other fragment
     * helpers always read the latest one.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        // Other suites on this machine may hold the backend's port for a while: wait for it.
        for (int i = 0; ; i++) {
            try {
                Backend.start();
                break;
            } catch (java.io.UncheckedIOException e) {
                if (i == 1800) throw e;
                Thread.sleep(100);
            }
        }
        // The signed-in user is a process-wide cache; each test starts without one.
        UserInfoHelper.INSTANCE.getUserInfo().setValue(null);
        // The VIP flag is cached beside the user, so it is reset too; otherwise one test's VIP
        // user would open gates for the next.
        UserInfoHelper.INSTANCE.setVip(false);
        // Granted before any launch, so pages that use the location find it already allowed.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Lets pending UI work finish within this test.
        Ui.settle();
    }

    /** Job 1 and the "Done when": deck, filter, card tap, pass, mutual like, favourite, chat, then Matched. */
    @Test
    public void matchDeck() throws Exception {
        Backend.signIn("liam@example.com"); // seeks women: Sophia 103, Mia 106 (likes him), Olivia 102
        // Page 0 is the match deck.
        launch(0);
        MatchFragmentBinding match = DataBindingUtil.getBinding(tab(0).getView());
        RecyclerView deck = match.cardStackView;
        // The adapter is null until the deck's data arrives, hence the null check before counting
        // the three cards.
        Ui.await(() -> deck.getAdapter() != null && deck.getAdapter().getItemCount() == 3);
        match.btnFilter.performClick();
        // assertStarted takes the next started intent off the queue, so every tap that starts a
        // screen must be matched here, in order.
        assertStarted(PreferenceActivity.class);
        // The top card is the deck's last child (see topCard); its banner opens the profile of uid
        // 103, the first card.
        topCard(deck).findViewById(R.id.banner).performClick();
        assertEquals(103, assertStarted(UserDetailActivity.class).getIntExtra("uid", 0));

        match.passButton.performClick();
        // Checked on the backend: after a pass, uid 103 no longer appears in match/getList.
        Ui.await(() -> !uids(Backend.post("match/getList")).contains(103));
        match.likeButton.performClick(); // Mia, who liked him first
        // A like of someone who already liked the user shows the match dialog; the wait covers the
        // round trip to the backend.
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mia"));
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Canada, Ontario, Toronto"));
        // After the mutual like, uid 106 appears in the type 4 chat user list.
        assertTrue(uids(Backend.post("chat/getUserList", "type", "4", "start", "1")).contains(106));
        ShadowDialog.getLatestDialog().dismiss();

        match.favButton.performClick(); // Olivia now on top
        // A favourite writes a local record for uid 102 and shows a confirmation dialog; both must
        // happen.
        Ui.await(() -> LocationUtils.hasUserRecord(102) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Added to your favorites."));
        ShadowDialog.getLatestDialog().dismiss();
        match.chatButton.performClick();
        // The conversation is opened with the card's uid as a string targetId.
        assertEquals("102", assertStarted(ConversationActivity.class).getStringExtra("targetId"));

        activity.findViewById(R.id.tabConnections).performClick();
        SlidingTabLayout tabs = ((ConnectionFragmentBinding) DataBindingUtil.getBinding(tab(2).getView())).tabLayout;
        // Two matched users by now: the seeded one plus the mutual like made above.
        Ui.await(() -> "Matched(2)".contentEquals(tabs.getTitleView(2).getText())); // Emma and Mia
    }

    /** Job 1: a deck with nobody left shows its empty view, which opens the search preferences. */
    @Test
    public void emptyDeckShowsEmptyView() throws Exception {
        Backend.signIn("noah@example.com");
        // Type 0 selections pass on every other seeded user, so the deck has nobody left.
        for (int uid : new int[]{101, 102, 103, 106}) Backend.post("match/select", "type", "0", "uid", "" + uid);
        launch(0);
        // The empty text may not be inflated yet, hence the null check before isShown.
        Ui.await(() -> activity.findViewById(R.id.emptyText) != null && activity.findViewById(R.id.emptyText).isShown());
        activity.findViewById(R.id.emptyButton).performClick();
        assertStarted(PreferenceActivity.class);
    }

    /** Job 2: each Discover tab lists search/getList with its sortType; refresh, load-more, a row opens the profile. */
    @Test
    public void discoverTabsWithPaging() throws Exception {
        // Ten extra users, so the lists run past one page.
        for (int i = 1; i <= 10; i++) register("m" + i);
        Backend.signIn("sophia@example.com"); // VIP, verified, seeks men: 104, 105 and m1..m10
        launch(1);
        SlidingTabLayout tabs = ((NearbyFragmentBinding) DataBindingUtil.getBinding(tab(1).getView())).tabLayout;
        // Sort types in tab order: tab i sends sortTypes[i].
        int[] sortTypes = {5, 4, 6, 1, 2};
        for (int i = 0; i < sortTypes.length; i++) {
            ((View) tabs.getTitleView(i).getParent()).performClick();
            RecyclerView list = discoverList(i);
            // The expected names come from the same request with the same sortType, so the test
            // needs no fixed order.
            List<String> expected = aliases(Backend.post("search/getList", "start", "1", "sortType", "" + sortTypes[i]));
            Ui.await(() -> list.getAdapter().getItemCount() == expected.size());
            // rows binds every adapter position, so the whole list is compared, in order.
            assertEquals(expected, rows(list));
        }
        RecyclerView newest = discoverList(4);
        SmartRefreshLayout refresh = discoverTab(4).getView().findViewById(R.id.refreshLayout);
        // Pages hold ten rows. After load more, all twelve matches (104, 105 and m1 to m10) are
        // listed. After m11 registers, a refresh drops back to one page of ten with m11 first.
        refresh.autoLoadMore();
        Ui.await(() -> newest.getAdapter().getItemCount() == 12);
        register("m11");
        refresh.autoRefresh();
        Ui.await(() -> newest.getAdapter().getItemCount() == 10 && rows(newest).get(0).equals("m11"));
        newest.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's name travels to the profile as userName.
        assertEquals("m11", assertStarted(UserDetailActivity.class).getStringExtra("userName"));
    }

    /** Job 2 gates: Hot is for VIP users, Verified asks an unverified user to verify. */
    @Test
    public void discoverGates() throws Exception {
        Backend.signIn("olivia@example.com"); // not VIP, not verified
        launch(0);
        // The gates read the cached user, so the test waits until it has loaded before it taps.
        Ui.await(() -> UserInfoHelper.INSTANCE.getUserInfo().getValue() != null);
        activity.findViewById(R.id.tabDiscover).performClick();
        RecyclerView hot = discoverList(0);
        // For a non-VIP user the Hot list still loads rows; only the taps are gated.
        Ui.await(() -> hot.getAdapter().getItemCount() > 0);
        View upgrade = discoverTab(0).getView().findViewById(R.id.tvUpgrade);
        assertTrue(upgrade.isShown());
        upgrade.performClick();
        assertStarted(SubscribeActivity.class);
        // A non-VIP tap on a Hot row also leads to the subscription screen, not to a profile.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertStarted(SubscribeActivity.class);
        // Tab 2 shows its verify prompt to an unverified user; tapping it opens verification.
        View verify = discoverTab(2).getView().findViewById(R.id.tvVerified);
        assertEquals(View.VISIBLE, verify.getVisibility());
        verify.performClick();
        assertStarted(VerificationActivity.class);
    }

    /** Job 3: counts in the titles, one unlocked like for a non-VIP user, upgrade bar, empty text, Matched row. */
    @Test
    public void connections() throws Exception {
        // Two more users like uid 101, so the "Who liked you" count reaches three.
        for (String email : new String[]{"noah@example.com", "sophia@example.com"}) {
            Backend.signIn(email);
            Backend.post("match/select", "type", "1", "uid", "101");
        }
        Backend.signIn("emma@example.com"); // liked by Sophia, Noah and Liam (a match); not VIP
        launch(0);
        Ui.await(() -> UserInfoHelper.INSTANCE.getUserInfo().getValue() != null);
        activity.findViewById(R.id.tabConnections).performClick();
        SlidingTabLayout tabs = ((ConnectionFragmentBinding) DataBindingUtil.getBinding(tab(2).getView())).tabLayout;
        // Waits for both titles, since the counts arrive from separate loads.
        Ui.await(() -> "Who liked you(3)".contentEquals(tabs.getTitleView(0).getText())
                && "Matched(1)".contentEquals(tabs.getTitleView(2).getText()));
        assertEquals("Visitors", tabs.getTitleView(1).getText().toString());

        RecyclerView likes = connectionList(0);
        // Waits until a second row exists, so both taps below have a row to hit.
        Ui.await(() -> likes.findViewHolderForAdapterPosition(1) != null);
        // For a non-VIP user only the first row opens a profile; the second leads to the
        // subscription screen.
        likes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(103, assertStarted(UserDetailActivity.class).getIntExtra("uid", 0));
        likes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(SubscribeActivity.class);
        connectionTab(0).getView().findViewById(R.id.tvUpgrade).performClick();
        assertStarted(SubscribeActivity.class);
        // The visitors tab has no rows here and shows its empty text.
        Ui.await(() -> hasText(connectionTab(1).getView(), "You got no visitors yet."));
        RecyclerView matched = connectionList(2);
        Ui.await(() -> matched.findViewHolderForAdapterPosition(0) != null);
        matched.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The matched row opens the profile of uid 104.
        assertEquals(104, assertStarted(UserDetailActivity.class).getIntExtra("uid", 0));

        // A pull to refresh drops the old rows at once, before the first page comes back.
        SmartRefreshLayout refresh = connectionTab(0).getView().findViewById(R.id.refreshLayout);
        // A one-slot array lets the listener write a result the test can read; null means the
        // listener has not run yet.
        Boolean[] oldRowShown = {null};
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout layout) { // called right after the tab's own refresh listener
                oldRowShown[0] = likes.findViewHolderForAdapterPosition(0) != null;
            }
        });
        refresh.autoRefresh();
        // Waits for the listener and for the refreshed page to fill, then checks that row 0 was
        // already gone when the refresh began.
        Ui.await(() -> oldRowShown[0] != null && likes.findViewHolderForAdapterPosition(1) != null);
        assertFalse(oldRowShown[0]);
    }

    /** Job 4: the chats tab lists my matches and the IM conversations; a row of either opens the conversation. */
    @Test
    public void chatsTab() throws Exception {
        Backend.signIn("emma@example.com");
        // Page 3 is the chats page.
        launch(3);
        // My matches stand above the conversations; one opens the conversation with that user.
        RecyclerView matches = tab(3).getView().findViewById(R.id.matchedList);
        Ui.await(() -> matches.findViewHolderForAdapterPosition(0) != null);
        assertTrue(hasText(matches, "Liam"));
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("104", assertStarted(ConversationActivity.class).getStringExtra("targetId"));
        // The message below must go into the store of the signed-in user, so the test waits until
        // the IM client runs as uid 101.
        Ui.await(() -> "101".equals(RongIMClient.getInstance().getCurrentUserId()));
        // A private text message from uid 104 creates a conversation row without any network.
        MessageStore.insert("101", Message.obtain("104", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Hi Emma")));
        View conversations = tab(3).getView().findViewById(R.id.container);
        // The conversation list is found as the first RecyclerView under the container rather than
        // by an id.
        Ui.await(() -> find(conversations, RecyclerView.class).findViewHolderForAdapterPosition(0) != null);
        find(conversations, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("104", assertStarted(ConversationActivity.class).getStringExtra("targetId"));
    }

    /** Job 5: header from my own user, verify entry and upgrade button by state, every button's screen. */
    @Test
    public void myProfileTab() throws Exception {
        // The uid is kept for the UserIdEvent below.
        int uid = Backend.signIn("olivia@example.com"); // not verified, not VIP
        launch(4);
        MineFragmentBinding page = DataBindingUtil.getBinding(tab(4).getView());
        Ui.await(() -> "Olivia".contentEquals(page.tvAlias.getText()));
        // Age digits, gender and a city containing New York, joined by " · ".
        assertTrue(page.tvInfo.getText().toString().matches("\\d+ · FEMALE · .*New York.*"));
        // Buttons and screens are paired by index; both btnSetting and layoutSetting lead to
        // SettingActivity.
        View[] buttons = {page.btnSetting, page.layoutVerify, page.headImg, page.btnUpgrade, page.btnUserList, page.btnPreference, page.layoutSetting};
        Class<?>[] screens = {SettingActivity.class, VerificationActivity.class, EditUserInfoActivity.class,
                SubscribeActivity.class, UserActivity.class, PreferenceActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(buttons[i].isShown());
            buttons[i].performClick();
            assertStarted(screens[i]);
        }
        // An edit of my own user, announced with my uid, reloads the header.
        Backend.post("edit/submit", "jsonData", "[{\"id\":16,\"content\":\"Liv\"}]");
        // Carries the signed-in uid, so the page reloads its own header.
        LiveEventBus.get(UserIdEvent.class).post(new UserIdEvent(uid));
        Ui.await(() -> "Liv".contentEquals(page.tvAlias.getText()));

        Backend.signIn("sophia@example.com"); // VIP and verified: neither entry shows
        // A new launch replaces activity, so later helpers read the VIP user's page.
        launch(4);
        MineFragmentBinding vipPage = DataBindingUtil.getBinding(tab(4).getView());
        Ui.await(() -> "Sophia".contentEquals(vipPage.tvAlias.getText()));
        assertEquals(View.GONE, vipPage.btnUpgrade.getVisibility());
        assertEquals(View.GONE, vipPage.layoutVerify.getVisibility());
    }

    // ---- helpers ----

    private void launch(int page) {
        // Builds and resumes the main screen, then empties the queue of started intents so
        // assertStarted only sees what later taps start.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("page", page)).setup().get();
        while (next() != null) ; // drop what earlier steps started
    }

    private Fragment tab(int page) {
        // Each main page is added under the tag "page" plus its index.
        return activity.getSupportFragmentManager().findFragmentByTag("page" + page);
    }

    private Fragment discoverTab(int i) {
        // The Discover tabs live in the page's child fragment manager under "f" plus their index.
        return tab(1).getChildFragmentManager().findFragmentByTag("f" + i);
    }

    /**
     * The view lookup is repeated in the wait because the fragment, its view and the list appear
     * in turn.
     */
    private RecyclerView discoverList(int i) throws Exception {
        // While loading, the status view stands in for the list.
        Ui.await(() -> discoverTab(i) != null && discoverTab(i).getView() != null
                && discoverTab(i).getView().findViewById(R.id.recyclerView) != null);
        return discoverTab(i).getView().findViewById(R.id.recyclerView);
    }

    private Fragment connectionTab(int i) {
        return tab(2).getChildFragmentManager().findFragmentByTag("f" + i);
    }

    private RecyclerView connectionList(int i) throws Exception {
        // Unlike discoverList, this waits only for the tab's view; the list is looked up once.
        Ui.await(() -> connectionTab(i) != null && connectionTab(i).getView() != null);
        return connectionTab(i).getView().findViewById(R.id.recyclerView);
    }

    private static View topCard(RecyclerView deck) {
        // In the card deck the last child is drawn over the others, so it is the top card.
        return deck.getChildAt(deck.getChildCount() - 1);
    }

    /** The names the list shows, row by row. */
    private static List<String> rows(RecyclerView list) {
        // Binds every position into a new holder, so rows that are not laid out still give their
        // names; each item must have a tvName.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static void register(String name) {
        Backend.post("user/register", "jsonData", "[{\"id\":-100,\"content\":\"" + name + "@test.com\"},"
                + "{\"id\":-101,\"content\":\"x\"},{\"id\":21,\"content\":\"156\"},"
                + "{\"id\":-1,\"content\":\"" + (30 + name.hashCode() % 10) + "\"},{\"id\":-2,\"content\":\"-100\"}]");
    }

    private static JsonArray list(JsonObject reply) {
        JsonElement data = reply.get("data");
        // Some replies put the users straight in data, others in data.list; both shapes are read.
        return data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("list");
    }

    private static List<Integer> uids(JsonObject reply) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement user : list(reply)) out.add(user.getAsJsonObject().get("uid").getAsInt());
        return out;
    }

    private static List<String> aliases(JsonObject reply) {
        List<String> out = new ArrayList<>();
        for (JsonElement user : list(reply)) out.add(user.getAsJsonObject().get("alias").getAsString());
        return out;
    }

    private static Intent next() {
        // Takes the next started intent off the application's queue; null when the queue is empty.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static Intent assertStarted(Class<?> screen) {
        Intent intent = next();
        // Compares class names so a missing intent fails as an assertion with null, not as a
        // NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static boolean hasText(View view, String text) {
        // Matches a shown TextView whose text contains the given text; hidden views never match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first; returns the first view of the type, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
