/*
 * Shows all home function entries in a four-column grid. The caller's list goes in the Intent as
 * JSON text and is parsed back on create. Taps are handled by IndexFragment's listener, given this
 * adapter and list.
 */
package com.brivomex.imaster.exhibit.index.func;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.index.adapter.IndexFuncAdapter;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every function entry of the home tab; a tap opens it as the home grid does.
 */
public class FuncAllShownActivity extends EFBaseActivity {

    public static void start(Context context, List<MainIndexFunc> funcs) {
        // The list travels as one JSON string extra, "funcs".
        context.startActivity(new Intent(context, FuncAllShownActivity.class).putExtra("funcs", JsonUtils.toJson(funcs)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_func_all);
        initToolbar(R.drawable.back, getString(R.string.index_func_all), true);
        // The JSON array is parsed into MainIndexFunc[]. Wrapping Arrays.asList in an ArrayList
        // gives a list that can grow and shrink.
        List<MainIndexFunc> funcs = new ArrayList<>(Arrays.asList(JsonUtils.fromJson(getIntent().getStringExtra("funcs"), MainIndexFunc[].class)));
        IndexFuncAdapter adapter = new IndexFuncAdapter(this, funcs);
        // The same click handling as the home grid, built from this activity, adapter and list.
        adapter.setOnItemClickListener(IndexFragment.funcClickListener(this, adapter, funcs));
        RecyclerView recycler = findViewById(R.id.rv_func_all);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
    }
}
