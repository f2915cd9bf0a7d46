/*
 * Drives the splash screen's sign-in against Stand's server, taking credentials from the
 * exhibit.account and exhibit.password system properties that startWith sets just before building
 * SplashActivity. Each test starts signed out with the accounts and exhibitions tables saved;
 * afterwards the tables and the original properties are put back, so edits to seeded rows do not
 * reach other tests. Tests wait with Stand.until for a started activity or a toast, then
 * Stand.follow checks which screen the app asked for and starts it, covering a required step, full
 * entry, a stored session, a refused password, the ticket payment page and the questionnaire.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.common.WebTagActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.exhibit.view.activity.RegistrationResultActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Read when the instance is made, before any test changes the property, so the value in force
     * at the start can be put back.
     */
    private final String account = System.getProperty("exhibit.account", "13800000001");
    private final String password = System.getProperty("exhibit.password", "123456");
    private Runnable restore;
    private SplashActivity splash;

    @Before
    public void signedOut() {
        Stand.signOut();
        // The returned Runnable restores both tables that the tests edit.
        restore = Stand.keep("accounts", "exhibitions");
    }

    @After
    public void restoreTheStartAccount() {
        restore.run();
        System.setProperty("exhibit.account", account);
        System.setProperty("exhibit.password", password);
    }

    private void startWith(String mobile, String password) {
        System.setProperty("exhibit.account", mobile);
        System.setProperty("exhibit.password", password);
        // The properties are set before the splash is built, so its sign-in sees these
        // credentials.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static boolean started() {
        // peek leaves the intent in place so Stand.follow can still take it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void aRequiredStepOpensItsScreenAndKeepsTheUserTemporary() {
        startWith("13800000003", "123456");
        Stand.until(SignInTest::started);
        Stand.follow(SelectExhibitionActivity.class);
        // Account 13800000003 stops at a required step: its info is held as temporary and no user
        // is stored.
        assertEquals("u3", UserTemHelper.getInstance().getTemUserInfo().getUserAccountId());
        assertEquals(null, UserOptHelper.getInstance().getUserInfo());
    }

    @Test
    public void aCompleteAccountEntersMainAndIsStored() {
        startWith("13800000002", "123456");
        Stand.until(SignInTest::started);
        Stand.follow(MainActivity.class);
        assertEquals("u2", UserOptHelper.getInstance().getUserInfo().getUserAccountId());
        // The token the app saved must be the key of a session the server holds for u2.
        assertEquals(SharePreferHelper.getToken(), Stand.server().sessions.entrySet().stream()
                .filter(e -> e.getValue().equals("u2")).findFirst().get().getKey());
    }

    @Test
    public void aStoredUserEntersWithoutSigningIn() {
        // Stores the user and token directly, so the splash has no credentials to send.
        Stand.signIn("u1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Stand.until(SignInTest::started);
        Stand.follow(MainActivity.class);
    }

    @Test
    public void aRefusedSignInStaysOnTheSplashWithTheServersMessage() {
        startWith("13800000001", "wrong");
        Stand.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        // A refused sign-in starts no activity at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The visitor u2, with the ticket switch on and the registration open, signs in: the ticket page opens and asks if paid. */
    private AlertDialog ticketPage() {
        // Setting registration incomplete and turning on the exhibition's ticket switch is what
        // sends u2 to the payment page.
        Stand.server().store.find("accounts", "userAccountId", "u2").addProperty("completeExhibitionRegistration", false);
        Stand.server().store.find("exhibitions", "id", "e1").getAsJsonObject("switch").addProperty("ticket", true);
        startWith("13800000002", "123456");
        Stand.until(SignInTest::started);
        // Taking the intent off the started list means later started checks only see what the app
        // starts after the ticket page.
        Intent ticket = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        // The payment route sits in the URI fragment, with the visitor's id as a query parameter.
        assertEquals("/payment", ticket.getData().getFragment());
        assertEquals("v2", ticket.getData().getQueryParameter("visitorId"));
        // The dialog shown with the page asks whether payment was made.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUnpaidVisitorMeetsTheTicketPageAndEntersWithRegistrationPending() {
        // Even unpaid, the visitor goes on to the main screen.
        ticketPage().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // not paid
        Stand.until(SignInTest::started);
        Stand.follow(MainActivity.class);
    }

    @Test
    public void aPaidVisitorSeesTheResultOnceThenEntersMain() {
        AlertDialog dialog = ticketPage();
        // Marked paid before confirming, so the payment check finds it.
        Stand.server().store.find("accounts", "userAccountId", "u2").addProperty("completePaid", true); // paid on the page
        long paidAt = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Stand.until(SignInTest::started);
        Stand.follow(RegistrationResultActivity.class).finish(); // leaving it (Robolectric's back skips finish())
        Stand.until(() -> System.currentTimeMillis() - paidAt > 3500); // past the poll's next tick
        Stand.follow(MainActivity.class);
        // After the main screen nothing more is queued, so the result screen is not shown a second
        // time.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aVisitorWithoutRegistrationOrQuestionnaireFlagsIsAskedTheQuestionnaire() {
        // The flags are removed outright rather than set to false.
        Stand.server().store.find("accounts", "userAccountId", "u2").remove("completeExhibitionRegistration");
        Stand.server().store.find("accounts", "userAccountId", "u2").remove("completeQuestionnaire");
        startWith("13800000002", "123456");
        Stand.until(SignInTest::started);
        WebTagActivity.Entry entry = (WebTagActivity.Entry) Stand.follow(WebTagActivity.class).getIntent().getSerializableExtra("entry");
        // The questionnaire screen's entry carries the exhibition being signed in to.
        assertEquals("e1", entry.exhibitionId);
    }

    @Test
    public void confirmingPaymentAgainPollsAfreshOnTheNewSplash() {
        ticketPage().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // not paid after all
        shadowOf(Looper.getMainLooper()).idle();
        // Kept to tell this splash's loading dialog from the next one.
        Dialog loading = ShadowDialog.getLatestDialog();
        splash.finish(); // the splash leaves while the payment is checked
        Stand.until(SignInTest::started); // three checks later
        // After the checks fail the app shows the payment-status failure toast.
        assertEquals("获取支付状态失败！", ShadowToast.getTextOfLatestToast());
        // Even after the failure the app starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Stand.signOut(); // signing in again in the same process
        // ticketPage builds a new SplashActivity and replaces the splash field.
        ticketPage().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking instanceof ProgressDialog && checking != loading); // the new splash's own loading
        long confirmedAt = System.currentTimeMillis();
        Stand.until(() -> System.currentTimeMillis() - confirmedAt > 1000); // past the first check
        // One check has passed while still unpaid, and nothing has started yet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Stand.server().store.find("accounts", "userAccountId", "u2").addProperty("completePaid", true); // paid now
        Stand.until(SignInTest::started);
        // The new splash's poll sees the payment and opens the result screen.
        Stand.follow(RegistrationResultActivity.class);
    }
}
