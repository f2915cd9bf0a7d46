/*
 * Lets the user pick filter labels for a page's label questions and returns them as
 * FilterExhibitorData. On load, each question's answers are flattened into display rows, with
 * three lists kept in step by row position. In single mode a tap picks one row. In multiple mode
 * the Done toolbar action picks every checked row. pick turns the chosen positions into one filter
 * per question and finishes with RESULT_OK.
 */
package com.brivomex.imaster.exhibit.filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LabelSiteRequest;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.LabelQuestionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Label picker: the label questions of the page ("pageId") with their answers; the picked answer
 * goes back as labelName, labelId and the filter data ("filterData", also as "dataFilter"). With
 * "multiple" the rows are checked and "Done" returns every checked answer, grouped by question.
 */
public class FilterV2Activity extends EFBaseActivity {
    /**
     * rows, rowQuestions and rowAnswers are parallel: index i holds the text, question and answer
     * of list row i. They must grow together.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<LabelQuestionData> rowQuestions = new ArrayList<>();
    private final List<LabelQuestionData.Answer> rowAnswers = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_v2);
        String title = getIntent().getStringExtra("pageTitle");
        // Without a "pageTitle" extra, the toolbar shows the filter_title string.
        initToolbar(com.hyphenate.easeui.R.drawable.back, title == null ? getString(R.string.filter_title) : title, true);
        listView = findViewById(R.id.lv_filter_labels);
        // The choice mode set here also decides the row layout later in load.
        if (getIntent().getBooleanExtra("multiple", false)) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            RightIconInfo done = new RightIconInfo();
            done.setText(getString(R.string.filter_done));
            done.setOnClickListener(v -> pick(checkedRows()));
            addRightIcon(done);
        } else {
            // A single tap returns at once, with a one-element position list.
            listView.setOnItemClickListener((parent, view, position, id) -> pick(Collections.singletonList(position)));
        }
        load();
    }

    private void load() {
        showLoadingView();
        // Without a "pageId" extra, the request uses page 0.
        new BaseNewRequest<>(new LabelSiteRequest(getIntent().getIntExtra("pageId", 0)))
                .post(new EFDataCallback<List<LabelQuestionData>>(LabelQuestionData.class, true) {
                    @Override
                    public void onDataSuccess(List<LabelQuestionData> data) {
                        hiddenEmptyView();
                        for (LabelQuestionData question : data) {
                            for (LabelQuestionData.Answer answer : question.answers) {
                                // A row reads "question · answer", one row per answer, in the
                                // order the response gives them.
                                rows.add(question.name + " · " + answer.name);
                                rowQuestions.add(question);
                                rowAnswers.add(answer);
                            }
                        }
                        // An empty result shows the no-data view, but an empty adapter is still
                        // set.
                        if (rows.isEmpty()) {
                            showNoneDataView();
                        }
                        // Checkable rows are used only in multiple mode, so the list's checked
                        // state matches what is drawn.
                        listView.setAdapter(new ArrayAdapter<>(FilterV2Activity.this, listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE
                                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, rows));
                    }

                    @Override
                    public void onDevFailed(String message) {
                        onFailed(message);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The error view's action calls load again. The row lists are still empty
                        // then, because only a success fills them.
                        showNetErrorView(v -> load());
                    }
                });
    }

    private List<Integer> checkedRows() {
        List<Integer> positions = new ArrayList<>();
        // The array can also hold positions that were checked and then unchecked, with a false
        // value, so only true entries are kept. Its keys come in ascending order.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                positions.add(checked.keyAt(i));
            }
        }
        return positions;
    }

    /**
     * The rows come question by question, so the answers of one question are next to each other.
     */
    private void pick(List<Integer> positions) {
        ArrayList<FilterExhibitorData> filters = new ArrayList<>();
        Intent result = new Intent();
        // Positions arrive in ascending row order. Each answer joins the last filter when it has
        // the same question, or else starts a new one. For example, with rows [Q1·a, Q1·b, Q2·c]
        // and rows 0, 1 and 2 chosen, the result is Q1 [a, b] and Q2 [c].
        for (int position : positions) {
            LabelQuestionData.Answer answer = rowAnswers.get(position);
            FilterExhibitorData filter = filters.isEmpty() ? null : filters.get(filters.size() - 1);
            if (filter == null || !filter.questionId.equals(rowQuestions.get(position).questionId)) {
                filter = new FilterExhibitorData();
                filter.questionId = rowQuestions.get(position).questionId;
                filter.answerIds = new ArrayList<>();
                filter.tagNames = new ArrayList<>();
                filters.add(filter);
            }
            filter.answerIds.add(answer.id);
            filter.tagNames.add(answer.name);
            // These extras are overwritten on each pass, so they hold the last chosen answer. If
            // nothing was checked, they are absent.
            result.putExtra("labelName", answer.name);
            result.putExtra("labelId", answer.id);
        }
        result.putParcelableArrayListExtra("filterData", filters);
        // The same filter list is put under both keys.
        result.putParcelableArrayListExtra("dataFilter", filters);
        setResult(RESULT_OK, result);
        finish();
    }
}
