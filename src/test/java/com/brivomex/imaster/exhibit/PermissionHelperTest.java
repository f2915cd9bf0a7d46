/*
 * Checks PermissionHelper.requestPermissions under Robolectric by answering each system request
 * through the activity's own onRequestPermissionsResult and recording every callback answer, in
 * order, in the answers list. askAndAnswer builds a new FragmentActivity for each request, checks
 * that the asked permissions reached the system request, feeds back the chosen results, and after
 * idling the main looper checks that no fragment is left behind. The test then asks on an activity
 * whose permissions are already granted, and with an empty array, and expects both to report
 * granted without any result being delivered.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.brivomex.imaster.baselib.utils.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Holds callback answers in the order they arrive; JUnit makes a new test instance per test
     * method, so the list starts empty each time.
     */
    private final List<String> answers = new ArrayList<>();
    private final PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            answers.add("granted");
        }

        @Override
        public void onPermissionDenied() {
            answers.add("denied");
        }
    };
    /**
     * Two permissions, so that a mixed answer (one granted, one denied) can be given.
     */
    private final String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    /** Asks on a fresh screen with no onRequestPermissionsResult of its own and answers with the results. */
    private FragmentActivity askAndAnswer(int... results) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionHelper.requestPermissions(activity, 100, asked, callback);
        // The captured requestCode is passed back rather than 100, so the answer is routed to
        // whatever made the request, even if the code the system saw differs.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, asked, results);
        // Lets posted work run, such as removing a fragment, before the emptiness check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever the helper added to ask must be gone once the answer is handled.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity;
    }

    @Test
    public void grantedOnlyWhenAllAreGrantedAndHeldOnesPassAtOnce() {
        // One denial among the results is enough for "denied".
        askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        FragmentActivity activity = askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        // Granting on the shadow application makes later permission checks for both succeed.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        PermissionHelper.requestPermissions(activity, 100, asked, callback);
        PermissionHelper.requestPermissions(activity, 100, new String[0], callback);
        // Trace: the mixed answer gives "denied", the all-granted answer gives "granted", the held
        // permissions give "granted", and the empty array gives "granted".
        assertEquals(Arrays.asList("denied", "granted", "granted", "granted"), answers);
    }
}
