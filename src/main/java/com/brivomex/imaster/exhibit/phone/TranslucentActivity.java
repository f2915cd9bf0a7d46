package com.brivomex.imaster.exhibit.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivomex.imaster.exhibit.mine.qr.view.QrCodeActivity;

/**
 * A see-through step that opens the screen of the given type (7: the user's QR code) and closes.
 */
public class TranslucentActivity extends Activity {
    public static final Helper helper = new Helper();

    public static class Helper {
        /**
         * data goes into the intent but this screen does not read it.
         */
        public void show(Activity activity, int type, String data) {
            activity.startActivity(new Intent(activity, TranslucentActivity.class).putExtra("type", type).putExtra("data", data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other type, or none, just closes.
        if (getIntent().getIntExtra("type", 0) == 7) {
            startActivity(new Intent(this, QrCodeActivity.class));
        }
        // Always finishes, so this screen never stays on the back stack.
        finish();
    }
}
