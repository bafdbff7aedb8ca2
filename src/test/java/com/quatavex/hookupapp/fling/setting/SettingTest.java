/*
 * Robolectric tests that drive the settings, feedback, subscribe, launch and login screens by
 * clicking views, then read the started intents, dialogs and toasts those clicks produce. Each
 * test also checks state on both sides: locally through PrefUtils, the VIP flag on UserInfoHelper
 * and the chat client's user id, and on the server through Backend.post and the BackendServer kept
 * from setUp. setUp starts the server and signs a user in before each test, and tearDown clears
 * held store purchases and lets pending UI work settle. The private helpers click, confirm and
 * waitDialog hold the idle-looper and latest-dialog steps the tests share.
 */
package com.quatavex.hookupapp.fling.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModel;
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModel;
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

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


import app.event.FriendRequestEvent;
import app.injection.UserInfoHelper;
import backend.BackendServer;
import event.Resource;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import util.PrefUtils;

/** Settings, log out, delete account, feedback, restore and subscribe, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Used only to read and write the preferences the screens under test also use, such as
     * shared_token and shared_uid.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Kept so tests can query the server directly, for example whether an account still exists
     * after deletion.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn("emma@example.com");
        UserInfoHelper.INSTANCE.setVip(false); // the helper is a process singleton: start each test non-VIP
    }

    @After
    public void tearDown() {
        // Drops purchases a test put on hold with holdPurchaseForTest, so a later test's restore
        // or subscribe flow starts with the store holding nothing.
        BillingClient.clearPurchasesForTest();
        Ui.settle();
    }

    @Test
    public void settingsOpenListsFeedbackSubscriptionAndLinks() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The liked and blocked lists both open UserActivity and differ only in the int extra type
        // (2 for liked, 5 for blocked); a missing extra reads as 0 and fails the check.
        Intent liked = click(a, R.id.goLiked);
        assertEquals(2, liked.getIntExtra("type", 0));
        assertEquals(5, click(a, R.id.goBlocked).getIntExtra("type", 0));
        assertEquals(UserActivity.class.getName(), liked.getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(a, R.id.goFeedback).getComponent().getClassName());
        assertEquals(SubscribeActivity.class.getName(), click(a, R.id.btnSubscribe).getComponent().getClassName());
        // The privacy link is checked by the URL it opens, the service agreement by its
        // ACTION_VIEW action.
        assertTrue(click(a, R.id.privacy).getDataString().endsWith("Privacy-Policy.html"));
        assertEquals(Intent.ACTION_VIEW, click(a, R.id.serviceAgreement).getAction());
        // the liked list opens on the server's list: Emma likes Liam
        Activity list = Robolectric.buildActivity(UserActivity.class, liked).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test polls until the adapter exists and holds
        // exactly the one entry the server returns.
        Ui.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void logoutEndsSessionAndSignsBackIn() {
        // Sets up a live session first; the assertTrue below confirms VIP is on, so the later null
        // and false checks prove logout reset them rather than passing because nothing was set.
        RongIM.connect("101:abc", null);
        LiveEventBus.get(FriendRequestEvent.class).post(new FriendRequestEvent());
        assertTrue(UserInfoHelper.INSTANCE.isVip());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.btnLogout).performClick();
        confirm(a.getString(R.string.msg_logout));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertNull(PrefUtils.getString(context, "shared_token"));
        assertFalse(UserInfoHelper.INSTANCE.isVip());
        // The start screen must carry both NEW_TASK and CLEAR_TASK so it replaces the whole task
        // and back cannot return to the settings screen.
        Intent start = shadowOf(a).getNextStartedActivity();
        assertLaunchAlone(start);
        // back in, from the start screen through the login screen
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, start).setup().get();
        Intent login = click(launch, R.id.btnSignIn);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) l.findViewById(R.id.username)).setText("emma@example.com");
        ((EditText) l.findViewById(R.id.password)).setText(Backend.PASSWORD);
        l.findViewById(R.id.btnLogin).performClick();
        // Login finishes asynchronously; peek waits without consuming the intent, which
        // getNextStartedActivity then takes.
        Ui.await(() -> shadowOf(l).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        // The stored uid is the server's id for this account, the same 101 the deletion test reads
        // from the server.
        assertEquals(101, PrefUtils.getInt(context, "shared_uid"));
    }

    @Test
    public void deleteAccountWithWrongThenRightPassword() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A wrong password must leave the account in place (the server still maps the email to
        // 101); only the real password removes it, after which userIdByEmail returns -1.
        enterDeletePassword(a, "wrong");
        Ui.await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, server.userIdByEmail("emma@example.com"));
        enterDeletePassword(a, Backend.PASSWORD);
        Ui.await(() -> server.userIdByEmail("emma@example.com") == -1);
        // Navigation follows the server's deletion reply, so it is awaited separately from the
        // deletion itself.
        Ui.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertLaunchAlone(shadowOf(a).getNextStartedActivity());
        assertNull(PrefUtils.getString(context, "shared_token"));
        assertNull(PrefUtils.getString(context, "shared_email"));
    }

    @Test
    public void feedbackChecksInputThenSends() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Input is checked in order: an empty title first, then an empty detail; each failed press
        // shows an alert that confirm dismisses, and only the third press, with both fields
        // filled, sends.
        a.findViewById(R.id.btnDone).performClick();
        confirm(a.getString(R.string.feedback_title_needed));
        ((EditText) a.findViewById(R.id.editTitle)).setText("Crash");
        a.findViewById(R.id.btnDone).performClick();
        confirm(a.getString(R.string.msg_detail_require));
        ((EditText) a.findViewById(R.id.editDetail)).setText("The app closed when I opened chat.");
        a.findViewById(R.id.btnDone).performClick();
        // The success alert appears only after the server replies, so the test waits for it before
        // confirm, which expects it already showing.
        waitDialog(a.getString(R.string.feedback_success));
        confirm(a.getString(R.string.feedback_success));
        assertTrue(a.isFinishing());
    }

    @Test
    public void restorePurchasesOnlyWhatTheStoreHolds() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // ViewModelProvider on the activity returns the same activity-scoped ViewModel the screen
        // uses, so its LiveData reflects the clicks.
        SettingViewModel vm = new ViewModelProvider(a).get(SettingViewModel.class);
        a.findViewById(R.id.restorePurchase).performClick();
        Ui.await(() -> vm.getPurchaseLiveData().getValue() instanceof Resource.Success);
        assertNull(vm.getSyncLiveData().getValue()); // nothing held: nothing sent, no message
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Checks both the local flag and the server's profile, so a restore that updates only one
        // side fails.
        assertFalse(UserInfoHelper.INSTANCE.isVip() || backendVip());
        BillingClient.holdPurchaseForTest("vip_1_month", "GPA.0001");
        a.findViewById(R.id.restorePurchase).performClick();
        waitDialog(a.getString(R.string.restore_success));
        assertTrue(UserInfoHelper.INSTANCE.isVip() && backendVip());
        // Once VIP, the subscribe button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btnSubscribe).getVisibility());
    }

    @Test
    public void restoreRefusedByServerShowsItsMessageAndStaysNonVip() {
        // An invalid token makes the server refuse the sync; the test expects the server's own
        // message as a toast, no success alert, and VIP still off on both sides.
        PrefUtils.putString(context, "shared_token", "expired");
        BillingClient.holdPurchaseForTest("vip_1_month", "GPA.0002");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.restorePurchase).performClick();
        Ui.await(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(UserInfoHelper.INSTANCE.isVip() || backendVip());
    }

    @Test
    public void subscribeUnpaidThenPaid() {
        SubscribeActivity a = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        SubscribeViewModel vm = new ViewModelProvider(a).get(SubscribeViewModel.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Three plans are listed; the RecyclerView has no size in the test, so measure and layout
        // are needed before view holders exist for positions 1 and 2.
        Ui.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 600);
        assertNotNull(Ui.text(rv.findViewHolderForAdapterPosition(1).itemView, "save 25%"));
        assertNotNull(Ui.text(rv.findViewHolderForAdapterPosition(2).itemView, "save 50%"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick(); // the 3-month plan
        a.findViewById(R.id.btnContinue).performClick();
        Ui.await(() -> vm.getPurchaseFlow().getValue() instanceof Resource.Success);
        ShadowLooper.idleMainLooper(); // the store answers USER_CANCELED: the code sends nothing more
        // An order id is set even though the payment was cancelled.
        assertTrue(vm.getCurrentId() > 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(UserInfoHelper.INSTANCE.isVip() || backendVip());
        // With a purchase held for the selected three-month plan, the second Continue completes
        // and shows recharge_success.
        BillingClient.holdPurchaseForTest("vip_3_months", "GPA.0003");
        a.findViewById(R.id.btnContinue).performClick();
        waitDialog(a.getString(R.string.recharge_success));
        assertTrue(UserInfoHelper.INSTANCE.isVip() && backendVip());
        // Seconds left until the server's expiry; it must exceed 80 days (80 × 86400 = 6,912,000
        // s), which a one-month plan of about 30 days cannot reach.
        long months3 = Backend.post("user/getUserProfile").getAsJsonObject("data").get("vip_expire_time").getAsLong()
                - System.currentTimeMillis() / 1000;
        assertTrue(months3 > 80L * 86400);
        // Dismissing the success alert finishes the screen.
        confirm(a.getString(R.string.recharge_success));
        assertTrue(a.isFinishing());
    }

    /**
     * Opens deletion, accepts the warning, then types into the password dialog shown next; the
     * result arrives asynchronously, so callers await it.
     */
    private void enterDeletePassword(SettingActivity a, String password) {
        a.findViewById(R.id.deleteAccount).performClick();
        confirm(a.getString(R.string.tip_delete_account));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit)).setText(password);
        input.findViewById(R.id.done).performClick();
    }

    private static boolean backendVip() {
        // vip_expire_time is in epoch seconds, hence milliseconds divided by 1000; an expiry of
        // now or earlier counts as not VIP.
        long expire = Backend.post("user/getUserProfile").getAsJsonObject("data").get("vip_expire_time").getAsLong();
        return expire > System.currentTimeMillis() / 1000;
    }

    private static void assertLaunchAlone(Intent intent) {
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        int both = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags lets other flags be present while requiring both of these.
        assertEquals(both, intent.getFlags() & both);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each call returns only what this click
        // started, or null if it started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The showing alert has this message; taps its OK. */
    private static void confirm(String message) {
        // Idling first lets a dialog posted by the click show; checking the message matters
        // because the latest alert could be an older one, and idling after the tap runs its
        // handler.
        ShadowLooper.idleMainLooper();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitDialog(String message) {
        // Polls until the latest alert is showing with this message; unlike confirm, it taps
        // nothing.
        Ui.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(shadowOf(d).getMessage().toString());
        });
    }
}
