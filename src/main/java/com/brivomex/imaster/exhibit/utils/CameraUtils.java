package com.brivomex.imaster.exhibit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.data.UserHelper;

/**
 * Each check returns true when the action must stop, so callers write "if (check(...)) return;".
 */
public class CameraUtils {
    /**
     * The permission result comes back to the activity's onRequestPermissionsResult under this
     * code.
     */
    public static final int REQUEST_CAMERA = 101;

    /**
     * True when the camera may not be used yet; the permission is then asked for.
     */
    public static boolean checkCamera(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // With a non-activity context nothing is asked, but the method still returns true.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        return true;
    }

    /**
     * True, with a toast, when there is no network.
     */
    public static boolean checkNoNetwork(Context context) {
        if (ClickUtil.isNetworkAvailable(context)) {
            return false;
        }
        ToastUtils.show(context, context.getString(R.string.toast_nouse));
        return true;
    }

    /**
     * True, with a toast, when no user is signed in.
     */
    public static boolean checkNotLogin(Context context) {
        if (UserHelper.getInstance().getUserInfo() != null) {
            return false;
        }
        ToastUtils.show(context, context.getString(R.string.toast_not_login));
        return true;
    }

    /**
     * True, with a toast, when an action that reaches another user (IM, invite, circle) cannot run:
     * offline or signed out.
     */
    public static boolean isLimited(Context context) {
        // Short-circuits: when offline, only the network toast shows and the sign-in is not
        // checked.
        return checkNoNetwork(context) || checkNotLogin(context);
    }
}
