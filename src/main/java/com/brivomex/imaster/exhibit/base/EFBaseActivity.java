/*
 * Base activity that wraps every screen's layout in a shared frame. setContentView inflates
 * activity_base, puts the screen's layout into base_content and caches the toolbar, title,
 * subtitle, right container and empty-view pieces. The other methods act on those cached views, so
 * they belong after setContentView. The toolbar starts hidden until initToolbar or showToolbar
 * shows it. The empty view overlays the content for the loading, no-data and network-error states,
 * and a reused ProgressDialog covers blocking work. onResume and onPause report to StatHelper.
 */
package com.brivomex.imaster.exhibit.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;

/**
 * Base of the app's screens: a toolbar above the screen's own layout, an empty view over it for
 * loading, no data and network errors, toasts and a progress dialog; resuming and pausing enter and
 * leave the screen's page for the statistics.
 */
public class EFBaseActivity extends AppCompatActivity {

    /**
     * This and the view fields below are filled by setContentView and stay null before it.
     */
    private Toolbar mToolbar;
    private TextView mTitleView;
    private TextView mSubTitleView;
    private LinearLayout mRightContainer;
    private View mEmptyView;
    private View mEmptyProgress;
    private TextView mEmptyText;
    /**
     * Created on the first startProgressDialog, then reused, and dismissed in onDestroy.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void setContentView(int layoutResID) {
        // The given layout id never becomes the window content itself; it goes inside the base
        // frame's content container.
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        // attachToRoot true adds the inflated views to the container at once.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        mToolbar = findViewById(R.id.base_toolbar);
        mTitleView = findViewById(R.id.base_toolbar_title);
        mSubTitleView = findViewById(R.id.base_toolbar_subtitle);
        mRightContainer = findViewById(R.id.base_toolbar_right);
        mEmptyView = findViewById(R.id.base_empty_view);
        mEmptyProgress = findViewById(R.id.base_empty_progress);
        mEmptyText = findViewById(R.id.base_empty_text);
        // Raises the empty view above the inflated content so that, once visible, it covers it.
        mEmptyView.bringToFront();
        // Hidden by default; a screen that calls initToolbar shows it.
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * With showNavigation, iconRes becomes the back button; without it any navigation icon is
     * removed and iconRes is ignored.
     */
    public Toolbar initToolbar(int iconRes, String title, boolean showNavigation) {
        showToolbar();
        mTitleView.setText(title);
        if (showNavigation) {
            mToolbar.setNavigationIcon(iconRes);
            // Delegates to onBackPressed, so a screen that overrides it changes this button too.
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            mToolbar.setNavigationIcon(null);
        }
        return mToolbar;
    }

    /**
     * titleColor is a color value, not a resource id.
     */
    public Toolbar initToolbar(int iconRes, String title, int titleColor, boolean showNavigation) {
        Toolbar toolbar = initToolbar(iconRes, title, showNavigation);
        mTitleView.setTextColor(titleColor);
        return toolbar;
    }

    /**
     * Makes the subtitle visible; setSubTitleEnable(false) hides it again.
     */
    public void initSubTitleName(String subTitle) {
        mSubTitleView.setText(subTitle);
        mSubTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * A screen's own subtitle bar, shown under the toolbar (also when the toolbar is hidden).
     */
    public void initSubTitleName(View subTitleBar) {
        ((ViewGroup) mToolbar.getParent()).addView(subTitleBar, 1);
    }

    /**
     * A screen's own title bar, shown in the place of the toolbar (which the screen hides).
     */
    public void setTitleBar(View titleBar) {
        ((ViewGroup) mToolbar.getParent()).addView(titleBar, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mToolbar.getLayoutParams().height));
    }

    public void setSubTitleEnable(boolean enable) {
        mSubTitleView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * A nonzero icon resource wins; otherwise a text item shows info's text. Each call appends one
     * more item, and nothing here removes earlier ones.
     */
    public void addRightIcon(RightIconInfo info) {
        View item;
        if (info.getIconRes() != 0) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(info.getIconRes());
            item = icon;
        } else {
            TextView text = new TextView(this);
            text.setText(info.getText());
            text.setTextColor(getResources().getColor(R.color.base_toolbar_text));
            text.setGravity(Gravity.CENTER_VERTICAL);
            item = text;
        }
        // 8 dp in pixels; for example, density 2.0 gives 16 px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(info.getOnClickListener());
        mRightContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The null check lets this run before setContentView without failing.
     */
    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hiddenToolBar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text shows nothing, and the same holds in showLongToast.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog opens over a closing screen. Touches
     * outside the dialog do not close it.
     */
    public void startProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        // Does nothing if no dialog was ever created or it is not showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showLoadingView() {
        showEmptyView(true, getString(R.string.base_loading), null);
    }

    public void showNoneDataView() {
        showEmptyView(false, getString(R.string.base_none_data), null);
    }

    /**
     * The default text is base_net_error, and retry runs when the empty view is tapped.
     */
    public void showNetErrorView(View.OnClickListener retry) {
        showNetErrorView(getString(R.string.base_net_error), retry);
    }

    public void showNetErrorView(String msg, View.OnClickListener retry) {
        // Null or empty msg falls back to the default network-error text.
        showEmptyView(false, TextUtils.isEmpty(msg) ? getString(R.string.base_net_error) : msg, retry);
    }

    public void hiddenEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all three states. loading shows the spinner, the text is replaced, and retry
     * becomes the click listener (null for loading and no data). setClickable(true) keeps the view
     * catching taps even with a null listener, so they do not reach the content below.
     */
    private void showEmptyView(boolean loading, String text, View.OnClickListener retry) {
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mEmptyText.setText(text);
        mEmptyView.setOnClickListener(retry);
        mEmptyView.setClickable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is entered for statistics after the platform's resume work.
        StatHelper.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        // The page is left before super.onPause, mirroring onResume, which reports after super.
        StatHelper.onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing dialog before the activity's window goes away.
        stopProgressDialog();
        super.onDestroy();
    }
}
