/*
 * Shows the notification page by placing a MessageNotifyFragment, tagged "Notify", into the
 * layout's container below a toolbar that has a back arrow and the notification title. onCreate
 * binds views, shows the toolbar, commits the fragment and then sets up the toolbar.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.MessageNotifyFragment;

public class NotifyPageActivity extends EFBaseActivity {

    @BindView(R.id.fl_notify_content)
    FrameLayout mFrameLayout;

    private Unbinder unbinder;

    /**
     * The back arrow only finishes this activity, with no splash fallback when it is the last one
     * in its task.
     */
    private void setupToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.message_title_notification), true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotifyPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_page);

        unbinder = ButterKnife.bind(this);

        // showToolbar runs before setupToolbar sets the back icon, title and navigation listener.
        showToolbar();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The "Notify" tag lets the fragment be found later by tag; replace swaps any fragment
        // already in the container.
        fragmentTransaction.replace(R.id.fl_notify_content, new MessageNotifyFragment(), "Notify");
        fragmentTransaction.commit();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that onDestroy does not throw if binding never happened.
        if (unbinder != null)
            unbinder.unbind();
    }
}
