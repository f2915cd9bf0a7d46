/*
 * Shows one text view from an inflated layout and returns its current text through getContentInfo.
 * ButterKnife fills tv_info when the view is created and clears it when the view is destroyed.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;

public class CustomizeFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.tv_fragment_customize_info)
    TextView tv_info;

    public CustomizeFragment() {
    }

    /**
     * Reads the bound TextView, so call it only while the view exists; before onCreateView and
     * after onDestroyView tv_info is null and this throws.
     */
    public String getContentInfo() {
        return tv_info.getText().toString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }


}
