package com.brivomex.imaster.exhibit.filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LabelSiteRequest;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.LabelQuestionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Label picker: the label questions of the page ("pageId") with their answers; the picked answer
 * goes back as labelName, labelId and the filter data ("filterData", also as "dataFilter").
 */
public class FilterV2Activity extends EFBaseActivity {
    private final List<String> rows = new ArrayList<>();
    private final List<LabelQuestionData> rowQuestions = new ArrayList<>();
    private final List<LabelQuestionData.Answer> rowAnswers = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_v2);
        String title = getIntent().getStringExtra("pageTitle");
        initToolbar(com.hyphenate.easeui.R.drawable.back, title == null ? getString(R.string.filter_title) : title, true);
        listView = findViewById(R.id.lv_filter_labels);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        load();
    }

    private void load() {
        showLoadingView();
        new BaseNewRequest<>(new LabelSiteRequest(getIntent().getIntExtra("pageId", 0)))
                .post(new EFDataCallback<List<LabelQuestionData>>(LabelQuestionData.class, true) {
                    @Override
                    public void onDataSuccess(List<LabelQuestionData> data) {
                        hiddenEmptyView();
                        for (LabelQuestionData question : data) {
                            for (LabelQuestionData.Answer answer : question.answers) {
                                rows.add(question.name + " · " + answer.name);
                                rowQuestions.add(question);
                                rowAnswers.add(answer);
                            }
                        }
                        if (rows.isEmpty()) {
                            showNoneDataView();
                        }
                        listView.setAdapter(new ArrayAdapter<>(FilterV2Activity.this, android.R.layout.simple_list_item_1, rows));
                    }

                    @Override
                    public void onDevFailed(String message) {
                        onFailed(message);
                    }

                    @Override
                    public void onFailed(String msg) {
                        showNetErrorView(v -> load());
                    }
                });
    }

    private void pick(int position) {
        LabelQuestionData.Answer answer = rowAnswers.get(position);
        FilterExhibitorData filter = new FilterExhibitorData();
        filter.questionId = rowQuestions.get(position).questionId;
        filter.answerIds = new ArrayList<>();
        filter.answerIds.add(answer.id);
        ArrayList<FilterExhibitorData> filters = new ArrayList<>();
        filters.add(filter);
        Intent result = new Intent();
        result.putExtra("labelName", answer.name);
        result.putExtra("labelId", answer.id);
        result.putParcelableArrayListExtra("filterData", filters);
        result.putParcelableArrayListExtra("dataFilter", filters);
        setResult(RESULT_OK, result);
        finish();
    }
}
