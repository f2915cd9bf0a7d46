/*
 * Hosts one notification list fragment, chosen by a type string from the launch intent, under a
 * title that also comes from the intent. start packs both values into extras. onCreate binds,
 * obtainIntent works out the final title, and initView sets the toolbar and puts the chosen
 * fragment into the container.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyInviteFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyScheduleFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifySponsorFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyTodoFragment;

public class NotifyListActivity extends EFBaseActivity {

    private Unbinder unbinder;
    @BindString(R.string.notify_detail_list_title)
    String mTitleName;

    private String type;
    private String title;

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initSubTitleName(title);

        // The fragment is chosen from the type field that obtainIntent has already set, so
        // obtainIntent must run first.
        Fragment fragment = createFragment(type);
        if (fragment != null){
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace swaps out any fragment already in the container rather than adding a second
            // one.
            transaction.replace(R.id.fl_notify_container_content,fragment);
            transaction.commit();
        }

    }

    public static void start(Context context,String type,String title){
        Intent intent = new Intent(context,NotifyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("title",title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * For the SCHEDULE type the title is always the notification title, whatever was passed. For
     * every other type a missing or empty title falls back to mTitleName, which is why binding
     * must run before this method.
     */
    private void obtainIntent(){
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        if (TextUtils.equals("SCHEDULE",type)){
            title = getString(R.string.message_title_notification);
        }
        if (TextUtils.isEmpty(title)){
            title = mTitleName;
        }
    }

    private Fragment createFragment(String type){
        Fragment fragment = null;
        if (TextUtils.isEmpty(type)){
            fragment = NotifySponsorFragment.getInstance(this.type);
        }else {
            if (TextUtils.equals("INVITE",type)){
                fragment = NotifyInviteFragment.getInstance(this.type);
            }else if (TextUtils.equals("TODOLIST", type)){
                fragment = new NotifyTodoFragment();
            }else if (TextUtils.equals("SCHEDULE", type)){
                fragment = NotifyScheduleFragment.getInstance(this.type);
            }else {
                fragment = NotifySponsorFragment.getInstance(this.type);
            }
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_container);

        unbinder = ButterKnife.bind(this);
        obtainIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that onDestroy does not throw when onCreate ended before binding.
        if (unbinder != null)
            unbinder.unbind();
    }
}
