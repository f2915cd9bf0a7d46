/*
 * Hosts two tab fragments, home and mine, in main_container and acts as the UserView that
 * UserPresenterImpl reports to. onCreate wires the tab buttons, shows home, then fires the
 * presenter's loads, whose results return through the UserView methods. The demand flow chains
 * screens for results. chooseReceivers stores the demand in mDemand and opens a chooser (request
 * 131), whose result starts the publish screen. An edit-receivers result from request 130 restarts
 * the chooser.
 */
package com.brivomex.imaster.exhibit.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.callback.ConversationHost;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.FilterExhibitorActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.model.request.TagData;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.user.UserPresenter;
import com.brivomex.imaster.exhibit.user.UserView;
import com.brivomex.imaster.exhibit.user.impl.UserPresenterImpl;
import com.brivomex.imaster.exhibit.utils.VersionChecker;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.moblib.ChatManager;
import com.brivomex.imaster.moblib.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home and mine tabs; it loads the user's data through UserPresenter and opens
 * the customer-service chat once the mine tab's ConversationLauncher has the account.
 */
public class MainActivity extends EFBaseActivity implements UserView, ConversationHost {

    /**
     * Indexed like mTabs: a tag names the fragment for findFragmentByTag and also decides which
     * tab a position means.
     */
    private static final String[] TAGS = {"home", "mine"};
    private final TextView[] mTabs = new TextView[2];
    private UserPresenter mPresenter;
    private DemandModel mDemand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTabs[0] = findViewById(R.id.tab_home);
        mTabs[1] = findViewById(R.id.tab_mine);
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            // index is a final copy of i, so each listener keeps its own tab; tracking is sent
            // before the switch.
            mTabs[i].setOnClickListener(v -> {
                if (index == 0) {
                    StatHelper.trackTabHomeClick(this);
                } else {
                    StatHelper.trackTabMyClick(this);
                }
                selectTab(index);
            });
        }
        selectTab(0);

        // setPresenter must run before these calls because they go through mPresenter.
        // loadManualSource is skipped for audience users.
        setPresenter(new UserPresenterImpl(this));
        mPresenter.loadUserInfo();
        mPresenter.markLoggedIn();
        mPresenter.loadVouchers();
        mPresenter.loadImRecords("");
        mPresenter.loadPermissionRefuse();
        if (!UserHelper.getInstance().isAudience()) {
            mPresenter.loadManualSource();
        }
        VersionChecker.check(this);
    }

    private Fragment createTab(int index) {
        return index == 0 ? new IndexFragment() : new MineFragment();
    }

    /**
     * The exhibitor search of the home tab: asks for a keyword, then lists the exhibitors it names
     * (a blank keyword lists all).
     */
    public void openSearch() {
        // The EditText is built in code and captured by the button lambda, which reads and trims
        // its text only when the search button is pressed.
        EditText keyword = new EditText(this);
        keyword.setSingleLine();
        keyword.setHint(R.string.home_search_hint);
        new AlertDialog.Builder(this).setView(keyword).setPositiveButton(android.R.string.search_go, (dialog, which) ->
                startActivity(new Intent(this, FilterExhibitorActivity.class).putExtra("filterCode", keyword.getText().toString().trim())))
                .show();
    }

    /**
     * The QR code scan of the home tab.
     */
    public void openScan() {
        startActivity(new Intent(this, ScanActivity.class));
    }

    /**
     * The visitors' scan of the mine tab.
     */
    public void showScan() {
        openScan();
    }

    /**
     * The home grid's (and the All screen's) "Demands": an exhibitor chooses visitor labels (the label picker), a visitor
     * chooses exhibitors (the exhibitor list); then the publish screen opens with them (request 130),
     * and its "edit receivers" (result 120) brings the demand back to choose again.
     */
    public void chooseReceivers(DemandModel demand) {
        // Saved here because onActivityResult for request 131 writes the chosen receivers into it
        // and hands it to DemandPublishActivity.
        mDemand = demand;
        Intent chooser = UserHelper.getInstance().isAudience()
                ? new Intent(this, FilterExhibitorActivity.class).putExtra("choose", true)
                : new Intent(this, FilterV2Activity.class).putExtra("pageId", 15).putExtra("multiple", true)
                .putExtra("pageTitle", getString(R.string.publish_demand_choose_labels));
        startActivityForResult(chooser, 131);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An incoming intent with chooseReceivers=true starts the chooser with a fresh, empty
        // demand.
        if (intent.getBooleanExtra("chooseReceivers", false)) {
            chooseReceivers(new DemandModel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The publish screen sent its demand back; the chooser opens again with that same object
        // rather than a new one.
        if (requestCode == 130 && resultCode == 120) {
            chooseReceivers((DemandModel) data.getSerializableExtra("demandModel"));
        } else if (requestCode == 131 && resultCode == RESULT_OK) {
            // A result without filterData is read as an exhibitor choice. Its actorIds and
            // actorNames go into mDemand, and filters becomes empty, so no tags are built.
            ArrayList<FilterExhibitorData> filters = data.getParcelableArrayListExtra("filterData");
            if (filters == null) {
                filters = new ArrayList<>();
                mDemand.actorIds = data.getStringArrayListExtra("actorIds");
                mDemand.actorNames = data.getStringArrayListExtra("actorNames");
            }
            ArrayList<TagData> tags = new ArrayList<>();
            // Flattens each filter's parallel answerIds and tagNames into pairs. For example,
            // answerIds [a, b] with tagNames [x, y] gives (a, x) and (b, y), so tagNames must be
            // at least as long as answerIds.
            for (FilterExhibitorData filter : filters) {
                for (int i = 0; i < filter.answerIds.size(); i++) {
                    tags.add(new TagData(filter.answerIds.get(i), filter.tagNames.get(i)));
                }
            }
            DemandPublishActivity.start(this, tags, filters, mDemand);
        }
    }

    /**
     * A fragment is created on its first selection and afterwards only shown or hidden, so each
     * tab keeps its state. commitNow applies this at once, so a later findFragmentByTag sees the
     * fragment.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            mTabs[i].setSelected(i == index);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_container, createTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    @Override
    public void setPresenter(UserPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showUserInfo(UserInfoNew info) {
    }

    @Override
    public void showVouchers(List<String> vouchers) {
        // Vouchers reach only a home fragment that exists and already has a view; otherwise they
        // are dropped.
        Fragment home = getSupportFragmentManager().findFragmentByTag(TAGS[0]);
        if (home instanceof IndexFragment && home.getView() != null) {
            ((IndexFragment) home).showCardWrite(vouchers);
        }
    }

    @Override
    public void showVoucherError(String error) {
        showToast(error);
    }

    @Override
    public void showPermissionRefuse(boolean permissionRefuse) {
    }

    @Override
    public void onCallCenterAccountLoadSuccess(CustomerServiceResponse account) {
        // A null account, or one with no IM account, ends here, so nothing is stored, subscribed
        // or opened.
        if (account == null || TextUtils.isEmpty(account.getEasemobAccount())) {
            return;
        }
        EFDBHelper.updateOrInsertIMConversation(account.getHeadPortrait(), account.getName(), account.getEasemobAccount());
        // The subscription uses the lower-cased account, while the stored conversation and the
        // chat use it as given.
        ChatManager.getInstance().subscribe(new String[]{account.getEasemobAccount().toLowerCase()});
        ChatActivity.start(this, account.getEasemobAccount(), account.getName());
    }

    @Override
    public void onCallCenterAccountFailed(String message) {
        showToast(message);
    }
}
