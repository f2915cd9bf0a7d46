/*
 * Checks four utility helpers against Robolectric's shadows of Android services instead of a
 * device: clipboard copying, the email chooser, keyboard visibility and the last known location.
 * Each test calls one helper and then reads back what it left behind, such as the clip contents,
 * the latest toast, the next started activity, the listener calls or the location returned.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Rect;
import android.view.View;

import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.EmailIntentHelper;
import com.brivomex.imaster.exhibit.utils.KeyboardVisibilityHelper;
import com.brivomex.imaster.exhibit.utils.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * The Robolectric application serves as the Context every helper is given.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clipboardCopiesAndToasts() {
        ClipboardUtils.copyToClipboard(app, "booth A-12");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip must hold the copied text exactly, with its space and dash
        // kept.
        assertEquals("booth A-12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailOpensAComposerChooserForTheAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmailIntentHelper.sendEmail(activity, "service@fabric.example");
        // The helper starts a chooser, so the send intent is read from the chooser's EXTRA_INTENT
        // extra, not from the started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // EXTRA_EMAIL holds a string array, and the address is expected as its first entry.
        assertEquals("service@fabric.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void keyboardHelperReportsOpenAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> states = new ArrayList<>();
        // The listener records only the visible flag and ignores the height.
        KeyboardVisibilityHelper.attach(activity, (height, visible) -> states.add(visible));
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // the visible frame is half of the window: a keyboard covers the rest
        decor.layout(0, 0, decor.getWidth(), frame.height() * 2);
        // Layout callbacks are dispatched by hand after each layout so the helper compares the new
        // sizes: with a visible frame of height H, a window of 2H should report open, and a window
        // of H, equal to the frame, closed.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        decor.layout(0, 0, decor.getWidth(), frame.height());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("[true, false]", states.toString());
    }

    @Test
    public void locationIsTheProvidersLastFix() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Before any permission is granted or any fix exists, the helper is expected to give null.
        assertNull(LocationUtils.getLastKnownLocation(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // The network provider is enabled and given a fix that the helper should return; latitude
        // is a double, so it is compared within 1e-9.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        assertEquals(31.2, LocationUtils.getLastKnownLocation(app).getLatitude(), 1e-9);
    }
}
