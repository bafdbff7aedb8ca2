/*
 * Drives the app's chat screens under Robolectric against a local backend, which setUp restarts
 * with only seed data for each test. The private signIn signs in through the backend, builds the
 * main screen and waits until both the IM client and UserInfoHelper carry the new uid, so it must
 * run before any openChat. openChat presets SendMessageInterceptor.interceptDisabled to the
 * opposite of the expected verdict, then waits for the app's permission check to flip it. shows
 * and find look for visible, non-editable TextViews with an exact text.
 */
package com.quatavex.hookupapp.fling.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivity;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.chat.SendMessageInterceptor;
import app.event.ChatReadEvent;
import app.injection.UserInfoHelper;
import io.rong.imkit.RongIM;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import util.Md5Hasher;

/** Chat jobs: open a chat, send (paywall), flirt opener, chats tab, partner's profile. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        Backend.start();
        // A signed-out start, as the app's sign-out leaves it (IM, cached user and VIP flag).
        LiveEventBus.get(ChatReadEvent.class).post(new ChatReadEvent());
        // Runs the posted event's handlers now, so their sign-out is finished before a test signs
        // anyone in.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        Ui.settle();
    }

    /** Job 1: a profile's chat button opens the conversation with the partner's name and picture. */
    @Test
    public void openChatFromProfileShowsPartner() {
        signIn("sophia@example.com");
        // Opens seed user 101's profile with the extras the screen is built from.
        Activity profile = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("uid", 101).putExtra("userName", "Emma")).setup().get();
        profile.findViewById(R.id.chat).performClick();
        // Robolectric records started activities instead of launching them, so the test builds the
        // conversation from the recorded intent itself.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        ImageView head = chat.findViewById(R.id.headImage);
        // Drawables from one resource share a ConstantState, so a different state on the header
        // means an image other than the default portrait has been set.
        Drawable.ConstantState stock = chat.getDrawable(R.drawable.rc_default_portrait).getConstantState();
        Ui.await(() -> "Emma".contentEquals(((TextView) chat.findViewById(R.id.titleText)).getText())
                && head.getDrawable() != null && head.getDrawable().getConstantState() != stock);
    }

    /**
     * Jobs 2 and 6, two matched users: the non-VIP's first text is withdrawn from the screen and
     * the store, the subscription screen opens and the text comes back into the input; the VIP's
     * text reaches both conversations and both chats tabs.
     */
    @Test
    public void textIsSentOnlyWhenChatIsAllowed() {
        // The match is made through the API first, by the sender selecting uid 103. The helper
        // signIn after it then builds the main screen on top of that state.
        Backend.signIn("liam@example.com");
        Backend.post("match/select", "type", "1", "uid", "103");
        signIn("liam@example.com");
        ActivityController<ConversationActivity> liam = openChat("103", false);
        send(liam.get(), "Coffee?");
        // Advances the main looper 100 ms, so work the send posted within that window runs before
        // the checks below.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(liam.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shows(liam.get(), "Coffee?"));
        // The store is checked under both uids, so the text must be neither kept for the sender
        // nor delivered to the partner.
        assertTrue(MessageStore.getMessages("104", Conversation.ConversationType.PRIVATE, "103").isEmpty());
        assertTrue(MessageStore.getMessages("103", Conversation.ConversationType.PRIVATE, "104").isEmpty());
        // The input is read only after a pause and resume cycle, the point at which the test
        // expects the withdrawn text back.
        liam.pause().resume();
        assertEquals("Coffee?", ((EditText) liam.get().findViewById(R.id.rc_edit_text)).getText().toString());

        Activity sophiaTab = signIn("sophia@example.com");
        Activity sophia = openChat("104", true).get();
        send(sophia, "Hi Liam");
        // Waits for both the bubble in the conversation and the partner's name on the chats tab,
        // since each arrives on its own.
        Ui.await(() -> shows(sophia, "Hi Liam") && shows(sophiaTab, "Liam"));
        // Nothing was started, so the allowed sender never reaches the subscription screen.
        assertNull(shadowOf(sophia).getNextStartedActivity());

        Activity liamTab = signIn("liam@example.com");
        // Back as the first user, the chats tab must now show the received text and the sender.
        Ui.await(() -> shows(liamTab, "Hi Liam") && shows(liamTab, "Sophia"));
        Activity liamChat = openChat("103", false).get();
        Ui.await(() -> shows(liamChat, "Hi Liam"));
    }

    /** Job 3: the opener offer shows once per partner and its line goes past the paywall. */
    @Test
    public void flirtOpenerPassesPaywallOncePerPartner() {
        signIn("noah@example.com");
        Activity chat = openChat("106", false).get();
        // Opening this chat must put the opener offer on screen with no click from the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView lines = dialog.findViewById(R.id.recyclerView);
        // The offer's rows are not there at once, so the test waits for at least one.
        Ui.await(() -> lines.getChildCount() > 0);
        TextView first = (TextView) lines.getChildAt(0);
        String line = first.getText().toString();
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // No subscription screen: the opener's line is not held back the way a typed non-VIP text
        // is.
        assertNull(shadowOf(chat).getNextStartedActivity());
        Ui.await(() -> shows(chat, line));
        // Index 0 is the first message the partner's store holds for this chat, and it must be the
        // opener's line.
        Message received = MessageStore.getMessages("106", Conversation.ConversationType.PRIVATE, "105").get(0);
        assertEquals(line, ((TextMessage) received.getContent()).getContent());

        // Opening the same partner again must not create a new dialog, so the latest dialog is
        // still the first one.
        openChat("106", false);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * Job 4, both sides: the chats tab row shows the partner and the last message and opens the
     * chat; signing out (ChatReadEvent) signs the IM out before the next user comes.
     */
    @Test
    public void chatsTabListsConversationAndOpensIt() {
        Activity olivia = signIn("olivia@example.com");
        // The message is sent straight through the IM API, without the input bar.
        RongIM.getInstance().sendMessage(
                Message.obtain("106", Conversation.ConversationType.PRIVATE, TextMessage.obtain("See you at 8")), null, null, null);
        Ui.await(() -> shows(olivia, "See you at 8") && shows(olivia, "Mia"));
        LiveEventBus.get(ChatReadEvent.class).post(new ChatReadEvent());
        ShadowLooper.idleMainLooper();
        // A null current user id shows the event signed the IM client out.
        assertNull(RongIMClient.getInstance().getCurrentUserId());

        Activity mia = signIn("mia@example.com");
        Ui.await(() -> shows(mia, "See you at 8") && shows(mia, "Olivia"));
        // Climbs from the message text up to the direct child of the RecyclerView. That row view
        // is the one whose click opens the chat.
        View row = find(mia.getWindow().getDecorView(), "See you at 8");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent intent = shadowOf(mia).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        // 102 is the uid of the user signed in first in this test, now the partner.
        assertEquals("102", intent.getStringExtra("targetId"));
    }

    /** Job 5: header and portrait lead VIP users to the profile, others to the subscription screen. */
    @Test
    public void partnerProfileOnlyForVip() {
        signIn("sophia@example.com");
        // Allowed: this sender is expected to pass the permission check, so texts go out.
        Activity sophia = openChat("105", true).get();
        send(sophia, "Hello Noah");
        Ui.await(() -> shows(sophia, "Hello Noah"));
        sophia.findViewById(R.id.rc_right_portrait).performClick();
        assertNull(shadowOf(sophia).getNextStartedActivity());
        sophia.findViewById(R.id.headImage).performClick();
        Intent profile = shadowOf(sophia).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile must be the chat partner's, uid 105.
        assertEquals(105, profile.getIntExtra("uid", 0));

        signIn("noah@example.com");
        Activity noah = openChat("103", false).get();
        Ui.await(() -> shows(noah, "Hello Noah"));
        noah.findViewById(R.id.rc_left_portrait).performClick();
        noah.findViewById(R.id.headImage).performClick();
        // Both clicks above recorded a start. Each of the two intents, taken in order, must lead
        // to the subscription screen.
        for (int i = 0; i < 2; i++) {
            assertEquals(SubscribeActivity.class.getName(),
                    shadowOf(noah).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Job 1 from the chats tab: a match without photos opens with her name and the stock picture. */
    @Test
    public void matchWithoutPhotosOpensFromChatsTab() {
        String ava = registerWithoutPhotos("ava@example.com");
        // Each side selects the other through the API, so the match exists before the main screen
        // is built.
        Backend.signIn("ava@example.com");
        Backend.post("match/select", "type", "1", "uid", "101");
        Backend.signIn("emma@example.com");
        Backend.post("match/select", "type", "1", "uid", ava);
        Activity emma = signIn("emma@example.com");
        RecyclerView matches = emma.findViewById(R.id.matchedList);
        Ui.await(() -> shows(emma, "ava"));
        // Clicks the match list's first row. The intent it records opens the chat built on the
        // next line.
        matches.getChildAt(0).performClick();
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(emma).getNextStartedActivity()).setup().get();
        assertHeaderWithStockPicture(chat, "ava");
    }

    /** A chat opened with a user the IM has not cached: her info comes later from the provider. */
    @Test
    public void uncachedUserWithoutPhotosKeepsStockPicture() {
        String zoe = registerWithoutPhotos("zoe@example.com");
        signIn("emma@example.com");
        // The chat is opened with only the new uid, with no name in the intent.
        assertHeaderWithStockPicture(openChat(zoe, false).get(), "zoe");
    }

    private static String registerWithoutPhotos(String email) {
        // One entry carries the email and the other the MD5 of PASSWORD, the same hash
        // Backend.signIn sends, so the new user can sign in later. The reply's data is the new uid
        // as a string.
        return Backend.post("user/register", "jsonData", "[{\"id\":-100,\"content\":\"" + email + "\"},"
                + "{\"id\":-101,\"content\":\"" + Md5Hasher.INSTANCE.MD5(Backend.PASSWORD) + "\"}]")
                .get("data").getAsString();
    }

    private static void assertHeaderWithStockPicture(Activity chat, String name) {
        Ui.await(() -> name.contentEquals(((TextView) chat.findViewById(R.id.titleText)).getText()));
        // Waiting out late work first means a picture arriving after the name is still caught by
        // the assertion below.
        Ui.settle();
        Drawable head = ((ImageView) chat.findViewById(R.id.headImage)).getDrawable();
        // A header with no drawable compares as null and fails, so the stock portrait must
        // actually be set.
        assertEquals(chat.getDrawable(R.drawable.rc_default_portrait).getConstantState(),
                head == null ? null : head.getConstantState());
    }

    /** Signs in as the app does and opens the chats tab; MainActivity connects the IM. */
    private static Activity signIn(String email) {
        String uid = String.valueOf(Backend.signIn(email));
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 3)).setup().get();
        // Every condition names the new uid, so values still cached from a previous user do not
        // end the wait.
        Ui.await(() -> uid.equals(RongIMClient.getInstance().getCurrentUserId())
                && UserInfoHelper.INSTANCE.getUserInfo().getValue() != null
                && uid.equals(String.valueOf(UserInfoHelper.INSTANCE.getUserInfo().getValue().getUid())));
        return main;
    }

    /** Opens the chat with targetId and waits for chat/permission to decide. */
    private static ActivityController<ConversationActivity> openChat(String targetId, boolean allowed) {
        // Preset to the opposite of the expected verdict, so the wait below ends only once the
        // permission check has written it.
        SendMessageInterceptor.interceptDisabled = !allowed;
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ConversationActivity.class)
                        .putExtra("targetId", targetId)).setup();
        Ui.await(() -> SendMessageInterceptor.interceptDisabled == allowed);
        return chat;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        // Clicking send goes the same way as a user's tap.
        chat.findViewById(R.id.rc_send_toggle).performClick();
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        // EditText is left out so that text still in the input, as after a withdrawn send, does
        // not count as shown.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
