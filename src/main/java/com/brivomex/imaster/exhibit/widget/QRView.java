/*
 * Inflates view_qr into itself and fills it once, in the constructor, from UserHelper's current
 * user. With no user, only the close button is wired. The QR bitmap is kept in qrBitmap so that
 * release can recycle it. The avatar loads through Glide and can be replaced later by
 * setAvatarPicture.
 */
package com.brivomex.imaster.exhibit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The signed-in user's QR card: avatar, name, company and a QR code of the user's account id.
 */
public class QRView extends LinearLayout {
    public interface OnReUploadAvatarClickListener {
        void onReUploadAvatarClick(View view);
    }

    private final ImageView avatar;
    private final View closeBtn;
    private Bitmap qrBitmap;

    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_qr, this, true);
        avatar = findViewById(R.id.qr_avatar);
        closeBtn = findViewById(R.id.qr_close);
        closeBtn.setOnClickListener(v -> {
            // Finishes the host only when the view's context is itself an Activity. Otherwise the
            // click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        UserInfoNew user = UserHelper.getInstance().getUserInfo();
        if (user == null) {
            // With no user, the name, company, avatar and QR code stay unset.
            return;
        }
        ((TextView) findViewById(R.id.qr_name)).setText(user.getName());
        ((TextView) findViewById(R.id.qr_company)).setText(user.getCorporateName());
        setAvatarPicture(user.getHeadImage());
        int size = getResources().getDimensionPixelSize(R.dimen.qr_code_size);
        try {
            // The matrix is requested at exactly the pixel size of the qr_code_size dimension, so
            // each cell maps to one bitmap pixel.
            BitMatrix matrix = new QRCodeWriter().encode(user.getUserAccountId(), BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are row-major: with size 200, i = 405 gives x 5 and y 2. Set cells are
                // black and the rest white.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            qrBitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            ((ImageView) findViewById(R.id.qr_image)).setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            // If encoding fails, no QR image is shown and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * The close button's visibility (View.VISIBLE, GONE ...).
     */
    public void initCloseBtn(int visibility) {
        closeBtn.setVisibility(visibility);
    }

    public void setOnReUploadAvatarClickListener(OnReUploadAvatarClickListener listener) {
        // The listener receives the re-upload view, not the QRView. A later call replaces the
        // listener.
        findViewById(R.id.qr_reupload).setOnClickListener(listener::onReUploadAvatarClick);
    }

    public void setAvatarPicture(String url) {
        // A null or empty url leaves the current image in place.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).placeholder(R.drawable.icon_user_circle_placeholder).into(avatar);
        }
    }

    public void release() {
        if (qrBitmap != null) {
            // A recycled bitmap cannot be drawn, so call this only once the view is no longer
            // shown. Clearing the field makes a second call a no-op.
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
