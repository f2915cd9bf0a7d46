/*
 * Downloads an update APK into app storage while a non-cancelable progress dialog tracks it, then
 * checks that the archive's signing certificates equal the installed app's before starting the
 * system installer. The constructor shows the dialog at once, so downloadApk is expected to
 * follow. On success the flow goes onSuccess, signature check, checkInstallPermission, installApk,
 * and installApk checks the signature again. The dialog, the apkPath field and the downloading
 * flag are shared between the download callbacks and these helpers.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.PermissionHelper;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.base.App;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateManager {

    /**
     * Used for the dialog, the package manager and activity launches; checkInstallPermission casts
     * it to Activity on API 26 and above.
     */
    private Context context;
    private ProgressDialog progressDialog;

    private String apkPath;
    /**
     * Set true when a download starts and reset only on failure or signature mismatch, so it stays
     * true after a successful download.
     */
    private boolean downloading;
    public UpdateManager(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
        showProgressDialog();
    }

    /**
     * On API 26+ without install-source permission, PermissionHelper is called with request code
     * 100 and an empty permission list; installApk runs only on grant, and denial ends the flow
     * silently. Older versions install directly.
     */
    private void checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                PermissionHelper.requestPermissions((Activity) context, 100, new String[]{}, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        installApk();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    /**
     * Picks the manifest's FileProvider whose authority ends in ".fileProvider"; if none matches
     * or the lookup throws, it builds the name from the package, e.g. "com.example" gives
     * "com.example.fileProvider".
     */
    private String getFileProviderAuthority() {
        try {
            ProviderInfo[] providers = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    if (FileProvider.class.getName().equals(info.name) && info.authority.endsWith(".fileProvider")) {
                        return info.authority;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return this.context.getPackageName() + ".fileProvider";
    }

    /**
     * Compares certificates as sets, so order and duplicates are ignored; an unreadable archive,
     * empty or null signatures, or any exception returns false.
     */
    private boolean hasMatchingSignature(String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 显示下载进度对话框
     */
    private void showProgressDialog() {
        // Edition flags are checked in order and the first true one picks the icon; nested under
        // the fabric edition, the actor flag chooses between two icons.
        progressDialog.setTitle(App.getInstance().getString(R.string.dialog_app_update_title));
        if (AppConfig.isPartnerEdition) {
            progressDialog.setIcon(R.mipmap.app_icon_baoli);
        } else if (AppConfig.isRetailEdition) {
            progressDialog.setIcon(R.mipmap.app_icon_jingdong);
        } else if (AppConfig.isFabricEdition) {
            if (AppConfig.isActorEdition) {
                progressDialog.setIcon(R.drawable.app_icon_mianliao_actor);
            } else {
                progressDialog.setIcon(R.drawable.app_icon_mianliao_visitor);
            }
        } else {
            progressDialog.setIcon(R.mipmap.app_icon);
        }
        // 设置ProgressDialog 进度条进度
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 lets updateProgress pass a percentage.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Not cancelable, so only dismissProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 关闭下载进度框
     */
    private void dismissProgressDialog() {
        try {
            // A finishing Activity skips the dismiss; a null context still falls through to the
            // isShowing check below.
            if (context == null) {
                // ignore
            } else if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // ignore
            e.printStackTrace();
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * 下载apk文件
     */
    public void downloadApk(String url) {
        // Set before the request so isDownloading reports true while it runs.
        downloading = true;

        // Kept in a field so the callbacks delete and check the same file that was written.
        apkPath = getApkPath(context);

        // 下载文件
        HttpUtils http = new HttpUtils();
        http.download(url, apkPath, new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                dismissProgressDialog();
                downloading = false;
                Toast.makeText(BaseApp.getContext(), App.getInstance().getString(R.string.toast_download_fail), Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                dismissProgressDialog();
                // The dialog is closed first either way; a file whose certificates differ is
                // deleted and reported with the same failure toast as a network error.
                if (!hasMatchingSignature(apkPath)) {
                    downloading = false;
                    new File(apkPath).delete();
                    Toast.makeText(BaseApp.getContext(), App.getInstance().getString(R.string.toast_download_fail), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Toast.makeText(BaseApp.getContext(), App.getInstance().getString(R.string.toast_download_success), Toast.LENGTH_SHORT)
                        .show();
                checkInstallPermission();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Byte counts are turned into kilobytes, e.g. 2,048,000 bytes becomes 2000.
                updateProgress(total / 1024, current / 1024);
            }

        });
    }

    /**
     * The fixed file name means each download overwrites one file, and installApk finds it by
     * recomputing this path. The app's external files directory "upgrade_apk" is used, or the
     * internal files directory when external storage returns null.
     */
    public static String getApkPath(@NonNull Context context) {
        String fileName = "visitor20171225.apk";
        File cacheDir = context.getApplicationContext().getExternalFilesDir("upgrade_apk");
        String path = ((cacheDir != null) ? cacheDir.getAbsolutePath() : context.getFilesDir().getAbsolutePath())
                + File.separatorChar + fileName;
        return path;
    }

    /**
     * 更新升级进度
     *
     * @param total 安装包总大小(k)
     * @param now   当前进度(k)
     */
    private void updateProgress(long total, long now) {
        // Ignores progress once the dialog is gone or hidden, e.g. after dismissal.
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        // Multiplying by 1F forces float division so the ratio is not truncated: now 500 of total
        // 2000 gives 0.25 * 100 = 25. A total of 0 yields Infinity or NaN, which the int cast
        // turns into Integer.MAX_VALUE or 0.
        progressDialog.setProgress((int) (now * 1F / total * 100));
    }

    /**
     * 安装APK文件
     */
    public void installApk() {
        File apkFile = new File(getApkPath(context));
        // The method is public, so the signature is checked here too; a missing or mismatched file
        // returns without any message.
        if (!hasMatchingSignature(apkFile.getAbsolutePath())) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, getFileProviderAuthority(), apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // NEW_TASK lets the installer launch even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Before Nougat a plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

}
