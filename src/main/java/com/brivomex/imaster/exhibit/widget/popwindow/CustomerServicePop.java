/*
 * Fills the hint card with the configured phone number and makes its action close the card and
 * open the dialer with that number.
 */
package com.brivomex.imaster.exhibit.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.config.ConfigHolder;

/**
 * The customer service hotline of the app's configuration; the action dials it.
 */
public class CustomerServicePop extends HintPop {

    public CustomerServicePop(Activity activity) {
        super(activity, R.string.home_customer_service, R.string.home_customer_service_call);
        String telephone = ConfigHolder.getConfig().getCustomServiceTelephone();
        mContent.setText(telephone);
        mAction.setOnClickListener(v -> {
            mPop.dismiss();
            // ACTION_DIAL only fills in the number, so the user still places the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
        });
    }
}
