/*
 * Checks VersionChecker and UpdateManager against an app version record on Stand's server whose
 * versionCode is set to 101 before each test and back to 100 afterwards. An equal code must show
 * no dialog; a newer one shows a ProgressDialog while the package downloads, and the download
 * leads to an install only when the archive's signatures match those set on the installed app
 * through the shadow package manager. Without a match the result is a failure toast, no file at
 * the package path and no started activity; with one it is a view intent for a package archive
 * served through the app's file provider.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.utils.UpdateManager;
import com.brivomex.imaster.exhibit.utils.VersionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The update check against the stand-in's current version: nothing for the same version; a newer
 * one is downloaded and installed only when it is signed like the installed app.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The test's application; its package manager is shadowed below so signatures and archive info
     * can be set.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    private static void serverVersion(int versionCode) {
        // Writes into the shared appVersion record, which the check reads from the server.
        Stand.server().store.object("appVersion").addProperty("versionCode", versionCode);
    }

    @Before
    public void newerVersionOnTheServer() {
        serverVersion(101);
    }

    @After
    public void sameVersionAgain() {
        serverVersion(100);
    }

    private ProgressDialog downloaded() {
        // Waits for a ProgressDialog among those shown, then until it is dismissed, which marks
        // the end of the download.
        Stand.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        Stand.until(() -> !dialog.isShowing());
        return dialog;
    }

    private Signature signInstalledApp() {
        // The bytes only need to be equal between the installed app and the archive.
        Signature signature = new Signature("0a0b0c");
        packages.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signature};
        return signature;
    }

    @Test
    public void sameVersionDownloadsNothing() throws Exception {
        // Overrides the 101 set before each test.
        serverVersion(100);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VersionChecker.check(activity);
        // Fifty rounds of idling and 20 ms sleeps give the check about a second to answer, since
        // the expected result is that nothing appears.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // No dialog of any kind was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionFromAForeignSignerIsDownloadedThenRefused() {
        Stand.signIn("u1");
        signInstalledApp();
        // Setting up MainActivity starts the version check by itself, with no explicit call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike the next test, no archive info is registered for the download path here.
        ProgressDialog dialog = downloaded();
        // Progress reached 100, so the download finished before the package was refused.
        assertEquals(100, dialog.getProgress());
        assertEquals("Update download failed", ShadowToast.getTextOfLatestToast());
        // The refused download leaves no file at the package path.
        assertFalse(new File(UpdateManager.getApkPath(main)).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionSignedLikeTheAppIsInstalled() {
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{signInstalledApp()};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Archive info registered at the path the download is written to, carrying the installed
        // app's signature.
        packages.setPackageArchiveInfo(UpdateManager.getApkPath(activity), archive);
        // Lets the app's check for permission to request package installs succeed.
        packages.setCanRequestPackageInstalls(true);
        VersionChecker.check(activity);
        downloaded();
        assertEquals("Update downloaded", ShadowToast.getTextOfLatestToast());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed out as a content URI under the app's fileProvider authority.
        assertTrue(install.getData().toString().startsWith("content://" + app.getPackageName() + ".fileProvider/"));
    }
}
