package com.brivomex.imaster.exhibit.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of the app's fragments.
 */
public abstract class EFBaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null before attach; showToast then does nothing.
        mContext = context;
    }

    public abstract void initData();

    /**
     * The tabs draw their own header, so the host's toolbar is hidden.
     */
    public void hiddenToolBar() {
        // Only an EFBaseActivity host has a toolbar to hide; other hosts are left unchanged.
        if (getActivity() instanceof EFBaseActivity) {
            ((EFBaseActivity) getActivity()).hiddenToolBar();
        }
    }

    public void showToast(String msg) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
