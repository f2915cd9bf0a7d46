package com.brivomex.imaster.exhibit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;

import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.StandInServer;

/**
 * Test helpers: the shared stand-in server, waiting for answers, signing a seeded account in.
 */
public final class Stand {

    public static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (Exception e) {
            // A failure to get the shared server turns into an AssertionError, so tests fail
            // without needing throws clauses.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from OkHttp's threads).
     */
    public static void until(BooleanSupplier condition) {
        // Gives up after 10 s. Idling before each check runs callbacks posted from other threads
        // before the condition is read.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps waiting until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /**
     * Makes a seeded account the stored, signed-in user with a live session on the stand-in.
     */
    public static UserInfoNew signIn(String userAccountId) {
        StandInServer server = server();
        // The user is built from the seeded JSON row with the app's own JSON mapping.
        UserInfoNew user = JsonUtils.fromJson(server.store.find("accounts", "userAccountId", userAccountId).toString(), UserInfoNew.class);
        UserOptHelper.getInstance().updateUserInfo(user);
        AppConfig.token = server.newSession(userAccountId);
        SharePreferHelper.putToken(AppConfig.token);
        // Clearing the temporary info leaves the stored user as the only identity.
        UserTemHelper.getInstance().clearTemUserInfo();
        return user;
    }

    /**
     * Signs out: no stored user, no token.
     */
    public static void signOut() {
        // Gets the shared server first, as signIn does, so a failure to get it shows up here.
        server();
        UserOptHelper.getInstance().updateUserInfo(null);
        AppConfig.token = "";
        SharePreferHelper.putToken("");
        UserTemHelper.getInstance().clearTemUserInfo();
    }

    /**
     * Taps count again: ButterKnife's click debounce and the app's fast-tap guard outlive a test
     * (their clocks restart with each test).
     */
    public static void freshTaps() {
        // A difference "now minus this value" stays below Long.MAX_VALUE: about now + 4.6e18,
        // against 9.2e18. Long.MIN_VALUE itself would overflow there.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Keeps a copy of the stand-in's tables; running the result puts them back.
     */
    public static Runnable keep(String... tables) {
        JsonArray[] saved = new JsonArray[tables.length];
        for (int i = 0; i < tables.length; i++) {
            // A deep copy, so later edits to the table do not reach the saved rows.
            saved[i] = server().store.table(tables[i]).deepCopy();
        }
        return () -> {
            for (int i = 0; i < tables.length; i++) {
                JsonArray table = server().store.table(tables[i]);
                // The rows are cleared in place, so the JsonArray the store holds is kept rather
                // than replaced.
                while (table.size() > 0) {
                    table.remove(0);
                }
                table.addAll(saved[i]);
            }
        };
    }

    /**
     * Starts the activity of an intent the app started (and took off the started list).
     */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent, or one for another class, fails with the intent in the message.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + next);
        }
        // The activity is built from the started intent, so its extras reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Draws the activity's window into target/screens/NAME.png (needs native graphics).
     */
    public static void screenshot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out measures 0, and createBitmap rejects zero sizes, hence at
        // least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
