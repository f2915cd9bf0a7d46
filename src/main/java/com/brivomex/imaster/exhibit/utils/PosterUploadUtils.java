/*
 * Uploads a poster image through PosterUploader together with the poster type, job, company and
 * user name. uploadPosterFromUrl first downloads the image with ImageDownloadTask, while
 * uploadPoster takes a bitmap already in memory. A bitmap that is present is turned into bytes and
 * sent with uploadBytes; a missing one is replaced by a bundled drawable and sent with
 * uploadBitmap.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.BitmapUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.network.image.ImageDownloadTask;

public class PosterUploadUtils {

    /**
     *
     * @param url 海报URL
     * @param posterType 类型
     * @param companyName 公司
     * @param userName 用户名
     * @param job 工作
     */
    public static void uploadPosterFromUrl(Context context, String url, int posterType, String companyName,
                                           String userName, String job) {
        // The upload starts only in onLoaded, after the download; nothing is done when it starts.
        new ImageDownloadTask(context, new ImageDownloadTask.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoaded(Bitmap bm) {
                if (bm != null) {
                    byte[] fileByte = BitmapUtils.toByteArray(bm);
                    // The upload is given the application context from App, not the caller's
                    // context.
                    PosterUploader.uploadBytes(App.getInstance().getAppContext(), posterType, fileByte, job, companyName, userName);

                } else {
                    // A null downloaded bitmap falls back to a fixed bundled default image.
                    Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.zsxq_mrzp_img);
                    PosterUploader.uploadBitmap(App.getInstance().getAppContext(), posterType, myBitmap, job, companyName, userName);
                }
            }
        }).execute(url);
    }

    public static void uploadPoster(Context context, Bitmap posterBm, int posterType, String companyName,
                                           String userName, String job) {
        if (posterBm != null) {
            byte[] fileByte = BitmapUtils.toByteArray(posterBm);
            PosterUploader.uploadBytes(App.getInstance().getAppContext(), posterType, fileByte, job, companyName, userName);

        } else {
            Bitmap myBitmap;
            // The fallback image follows the build's edition flag; in this build isActorEdition is
            // false, so the visitor icon is used.
            if (AppConfig.isActorEdition) {
                myBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_mianliao_actor);
            } else {
                myBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_mianliao_visitor);
            }
            PosterUploader.uploadBitmap(App.getInstance().getAppContext(), posterType, myBitmap, job, companyName, userName);
        }
    }
}
