/*
 * Opens an email composer with one recipient address. It builds an ACTION_SEND intent and, when
 * Build.BRAND matches a known brand, pins it to that brand's compose activity before wrapping it
 * in a chooser. If anything in that path throws, a second intent carrying a mailto: URI is shown
 * through a chooser with no component pinned.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class EmailIntentHelper {

    /**
     * Each composer array holds the package name at index 0 and the activity class at index 1, the
     * order setClassName expects.
     */
    private static final String[] defaultMailComposer = {
            "com.android.email",
            "com.android.email.activity.MessageCompose"//自带邮箱
    };

    private static final String[] xiaomiMailComposer = {
            "com.android.email",
            "com.kingsoft.mail.compose.ComposeActivity"//小米邮箱
    };
    private static final String[] samsungMailComposer = {
            "com.samsung.android.email.provider",
            "com.samsung.android.email.composer.activity.MessageCompose"//三星邮箱
    };

    /**
     * 根据手机厂商选择邮件应用，打开写邮件界面
     * @param mContext 调用的邮件应用的上下文
     * @param data 邮件地址
     */
    public static void sendEmail(Context mContext, String data) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            //下面这句代码是TO
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data});
            intent.setType("text/plain");

            // Matching is a case-insensitive substring test on the brand, so "honor" or "HUAWEI"
            // both select the default composer; a brand matching none leaves the intent unpinned,
            // and the chooser lists any text/plain handler.
            if (getDeviceBrand().toUpperCase().contains("HONOR")
                    || getDeviceBrand().toUpperCase().contains("HUAWEI")
                    || getDeviceBrand().toUpperCase().contains("NUBIA")) {//华为手机
                intent.setClassName(defaultMailComposer[0], defaultMailComposer[1]);
            } else if (getDeviceBrand().toUpperCase().contains("XIAOMI")
                    || getDeviceBrand().toUpperCase().contains("XIAOMI")) {//小米手机
                intent.setClassName(xiaomiMailComposer[0], xiaomiMailComposer[1]);
            } else if (getDeviceBrand().toUpperCase().contains("SAMSUNG")) {//三星手机
                intent.setClassName(samsungMailComposer[0], samsungMailComposer[1]);
            }

            // If any earlier step or this launch throws, the catch below builds a fresh intent
            // instead.
            mContext.startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
        } catch (Exception e) {//报错后通过弹框选择
            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_SEND);
            //下面这句代码是TO
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data});
            // No component is set here, so the chooser is left to the system with a mailto: URI
            // and text/plain type.
            intent.setDataAndType(Uri.parse("mailto:"), "text/plain");

            mContext.startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
        }
    }

    /**
     * Returns Build.BRAND unchanged but logs it at error level on each call, and sendEmail can
     * call it several times per send.
     */
    private static String getDeviceBrand() {
        Log.e("--获取手机厂商--:", Build.BRAND);
        return Build.BRAND;
    }
}
