/*
 * Checks each permission and calls back at once if none is missing; otherwise it adds a retained
 * Requester fragment that asks for the missing ones and turns the result into one granted or
 * denied call. It also offers a dialog and an intent that lead to the app's system settings page.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not yet held and tells the callback whether all are
 * granted (at once when none is missing). The answer comes back through a headless fragment,
 * so callers need no onRequestPermissionsResult of their own.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment.getActivity(), requestCode, permissions, callback);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        // The activity must be a FragmentActivity for the cast below; the fragment is committed
        // now so it is attached before its requestPermissions call, and its tag carries the
        // request code.
        Requester requester = new Requester();
        requester.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(requester, "permission-" + requestCode).commitNowAllowingStateLoss();
        // Only the permissions not yet held are asked for; the answer arrives at this fragment's
        // onRequestPermissionsResult.
        requester.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The settings button opens the app's details page; cancel only closes the dialog.
     */
    public static AlertDialog showPermissionDeniedDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied_message)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> openAppSettings(activity))
                .setNegativeButton(R.string.permission_cancel, null)
                .show();
    }

    /** Holds one request's callback (kept across configuration changes) until the answer arrives. */
    public static class Requester extends Fragment {
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself first, so each answered request leaves no fragment
            // behind, whether it ends granted or denied.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result, as when the request is interrupted, counts as denied; otherwise a
            // single refused permission makes the whole request denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // A Requester recreated by the system rather than by requestPermissions has no
            // callback, so its result is dropped.
            if (callback == null) {
                return;
            }
            if (granted) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied();
            }
        }
    }
}
