/*
 * Lets the user put a name and a quantity into a fixed purchase sentence and shows the result live
 * in tv_info. Two text watchers installed in initView share the tipsName and tipsNum fields, so
 * each one rebuilds the sentence from the latest text of both boxes. getContentInfo returns either
 * that sentence or a tip string saying what is missing or too long.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.base.BaseFragment;

public class TemplateFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Placeholder name and quantity, shown whenever the box being edited is empty; tipsName and
     * tipsNum start as empty and 0 until their watcher fires.
     */
    private String tipsDefaultName = "某某某某";
    private String tipsDefaultNum = "10";
    private String tipsName = "";
    private String tipsNum = "0";
    @BindView(R.id.et_fragment_template_name)
    EditText et_name;
    @BindView(R.id.et_fragment_template_num)
    EditText et_num;
    @BindView(R.id.tv_fragment_template_info)
    TextView tv_info;

    private void initView() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tipsName = s.toString();
                StringBuilder sb = new StringBuilder();
                // An empty name switches the whole preview to both placeholders, even if a
                // quantity was typed. With a name but no quantity typed yet, tipsNum is still 0,
                // so typing a name first shows quantity 0.
                if (TextUtils.isEmpty(s)) {
                    sb.append("采购 [ ").append(tipsDefaultName).append(" 商品，数量为  ").append(tipsDefaultNum).append("] 如有意向，请联系。");
                } else {
                    sb.append("采购 [ ").append(tipsName).append(" 商品，数量为 ").append(tipsNum).append("] 如有意向，请联系。");
                }
                tv_info.setText(sb.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tipsNum = s.toString();
                StringBuilder sb = new StringBuilder();
                // Clearing the quantity likewise falls back to both placeholders, hiding the typed
                // name until either box changes again.
                if (TextUtils.isEmpty(s)) {
                    sb.append("采购 [ ").append(tipsDefaultName).append(" 商品，数量为 ").append(tipsDefaultNum).append("] 如有意向，请联系。");
                } else {
                    sb.append("采购 [ ").append(tipsName).append(" 商品，数量为 ").append(tipsNum).append("] 如有意向，请联系。");
                }
                tv_info.setText(sb.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public TemplateFragment() {
    }

    /**
     * Later checks overwrite earlier ones: an empty name beats an empty quantity, and a quantity
     * of 20 or more characters beats everything, even a filled form. Example: both empty gives the
     * product tip; name filled and a 25-character quantity gives the 20-character tip; both filled
     * and short returns the preview text.
     */
    public String getContentInfo() {
        String info = "";
        if (TextUtils.isEmpty(et_num.getText().toString())) {
            info = "tips:请输入商品数量";
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            info = "tips:请输入采购商品";
        }
        if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_num.getText().toString())) {
            info = tv_info.getText().toString();
        }
        if (et_num.getText().toString().length() >= 20) {
            info = "tips:请输入20字以内";
        }
        return info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because the watchers attach to et_name and et_num, which are null
        // until binding.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initData() {

    }
}
